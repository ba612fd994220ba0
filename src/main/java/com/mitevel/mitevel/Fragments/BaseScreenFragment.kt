/*
 * Serves as a base for screens that log a page view under screenName each time the fragment
 * becomes visible, either on resume or when it is shown again after being hidden. Starting another
 * activity hides the keyboard and applies a fixed pair of transition animations. Destroying the
 * fragment applies a different pair.
 */
package com.mitevel.mitevel.Fragments

import android.content.Intent
import androidx.fragment.app.Fragment
import com.mitevel.mitevel.Application.MyApplication
import app.mask.AppUtils

open class BaseScreenFragment : Fragment() {
    /**
     * While this is null, no page view is logged.
     */
    @JvmField var screenName: String? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (screenName != null && !hidden) {
            MyApplication.analyticsManager!!.trackPageView(0L, screenName!!)
        }
    }

    override fun onResume() {
        super.onResume()
        if (screenName != null && !isHidden) {
            MyApplication.analyticsManager!!.trackPageView(0L, screenName!!)
        }
    }

    final override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        AppUtils.hideKeyboard(activity!!)
        activity!!.overridePendingTransition(2130772025, 2130772023)
    }

    final override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        AppUtils.hideKeyboard(activity!!)
        activity!!.overridePendingTransition(2130772025, 2130772023)
    }

    final override fun onDestroy() {
        super.onDestroy()
        activity!!.overridePendingTransition(2130772029, 2130772027)
    }

}
