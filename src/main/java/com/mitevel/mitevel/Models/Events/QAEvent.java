/*
 * Carries one page of question results with the screen it belongs to, plus the total match count
 * and the page size, so a receiver can work out paging.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.Models.QA.QuestionModel;

import java.util.List;

public class QAEvent {
    private List<QuestionModel> qaList;
    /**
     * Declared long, unlike pageSize, because it holds the total across all pages rather than the
     * count of one page.
     */
    private long numResults;
    private int pageSize;
    private String screen;

    public QAEvent(String screen, List<QuestionModel> qaList, long numResults, int pageSize) {
        this.screen = screen;
        this.qaList = qaList;
        this.numResults = numResults;
        this.pageSize = pageSize;
    }

    public String getScreen() {
        return screen;
    }

    public List<QuestionModel> getQAList() {
        return qaList;
    }

    public long getNumResults() {
        return numResults;
    }

    public int getPageSize() {
        return pageSize;
    }
}
