/*
 * Base fragment for tag screens that sets up the host activity's status bar and gets the
 * activity-scoped TagViewModel. Subclasses get currentActivity, window and tagViewModel ready once
 * this onViewCreated has run.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Fragments.StandardSupportFragment
import com.mitevel.mitevel.Models.QA.TagViewModel
import com.mitevel.mitevel.R

open class TagFragment : StandardSupportFragment() {

    /**
     * lateinit, so reading it before onViewCreated throws.
     */
    lateinit var currentActivity: AppCompatActivity
    lateinit var window: Window
    var tagViewModel: TagViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentActivity = if(activity is AskQuestionActivity){
            (activity as AskQuestionActivity?)!!
        } else {
            (activity as CameraFirstMainActivity?)!!
        }
        window = currentActivity.window
        // Clearing translucent status and letting the window draw system bar backgrounds is needed
        // for the status bar colour set next to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(currentActivity!!, R.color.neutral_300)

        // Scoped to the activity, so every fragment in the same host shares one TagViewModel.
        tagViewModel = ViewModelProvider(currentActivity!!).get(TagViewModel::class.java)

        // Called last, so the fields above are already set when the parent's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

}
