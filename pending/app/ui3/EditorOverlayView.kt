/*
 * Subclass of k8.f_2 built from the parent's context, the parent, and the content passed twice.
 */
package app.ui3

import android.view.ViewGroup

class EditorOverlayView(val parent: ViewGroup, content: IconTextRow) :
    k8.f_2(
        parent.context, parent, content,
        content
    ) {

    companion object {
        const val DEFAULT_PADDING = 0
    }
}
