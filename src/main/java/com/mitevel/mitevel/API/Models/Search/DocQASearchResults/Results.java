/*
 * Models one search hit as seven optional parts, each a nested static class with getters only,
 * filled by Gson through matching field names. Any part absent from the JSON is null, so callers
 * check getQuestion, getDocument and the others before use. Primitive fields inside a part read as
 * 0 or false when missing.
 */
package com.mitevel.mitevel.API.Models.Search.DocQASearchResults;

import java.util.List;

/**
 * One entry of a search response: its core text, taxonomy (subject, school, department, course),
 * the question or document part, sub resources, thumbnail and the user's unlock state.
 */
public class Results {
    /**
     * The field names are the JSON keys as written, e.g. thumbNail with a capital N.
     */
    private Core core;
    private Taxonomy taxonomy;
    private Question question;
    private Document document;
    private List<SubResource> subResources;
    private ThumbNail thumbNail;
    private UserData userData;

    public Core getCore() {
        return core;
    }

    public Taxonomy getTaxonomy() {
        return taxonomy;
    }

    public Question getQuestion() {
        return question;
    }

    public Document getDocument() {
        return document;
    }

    public List<SubResource> getSubResources() {
        return subResources;
    }

    public ThumbNail getThumbNail() {
        return thumbNail;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * The date arrives as a String and stays one, since nothing here parses it; views is a long
     * count.
     */
    public static class Core {
        private String type;
        private String title;
        private String text;
        private String date;
        private long views;
        private String url;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getDate() {
            return date;
        }

        public long getViews() {
            return views;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Each of the four levels is its own nullable object, so reading a school name needs both
     * getTaxonomy and getSchool to be non-null.
     */
    public static class Taxonomy {
        private Subject subject;
        private School school;
        private Department department;
        private Course course;

        public Subject getSubject() {
            return subject;
        }

        public School getSchool() {
            return school;
        }

        public Department getDepartment() {
            return department;
        }

        public Course getCourse() {
            return course;
        }

        public static class Subject {
            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }

        public static class School {
            private long schoolId;
            private String schoolName;

            public long getSchoolId() {
                return schoolId;
            }

            public String getSchoolName() {
                return schoolName;
            }
        }

        public static class Department {
            private String deptAcro;

            public String getDeptAcro() {
                return deptAcro;
            }
        }

        public static class Course {
            private long courseId;
            private String courseNum;
            private String courseUrl;

            public long getCourseId() {
                return courseId;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public String getCourseUrl() {
                return courseUrl;
            }
        }
    }

    /**
     * questionID uses that exact capitalisation, and the JSON key must match it for Gson to fill
     * the field.
     */
    public static class Question {
        private long questionID;
        private boolean answered;
        private String peekableAnswer;

        public long getQuestionID() {
            return questionID;
        }

        public boolean isAnswered() {
            return answered;
        }

        public String getPeekableAnswer() {
            return peekableAnswer;
        }
    }

    public static class Document {
        /**
         * Typed as long, so the JSON value must be a whole number for the parse to succeed.
         */
        private long dbFilename;
        private String type;

        public long getDbFilename() {
            return dbFilename;
        }

        public String getType() {
            return type;
        }
    }

    /** A course's sub resource, e.g. its documents, with how many there are. */
    public static class SubResource {
        /**
         * Boxed, unlike the other counters, so a missing count stays null rather than 0. Unboxing
         * it without a check throws a NullPointerException.
         */
        private Long count;

        public Long getCount() {
            return count;
        }
    }

    /**
     * overlayText is null when the thumbnail in the JSON has no such key.
     */
    public static class ThumbNail {
        private String url;
        private String overlayText;

        public String getUrl() {
            return url;
        }

        public String getOverlayText() {
            return overlayText;
        }
    }

    /**
     * When the user data block lacks the flag, it reads the same as an explicit false.
     */
    public static class UserData {
        private boolean unlocked;

        public boolean isUnlocked() {
            return unlocked;
        }
    }
}
