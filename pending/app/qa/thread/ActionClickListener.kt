/*
 * Thread-row tap handler: kind 0 anchors a popup to the tapped view within the row root's third
 * ancestor, and any other kind invokes the holder's optional onAction.
 */
package app.qa.thread

import android.view.View
import app.util2.showAnchoredPopup

class ActionClickListener(
	private val owner: ThreadHolder,
	private val kind: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (kind) {
			0 -> showAnchoredPopup(
				anchorView = view,
				root = ((owner.binding.root.parent as View).parent as View).parent as View,
				messageResId = 2131951693,
			)
			else -> owner.onAction?.invoke()
		}
	}
}
