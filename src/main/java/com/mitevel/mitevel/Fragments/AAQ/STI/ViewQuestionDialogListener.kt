/*
 * Dialog button callback: action type 0 finishes the host activity, and any other value opens the
 * question's web page with an ACTION_VIEW intent.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

class ViewQuestionDialogListener(
    private val fragment: StudentTutorInteractionFragment,
    private val actionType: Int
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val fragment = this.fragment
        when (actionType) {
            0 -> {
                fragment.requireActivity().finish()
                dialog.dismiss()
            }
            else -> {
                // qaItem is force-unwrapped, so this branch throws when no question is loaded.
                val question = fragment.qaItem!!
                val subject = question.subject
                // Each run of non-alphanumeric characters becomes one hyphen, and a null subject
                // falls back to "question". Example: "Limits & Sums" with id 9 gives the path
                // Limits-Sums/9.
                val slug = subject?.replace("[^0-9a-zA-Z]+".toRegex(), "-") ?: "question"
                val url = "https://www.tutoring.example/tutors-problems/"
                val viewQuestionIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url + slug + "/" + question.id.toString()))
                fragment.startActivity(viewQuestionIntent)
            }
        }
    }
}
