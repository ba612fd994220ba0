package lambdas

import com.mitevel.mitevel.ViewModels.course.CoursePageViewModel

import app.model2.Document
import app.model2.Question

class DetailClickHandler(viewModel: CoursePageViewModel, @JvmField val contentId: Long, @JvmField val kind: Int) :
    Function1<Any, Unit> {
    /**
     * kind 0 opens a question. Every other kind opens a document. Both pass contentId with the
     * clicked item's id and a matching type tag.
     */
    override fun invoke(value: Any): Unit {
        when(kind){
            // questions
            0 -> {
                val question = value as Question
                val id = question.id
                CoursePageViewModel.openContent(contentId, id, "question")
            }
            // documents
            else -> {
                val document = value as Document
                val id = document.id
                CoursePageViewModel.openContent(contentId, id, "document")
            }

        }

    }
}
