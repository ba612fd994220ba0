/*
 * Runnable that drives the bottom navigation of a CameraFirstMainActivity: action 1 only hides the
 * bar, while 0, 2 and any other value first reset the camera view and then select the questions,
 * study or home tab.
 */
package com.mitevel.mitevel.Activities

import android.view.View

import com.mitevel.mitevel.R

class BottomNavRunnable(val activity: CameraFirstMainActivity, val action: Int) : Runnable {
    override fun run() {
        when(action){
            0->{
                activity.resetCameraView()
                activity.bottomNav.selectedItemId = R.id.navigation_questions
            }
            1->{
                activity.bottomNav.visibility = View.GONE
            }
            2->{
                activity.resetCameraView()
                activity.bottomNav.selectedItemId = R.id.navigation_study
            }
            else->{
                activity.resetCameraView()
                activity.bottomNav.selectedItemId = R.id.navigation_home
            }
        }
    }
}
