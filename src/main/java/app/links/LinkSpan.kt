/*
 * A clickable text span that, when tapped, either opens a course through AppHelpers or starts a
 * VIEW intent. Its untyped data and holder are cast only inside onClick, so the types callers pass
 * must match kind.
 */
package app.links

import R.AppHelpers
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mitevel.mitevel.Models.Documents.Document

// kind 0 opens the document's course page; any other kind opens a chUrl deep link
class LinkSpan(val kind: Int, val data: Any, val holder: Any) : ClickableSpan() {
    override fun onClick(v: View) {
        // For any kind other than 0, holder must be an AppCompatTextView, whose context starts the
        // activity, and data a String appended to the fixed URI prefix.
        when (kind) {
            0 -> {
                // For kind 0, holder must be a Document and data a Context, or the click throws
                // ClassCastException.
                val info = (holder as Document).course
                AppHelpers.openCourse(data as Context, info.schoolId, info.courseId, "\u201cQA Page\u201d")
            }
            else -> (holder as AppCompatTextView).context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("chUrl://Course Hero:/" + (data as String))))
        }
    }
}
