/*
 * Drives a collapsible card that steps through numbered states, keeping its message text,
 * illustration, chip rows and dot indicator in line with one state number. The constructor finds
 * the card's views and builds a StepRows group with one ChipSelectionExchange per chip container.
 * It also builds a DocumentBinding over four dot views and makes the header clickable. setState
 * then updates all of these together. HeightUpdateListener and ToggleAnimationRunnable read this
 * controller's views and animators to open and close the content area.
 */
package app.callbacks3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.rating.ui.ClickHandler
import app.tasks.DocumentBinding
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.joanzapata.iconify.widget.IconTextView
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import requests.StepRows

class ExpandablePanelController(val rootView: ConstraintLayout, val context: Context) {
    val animationDuration: Long
    /**
     * Height of one density-independent pixel in whole pixels; for example, it is 2 on a screen
     * with density 2.
     */
    val collapsedHeightPx: Int
    var currentState: Int = 0
    val stateGroup: StepRows
    val stepIndicator: DocumentBinding
    val imageView: AppCompatImageView
    val headerLayout: RelativeLayout
    val chevronView: IconTextView
    val contentLayout: LinearLayout
    val messageView: TextView
    val bottomLayout: LinearLayout

    val toggleTarget: View
    var isInitial = true
    var isOpen: Boolean = false
    var ratio: Float = 0f
    var lastUpdateTime: Long = 0
    /**
     * These animators are lateinit and are not assigned in the constructor.
     * ToggleAnimationRunnable starts expandAnimator and moveUpSet, so those must be set before it
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var expandAnimator: ValueAnimator
    lateinit var collapseAnimator: ValueAnimator
    lateinit var firstFadeAnimator: ObjectAnimator
    lateinit var secondFadeAnimator: ObjectAnimator
    lateinit var thirdFadeAnimator: ObjectAnimator
    lateinit var fourthFadeAnimator: ObjectAnimator
    lateinit var moveDownSet: AnimatorSet
    lateinit var moveUpSet: AnimatorSet

    init {
        imageView = rootView.findViewById(R.id.beagle_image)
        headerLayout = rootView.findViewById(R.id.collapsibleHeader)
        chevronView = rootView.findViewById(R.id.flipOverview)
        contentLayout = rootView.findViewById(R.id.collapsibleContent)
        messageView = rootView.findViewById(R.id.message)
        bottomLayout = rootView.findViewById(R.id.bottomLayout)
        toggleTarget = rootView.findViewById<View>(R.id.header)

        isOpen = false
        lastUpdateTime = 0
        isInitial = true

        animationDuration = 100
        // Uses the application context's display metrics, not the constructor's context;
        // MyApplication.appContext must be non-null here or the !! throws.
        collapsedHeightPx = (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1f,
                MyApplication.appContext!!.getResources().getDisplayMetrics()
            )
        ).roundToInt()

        // Each chip row gets its container, the same title string that setState shows for that
        // step number, and the group's starting state 1. chips.setState then applies that state.
        val chips = StepRows()
        chips.state = 1
        val container1 = contentLayout.findViewById<LinearLayout>(R.id.chips_layout_1)
        val container2 = contentLayout.findViewById<LinearLayout>(R.id.chips_layout_2)
        val container3 =
            contentLayout.findViewById<LinearLayout>(R.id.chips_layout_3)
        val container4 = contentLayout.findViewById<LinearLayout>(R.id.chips_layout_4)
        chips.chips1 = ChipSelectionExchange(
            container1,
            context,
            context.getString(R.string.criteria_screen_titile_where_is_your_class),
            chips.state
        )
        chips.chips2 = ChipSelectionExchange(
            container2,
            context,
            context.getString(R.string.criteria_screen_subtitile_what_subject),
            chips.state
        )
        chips.chips3 =
            ChipSelectionExchange(
                container3,
                context,
                context.getString(R.string.sti_edit_question_edittext_hint_title),
                chips.state
            )
        chips.chips4 =
            ChipSelectionExchange(
                container4,
                context,
                context.getString(R.string.create_account_button_text),
                chips.state
            )
        chips.setState(chips.state)
        this.stateGroup = chips
        // The indicator takes the four dot views from the bottom layout and starts on step 1,
        // matching the chip group.
        val indicator = DocumentBinding(0)
        indicator.context = context
        with(indicator) {
            step1 = bottomLayout.findViewById<View>(R.id.sti_dot1)
            step2 = bottomLayout.findViewById<View>(R.id.sti_dot2)
            step3 = bottomLayout.findViewById<View>(R.id.sti_dot3)
            step4 = bottomLayout.findViewById<View>(R.id.sti_dot4)
            setStep(1)
        }
        this.stepIndicator = indicator
        // Header taps reach ClickHandler with a TaskAction built for this controller with code 0,
        // and ClickHandler code 3.
        toggleTarget.setOnClickListener(ClickHandler(
            TaskAction(
                this,
                0
            ), 3
        ))
    }

    /**
     * State 5 hides the whole card and returns before anything else changes. States 1 to 4 pick
     * the matching message, and any other value leaves the message empty. States 3 and 4 have
     * their own images; every other value shows the default drawable. The chip group and the dot
     * indicator then receive the same number.
     */
    fun setState(state: Int) {
        if (state == 5) {
            rootView.visibility = View.GONE
            return
        }

        messageView.text = (when (state) {
            1 -> context.getText(R.string.criteria_screen_titile_where_is_your_class)
            2 -> context.getText(R.string.criteria_screen_subtitile_what_subject)
            3 -> context.getText(R.string.sti_edit_question_edittext_hint_title)
            4 -> context.getText(R.string.create_account_button_text)
            else -> ""
        })

        when (state) {
            3 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.star_rating_illus
                )
            )

            4 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.auth_beagle
                )
            )

            else -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_card
                )
            )
        }
        stateGroup.setState(state)
        stepIndicator.setStep(state)
    }
}
