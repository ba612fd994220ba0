/*
 * Holds the CourseViewModel class name as the string for the lazy class key, plus a static field
 * typed as CourseViewModel.
 */
package com.mitevel.mitevel.ViewModels.course;

public final class CourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.course.CourseViewModel";

  static CourseViewModel keepFieldType;
}
