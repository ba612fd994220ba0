package com.mitevel.mitevel.Fragments;

/**
 * Injection entry point for ReportContentFragment; the implementing component fills its injected
 * members.
 */
public interface ReportContentFragment_GeneratedInjector {
  void injectReportContentFragment(ReportContentFragment reportContentFragment);
}
