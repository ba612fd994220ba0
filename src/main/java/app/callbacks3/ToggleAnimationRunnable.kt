/*
 * Switches an ExpandablePanelController between open (code 0) and closed (any other code). Opening
 * shows the content, starts expandAnimator and hides the image and header; closing reverses those
 * visibilities and starts moveUpSet.
 */
package app.callbacks3

import android.view.View

class ToggleAnimationRunnable(val ref: ExpandablePanelController, val code: Int) :
    Runnable {
    override fun run() {
        when (code) {
            0 -> {
                ref.contentLayout.visibility = View.VISIBLE
                ref.expandAnimator.start()
                ref.imageView.visibility = View.GONE
                ref.headerLayout.visibility = View.GONE
            }

            else -> {
                ref.contentLayout.visibility = View.GONE
                ref.imageView.visibility = View.VISIBLE
                ref.headerLayout.visibility = View.VISIBLE
                ref.moveUpSet.start()
            }
        }
    }
}
