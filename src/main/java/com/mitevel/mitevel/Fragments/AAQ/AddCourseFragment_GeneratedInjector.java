/*
 * Single-method contract an injection component implements to fill AddCourseFragment's members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface AddCourseFragment_GeneratedInjector {
  void injectAddCourseFragment(AddCourseFragment addCourseFragment);
}
