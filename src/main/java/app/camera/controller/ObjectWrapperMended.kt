/*
 * Keeps the PDF gesture forwarding, the two repository holders and the toolbar binding on one
 * holder whose [type] says what [value] is. The gesture callbacks read value as an
 * UnlockedDocFragment, the repositories sit under types 28 and 29, and bind returns type 6.
 */
@file:JvmName("ObjectWrapperKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.camera.controller









import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings

import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Repositories.AbTestRepository
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.material.appbar.AppBarLayout
import com.radaee.view.PDFParallelListener




/**
 * Shared holder: the document viewer's PDF gesture listener, the toolbar binding (bind), and the
 * repository holders; [type] tells which. The library code R8 merged in is in ObjectWrapperMerged.kt.
 */
class ObjectWrapper(@JvmField var value: Any? = null, @JvmField val type: Int) : PDFParallelListener {

    /**
     * Every gesture callback casts value to UnlockedDocFragment, so an instance holding a
     * repository or a toolbar throws ClassCastException here.
     */
    override fun onFling(offset: Int, velocity: Int, max: Int, max1: Int, ref: Int, reft: Int, width: Int, height1: Int) {
        (value as UnlockedDocFragment).m_view.fling(
            offset,
            velocity,
            max,
            max1,
            ref,
            reft,
            width,
            height1
        )
    }

    /**
     * Both press callbacks abort vertical scrolling on the fragment's view.
     */
    override fun onDown() {
        (value as UnlockedDocFragment).m_view.vScrollAbort()
    }

    override fun onSingleTap(xf: Float) {
    }

    override fun onScroll(yf: Float) {
        (value as UnlockedDocFragment).m_view.scrollY(yf)
    }

    override fun onZoom(pageno: Int) {
    }

    override fun onActionDown() {
        (value as UnlockedDocFragment).m_view.vScrollAbort()
    }


    /**
     * Repository holders only keep the repository in value; nothing in this class reads it.
     */
    constructor(userRepository: UserRepository) : this(type = 29) {
        this.value = userRepository
    }

    constructor(abTestRepository: AbTestRepository) : this(type = 28) {
        this.value = abTestRepository
    }

    companion object {

        @JvmStatic
        fun bind(view: View): ObjectWrapper {
            view as AppBarLayout
            // A null lookup result throws NullPointerException naming the missing id's resource. A
            // view that is not an AppBarLayout fails the cast on the line before.
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar == null) {
                val resourceName = view.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ObjectWrapper(toolbar, 6)
        }
    }
}
