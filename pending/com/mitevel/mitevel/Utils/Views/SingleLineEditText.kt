package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import app.ui3.StiActionListener

class SingleLineEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    var listener: StiActionListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is only observed here: returning false still passes the key on to the IME.
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                (listener as StudentTutorInteractionFragment?)!!.isRefreshing = true
            }
            false
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }
}
