/*
 * Body of a search request, serialized by Gson with each field written under its @SerializedName
 * key. The top level holds the query, paging, sort and identification values. The nested
 * Suggestion, Location and RequestFilters objects, all created eagerly, hold suggestion details,
 * position and filters. Because the nested classes are inner classes, their instances belong to a
 * SearchRequest, and callers can fill the instances returned by the getters.
 */
package com.mitevel.mitevel.API;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchRequest {

    @Expose
    @SerializedName("client")
    private String client;

    @Expose
    @SerializedName("query")
    private String query;

    /**
     * Boxed, so it can stay null until set; getSearchId unboxes it.
     */
    @Expose
    @SerializedName("search_id")
    private Long searchId;

    @Expose
    @SerializedName("previous_search_id")
    private Long previousSearchId;

    @Expose
    @SerializedName("search_key")
    private String searchKey;

    @Expose
    @SerializedName("trigger")
    private String trigger;

    /**
     * Created with the request, so filters can be added through getRequestFilters without a null
     * check.
     */
    @Expose
    @SerializedName("filters")
    private RequestFilters requestFilters = new RequestFilters();

    @Expose
    @SerializedName("location")
    private Location location = new Location();

    @Expose
    @SerializedName("sort")
    private String sort;

    @Expose
    @SerializedName("suggestion")
    private Suggestion suggestion = new Suggestion();

    @Expose
    @SerializedName("view")
    private String view;

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * Primitive, so limit and offset default to 0 and are written to the JSON even if never set.
     */
    @Expose
    @SerializedName("limit")
    private int limit;

    @Expose
    @SerializedName("offset")
    private long offset;

    /**
     * Key-value pairs sent under filter_options_sort_order. The map starts empty and is filled
     * through the getter, since there is no setter.
     */
    @Expose
    @SerializedName("filter_options_sort_order")
    private HashMap<String, String> filterOptionsSortOrder = new HashMap<>();

    /**
     * Suggestion details sent with the search. As an inner class, a new instance needs an
     * enclosing SearchRequest, as in request.new Suggestion().
     */
    public class Suggestion {
        @Expose
        @SerializedName("initial_query")
        private String initialQuery;

        /**
         * Primitive long, so 0 is sent when no suggestion id was set.
         */
        @Expose
        @SerializedName("search_suggestion_id")
        private long suggestionId;

        @Expose
        @SerializedName("suggestion_source")
        private String suggestionSource;

        @Expose
        @SerializedName("referrer")
        private String referrer;

        @Expose
        @SerializedName("suggestion_position")
        private long suggestionPosition;

        public void setInitialQuery(String initialQuery) {
            this.initialQuery = initialQuery;
        }

        public void setSuggestionId(long suggestionId) {
            this.suggestionId = suggestionId;
        }

        public void setSuggestionSource(String suggestionSource) {
            this.suggestionSource = suggestionSource;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setSuggestionPosition(long suggestionPosition) {
            this.suggestionPosition = suggestionPosition;
        }
    }

    /**
     * Package-private location sent under location; lat and lng are strings, not numbers, in the
     * JSON.
     */
    class Location {
        @Expose
        @SerializedName("lat")
        private String lat;

        @Expose
        @SerializedName("lng")
        private String longitude;

        /**
         * Sent as auto; it is false unless setAuto is called.
         */
        @Expose
        @SerializedName("auto")
        private boolean auto;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public boolean isAuto() {
            return auto;
        }

        public void setAuto(boolean auto) {
            this.auto = auto;
        }
    }

    /**
     * Filters sent under filters. The type and doc_type lists start empty and can be appended to
     * through their getters.
     */
    public class RequestFilters {
        @Expose
        @SerializedName("type")
        List<String> type = new ArrayList<>();

        /**
         * There is no setter, so doc_type values are added to the list returned by getDocSubTypes.
         */
        @Expose
        @SerializedName("doc_type")
        List<String> docSubTypes = new ArrayList<>();

        @Expose
        @SerializedName("course")
        private Course course = new Course();

        @Expose
        @SerializedName("subject")
        private Subject subject = new Subject();

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public List<String> getDocSubTypes() {
            return docSubTypes;
        }

        public Course getCourse() {
            return course;
        }

        public void setCourse(Course course) {
            this.course = course;
        }

        public Subject getSubject() {
            return subject;
        }

        public void setSubject(Subject subject) {
            this.subject = subject;
        }

        /**
         * Subject filter; subjectId is boxed so it can stay unset.
         */
        public class Subject {
            @Expose
            @SerializedName("subject_id")
            private Long subjectId;

            /**
             * Unboxes subjectId, so it throws NullPointerException if no subject id was set.
             */
            public long getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(Long subjectId) {
                this.subjectId = subjectId;
            }
        }

        public class Course {
            @Expose
            @SerializedName("course_id")
            private Long courseId;

            @Expose
            @SerializedName("school_id")
            private Long schoolId;

            /**
             * Like getCourseId, unboxes its value and throws NullPointerException when schoolId is
             * unset.
             */
            public long getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Long schoolId) {
                this.schoolId = schoolId;
            }

            public long getCourseId() {
                return courseId;
            }

            public void setCourseId(Long courseId) {
                this.courseId = courseId;
            }
        }
    }

    /*
    * Getters and setters
    */
    public String getClient() {return client; }

    public void setClient(String client) {
        this.client = client;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) { this.query = query; }

    /**
     * Unboxes previousSearchId. Call only after a non-null value has been set, or
     * NullPointerException is thrown.
     */
    public long getPreviousSearchId() {
        return previousSearchId;
    }

    public void setPreviousSearchId(Long previousSearchId) {
        this.previousSearchId = previousSearchId;
    }

    /**
     * Has the same unboxing precondition as getPreviousSearchId.
     */
    public long getSearchId() {
        return searchId;
    }

    public void setSearchId(Long searchId) {
        this.searchId = searchId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    /**
     * Returns the live Location object, so changes made to it are sent with the request.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Returns the live filter object, not a copy.
     */
    public RequestFilters getRequestFilters() {
        return requestFilters;
    }

    public Suggestion getSuggestion() {
        return suggestion;
    }

    public void setRequestFilters(RequestFilters requestFilters) {
        this.requestFilters = requestFilters;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * No getter exists for limit, offset or source; they are only written into the JSON.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setSuggestion(Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the live map; entries put here are serialized directly.
     */
    public HashMap<String, String> getFilterOptionsSortOrder() {
        return filterOptionsSortOrder;
    }
}
