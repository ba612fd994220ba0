package com.mitevel.mitevel.ViewModels;

/**
 * A class to provide the specified key for annotated @HiltViewModel class.
 */
public final class RelatedQuestionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    /**
     * Must equal RelatedQuestionsViewModel's fully qualified name; keepFieldType ties the type to
     * this string.
     */
    public static String lazyClassKeyName = "com.mitevel.mitevel.ViewModels.RelatedQuestionsViewModel";

    static RelatedQuestionsViewModel keepFieldType;
}
