/*
 * Shows the onboarding screen at full size and runs TaskAction with code 20 when the user taps get
 * started. Before the content is set, it observes TalsecErrorReporter.errorEvents through an
 * ActivityEventHandler of kind 2. That observer is tied to this activity's lifecycle, so updates
 * arrive only while the activity is active.
 */
package com.mitevel.mitevel.Activities.Onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import app.callbacks3.TaskAction
import com.mitevel.mitevel.Activities.Core.ActivityEventHandler
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Application.TalsecErrorReporter
import com.mitevel.mitevel.ui.onboarding.NewOnboardingScreen

class NewOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "NewOnboarding"
        TalsecErrorReporter.errorEvents.observe(this, Observer(ActivityEventHandler(this, 2)))
        setContent {
            NewOnboardingScreen(onGetStarted = { TaskAction(this, 20).invoke() }, modifier = Modifier.fillMaxSize())
        }
    }
}
