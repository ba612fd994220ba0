/*
 * NavigationEvent singleton for opening the course page; it carries no arguments.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenCoursePageEvent extends NavigationEvent {
  public static final OpenCoursePageEvent INSTANCE = new OpenCoursePageEvent();
}
