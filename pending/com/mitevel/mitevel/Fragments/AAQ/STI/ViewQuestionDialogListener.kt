package com.mitevel.mitevel.Fragments.AAQ.STI

import android.content.Intent
import android.net.Uri

class ViewQuestionDialogListener(
    private val fragment: StudentTutorInteractionFragment,
    private val actionType: Int
) : f3.h_2 {

    override fun g(dialog: f3.i_2, which: f3.c_2) {
        val fragment = this.fragment
        // 0 closes the activity. Any other value opens the question's web page.
        when (actionType) {
            0 -> {
                fragment.requireActivity().finish()
                dialog.dismiss()
            }
            else -> {
                val question = fragment.question!!
                val subject = question.subject
                // Runs of non-alphanumerics collapse to one hyphen, so "Data Structures & Algo"
                // becomes "Data-Structures-Algo". A null subject gives "question".
                val slug = subject?.replace("[^0-9a-zA-Z]+".toRegex(), "-") ?: "question"
                val url = "https://www.tutoring.example/tutors-problems/"
                val viewQuestionIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url + slug + "/" + question.id.toString()))
                fragment.startActivity(viewQuestionIntent)
            }
        }
    }
}
