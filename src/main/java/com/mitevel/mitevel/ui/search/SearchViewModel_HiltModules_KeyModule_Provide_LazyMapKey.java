/*
 * Supplies SearchViewModel's fully qualified name as the string form of KeyModule's map key.
 */
package com.mitevel.mitevel.ui.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mitevel.mitevel.ui.search.SearchViewModel";
}
