/*
 * Declares the single method through which a NewCourseActivity instance receives its injected
 * dependencies.
 */
package com.mitevel.mitevel.Activities.Courses;

public interface NewCourseActivity_GeneratedInjector {
  void injectNewCourseActivity(NewCourseActivity newCourseActivity);
}
