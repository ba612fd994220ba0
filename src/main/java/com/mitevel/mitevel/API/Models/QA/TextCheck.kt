/*
 * Turns a text check reply into issue items. The reply holds the scanned text and matches, each
 * with a character range and a rule message. textCheckIssues cuts each range from the text, wraps
 * it in a localized string and pairs it with the message.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.IssueItem
import com.mitevel.mitevel.R

import java.util.ArrayList

open class TextCheck {
    open inner class Check {
        @Expose
        @SerializedName("scanned_text")
        var scannedText: String? = null
            /**
             * The setters are private, so values arrive only through Gson reflection.
             */
            private set

        open inner class Match {
            @Expose
            @SerializedName("start_index")
            var startIndex = 0
                private set

            @Expose
            @SerializedName("end_index")
            var endIndex = 0
                private set

            @Expose
            @SerializedName("rule")
            private var rule: Rule? = null
            val message: String?
                get() = rule!!.message

            open inner class Rule {
                @Expose
                @SerializedName("message")
                var message: String? = null
                    private set
            }
        }

        @Expose
        @SerializedName("matches")
        var matches: ArrayList<Match>? = null
            private set
    }

    @Expose
    @SerializedName("check")
    var check: Check? = null
        private set
    /**
     * Builds a fresh list on every read. Requires check, matches, scannedText, every rule and
     * MyApplication.appContext to be set, or !! throws.
     */
    val textCheckIssues: List<IssueItem>
        get() {
            val issueItems: MutableList<IssueItem> = ArrayList()
            for (match in check!!.matches!!) {
                val textWithIssue = String.format(
                    MyApplication.appContext!!.getString(R.string.with_issue),
                    check!!.scannedText!!.substring(match.startIndex, match.endIndex + 1)
                )
                val issueItem = IssueItem(textWithIssue, match.message)
                issueItems.add(issueItem)
            }
            return issueItems
        }
}
