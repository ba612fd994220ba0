/*
 * Dispatches the form's overlay button clicks: action 0 shows the rating view holder's root, and
 * any other action hides the overlay and rechecks submit.
 */
package app.callbacks3

import android.view.View
import app.dispatch2.MultiHandler

class ClarificationClickListener(
    private val owner: MultiHandler,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The handler's target must be a ClarificationForm, or this cast throws.
                val form = owner.target as ClarificationForm

                val binding = form.callbacks.ratingViewHolder

                (binding.root as View).visibility = View.VISIBLE

                return
            }

            else -> {
                val form = owner.target as ClarificationForm
                form.resetInputView()
                form.updateSubmitState()
                return
            }
        }


    }
}
