/*
 * Manages six inline tags, each registered with a reason id keyed by its text. toggleTag flips a
 * tag and counts every selected tag in count, but only primary tags 1, 3 and 5 in selectedCount.
 * The form receives count for its submit check, while selectedCount decides whether the form's
 * overlay opens or closes.
 */
package app.callbacks3

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.dispatch2.RealmManager

class InlineTagSelector(
    view: View,
    context: Activity,
    listener: ClarificationForm
) : RoundedTextStyler(context) {
    private val rootView = view
    @JvmField val tagView1 = view.findViewById<TextView>(2131362318)
    @JvmField val tagView2 = view.findViewById<TextView>(2131363200)
    @JvmField val tagView3 = view.findViewById<TextView>(2131362860)
    @JvmField val tagView4 = view.findViewById<TextView>(2131362554)
    @JvmField val tagView5 = view.findViewById<TextView>(2131362611)
    @JvmField val tagView6 = view.findViewById<TextView>(2131362811)
    /**
     * Only these three tags count toward selectedCount, and so only they open or close the form's
     * overlay.
     */
    private val primaryViews = arrayListOf(tagView1, tagView3, tagView5)
    private val listener = listener
    private var selectedCount = 0

    init {
        states.put(tagView1.text.toString(), false)
        ids.put(tagView1.text.toString(), 1)

        states.put(tagView2.text.toString(), false)
        ids.put(tagView2.text.toString(), 2)

        states.put(tagView3.text.toString(), false)
        ids.put(tagView3.text.toString(), 3)

        states.put(tagView4.text.toString(), false)
        // tagView4 maps to reason id 5 and tagView5 to 4, so the ids do not follow view order.
        ids.put(tagView4.text.toString(), 5)

        states.put(tagView5.text.toString(), false)
        ids.put(tagView5.text.toString(), 4)

        states.put(tagView6.text.toString(), false)
        ids.put(tagView6.text.toString(), 6)

        tagView1.setOnClickListener(ActionClickListener(this, 0))
        tagView2.setOnClickListener(ActionClickListener(this, 1))
        tagView3.setOnClickListener(ActionClickListener(this, 2))
        tagView4.setOnClickListener(ActionClickListener(this, 3))
        tagView5.setOnClickListener(ActionClickListener(this, 4))
        tagView6.setOnClickListener(ActionClickListener(this, 5))
    }

    public fun toggleTag(textView: TextView) {
        styleSelected(textView)
        val value1 = states.get(textView.text.toString())!!
        states.put(textView.text.toString(), !value1)
        val state = states.get(textView.text.toString())!!
        var isSelected = false
        if (state) {
            styleSelected(textView)

            // For example, selecting tagView1 then tagView2 gives selectedCount 1 and count 2.
            if (primaryViews.contains(textView)) {

                selectedCount++
            }
            count += 1
            isSelected = true
        } else {
            styleUnselected(textView)

            if (primaryViews.contains(textView)) {
                selectedCount--
            }
            count -= 1
        }


        val value = selectedCount

        // While a primary tag is selected, show the content layout over the input once
        if (value > 0) {
            // The empty branch skips the overlay when it was already shown in this form, a clarity
            // request exists for closedAt, or the overlay is already visible.
            if (
                listener.overlayShown ||
                RealmManager.getInstance().questionStore!!.hasClarityRequest(listener.closedAt) ||
                listener.contentLayout.visibility == View.VISIBLE
            )
            else {
                // Shows the overlay, hides the edit text and dims the FAB, title and scroll view
                // to half opacity.
                listener.contentLayout.visibility = View.VISIBLE

                listener.overlayShown = true

                listener.overlayView.visibility = View.VISIBLE

                listener.editText.visibility = View.GONE

                listener.fab.alpha = 0.5f

                listener.titleView.alpha = 0.5f

                listener.scrollView.alpha = 0.5f

            }
        } else {
            // With no primary tag selected, the overlay closes even if secondary tags stay
            // selected.
            listener.resetInputView()
        }

        // The form gets count, not selectedCount, so a lone secondary tag can still enable submit
        // while the overlay is hidden.
        listener.selectedCount = count

        // The hint is reset on every toggle, and only tagView4 overrides it below, with another
        // text while that tag is selected.
        listener.editText.hint = listener.context.resources.getText(2131952622)

        listener.updateSubmitState()

        if (textView.id == tagView4.id) {
            if (isSelected) {
                listener.editText.hint = listener.context.resources.getText(2131952124)
            } else {
                listener.editText.hint = listener.context.resources.getText(2131952622)
            }
        }
    }
}
