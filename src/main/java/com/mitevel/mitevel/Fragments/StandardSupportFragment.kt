/*
 * Serves as a base fragment that closes the keyboard and plays a slide-left transition each time
 * it starts an activity, and plays a slide-right transition when it is destroyed. When a subclass
 * sets screenName, a screen view is reported to the analytics tracker whenever the fragment
 * resumes while visible or is shown again after being hidden.
 */
package com.mitevel.mitevel.Fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils

open class StandardSupportFragment : Fragment() {

    /**
     * Null turns off screen-view reporting in onResume and onHiddenChanged.
     */
    protected var screenName: String? = null

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        FormUtils.closeKeyboard(activity)
        activity?.overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        FormUtils.closeKeyboard(activity)
        activity?.overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in)
    }

    override fun onResume() {
        super.onResume()
        // The isHidden check skips a fragment that resumes while hidden; showing it later reports
        // through onHiddenChanged instead.
        if (screenName != null && !isHidden) {
            reportScreenView()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (screenName != null && !hidden) {
            reportScreenView()
        }
    }

    fun reportScreenView() {
        // This reports screenName with a second argument of 0, and it is public, so it can be
        // called without the null check the callbacks apply.
        MyApplication.getAnalyticsTracker().trackScreenView(screenName, 0L)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in)
    }
}
