package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.Models.QA.Rejections;
import com.mitevel.mitevel.API.Models.QA.TextCheck;
import com.mitevel.mitevel.Models.QA.Issue;

import java.util.ArrayList;
import java.util.List;

public class PassbackEvent {
    private List<Issue> issues;
    private CurrentStateInfo currentStateInfo;
    private QAInfo qaInfo;

    /**
     * Builds a single list with the rejection issues first and the text-check issues appended
     * after them. Both rejections and textCheck must be non-null.
     */
    public PassbackEvent(CurrentStateInfo currentStateInfo, Rejections rejections, TextCheck textCheck, QAInfo qaInfo) {
        this.currentStateInfo = currentStateInfo;
        issues = new ArrayList<>();
        issues = rejections.getRejectionIssues();
        issues.addAll(textCheck.getTextCheckIssues());
        this.qaInfo = qaInfo;
    }

    public CurrentStateInfo getCurrentStateInfo() {
        return currentStateInfo;
    }

    public List<Issue> getIssues() {
        return issues;
    }

    public QAInfo getQaInfo() {
        return qaInfo;
    }
}
