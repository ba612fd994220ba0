/*
 * Each click builds its action anew. Kind 1 sends an explicit Intent built from the fragment's
 * context, while every other kind creates a fresh ActionRunner with the fragment and 9 and invokes
 * it.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import android.view.View
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Fragments.Documents.DocumentQuestionFragment
import com.mitevel.mitevel.ui.payments.ActionRunner

/**
 * [View.OnClickListener] owned by [DocumentQuestionFragment]. [kind] `1` opens
 * the question's source document; any other value runs the payments action.
 */
class DocumentClickListener(
    private val fragment: DocumentQuestionFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> ActionRunner(fragment, 9).invoke()
            1 -> fragment.startActivity(
                Intent(fragment.requireContext(), DocumentActivity::class.java).apply {
                    // A null question or source id is sent as an empty string, so the activity
                    // always gets a documentId extra.
                    putExtra("documentId", fragment.question?.documentSourceId ?: "")
                })
            else -> ActionRunner(fragment, 9).invoke()
        }
    }
}
