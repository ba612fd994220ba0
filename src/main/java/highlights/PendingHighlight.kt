package highlights

import com.mitevel.mitevel.Models.Documents.QuestionObject

/**
 * A practice problem the unlocked document opens once its pages are laid out (a deep link's focus
 * id): the question and its selection box on the page.
 */
class PendingHighlight {
    lateinit var question: QuestionObject
    var page: Int = 0
    var scaledSelectionLeftX: Float = 0f
    var scaledSelectionTopY: Float = 0f
    var scaledSelectionWidth: Float = 0f
    var scaledSelectionHeightSize: Float = 0f
}
