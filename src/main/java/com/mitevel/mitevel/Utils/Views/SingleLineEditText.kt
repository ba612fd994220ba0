/*
 * An edit text that reports the back key to an optional listener in onKeyPreIme, which runs before
 * the input method handles the key.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class SingleLineEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    interface OnBackPressedListener {
        fun onKeyboardBackPressed()
    }

    var listener: OnBackPressedListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // The listener is called only on ACTION_UP, so one back press gives one callback.
        // Returning false for both down and up still lets the back key be handled normally, for
        // example to close the keyboard.
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null && event.action == KeyEvent.ACTION_UP) {
                listener!!.onKeyboardBackPressed()
            }
            false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
