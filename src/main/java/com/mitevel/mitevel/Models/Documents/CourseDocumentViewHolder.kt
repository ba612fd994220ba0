/*
 * Shows one course document as a list cell, styling its status icon and texts from the document's
 * status string, and handles taps on the cell. `showStatus` calls `bindDocument`, hides every
 * optional view and resets the icon. The `when` on the status then shows only the views that
 * status needs. `cellClicked` reads the inherited `document` and the activity captured at
 * construction. For a status that needs a new title or tags, it shows an explanatory dialog.
 * Otherwise it opens the document by id.
 */
package com.mitevel.mitevel.Models.Documents

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import butterknife.BindColor
import butterknife.BindDrawable
import butterknife.BindInt
import butterknife.BindView
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.Documents.BaseDocumentsFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.Models.Documents.Document

/**
 * Keeps the owning fragment and the fragment's activity, which `cellClicked` needs to show dialogs
 * and start the document screen.
 */
class CourseDocumentViewHolder(fragment: BaseDocumentsFragment, view: View) : DocumentViewHolder(view) {
    @BindView(R.id.document_status_action_required)
    lateinit var actionRequired: TextView

    @JvmField
    @BindColor(R.color.chapter_green)
    protected var green = 0

    @JvmField
    @BindColor(R.color.white)
    protected var white = 0

    @JvmField
    @BindColor(R.color.document_status_list_color)
    var darkGray = 0

    @BindDrawable(R.drawable.circle_dark_gray)
    lateinit var darkGrayCircle: Drawable

    @JvmField
    @BindColor(R.color.orange)
    var orange = 0

    @BindView(R.id.document_status_process_status)
    lateinit var processStatus: TextView

    @BindView(R.id.document_card_add_details)
    lateinit var addDetails: View

    @BindView(R.id.course_hero_document_meta_data)
    lateinit var metadata: View

    @BindView(R.id.course_hero_document_status_icon)
    lateinit var statusIcon: TextView

    @BindView(R.id.course_hero_document_cell_non_progress_container)
    lateinit var nonProgressContainer: View

    @JvmField
    @BindInt(R.integer.document_process_status_icon_size)
    var processingIconSize = 0

    @JvmField
    @BindInt(R.integer.default_icon_size)
    var defaultIconSize = 0

    @JvmField
    val activity: FragmentActivity?

    @JvmField
    val fragment: BaseDocumentsFragment

    /**
     * The metadata view is hidden once here, and `showStatus` never shows it again.
     */
    init {
        metadata.setVisibility(View.GONE)
        // The activity is read once at construction, and `cellClicked` uses this stored value
        // rather than asking the fragment again.
        activity = fragment.activity
        this.fragment = fragment
    }

    /**
     * Binds the item first, then rebuilds all status styling from scratch so nothing from a
     * previously shown item carries over.
     */
    fun showStatus(item: Document) {
        fragment.activity
        bindDocument(item)
        // Resets to a baseline: summary, icon, add-details and process text are hidden, the icon
        // has no background and it uses the default size. Each status branch below turns back on
        // only what it needs.
        summary.setVisibility(View.GONE)
        statusIcon.setVisibility(View.GONE)
        addDetails.setVisibility(View.GONE)
        statusIcon.setVisibility(View.GONE)
        processStatus.setVisibility(View.GONE)
        statusIcon.setBackground(null)
        statusIcon.setTextSize(defaultIconSize.toFloat())
        // For example, "processing" shows the icon on a dark gray circle with a white glyph at the
        // processing size, plus italic "processing" text. Any status not listed falls to `else`
        // and shows only the summary.
        when (item.status) {
            "retitle_required" -> {
                actionRequired.setText(R.string.document_status_action_required_rename)
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setTextColor(orange)
                statusIcon.setText(R.string.material_icon_warning_triangle)
                addDetails.setVisibility(View.VISIBLE)
            }
            "retag_required" -> {
                actionRequired.setText(R.string.document_status_action_required_tag)
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setTextColor(orange)
                statusIcon.setText(R.string.material_icon_warning_triangle)
                addDetails.setVisibility(View.VISIBLE)
            }
            "processing" -> {
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setText(R.string.material_icon_more_horizontal)
                statusIcon.setBackground(darkGrayCircle)
                statusIcon.setTextSize(processingIconSize.toFloat())
                statusIcon.setTextColor(white)
                processStatus.setVisibility(View.VISIBLE)
                processStatus.setText(R.string.document_status_process_status_processing)
                // The `!!` throws if the application's italic font has not been set.
                processStatus.setTypeface(MyApplication.italicFont!!)
            }
            "processed", "accepted" -> {
                summary.setVisibility(View.VISIBLE)
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setText(R.string.material_icon_check)
                statusIcon.setTextColor(green)
            }
            "denied" -> {
                statusIcon.setVisibility(View.VISIBLE)
                statusIcon.setText(R.string.material_icon_x)
                statusIcon.setTextColor(darkGray)
                processStatus.setVisibility(View.VISIBLE)
                processStatus.setText(R.string.document_status_process_status_denied)
                // The `!!` throws if the application's bold font has not been set.
                processStatus.setTypeface(MyApplication.boldFont!!)
            }
            else -> summary.setVisibility(View.VISIBLE)
        }
        // Alpha is set for every status, so a reused cell that showed a denied document returns to
        // full opacity. Only "denied" is faded to half.
        nonProgressContainer.setAlpha(if (item.status == "denied") 0.5f else 1.0f)
    }

    // when the user clicks, explain the issue if the document needs a new tag or title.
    // otherwise, open normally
    @OnClick(R.id.course_hero_document_cell_non_progress_container)
    fun cellClicked() {
        // Only these two statuses lead to the explanation dialog. Every other status opens the
        // document.
        val needsMetadata = document.status == "retag_required"
        val needsRename = document.status == "retitle_required"
        val activity: FragmentActivity? = this.activity
        if (needsMetadata || needsRename) {
            val status = document.status
            // Uses the activity stored at construction, and the `!!` throws if it was null then.
            val builder = MaterialDialog.Builder(activity!!)
            // A "retag_required" document gets the metadata message, while "retitle_required" gets
            // the rename message.
            builder.content(if (status == "retag_required") R.string.document_metadata_repair_required else R.string.document_retitle_repair_required)
            builder.contentLineSpacing(1.618f)
            builder.positiveText(R.string.ok)
            builder.neutralText(R.string.document_ok_learn_more)
            // Learn more opens the upload help page in the browser.
            builder.onNeutral { _, _ -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.study.example/upload/"))) }
            builder.show()
        } else {
            val id = document.id
            // An id of 0 is treated as having no document to open, so the tap does nothing.
            if (id != 0L) {
                activity!!.openDocumentActivity(id)
            }
        }
    }
}
