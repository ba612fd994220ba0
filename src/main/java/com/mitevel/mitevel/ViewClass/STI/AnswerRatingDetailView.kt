/*
 * Builds the rating-detail panel shown after an answer is rated up or down. It fills a ViewStub
 * with a positive or negative reason panel and counts the reasons selected. Together with the
 * comment text, that count turns the submit button on or off. Tapping the comment field runs a
 * MotionLayout transition that hides the other content, and Done, back or dismiss() reverses it. A
 * clarity prompt can dim the panel and block submission until the user answers it, and the final
 * choices go to InteractionListener.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.MultiLineEditText
import app.ui3.Dismissible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button

class AnswerRatingDetailView(var view: View, var context: Activity, var positive: Boolean, var questionId: Long, var answerThreadId: Long, var listener: InteractionListener) : NegativeRatingReasonsView.NegativeReasonInteractionListener, PositiveRatingReasonView.PositiveReasonInteractionListener, AskForClarityContainerView.AskForClarityListener, Dismissible {

    val commentField: MultiLineEditText
    val submitFeedbackButton: Button
    val needMoreClarityLayout: ConstraintLayout
    val ratingReasonsScrollView: ScrollView
    /**
     * Makes the clarity prompt appear at most once for each instance of this view, even after it
     * is hidden again.
     */
    var hasSeenClarityContainer = false
    val ratingReasonsLayout: ViewStub
    lateinit var ratingReasonsView: RatingReasonsView
    val submitFeedbackButtonCardView: CardView
    /**
     * Holds the total reported by the reason panel's last callback, not a running sum kept here.
     */
    var totalReasonCountSelected = 0
    val thumbIcon: FloatingActionButton
    val heading: TextView
    val ratingDetailsMotionLayout: MotionLayout
    /**
     * Stops a second tap from restarting the expand transition, and keeps dismiss() from reversing
     * a panel that is already collapsed.
     */
    var isCommentFieldExpanded = false
    val closeIcon: IconTextView
    /**
     * Kept in step with the button's enabled state by disableSubmitButton and enableSubmitButton,
     * and checked again inside the click handler.
     */
    var canSubmitRating: Boolean = false
    val layer: View
    var initialVisibleHeight = 0
    var visibleHeightWithKeyboard = 0


    init {
        thumbIcon = view.findViewById(R.id.rating)
        heading = view.findViewById(R.id.heading)
        ratingReasonsLayout = view.findViewById(R.id.rating_reasons_layout)
        commentField = view.findViewById(R.id.comment_input)
        submitFeedbackButtonCardView = view.findViewById(R.id.submit_feedback_button_layout)
        submitFeedbackButton = submitFeedbackButtonCardView.findViewById(R.id.secondary_button)
        needMoreClarityLayout = view.findViewById(R.id.need_more_clarity_container)
        ratingReasonsScrollView = view.findViewById(R.id.rating_reasons_container)
        ratingDetailsMotionLayout = view.findViewById(R.id.rating_details_view_motion_layout)
        closeIcon = view.findViewById(R.id.close_dialog_icon)
        layer = view.findViewById(R.id.layer)

        // The instance is not stored, because its button click listeners keep it alive and report
        // back to this object.
        AskForClarityContainerView(needMoreClarityLayout, context, this)

        if (positive) {
            thumbIcon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green));
            thumbIcon.setImageResource(R.drawable.ic_chi_thumbs_up_white)
            heading.text = context.getText(R.string.glad_it_was_helpful)
            commentField.hint = context.resources.getText(R.string.say_thanks)

            // The layout resource must be set before inflate(), which replaces the stub with that
            // layout and returns the new view for the reason panel.
            ratingReasonsLayout.layoutResource = R.layout.positive_rating_reasons_container_view
            ratingReasonsView = PositiveRatingReasonView(ratingReasonsLayout.inflate(), context, this)
        } else {
            ratingReasonsLayout.layoutResource = R.layout.negative_rating_reasons_container_view
            ratingReasonsView = NegativeRatingReasonsView(ratingReasonsLayout.inflate(), context, questionId, this)
        }

        submitFeedbackButton.setOnClickListener {
            if(canSubmitRating) {
                // The selected reasons are copied into a mutable list because the listener's
                // signature requires MutableList.
                val selectedReasons = ratingReasonsView.getSelectedReasons().toMutableList()
                listener.submitFeedbackClicked(selectedReasons, commentField.text.toString(), questionId)
            }
        }

        submitFeedbackButton.text = context.resources.getText(R.string.submit_feedback)
        // Submit starts disabled because no reason is selected and the comment is empty.
        disableSubmitButton()

        commentField.imeOptions = EditorInfo.IME_ACTION_DONE
        commentField.setImeActionLabel(context.resources.getString(R.string.done), EditorInfo.IME_ACTION_DONE)
        // Plain text class without the multi-line flag, so the keyboard offers the Done action set
        // above instead of a newline key.
        commentField.setRawInputType(InputType.TYPE_CLASS_TEXT)
        commentField.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if(event != null) {
                    if(event.action == MotionEvent.ACTION_UP) {
                        // The expand runs on finger release, and only the first time until the
                        // panel collapses again.
                        if (!isCommentFieldExpanded) {
                            startAnimation()
                        }
                    }

                }
                // Returning false lets the field still take focus and place the cursor as normal.
                return false
            }

        })

        commentField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                toggleSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        commentField.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done hides the keyboard and also collapses the panel, while the back key only
                // collapses it.
                closeKeyboard()
                reverseAnimation()
                return@OnEditorActionListener true
            }
            else if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                reverseAnimation()
                return@OnEditorActionListener true
            }
            // returning true from this event listener does not do the default action.
            // returning false indicates that the event was not consumed.
            return@OnEditorActionListener false
        })

        commentField.setOnBackPressedListener(object: Dismissible{
            override fun dismiss() {
                if(isCommentFieldExpanded) {
                    reverseAnimation()
                }
            }

        })

        // Registers this view's own dismiss(), which collapses the comment area only while it is
        // expanded.
        commentField.setOnBackPressedListener(this)

        closeIcon.setOnClickListener {
            listener.closeButtonClicked()
        }
    }

    /**
     * Clears both isEnabled and canSubmitRating, so a click that still arrives is ignored by the
     * guard in the click handler.
     */
    private fun disableSubmitButton() {
        submitFeedbackButton.isEnabled = false
        submitFeedbackButtonCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.green))
        submitFeedbackButton.setBackgroundColor(ContextCompat.getColor(context, R.color.super_light_gray))
        submitFeedbackButton.setTextColor(ContextCompat.getColor(context, R.color.unselected_rating))
        canSubmitRating = false
    }

    private fun enableSubmitButton() {
        submitFeedbackButton.isEnabled = true
        submitFeedbackButton.background = ContextCompat.getDrawable(context, R.drawable.border_navy_blue_rectangle)
        submitFeedbackButton.setTextColor(ContextCompat.getColor(context, R.color.navy_blue))
        canSubmitRating = true
    }

    private fun startAnimation() {

        // The MotionLayout transition moves the layout, and the lines below hide the icon, heading
        // and reasons so the comment field has the space.
        ratingDetailsMotionLayout.transitionToEnd()
        thumbIcon.alpha = 0f
        heading.visibility = View.GONE
        ratingReasonsLayout.visibility = View.GONE
        isCommentFieldExpanded = true
    }

    private fun reverseAnimation() {
        ratingDetailsMotionLayout.transitionToStart()
        // Resets elevation to zero as part of returning to the collapsed state.
        ratingDetailsMotionLayout.elevation = 0f
        thumbIcon.alpha = 1f
        heading.visibility = View.VISIBLE
        ratingReasonsLayout.visibility = View.VISIBLE
        isCommentFieldExpanded = false
    }

    /**
     * Besides storing the count, a negative reason changes the comment hint to ask for more
     * detail.
     */
    override fun negativeReasonClicked(totalReasonCount: Int) {
        totalReasonCountSelected = totalReasonCount
        commentField.hint = context.resources.getText(R.string.provide_more_info)
        toggleSubmitButton()
    }

    override fun positiveReasonClicked(totalReasonCount: Int) {
        totalReasonCountSelected = totalReasonCount
        toggleSubmitButton()
    }

    /**
     * The checks run in priority order. With the clarity prompt visible, submit is disabled
     * whatever is selected. Otherwise two selected reasons enable it, and with zero reasons a
     * blank comment such as "  " disables it while "ok" enables it.
     */
    private fun toggleSubmitButton() {
        if(needMoreClarityLayout.visibility == View.VISIBLE){
            disableSubmitButton()
        }
        else if (totalReasonCountSelected > 0) {
            enableSubmitButton()
        } else if (!commentField.text.isNullOrBlank()) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    override fun showNeedClarityContainer() {
        // Shows only if this view has not shown it yet, the database has no clarity request stored
        // for this answer thread, and the prompt is not already visible.
        if(!hasSeenClarityContainer && !DatabaseManager.get().getQADBManager().hasAskedForClarity(answerThreadId) && needMoreClarityLayout.visibility != View.VISIBLE) {
            needMoreClarityLayout.visibility = View.VISIBLE
            hasSeenClarityContainer = true
            // The layer is shown and the comment field hidden while the rest of the panel is
            // dimmed to half opacity.
            layer.visibility = View.VISIBLE
            commentField.visibility = View.GONE
            thumbIcon.alpha = 0.5f
            heading.alpha = 0.5f
            ratingReasonsScrollView.alpha = 0.5f
        }
    }

    override fun hideNeedClarityContainer() {
        if(needMoreClarityLayout.visibility != View.GONE) {
            needMoreClarityLayout.visibility = View.GONE
            layer.visibility = View.GONE
            commentField.visibility = View.VISIBLE
        }
        // Opacity is restored outside the check, so it returns to full even when the prompt was
        // already gone.
        thumbIcon.alpha = 1f
        heading.alpha = 1f
        ratingReasonsScrollView.alpha = 1f
    }

    override fun incorrectAnswerSelected(selected: Boolean) {
        if(selected) {
            commentField.hint = context.resources.getText(R.string.explain_incorrect)
        }
        else {
            commentField.hint = context.resources.getText(R.string.provide_more_info)
        }
    }

    /**
     * Forwarded as is; this view does not hide the prompt itself here.
     */
    override fun askForClarityClicked() {
        listener.askForClarityClicked()
    }

    override fun noThanksClicked() {
        // The order matters: the prompt must be hidden first, or toggleSubmitButton would still
        // see it visible and keep submit disabled.
        hideNeedClarityContainer()
        toggleSubmitButton()
    }

    interface InteractionListener {
        fun submitFeedbackClicked(reasonIds: MutableList<Int>, comment: String, questionId: Long)

        fun closeButtonClicked()

        fun askForClarityClicked();
    }

    /**
     * Uses the root view's window token to hide the soft keyboard for the whole panel.
     */
    fun closeKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun dismiss() {
        if (isCommentFieldExpanded) {
            reverseAnimation()
        }
    }
}
