package thanks

import android.content.Context
import android.view.View

/**
 * The views of the rating sheet's thank-you panel (question_answer_rating_layout's thankYouLayout),
 * filled by RatingDialogFragment.showThankYou; listener is the fragment the panel's buttons call.
 */
class ThankYouBinding {
    var root: View? = null
    var context: Context? = null
    var listener: Any? = null
    var subtitleView: View? = null
    var primaryButton: View? = null
    var secondaryButton: View? = null
}
