package com.mitevel.mitevel.Models.QA;

public final class IssueItem {
  public final String title;
  public final String description;

  public IssueItem(String title, String description) {
    this.title = title;
    this.description = description;
  }
}
