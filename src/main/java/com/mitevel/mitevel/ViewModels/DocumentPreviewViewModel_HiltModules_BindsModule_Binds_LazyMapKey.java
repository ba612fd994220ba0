package com.mitevel.mitevel.ViewModels;

/**
 * A class that knows the key for the corresponding ViewModel with @Binds.
 */
public final class DocumentPreviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This declares the type of ViewModel.
  static DocumentPreviewViewModel keepFieldType;

  // This is the string representation of the key.
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.DocumentPreviewViewModel";
}
