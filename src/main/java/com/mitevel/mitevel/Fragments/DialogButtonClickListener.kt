package com.mitevel.mitevel.Fragments

import android.content.Intent
import android.net.Uri
import com.mitevel.mitevel.R
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The index fixed at construction picks the action; which is ignored. Index 0 opens the more-info
 * page, any other index dismisses the dialog fragment.
 */
class DialogButtonClickListener(val fragment: ReportReasonDialogFragment, val buttonIndex: Int) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        when (buttonIndex) {
            0 -> {
                dialog.dismiss()
                Uri.parse(fragment.getString(R.string.report_reason_more_info, "https://www.studyhub.example", fragment.resourceUrl, fragment.resourceId)).also {
                    val action = Intent(Intent.ACTION_VIEW, it)
                    // startActivity throws ActivityNotFoundException if no app can view the URI.
                    fragment.startActivity(action)
                }
            }

            else -> {
                dialog.dismiss()
                fragment.dismiss()
            }
        }

    }
}
