/*
 * Lets each subclass pick its behaviour through the constructor's transitionMode; every override
 * checks the mode and otherwise falls back to BaseActivity. In mode 0 each animation call comes
 * right after the matching super call, so it applies to that navigation; mode 1 only adds a
 * context listener at construction.
 */
package com.mitevel.mitevel.Activities.Core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.mitevel.mitevel.Activities.ActivityContextListener
import com.mitevel.mitevel.Activities.AbstractQaActivity
import com.mitevel.mitevel.R

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// Mode 0 adds slide transitions, window insets handling and home navigation
abstract class TransitionActivity(val transitionMode: Int) : BaseActivity() {

    init {
        when (this.transitionMode) {
            1 -> {
                // Mode 1 is only for AbstractQaActivity subclasses; any other class fails this
                // cast while being constructed.
                addOnContextAvailableListener(ActivityContextListener(this as AbstractQaActivity, 3))
            }

            else -> {
            }
        }
    }

    override fun finish() {
        when (this.transitionMode) {
            0 -> {
                super.finish()
                // Exit animation: the previous screen holds while this one slides down.
                overridePendingTransition(R.anim.hold, R.anim.slide_down)
                return
            }

            else -> return super.finish()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        when (this.transitionMode) {
            0 -> {
                super.onCreate(savedInstanceState)
                // Content padding is set only from API level VANILLA_ICE_CREAM up; older versions
                // leave the content view as laid out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val view = findViewById<View?>(android.R.id.content)

                    // The content keeps clear of the system bars by padding itself with their insets.
                    val listener = OnApplyWindowInsetsListener { v, insets ->
                        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // Replaces any padding the content view had, and returns the insets as
                        // received, without consuming them.
                        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                        insets
                    }

                    ViewCompat.setOnApplyWindowInsetsListener(view!!, listener)
                }
                return
            }

            else -> return super.onCreate(savedInstanceState)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (this.transitionMode) {
            0 -> {
                var handled = true
                // This one fixed item id closes the screen through finish, with its slide-down
                // exit; any other item goes to BaseActivity.
                if (item.itemId == 16908332) {
                    finish()
                } else {
                    handled = super.onOptionsItemSelected(item)
                }

                return handled
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        when (this.transitionMode) {
            0 -> {
                super.startActivityForResult(intent, requestCode)
                // The new screen slides up over this one, which stays; ContentActivity may then
                // replace this with its own animation.
                overridePendingTransition(R.anim.slide_up, R.anim.stay)
                return
            }

            else -> return super.startActivityForResult(intent, requestCode)
        }
    }
}
