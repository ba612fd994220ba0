/*
 * Supplies SearchViewModel's fully qualified name as the string form of BindsModule's map key.
 */
package com.mitevel.mitevel.ui.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.search.SearchViewModel";
}
