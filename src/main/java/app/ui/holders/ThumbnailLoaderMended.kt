/*
 * Fills a document header binding from a Document and its preview info. It sets the optional
 * title, a school and course line with image spans and a tappable course link, and the page, view,
 * like and answer counts. It also arranges those counters across two flow rows. All of this work
 * happens in the constructor, which does nothing when the binding is null. The context is held
 * weakly and read again before each resource lookup, so a collected context leaves the affected
 * text null.
 */
@file:JvmName("ThumbnailLoaderKt")
package app.ui.holders

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.braze.ui.support.convertDpToPixels
import com.mitevel.mitevel.databinding.DocumentViewHeaderBinding
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.Utils.Views.VerticalCenterAlignImageSpan
import kotlin.math.roundToInt
import app.links.LinkSpan
import app.prilevio.ui.formatCountShort
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fills a document header card; the document constructor sets kind 7.
 */
class ThumbnailLoader(@JvmField val kind: Int) {

    constructor(
        binding: DocumentViewHeaderBinding?,
        context: WeakReference<Context>,
        document: Document,
        previewInfo: DocumentPreviewInfoObject?
    ) : this(7) {
        if (binding != null) {
            val label = previewInfo?.documentTitle
            val metaText = binding.documentSchoolCourseInfo
            // The title shows only when the preview has a non-empty documentTitle. The info line
            // then gets an 8 dp top margin if the context is alive, and a 14 sp size either way.
            if (!label.isNullOrEmpty()) {
                val titleText = binding.documentTitle
                titleText.text = document.title
                titleText.visibility = View.VISIBLE
                val params = metaText.layoutParams as ViewGroup.MarginLayoutParams
                val marginContext = context.get()
                if (marginContext != null) {
                    params.topMargin = convertDpToPixels(marginContext, 8.0).roundToInt()
                    metaText.layoutParams = params
                }
                metaText.textSize = 14.0f
            }
            val metaContext = context.get()
            val metaString: SpannableString?
            if (metaContext != null) {
                val course = document.course
                val schoolName = course.school
                val courseName = course.department + " " + course.courseNumber
                val date = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(document.uploadDate)
                // For school "Abc" and course "CS 101" the text is "Abc  CS 101 <date>". Image
                // spans sit on index 3 and index 11, and the link covers indexes 5 to 10, the
                // course name.
                metaString = SpannableString(schoolName + "  " + courseName + " " + date)
                val schoolLength = schoolName.length
                val afterSchool = schoolLength + 1
                metaString.setSpan(VerticalCenterAlignImageSpan(metaContext, 2131230827), schoolLength, afterSchool, 33)
                val afterCourse = courseName.length + afterSchool + 1
                metaString.setSpan(VerticalCenterAlignImageSpan(metaContext, 2131230827), afterCourse, afterCourse + 1, 33)
                val courseStart = schoolLength + 2
                val courseEnd = courseName.length + courseStart
                metaString.setSpan(LinkSpan(0, metaContext, document), courseStart, courseEnd, 33)
            } else {
                metaString = null
            }
            metaText.text = metaString
            // The movement method lets taps reach clickable spans in the text.
            metaText.movementMethod = LinkMovementMethod.getInstance()
            context.get()?.let { metaText.setLinkTextColor(it.resources.getColor(2131100388)) }
            val pageContext = context.get()
            val pageCountString: String?
            if (pageContext != null) {
                val pageCount = document.numPages
                // numPages serves as both the plural quantity and the format argument.
                pageCountString = pageContext.resources.getQuantityString(2131820549, pageCount, pageCount)
            } else {
                pageCountString = null
            }
            binding.pageCount.text = pageCountString
            val pageCountContainer = binding.pagesContainer
            pageCountContainer.visibility = View.VISIBLE
            val viewCountContainer = binding.viewContainer
            // A zero view or like count hides its container, but the container stays listed in the
            // flow references below.
            if (document.numViews == 0L) {
                viewCountContainer.visibility = View.GONE
            } else {
                val viewContext = context.get()
                val viewCountString: String?
                if (viewContext != null) {
                    val viewCount = document.numViews
                    // The plural form is chosen from the count narrowed to Int; the shown number
                    // is formatCountShort of the full Long.
                    viewCountString = viewContext.resources.getQuantityString(
                        2131820553,
                        viewCount.toInt(),
                        formatCountShort(viewCount)
                    )
                } else {
                    viewCountString = null
                }
                binding.viewCount.text = viewCountString
                viewCountContainer.visibility = View.VISIBLE
            }
            val likeCountContainer = binding.ratingContainer
            if (document.numLikes == 0L) {
                likeCountContainer.visibility = View.GONE
            } else {
                val likeContext = context.get()
                val likeCountString: String?
                if (likeContext != null) {
                    val format = likeContext.resources.getString(2131952466)
                    likeCountString = String.format(format, formatCountShort(document.numLikes))
                } else {
                    likeCountString = null
                }
                binding.ratingCount.text = likeCountString
                likeCountContainer.visibility = View.VISIBLE
            }
            val extraCount = previewInfo?.answerCount
            val firstRowFlow = binding.firstLineFlow
            val secondRowFlow = binding.secondLineFlow
            // There are three layouts. Answers with solutions put pages, answers and the solutions
            // container on the first line, and views and likes on the second. Answers without
            // solutions put all four counters on the first line. No answers puts pages, views and
            // likes on the first line. The second line is hidden unless solutions are shown.
            if (previewInfo != null && extraCount != null && extraCount > 0) {
                val extraContext = context.get()
                val extraCountString: String?
                if (extraContext != null) {
                    extraCountString = extraContext.resources.getQuantityString(2131820546, extraCount, extraCount)
                } else {
                    extraCountString = null
                }
                binding.identifiedQaCount.text = extraCountString
                // A null hasSolutions is treated as false.
                val expanded = previewInfo.hasSolutions ?: false
                val extraCountContainer = binding.identifiedQaContainer
                if (expanded) {
                    val extraSpacer = binding.solutionsAvailableContainer
                    firstRowFlow.referencedIds = intArrayOf(pageCountContainer.id, extraCountContainer.id, extraSpacer.id)
                    secondRowFlow.referencedIds = intArrayOf(viewCountContainer.id, likeCountContainer.id)
                    val secondRowStart = binding.viewsIcon
                    val params = secondRowStart.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the two-line layout clears the views icon's start margin.
                    params.marginStart = 0
                    secondRowStart.layoutParams = params
                    extraSpacer.visibility = View.VISIBLE
                } else {
                    firstRowFlow.referencedIds = intArrayOf(
                        pageCountContainer.id,
                        extraCountContainer.id,
                        viewCountContainer.id,
                        likeCountContainer.id
                    )
                    secondRowFlow.visibility = View.GONE
                }
                extraCountContainer.visibility = View.VISIBLE
            } else {
                firstRowFlow.referencedIds = intArrayOf(pageCountContainer.id, viewCountContainer.id, likeCountContainer.id)
                secondRowFlow.visibility = View.GONE
            }
            // Both flows re-measure so the new referencedIds take effect.
            firstRowFlow.requestLayout()
            secondRowFlow.requestLayout()
        }
    }
}
