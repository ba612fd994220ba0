package com.mitevel.mitevel.Activities.QA

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mitevel.mitevel.R
import java.io.File

/**
 * Shows a downloaded question attachment: the PDF at the "PDFPath" extra, opened with the
 * "PDFPswd" extra, one page under another; "attachment_name" is the title.
 */
class QAAttachmentViewActivity : AppCompatActivity() {

    private var renderer: PdfRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("attachment_name")
        val pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })
        val path = intent.getStringExtra("PDFPath")
        try {
            val file = ParcelFileDescriptor.open(File(path!!), ParcelFileDescriptor.MODE_READ_ONLY)
            val password = intent.getStringExtra("PDFPswd")
            val pdf = if (password.isNullOrEmpty()) PdfRenderer(file)
            else PdfRenderer(file, LoadParams.Builder().setPassword(password).build())
            renderer = pdf
            val width = resources.displayMetrics.widthPixels
            for (i in 0 until pdf.pageCount) {
                pdf.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(this).apply { setImageBitmap(bitmap); adjustViewBounds = true })
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, R.string.attachment_load_error, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        renderer?.close()
        super.onDestroy()
    }
}
