package feedback

import android.content.Context
import android.view.View

/**
 * The views of the rating sheet's feedback panel (question_answer_rating_layout's feedbackLayout),
 * filled by RatingDialogFragment.onCreateDialog; listener is the fragment the panel's buttons call.
 */
class AdditionalInfoBinding {
    var root: View? = null
    var context: Context? = null
    var listener: Any? = null
    var sectionView: View? = null
    var submitButton: View? = null
    var secondaryCard: View? = null
    var editText: View? = null
}
