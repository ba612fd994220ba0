package com.mitevel.mitevel.ViewModels.STI;

public final class AnswerFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel";

  /**
   * Never assigned here. It only references the type that lazyClassKeyName names.
   */
  static AnswerFeedbackViewModel keepFieldType;
}
