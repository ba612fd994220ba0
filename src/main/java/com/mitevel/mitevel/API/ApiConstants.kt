package com.mitevel.mitevel.API

import android.content.Context
import android.os.Build
import com.mitevel.mitevel.Application.MyApplication
import java.util.Locale

/**
 * Constants used in API calls and settings.
 */
abstract class ApiConstants {

    companion object {
        /** Whether the cookie sync has completed. */
        @JvmField
        var cookieSyncDone: Boolean = false

        /** Whether a cookie sync is pending. */
        @JvmField
        var cookieSyncPending: Boolean = false

        /** Document types. */
        @JvmField
        val documentTypes =
            arrayOf("notes", "test_prep", "homework", "essay", "lab")

        /** Content types a course page lists: questions, documents and the document types. */
        @JvmField
        val VALID_CONTENT_TYPES: List<String> = listOf("question", "document") + documentTypes

        /** Report reasons. */
        @JvmField
        val reportReasons =
            arrayOf("no_answer", "information", "quality", "other")
        /** Content flags. */
        @JvmField
        val contentFlags =
            arrayOf("question_answer", "title_thumbnail", "irrelevant_course")
        /** Issue types. */
        @JvmField
        val issueTypes =
            arrayOf("blank", "spelling", "illegible", "scan")
        /** Report categories. */
        @JvmField
        val reportCategories =
            arrayOf("advertising", "inappropriate", "another_reason")
        /**
         * Format: "Android ExampleApp/<versionName> (<manufacturer> <model>; <OS release>;
         * <language>)".
         */
        @JvmStatic
        fun getUserAgent(): String {
            // Any failure gives the bare name without device details, including a null app context
            // (thrown by !!) or package lookup errors.
            return try {
                // App version, device model, OS release and language
                val context: Context = MyApplication.appContext!!
                "Android ExampleApp" + "/" + context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName + " (" + Build.MANUFACTURER + " " + Build.MODEL + "; " + Build.VERSION.RELEASE + "; " + Locale.getDefault().getLanguage() + ")"
            } catch (e: Exception) {
                "Android ExampleApp"
            }
        }
    }
}
