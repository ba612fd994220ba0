/*
 * Lets navigation carry a list of similar questions as an argument. In a Bundle the list is kept
 * as a parcelable array list. In a route string it is JSON written and read by the supplied Gson,
 * and it is URI-encoded when serialized.
 */
package com.mitevel.mitevel.ui.home

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Passing false to NavType marks this argument type as non-nullable.
 */
class SimilarQuestionsNavType(
    private val gson: Gson,
) : NavType<List<SimilarQuestionObject>>(false) {
    override fun get(
        bundle: Bundle,
        key: String
    ): List<SimilarQuestionObject>? {
        // API 33 and above use the typed getParcelableArrayList; older versions use the untyped
        // one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(
                key,
                SimilarQuestionObject::class.java
            )
        } else {
            bundle.getParcelableArrayList(key)
        }
    }

    override fun parseValue(value: String): List<SimilarQuestionObject> {
        // The TypeToken subclass supplies the element type, so Gson builds SimilarQuestionObject
        // items rather than generic maps.
        return gson.fromJson(
            value,
            SimilarQuestionsListType().type
        )
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<SimilarQuestionObject>
    ) {
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        bundle.putParcelableArrayList(
            key,
            ArrayList(
                value
            )
        )
    }

    override fun serializeAsValue(value: List<SimilarQuestionObject>): String {
        return Uri.encode(
            gson.toJson(
                value
            )
        )
    }
}
