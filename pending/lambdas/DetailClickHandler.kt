/*
 * Turns a click on a search result into a request to open that result. Kind 0 reads the value as a
 * question result and any other kind as a document result, and either way the stored content id is
 * passed along with the result's id.
 */
package lambdas

import com.mitevel.mitevel.ViewModels.course.CoursePageViewModel

import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult

class DetailClickHandler(viewModel: CoursePageViewModel, @JvmField val contentId: Long, @JvmField val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(value: Any): Unit {
        when(kind){
            // questions
            0 -> {
                // The cast throws if the value does not match kind, so each handler must only
                // receive results of its own type.
                val question = value as QuestionSearchResult
                val id = question.questionId
                CoursePageViewModel.openContent(contentId, id, "question")
            }
            // documents
            else -> {
                val document = value as DocumentSearchResult
                val id = document.documentId
                CoursePageViewModel.openContent(contentId, id, "document")
            }

        }

    }
}
