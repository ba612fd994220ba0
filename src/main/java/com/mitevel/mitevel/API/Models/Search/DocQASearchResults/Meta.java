/*
 * Mirrors the meta block of a search reply with private fields and getters only, so only Gson
 * fills it, by matching field names. A field missing from the JSON keeps its Java default: 0 for
 * the long counters, false for the flag, and null for strings, arrays and Filters.
 */
package com.mitevel.mitevel.API.Models.Search.DocQASearchResults;

/**
 * Paging, sort and applied filters of a search response (DocQASearchResults).
 */
public class Meta {
    private long totalResults;
    private long limit;
    private long offset;
    private long searchId;
    private String sort;
    private Filters filters;

    public long getTotalResults() {
        return totalResults;
    }

    public long getLimit() {
        return limit;
    }

    public long getOffset() {
        return offset;
    }

    public long getSearchId() {
        return searchId;
    }

    public String getSort() {
        return sort;
    }

    public Filters getFilters() {
        return filters;
    }

    /**
     * Only the course filter is modelled, so Gson skips any other applied filters in the reply
     * when it parses.
     */
    public static class Filters {
        private Course course;

        public Course getCourse() {
            return course;
        }

        public static class Course {
            private boolean courseAddedToLibrary;
            private String[] claimedProfessorNames;
            private String courseName;
            private String courseNum;
            private String deptAcro;
            private String schoolName;

            public boolean isCourseAddedToLibrary() {
                return courseAddedToLibrary;
            }

            /**
             * Returns the parsed array itself, so a caller that writes into it changes this
             * object.
             */
            public String[] getClaimedProfessorNames() {
                return claimedProfessorNames;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public String getDeptAcro() {
                return deptAcro;
            }

            public String getSchoolName() {
                return schoolName;
            }
        }
    }
}
