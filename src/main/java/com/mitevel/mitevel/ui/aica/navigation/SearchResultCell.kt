/*
 * Turns one search result into the card that fits its runtime type: document, course or question.
 * A tap on any card first passes the result to that type's callback and then opens the activity
 * for that item, so the callback always runs before navigation starts.
 */
package com.mitevel.mitevel.ui.aica.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.mitevel.mitevel.Models.CourseSearchResult
import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.ui.Components.CourseCardCompat
import com.mitevel.mitevel.ui.Components.DocumentCardCompat
import com.mitevel.mitevel.ui.Components.QACardCompat
import com.mitevel.mitevel.ui.openCourseActivity
import com.mitevel.mitevel.ui.openDocumentActivity
import com.mitevel.mitevel.ui.openQuestionActivity

/**
 * Takes one callback per result kind, and only the one that matches the result's subtype can fire.
 */
@Composable
fun PopulateAICASearchResult(
    result: SearchResult,
    onDocumentCardClicked: (result: DocumentSearchResult) -> Unit,
    onCourseCardClicked: (result: CourseSearchResult) -> Unit,
    onQuestionCardClicked: (result: QuestionSearchResult) -> Unit,
) {
    // Read here during composition because the click lambdas run later, outside composable scope,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // A smart cast lets each branch use its subtype's own fields, such as documentId or courseId.
    when (result) {
        is DocumentSearchResult -> {
            // Only this card sets a bounded ripple with its own interaction source, which is
            // remembered so it survives recomposition; the other cards use the clickable defaults.
            DocumentCardCompat(
                modifier = Modifier.clickable(
                    indication = ripple(bounded = true),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        // Navigate to DocumentActivity based on documentId
                        onDocumentCardClicked(result)
                        context.openDocumentActivity(result.documentId)
                    },
                ),
                thumbnailUrl = result.thumbnailUrl,
                documentTitle = result.title,
                schoolName = result.schoolName,
                type = result.documentType,
                viewCount = result.views,
                isChecked = result.hasSolutions
            )
        }
        is CourseSearchResult -> {
            // Opening a course needs both schoolId and courseId, unlike documents and questions,
            // which need one id.
            CourseCardCompat(
                modifier = Modifier.clickable( onClick = {
                    onCourseCardClicked(result)
                    openCourseActivity(context, result.schoolId, result.courseId, String())
                }),
                courseName = result.fullCourse,
                documentCount = result.resourceCount,
                schoolName = result.schoolName
            )
        }
        is QuestionSearchResult -> {
            // Shows the question with its answer, and a tap opens it by questionId.
            QACardCompat(
                modifier = Modifier.clickable( onClick = {
                    onQuestionCardClicked(result)
                    context.openQuestionActivity(result.questionId)
                }),
                question = result.question,
                answer = result.answer
            )
        }
    }
}
