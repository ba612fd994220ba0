/*
 * Merges rejection issues and text-check issues into one list of IssueItem. That list is kept
 * alongside the current state and the QA info.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.Models.QA.Rejections;
import com.mitevel.mitevel.API.Models.QA.TextCheck;
import com.mitevel.mitevel.Models.QA.IssueItem;

import java.util.ArrayList;
import java.util.List;

public class PassbackEvent {
    private List<IssueItem> issues;
    private CurrentStateInfo currentStateInfo;
    private QAInfo qaInfo;

    public PassbackEvent(CurrentStateInfo currentStateInfo, Rejections rejections, TextCheck textCheck, QAInfo qaInfo) {
        this.currentStateInfo = currentStateInfo;
        // A new list is built here, so later changes to the source collections do not alter it.
        // Rejection issues come first, then text-check issues; for example, two rejections and one
        // text-check issue give a list of three. A null rejections or textCheck throws
        // NullPointerException.
        issues = new ArrayList<>();
        issues.addAll(rejections.getRejectionIssues());
        issues.addAll(textCheck.getTextCheckIssues());
        this.qaInfo = qaInfo;
    }

    public CurrentStateInfo getCurrentStateInfo() {
        return currentStateInfo;
    }

    public List<IssueItem> getIssues() {
        return issues;
    }

    public QAInfo getQaInfo() {
        return qaInfo;
    }
}
