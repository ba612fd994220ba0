/*
 * Holds TutorQuestionViewModel's qualified class name as a string, plus a static field of that
 * type.
 */
package com.mitevel.mitevel.ViewModels.QA;

public final class TutorQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TutorQuestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.QA.TutorQuestionViewModel";
}
