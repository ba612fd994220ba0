/*
 * Turns one raw document and question search response into a flat, ready-to-show form for the
 * screen that asked for it. The constructor does all the work: processSearchResults maps each kept
 * raw result to a SearchResult, processContentTypes builds a two-level tree of content types with
 * counts, and the response meta supplies paging, sort and course details. Both lists are created
 * before either helper runs, because each helper appends to them.
 */
package com.mitevel.mitevel.Models.Events;

import android.text.TextUtils;

import com.mitevel.mitevel.API.ApiConstants;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.DocQASearchResults;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.Meta;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.Options;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.Results;
import com.mitevel.mitevel.Models.CoursePage.ContentType;
import com.mitevel.mitevel.Models.Search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsEvent {
    private String screen;
    private long totalResultCount;
    private long limit;
    private long offset;
    private long searchId;
    private String sortType;
    private boolean isCourseAddedToLibrary;
    private String schoolName;
    private String courseName;
    private String deptAcro;
    private String courseNum;
    private String[] claimedProfessorNames;
    private List<ContentType> contentTypes;
    private int contentTypeCount;
    private List<SearchResult> resultsList;

    public SearchResultsEvent(String screen, DocQASearchResults results) {
        this.screen = screen;
        resultsList = new ArrayList<>();
        contentTypes = new ArrayList<>();
        processSearchResults(results.getResultsList());
        processContentTypes(results.getOptions().getFiltersList());

        Meta meta = results.getMeta();
        totalResultCount = meta.getTotalResults();
        limit = meta.getLimit();
        offset = meta.getOffset();
        searchId = meta.getSearchId();
        sortType = meta.getSort();
        isCourseAddedToLibrary = meta.getFilters().getCourse() != null ? meta.getFilters().getCourse().isCourseAddedToLibrary() : false;
        Meta.Filters.Course searchCourse = meta.getFilters().getCourse();
        if (searchCourse != null) {
            claimedProfessorNames = searchCourse.getClaimedProfessorNames();
            courseName = searchCourse.getCourseName();
            courseNum = searchCourse.getCourseNum();
            deptAcro = searchCourse.getDeptAcro();
            claimedProfessorNames = searchCourse.getClaimedProfessorNames();
            schoolName = searchCourse.getSchoolName();
        }
    }

    public List<SearchResult> getResultsList() {
        return resultsList;
    }

    public String getScreen() {
        return screen;
    }

    public long getTotalResultCount() {
        return totalResultCount;
    }

    /**
     * Counts only the results kept by processSearchResults, so it can be smaller than limit even
     * on a full page, because results of other types are dropped.
     */
    public int getCurrentPageSize() {
        return resultsList.size();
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

    public String getSortType() {
        return sortType;
    }


    /**
     * Falls back to Unavailable when the school name is null or empty, which covers every search
     * without a course filter.
     */
    public String getSchoolName() {
        return !TextUtils.isEmpty(schoolName) ? schoolName : "Unavailable";
    }

    /**
     * Joins department acronym, course number and course name with spaces, skipping each part that
     * is null or empty; for example deptAcro MATH and courseNum 101 with no name give MATH 101
     * followed by a space.
     */
    public String getCourseTitle() {
        // check to see if any value returned was null, and leave it out
        StringBuilder courseTitle = new StringBuilder();

        if (!TextUtils.isEmpty(deptAcro)) {
            courseTitle.append(deptAcro).append(" ");
        }
        if (!TextUtils.isEmpty(courseNum)) {
            courseTitle.append(courseNum).append(" ");
        }
        if (!TextUtils.isEmpty(courseName)) {
            courseTitle.append(courseName);
        }

        // charAt(0) throws on an empty builder, so when all three parts were missing the method
        // returns Unavailable instead of an empty string.
        try {
            courseTitle.charAt(0);
        } catch (IndexOutOfBoundsException error) {
            return "Unavailable";
        }

        return courseTitle.toString();
    }

    public String[] getClaimedProfessorNames() {
        return claimedProfessorNames;
    }

    public boolean isCourseAddedToLibrary() {
        return isCourseAddedToLibrary;
    }

    public List<ContentType> getContentTypes() {
        return contentTypes;
    }

    public int getContentTypeCount() {
        return contentTypeCount;
    }

    /**
     * Appends one SearchResult per raw result whose core type is question, document or course, in
     * response order; a null list leaves resultsList empty. Each kept result gets a trimmed title
     * and preview text, plus date, views and tracking URL from the core block.
     */
    private void processSearchResults(List<Results> listOfResult) {

        if (listOfResult == null) {
            return;
        }

        for (Results result : listOfResult) {
            SearchResult searchResult = new SearchResult();
            Results.Core c = result.getCore();

            String contentTypeString = c.getType();

            // Only grab questions, docs or courses
            if (!contentTypeString.equals("question")
                    && !contentTypeString.equals("document") && !contentTypeString.equals("course")) {
                continue;
            }

            searchResult.setContentType(contentTypeString);
            searchResult.setTitle(c.getTitle().trim());

            Results.Taxonomy taxo = result.getTaxonomy();

            // Questions take a course label from the subject, but that label is replaced below
            // whenever both course and department taxonomy exist.
            if (contentTypeString.equals("question")) {
                Results.Question question = result.getQuestion();
                if (question != null) {
                    searchResult.setId(question.getQuestionID());
                    searchResult.setAnswered(question.isAnswered());
                    searchResult.setPeekableAnswer(question.getPeekableAnswer());
                }
                if (taxo.getSubject() != null) {
                    searchResult.setCourseName(taxo.getSubject().getSubjectName());
                }

            } else if (contentTypeString.equals("document")) {
                Results.Document document = result.getDocument();
                if (document != null) {
                    searchResult.setId(document.getDbFilename());
                    searchResult.setDocumentType(document.getType());
                }
            } else if (contentTypeString.equals("course")) {
                searchResult.setId(result.getTaxonomy().getCourse().getCourseId());
                searchResult.setSchoolId(result.getTaxonomy().getSchool().getSchoolId());
                searchResult.setSubResources(result.getSubResources());
            }

            if (taxo.getSchool() != null) {
                searchResult.setSchoolName(taxo.getSchool().getSchoolName());
            }

            // Builds a label such as CS 61 from department acronym and course number; it runs
            // after the type branches, so it overrides a question's subject name.
            if (taxo.getCourse() != null && taxo.getDepartment() != null) {
                searchResult.setCourseName(taxo.getDepartment().getDeptAcro() + " " + taxo.getCourse().getCourseNum());
                searchResult.setContentUrl(taxo.getCourse().getCourseUrl());
            }

            searchResult.setPreviewText(c.getText().trim());
            // Thumbnail and user data are optional; when absent, preview URL, overlay text and
            // unlocked status keep whatever values a new SearchResult starts with.
            Results.ThumbNail thumbNail = result.getThumbNail();
            if (thumbNail != null) {
                searchResult.setPreviewUrl(thumbNail.getUrl());
                searchResult.setOverlayText(thumbNail.getOverlayText());
            }

            if (result.getUserData() != null) {
                searchResult.setUnlocked(result.getUserData().isUnlocked());
            }
            searchResult.setUploadDate(c.getDate());
            searchResult.setViewCount(c.getViews());
            searchResult.setTrackingUrl(c.getUrl());

            resultsList.add(searchResult);
        }
    }

    /**
     * Each option with a nonzero count and a value in VALID_CONTENT_TYPES becomes a ContentType,
     * top level unless its filter field is doc_type, in which case it is nested under the document
     * entry. One counter numbers top types and sub types together, so ids are unique across both
     * levels and contentTypeCount is the total of both.
     */
    private void processContentTypes(List<Options.Filters> filterList) {

        int count = 0;
        // Index of the document entry in contentTypes; until a document option has been added it
        // stays 0, so a sub type goes under the first entry, or is skipped while the list is
        // empty.
        int documentPos = 0;
        for (Options.Filters filter : filterList) {
            List<Options.Filters.InnerOptions> innerOptions = filter.getInnerOptionsList();
            if (innerOptions != null) {
                for (Options.Filters.InnerOptions option : innerOptions) {
                    if (option.getCount() != 0 && ApiConstants.VALID_CONTENT_TYPES.contains(option.getValue())) {
                        if (filter.getField().equals("doc_type")) {
                            // Document sub types go under the document content type
                            ContentType parent = documentPos < contentTypes.size() ? contentTypes.get(documentPos) : null;
                            if (parent != null) {
                                ContentType subType = new ContentType(option.getValue(), option.getDisplay(), option.getCount(), false);
                                subType.setId(count++);
                                parent.getContentSubTypes().add(subType);
                            } else {
                                continue;
                            }
                        } else {
                            if (option.getValue().equals("document")) {
                                // Records the index the document entry is about to take, since it
                                // is added at the end of the list just below.
                                documentPos = contentTypes.size();
                            }
                            ContentType contentType = new ContentType(option.getValue(), option.getDisplay(), option.getCount(), false);
                            contentType.setId(count++);
                            contentTypes.add(contentType);
                        }
                    }
                }
            }
        }

        // Example: options question (count 4) and document (count 2), then one valid doc_type
        // option (count 2), give question id 0, document id 1 with documentPos 1, the sub type id
        // 2 under document, and contentTypeCount 3.
        contentTypeCount = count;
    }
}
