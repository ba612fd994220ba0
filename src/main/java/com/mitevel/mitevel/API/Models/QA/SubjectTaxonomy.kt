package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The subject taxonomy: top-level subjects, each with subject families, each family with its
 * subjects. Every level carries an id, a name and a category id.
 */
class SubjectTaxonomy {
    class Subject {
        @Expose @SerializedName("id")
        var id: String? = null

        @Expose @SerializedName("name")
        var name: String? = null

        @Expose @SerializedName("categoryId")
        var categoryId: String? = null

        @Expose @SerializedName("subjectFamilies")
        var subjectFamilies: List<SubjectFamily> = emptyList()
    }

    class SubjectFamily {
        @Expose @SerializedName("id")
        var id: String? = null

        @Expose @SerializedName("name")
        var name: String? = null

        @Expose @SerializedName("categoryId")
        var categoryId: String? = null

        @Expose @SerializedName("subjects")
        var subjects: List<Subject> = emptyList()
    }
}
