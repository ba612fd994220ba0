/*
 * Shows a collapsible status card for a waiting question, with an icon, a status text and a row of
 * pills, plus a dropdown progress list that opens and closes when the card is tapped. updateState
 * pushes one state code to this card and to the two child views that draw the list and the pills.
 * Expanding runs in two stages: the pills fade and the text slides, then a delayed callback grows
 * the list's height. Collapsing runs the same stages in reverse. All animators are built lazily on
 * the first expand, because they need measured view positions.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.Animations.AnimationsFetcher
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.joanzapata.iconify.widget.IconTextView
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class QuestionWaitCollapsedView(var view: View, var context: Context) {

    lateinit var profileIcon: AppCompatImageView

    lateinit var animatingContainer: RelativeLayout

    lateinit var dropDownIcon: IconTextView

    lateinit var progressListView: LinearLayout

    lateinit var waitStateText: TextView

    lateinit var magentaPills: LinearLayout

    lateinit var clickContainer: View

    lateinit var progressListViewObject: QuestionWaitProgressListView

    lateinit var progressViewPillsObject: QuestionWaitProgressPillsView

    /**
     * Starts false but is set to true in init; each tap flips it at once, before the delayed half
     * of the animation runs.
     */
    var isCollapsed = false

    /**
     * Base time unit in milliseconds; every delay and duration below is a multiple of it.
     */
    val animDuration: Long = 100

    var initialPosition: Float = 0f

    var finalPosition: Float = 0f

    /**
     * One dp in pixels, used as the list's near-closed height at both ends of the height
     * animations.
     */
    val minHeightOfDropDown: Int

    var dropDownHeight: Int = 0

    lateinit var fadeOutPillsAnimator: ObjectAnimator

    lateinit var moveDownWaitTextAnimator: ObjectAnimator

    lateinit var moveDownSet: AnimatorSet

    lateinit var expandAnimator: ValueAnimator

    lateinit var fadeInPillsAnimator: ObjectAnimator

    lateinit var moveUpWaitTextAnimator: ObjectAnimator

    lateinit var moveUpSet: AnimatorSet

    lateinit var collapseAnimator: ValueAnimator

    var isInitialized = false

    var magentaPillsTranslateY: Long = 0

    /**
     * CLOSED hides the whole card and returns early, so the children are not updated for that
     * state.
     */
    fun updateState(currentlyActive: Int) {
        if (currentlyActive == CLOSED) {
            view.visibility = View.GONE
            return
        }
        updateUI(currentlyActive)
        progressListViewObject.setUpUI(currentlyActive)
        progressViewPillsObject.setUpUI(currentlyActive)
    }

    init {

        view.run {
            profileIcon = findViewById(R.id.profile_icon_view)
            animatingContainer = findViewById(R.id.animating_status_with_text_container)
            dropDownIcon = findViewById(R.id.dropdown_icon)
            progressListView = findViewById(R.id.question_wait_progress_list_container)
            waitStateText = findViewById(R.id.current_wait_state_text)
            magentaPills = findViewById(R.id.magenta_pills)
            clickContainer = findViewById(R.id.click_listener)
        }

        isCollapsed = true

        // The dp value is rounded to whole pixels; for example, a density of 2.75 gives 2.75,
        // which rounds to 3 px.
        minHeightOfDropDown = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f ,
                MyApplication.getAppContext().resources.displayMetrics
        ).roundToInt()

        progressListViewObject = QuestionWaitProgressListView(progressListView, context, QUESTION_SUBMITTED)

        progressViewPillsObject = QuestionWaitProgressPillsView(magentaPills, context, QUESTION_SUBMITTED)

        clickContainer.setOnClickListener {
            if (isCollapsed) {
                dropDownIcon.text = context.getText(R.string.up_pointer_icon)
                // The animators need laid-out positions and heights, so they are built on the
                // first tap, not in init.
                if (!isInitialized) {
                    initialize()
                }
                moveDownSet.start()
                // Expand the list once the pills have faded and the text has moved down
                Handler().postDelayed(Runnable {
                    progressListView.visibility = View.VISIBLE
                    expandAnimator.start()
                    profileIcon.visibility = View.GONE
                    animatingContainer.visibility = View.GONE
                }, (animDuration * 2) + 50)
                isCollapsed = false
            } else {
                dropDownIcon.text = context.getText(R.string.down_pointer_icon)
                collapseAnimator.start()
                Handler().postDelayed(Runnable {
                    progressListView.visibility = View.GONE
                    profileIcon.visibility = View.VISIBLE
                    animatingContainer.visibility = View.VISIBLE
                    moveUpSet.start()
                }, animDuration * 4)
                isCollapsed = true
            }
        }


    }

    private fun updateUI(currentlyActive: Int) {
        waitStateText.text = QAUtils.getWaitStateText(context, currentlyActive)

        // QUESTION_SUBMITTED, FINDING_TUTOR_ID and any other code fall to the else branch.
        when (currentlyActive) {
            TUTOR_ANSWERING_ID -> {
                profileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tutoranswering))
            }
            ANSWER_READY_ID -> {
                profileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_answerready))
            }
            else -> {
                profileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_findingtutor))
            }
        }
    }

    // Builds the expand/collapse animators; called on the first expand
    fun initialize() {
        initialPosition = waitStateText.y
        // This position centres the text vertically in animatingContainer; for example, a
        // container height of 120 and a text height of 40 give 40.
        finalPosition = (animatingContainer.height - waitStateText.height) / 2f
        // The offset the text moves by; with the text's y at 10 and a target of 40, the text
        // shifts by 30 px.
        magentaPillsTranslateY = (finalPosition - initialPosition).roundToLong()
        // Measured once, so content added later does not change the expanded height.
        dropDownHeight = calculateDropdownHeightWithContent(progressListView)

        fadeOutPillsAnimator = AnimationsFetcher.getFadeAnimation(
            magentaPills, animDuration, false
        )

        moveDownWaitTextAnimator = AnimationsFetcher.getTranslationYAnimation(
            waitStateText,
            magentaPillsTranslateY,
            animDuration
        )

        moveDownSet = AnimatorSet()
        // Fades the pills first, then moves the text, for 200 ms in total.
        moveDownSet.playSequentially(fadeOutPillsAnimator, moveDownWaitTextAnimator)

        expandAnimator = ValueAnimator.ofInt(minHeightOfDropDown, dropDownHeight)
        // A null interpolator makes ValueAnimator interpolate linearly.
        expandAnimator.interpolator = null
        expandAnimator.duration = animDuration * 3
        // Each frame writes the animated value as the list's height; requestLayout makes the new
        // height take effect.
        expandAnimator.addUpdateListener {
            val layoutParams = progressListView.layoutParams
            layoutParams.height = it.animatedValue as Int
            progressListView.requestLayout()
        }

        fadeInPillsAnimator = AnimationsFetcher.getFadeAnimation(
            magentaPills, animDuration, true
        )

        moveUpWaitTextAnimator = AnimationsFetcher.getTranslationYAnimation(
            waitStateText,
            0,
            animDuration
        )

        moveUpSet = AnimatorSet()
        // Reverse order of moveDownSet: the text returns to translation 0, then the pills fade.
        moveUpSet.playSequentially(moveUpWaitTextAnimator, fadeInPillsAnimator)

        collapseAnimator = ValueAnimator.ofInt(dropDownHeight, minHeightOfDropDown)
        collapseAnimator.interpolator = null
        collapseAnimator.duration = animDuration * 3
        collapseAnimator.addUpdateListener {
            val layoutParams = progressListView.layoutParams
            layoutParams.height = it.animatedValue as Int
            progressListView.requestLayout()
        }

        isInitialized = true
    }




    /**
     * An EXACTLY spec at the view's current width and an UNSPECIFIED height let the view report
     * the full height its content needs at that width.
     */
    fun calculateDropdownHeightWithContent(view: View): Int {
        val widthSpec = View.MeasureSpec.makeMeasureSpec (view.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        return view.measuredHeight
    }


    /**
     * State codes passed to updateState and to both child views; only CLOSED hides the card.
     */
    companion object {
        const val QUESTION_SUBMITTED = 1
        const val FINDING_TUTOR_ID = 2
        const val TUTOR_ANSWERING_ID = 3
        const val ANSWER_READY_ID = 4
        const val CLOSED = 5
    }



}
