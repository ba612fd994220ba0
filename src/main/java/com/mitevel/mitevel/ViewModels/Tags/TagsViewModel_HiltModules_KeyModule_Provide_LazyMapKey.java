/*
 * Holds the TagsViewModel class name as the string for the lazy class key, plus a static field
 * typed as TagsViewModel.
 */
package com.mitevel.mitevel.ViewModels.Tags;

public final class TagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.Tags.TagsViewModel";

  static TagsViewModel keepFieldType;
}
