/*
 * Toggles one of the dialog's three tags: it flips the tag's entry in states, restyles it, moves
 * count by one, and hands count to the form before rechecking submit.
 */
package app.callbacks3

import android.app.Activity
import android.view.View
import android.widget.TextView

class DialogTagSelector(
    activity: Activity
) : RoundedTextStyler(activity) {
    public lateinit var rootView: View
    public lateinit var tagView1: TextView
    public lateinit var tagView2: TextView
    public lateinit var tagView3: TextView
    public lateinit var listener: ClarificationForm

    public fun toggleTag(textView: TextView) {
        styleSelected(textView)

        // The !! throws if the tag's current text was not registered in states when the form set
        // it up.
        val isSelected = states.get(textView.text.toString())!!

        states.put(textView.text.toString(), !isSelected)

        val state = states.get(textView.text.toString())!!

        if (state) {

            styleSelected(textView)

            count += 1
        } else {
            styleUnselected(textView)

            count -= 1
        }

        listener.selectedCount = count
        listener.updateSubmitState()

    }
}
