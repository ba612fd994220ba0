package com.mitevel.mitevel.ViewModels;

/**
 * A class to provide the specified key for annotated @HiltViewModel class.
 */
public final class RatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    /**
     * Must equal RatingViewModel's fully qualified name; keepFieldType ties the type to this
     * string.
     */
    public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.RatingViewModel";

    static RatingViewModel keepFieldType;
}
