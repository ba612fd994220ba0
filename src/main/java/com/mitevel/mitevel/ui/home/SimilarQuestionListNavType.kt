/*
 * Lets a list of SimilarQuestionObject travel as a navigation argument. In bundles the list is
 * stored as a parcelable ArrayList, and in route strings it is stored as URI-encoded Gson JSON.
 */
package com.mitevel.mitevel.ui.home

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.google.gson.Gson

class SimilarQuestionListNavType(
    isNullableAllowed: Boolean,
    private val json: Gson
) : NavType<List<SimilarQuestionObject>>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): List<SimilarQuestionObject>? {
        // API 33 and above use the class-typed getter, while older versions fall back to the
        // deprecated untyped one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, SimilarQuestionObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
    }

    override fun parseValue(value: String): List<SimilarQuestionObject> {
        // The type token keeps the generic element type, which is lost at runtime, so Gson can
        // build the right objects.
        val type = SimilarQuestionListTypeToken().type
        return json.fromJson(value, type)
    }

    override fun serializeAsValue(value: List<SimilarQuestionObject>): String {
        return Uri.encode(json.toJson(value))
    }

    override fun put(bundle: Bundle, key: String, value: List<SimilarQuestionObject>) {
        // The copy is needed because putParcelableArrayList accepts only an ArrayList.
        bundle.putParcelableArrayList(key, ArrayList(value))
    }
}
