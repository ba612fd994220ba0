/*
 * Builds a feedback panel on a MotionLayout. Init looks up its views, wires two overlay buttons
 * through one shared MultiHandler, and inflates either a three-tag dialog selector or a six-tag
 * inline selector into the stub. Tag toggles write selectedCount and call updateSubmitState, which
 * keeps submitEnabled and the button's look in step. The submit click turns the selector's states
 * and ids into reason ids and launches a rating call on the callbacks' view model.
 */
package app.callbacks3

import android.content.Context
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.STI.RateAnswerSuspendLambda
import kotlinx.coroutines.launch
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.dispatch2.MultiHandler
import androidx.core.content.ContextCompat as ColorResources
import app.ui3.Dismissible
import com.mitevel.mitevel.Fragments.AAQ.STI.RatingDialogFragment
import com.mitevel.mitevel.Utils.Views.MultiLineEditText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button

class ClarificationForm(
    view: MotionLayout,
    context: FragmentActivity,
    dialogStyle: Boolean,
    openedAt: Long,
    closedAt: Long,
    listener: RatingDialogFragment
) : Dismissible {
    val motionLayout = view
    /**
     * The inline selector sets this the first time it opens the overlay, and nothing in this form
     * clears it.
     */
    var overlayShown = false
    val context = context
    /**
     * When true, dismiss rewinds the panel, and resetPanel clears it.
     */
    @JvmField var needsReset = false
    @JvmField val fab = motionLayout.findViewById<FloatingActionButton>(2131362933)
    @JvmField val titleView = motionLayout.findViewById<TextView>(2131362493)
    @JvmField val stubView = motionLayout.findViewById<ViewStub>(2131362942)
    val editText = motionLayout.findViewById<MultiLineEditText>(2131362256)
    val cardView = motionLayout.findViewById<CardView>(2131363115)
    val submitButton = cardView.findViewById<Button>(2131363011)
    val contentLayout = motionLayout.findViewById<ConstraintLayout>(2131362759)
    val scrollView = motionLayout.findViewById<ScrollView>(2131362941)
    @JvmField val panelLayout = motionLayout.findViewById<MotionLayout>(2131362938)
    val openedAt = openedAt
    val closedAt = closedAt
    /**
     * Assigned in both init branches, so it is always set once construction finishes.
     */
    val selector: RoundedTextStyler
    /**
     * Number of selected tags as reported by the selector; any positive value lets
     * updateSubmitState enable submit while the overlay is hidden.
     */
    var selectedCount = 0
    val callbacks = listener
    val overlayView = motionLayout.findViewById<View>(2131362603)
    /**
     * Mirrors whether submit is usable; the submit click does nothing while this is false.
     */
    var submitEnabled = false


    init {
        val closeIcon = motionLayout.findViewById<IconTextView>(2131362130)

        // Both overlay listeners share this handler and cast its target back to the form, so the
        // target is set before any listener is attached.
        val handler = MultiHandler(4, false)
        handler.target = this

        // Action 0 reveals the rating view holder; action 1 on the other card closes the overlay
        // and rechecks submit.
        contentLayout.findViewById<CardView>(2131361913).findViewById<Button>(2131362868).setOnClickListener(
            ClarificationClickListener(
                handler,
                0
            )
        )

        contentLayout.findViewById<CardView>(2131362781).findViewById<Button>(2131363011).setOnClickListener(
            ClarificationClickListener(
                handler,
                1
            )
        )

        contentLayout.findViewById<CardView>(2131361913).findViewById<Button>(2131362868).text =
            context.resources.getText(2131951721)

        contentLayout.findViewById<CardView>(2131362781).findViewById<Button>(2131363011).text =
            context.resources.getText(2131952496)

        contentLayout.findViewById<CardView>(2131362781).findViewById<Button>(2131363011)
            .background = ColorResources.getDrawable(context, 2131230832)

        // Dialog style restyles the FAB, title and hint and inflates the three-tag layout;
        // otherwise the inline layout with six tags is inflated.
        if (dialogStyle) {
            fab.backgroundTintList =
                ColorStateList.valueOf(ColorResources.getColor(context, 2131099887))

            fab.setImageResource(2131231082)
            titleView.text = context.getText(2131952198)
            editText.hint = context.resources.getText(2131952735)
            stubView.layoutResource = 2131558737
            // A ViewStub can inflate only once because it replaces itself in the hierarchy.
            val viewA = stubView.inflate()!!
            val dialogTagSelector = DialogTagSelector(context)
            dialogTagSelector.rootView = viewA
            dialogTagSelector.listener = this
            val tagView1 = viewA.findViewById<TextView>(2131362468)
            val tagView2 = viewA.findViewById<TextView>(2131362469)
            val tagView3 = viewA.findViewById<TextView>(2131362378)
            dialogTagSelector.tagView1 = tagView1
            dialogTagSelector.tagView2 = tagView2
            dialogTagSelector.tagView3 = tagView3
            // States and ids are keyed by each tag's displayed text: all three start unselected
            // and map to reason ids 7, 8 and 9; two tags with equal text would share one entry.
            dialogTagSelector.states.put(tagView1.text.toString(), false)
            dialogTagSelector.ids.put(tagView1.text.toString(), 7)
            dialogTagSelector.states.put(tagView2.text.toString(), false)
            dialogTagSelector.ids.put(tagView2.text.toString(), 8)
            dialogTagSelector.states.put(tagView3.text.toString(), false)
            dialogTagSelector.ids.put(tagView3.text.toString(), 9)
            tagView1.setOnClickListener(NavClickListener(dialogTagSelector, 0))
            tagView2.setOnClickListener(NavClickListener(dialogTagSelector, 1))
            tagView3.setOnClickListener(NavClickListener(dialogTagSelector, 2))
            this.selector = dialogTagSelector
        } else {
            stubView.layoutResource = 2131558695
            val viewA = stubView.inflate()!!
            val inlineTagSelector = InlineTagSelector(viewA, context, this)
            this.selector = inlineTagSelector
        }

        submitButton.setOnClickListener {
            // Rates the answer with the selected tags' reason ids and the text, only while submit is enabled.
            if (submitEnabled) {
                // Keeps the ids whose tag is selected. For example, ids {A:7, B:8, C:9} with only
                // A and C true gives [7, 9], in the ids map's iteration order.
                val reasonIds = selector.ids.filterKeys { selector.states[it] == true }.values.toList()
                val viewModel = callbacks.viewModel
                // Runs in the view model's scope, so it continues after this click returns; a null
                // source is replaced by an empty string.
                viewModel.viewModelScope.launch { RateAnswerSuspendLambda(viewModel, callbacks.isPositive, callbacks.answerThreadId,
                    reasonIds, editText.text.toString(), callbacks.questionId, callbacks.source ?: "").invoke(this) }
            }
        }

        submitButton.text = context.resources.getText(2131952834)
        // Starts disabled; in this form only updateSubmitState turns submit back on.
        disableSubmit()
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setImeActionLabel(context.resources.getString(2131952066), EditorInfo.IME_ACTION_DONE)
        editText.setRawInputType(1)
        editText.setOnTouchListener(PopupTouchListener(this, 0))

        editText.addTextChangedListener(
            TextChangeWatcher(
                this,
                0
            )
        )

        editText.setOnEditorActionListener { _, actionId, event ->
            // Done hides the keyboard and collapses the panel; the back key only collapses it.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(motionLayout.windowToken, 0)
                resetPanel()
                true
            } else if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                resetPanel()
                true
            } else false
        }

        editText.setOnBackPressedListener(Dismissible { })

        // Registers the form as the edit text's back-press handler; its dismiss rewinds the panel
        // only when needsReset is true.
        editText.setOnBackPressedListener(this)

        closeIcon.setOnClickListener { callbacks.dismiss() }

    }

    /**
     * Applies the disabled colors to the card, the button background and the text; clearing
     * submitEnabled makes later submit clicks do nothing.
     */
    fun disableSubmit() {
        submitButton.isEnabled = false
        cardView.setCardBackgroundColor(ColorResources.getColor(context, 2131099887))
        submitButton.setBackgroundColor(ColorResources.getColor(context, 2131100448))
        submitButton.setTextColor(ColorResources.getColor(context, 2131100469))
        submitEnabled = false
    }

    /**
     * Hides the overlay and shows the edit text again only if the overlay is not already gone. The
     * alphas return to 1 in both cases, undoing the 0.5 dimming that the inline selector applies.
     */
    fun resetInputView() {

        if (contentLayout.visibility != View.GONE) {
            contentLayout.visibility = View.GONE
            overlayView.visibility = View.GONE
            editText.visibility = View.VISIBLE
        }

        fab.alpha = 1f
        titleView.alpha = 1f
        scrollView.alpha = 1f
    }

    /**
     * Rewinds the panel only when needsReset is true; otherwise it does nothing.
     */
    override fun dismiss() {
        if (needsReset) {
            resetPanel()
        }

        return
    }

    /**
     * Progress 0 returns the panel's motion to its start. The title and stub are shown again, and
     * needsReset is cleared so a second dismiss does nothing.
     */
    fun resetPanel() {
        panelLayout.setProgress(0f)
        panelLayout.elevation = 0f
        fab.alpha = 1f
        titleView.visibility = View.VISIBLE
        stubView.visibility = View.VISIBLE
        needsReset = false
    }

    /**
     * A visible overlay disables submit whatever else holds; otherwise any selected tag or
     * non-blank text enables it. For example, selectedCount 2 with the overlay visible stays
     * disabled, and selectedCount 0 with blank text stays disabled. Enabling sets the button's
     * drawable and text color but leaves the card color set by disableSubmit.
     */
    fun updateSubmitState() {
        if (contentLayout.visibility == View.VISIBLE) {
            disableSubmit()
        } else if (selectedCount > 0) {
            submitButton.isEnabled = true
            submitButton.background = ColorResources.getDrawable(context, 2131230832)
            submitButton.setTextColor(ColorResources.getColor(context, 2131100388))
            submitEnabled = true
        } else {
            val text = editText.text
            if (text != null && !text.isBlank()) {
                submitButton.isEnabled = true
                submitButton.background = ColorResources.getDrawable(context, 2131230832)
                submitButton.setTextColor(ColorResources.getColor(context, 2131100388))
                submitEnabled = true
            } else {
                disableSubmit()
            }
        }

        return
    }

}
