/*
 * Fills a document header layout from a document and optional preview info as soon as the object
 * is built. It sets the title, a school, course and date line with a clickable course title, the
 * page, view and rating counts, and the Q&A and solution badges. Each text is computed only while
 * the weakly held context is still alive, and is set to null otherwise. The setup steps run in a
 * fixed order inside the constructor. The last step decides which count containers share the first
 * row and which move to a second row.
 */
package com.mitevel.mitevel.ViewClass.UnlockedDoc

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.braze.ui.support.convertDpToPixels
import com.mitevel.mitevel.Models.Documents.Document
import com.mitevel.mitevel.Models.Documents.DocumentPreviewInfoObject
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.Views.VerticalCenterAlignImageSpan
import app.prilevio.ui.formatCountShort
import com.mitevel.mitevel.databinding.DocumentViewHeaderBinding
import com.mitevel.mitevel.ui.openCourseActivity
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * All work happens in the constructor; with a null binding the object changes nothing. The
 * WeakReference lets the context be collected, and every step then falls back to null text.
 */
class DocumentHeaderView(
    val binding: DocumentViewHeaderBinding?,
    val context: WeakReference<Context?>,
    val document: Document,
    val previewInfoObject: DocumentPreviewInfoObject?
) {
    init {
        setUpViews()
    }

    private fun setUpViews() {
        if (binding != null) {
            setUpDocumentTitle(binding)
            setUpSchoolAndCourseInfo(binding)
            setUpPageCountContainer(binding)
            setUpViewCountContainer(binding)
            setUpRatingCountContainer(binding)
            // Runs last because it rewrites the flow rows that reference the page, view and rating
            // containers set up above.
            setUpSolutionsQAContainers(binding, previewInfoObject)
        }
    }

    private fun setUpSchoolAndCourseInfo(binding: DocumentViewHeaderBinding) {
        val spannableString = if (context.get() != null) {
            computeSpannableString(document, context.get()!!)
        } else {
            null
        }
        binding.documentSchoolCourseInfo.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan on the course title receive taps;
        // without it the span would only be drawn.
        binding.documentSchoolCourseInfo.movementMethod = LinkMovementMethod.getInstance()
        // The link color is applied only while the context is still available.
        context.get()?.let {
            binding.documentSchoolCourseInfo.setLinkTextColor(it.resources.getColor(R.color.navy_blue))
        }
    }

    private fun setUpDocumentTitle(binding: DocumentViewHeaderBinding) {
        // The title appears only when the preview info has a non-empty title, though the text
        // shown is the document's own title; otherwise the title view is left untouched.
        if (previewInfoObject?.documentTitle.isNullOrEmpty()) {
            return
        } else {
            binding.documentTitle.text = document.title
            binding.documentTitle.visibility = View.VISIBLE
            val layoutParams = binding.documentSchoolCourseInfo.layoutParams as ViewGroup.MarginLayoutParams
            context.get()?.let {
                // With a title above it, the info line gets an 8dp top margin rounded to whole
                // pixels and a text size of 14, which setTextSize(float) reads as scaled pixels.
                layoutParams.topMargin = convertDpToPixels(it, 8.0).roundToInt()
                binding.documentSchoolCourseInfo.layoutParams = layoutParams
            }
            binding.documentSchoolCourseInfo.setTextSize(14f)
        }

    }

    private fun setUpPageCountContainer(binding: DocumentViewHeaderBinding) {
        binding.pageCount.text = if (context.get() != null) {
            // The page count both picks the plural entry and fills its placeholder. The pages
            // container is shown in every case.
            context.get()!!.resources.getQuantityString(
                R.plurals.page_count_text,
                document.numPages, document.numPages
            )
        } else{
            null
        }
        binding.pagesContainer.visibility = View.VISIBLE
    }

    private fun setUpViewCountContainer(binding: DocumentViewHeaderBinding) {
        // A view count of zero hides the whole container instead of showing a zero count.
        if (document.numViews == 0L) {
            binding.viewContainer.visibility = View.GONE
        } else {
            binding.viewCount.text = if (context.get() != null) {
                    // The plural form is chosen from the exact count, while the number shown is
                    // the shortened form from formatCountShort.
                    context.get()!!.resources.getQuantityString(
                        R.plurals.view_count_text,
                        document.numViews.toInt(),
                        formatCountShort(document.numViews)
                    )
                }else{null}
            binding.viewContainer.visibility = View.VISIBLE
        }
    }

    private fun setUpRatingCountContainer(binding: DocumentViewHeaderBinding) {
        // Zero likes hides the rating container; otherwise the shortened like count is inserted
        // into the n_helpful format string.
        if (document.numLikes == 0L) {
            binding.ratingContainer.visibility = View.GONE
        } else {
            binding.ratingCount.text = if (context.get() != null) {
                val nHelpful = context.get()!!.resources.getString(R.string.n_helpful)
                String.format(nHelpful, formatCountShort(document.numLikes))
            }else {
                null
            }
            binding.ratingContainer.visibility = View.VISIBLE
        }
    }

    private fun setUpSolutionsQAContainers(
        binding: DocumentViewHeaderBinding,
        previewInfoObject: DocumentPreviewInfoObject?
    ) {
        // Three row layouts result. A null or non-positive answer count puts pages, views and
        // ratings on one row. Answers without solutions put all four containers on one row.
        // Answers with solutions keep pages, Q&A and solutions on the first row and move views and
        // ratings to a second row.
        if (previewInfoObject?.answerCount != null) {
            if (previewInfoObject.answerCount!! > 0) {
                binding.identifiedQaCount.text = if( context.get() != null) {
                    context.get()!!.resources.getQuantityString(
                        R.plurals.identified_qa_text,
                        previewInfoObject.answerCount!!,
                        previewInfoObject.answerCount!!
                    )
                }else{
                    null
                }

                val hasSolutions: Boolean = previewInfoObject.hasSolutions ?: false
                if (hasSolutions) {
                    binding.firstLineFlow.referencedIds = intArrayOf(
                        binding.pagesContainer.id,
                        binding.identifiedQaContainer.id,
                        binding.solutionsAvailableContainer.id
                    )
                    binding.secondLineFlow.referencedIds = intArrayOf(
                        binding.viewContainer.id,
                        binding.ratingContainer.id
                    )

                    // The views icon now starts the second row, so its start margin is cleared.
                    val layoutParams = binding.viewsIcon.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = 0
                    binding.viewsIcon.layoutParams = layoutParams
                    binding.solutionsAvailableContainer.visibility = View.VISIBLE
                } else {
                    binding.firstLineFlow.referencedIds = intArrayOf(
                        binding.pagesContainer.id,
                        binding.identifiedQaContainer.id,
                        binding.viewContainer.id,
                        binding.ratingContainer.id
                    )
                    binding.secondLineFlow.visibility = View.GONE
                }
                binding.identifiedQaContainer.visibility = View.VISIBLE
            } else {
                binding.firstLineFlow.setReferencedIds(
                    intArrayOf(
                        binding.pagesContainer.id,
                        binding.viewContainer.id,
                        binding.ratingContainer.id
                    )
                )
                binding.secondLineFlow.visibility = View.GONE
            }
        } else {
            binding.firstLineFlow.referencedIds = intArrayOf(
                binding.pagesContainer.id,
                binding.viewContainer.id,
                binding.ratingContainer.id
            )
            binding.secondLineFlow.visibility = View.GONE
        }
        // Both flows have new referenced ids, so each is asked to lay out again.
        binding.firstLineFlow.requestLayout()
        binding.secondLineFlow.requestLayout()
    }

    /**
     * Builds the school, two spaces, the course title, one space and the date, then draws the
     * first and third separator spaces as dot images. For example, school "MIT" (3) and course
     * "Math" (4) put dots at index 3 and 9, with the clickable title spanning 5 up to 9.
     */
    private fun computeSpannableString(document: Document, context: Context): SpannableString {
        val schoolLength = document.course.school.length
        val courseLength = document.course.courseTitle.length
        val formattedUploadDate = TimeUtils.formatDateWithProvidedFormat(document.uploadDate, "MM/dd/yyyy")

        val spannableString = SpannableString(
            "${document.course.school}  ${document.course.courseTitle} $formattedUploadDate"
        )

        // Logs the lengths that the index arithmetic below depends on.
        Log.d(
            "DOTS_DOTS",
            "School length $schoolLength, Course length $courseLength, Upload date length ${formattedUploadDate.length}, Total length of string with spaces ${spannableString.length}"
        )

        // The space right after the school name becomes the dot, and the second space stays as
        // padding before the course title.
        val firstDotPosition = schoolLength
        // Set the span for the first dot
        spannableString.setSpan(
            VerticalCenterAlignImageSpan(context, R.drawable.black_dot),
            firstDotPosition,
            firstDotPosition + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        Log.d(
            "DOTS_DOTS",
            "First dot position $firstDotPosition"
        )

        // The second dot replaces the space after the course title, which starts after both spaces.
        val thirdDotPosition = firstDotPosition + 2 + courseLength
        Log.d(
            "DOTS_DOTS",
            "Third dot position $thirdDotPosition"
        )

        // Set the span for the second dot
        spannableString.setSpan(
            VerticalCenterAlignImageSpan(context, R.drawable.black_dot),
            thirdDotPosition,
            thirdDotPosition + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The clickable range covers exactly the course title characters, with the end excluded,
        // so the dots and the date stay plain text.
        val startingCourseTitleIndex = firstDotPosition + 2
        val endingCourseTitleIndex = startingCourseTitleIndex + courseLength
        //Starting index for clickable span
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the course screen with the course's school and course ids; the last
                    // argument is a fixed label string passed along unchanged.
                    openCourseActivity(
                        context,
                        document.course.schoolId,
                        document.course.courseId,
                        "“QA Page”"
                    )
                }
            },
            startingCourseTitleIndex,
            endingCourseTitleIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

}
