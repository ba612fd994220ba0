package com.mitevel.mitevel.Activities.QA

import android.os.Bundle
import android.widget.Toast
import com.mitevel.mitevel.R
import com.radaee.reader.PDFViewAct

/**
 * Shows a downloaded question attachment: RadaeePDF's viewer opens the PDF at the "PDFPath" extra
 * with the "PDFPswd" extra; "attachment_name" is the title.
 */
class QAAttachmentViewActivity : PDFViewAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("attachment_name")
        if (error_message != null) {
            Toast.makeText(this, R.string.attachment_load_error, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
