/*
 * Runs one debug action picked by an integer id each time it is invoked, so a menu can hold one
 * such object per entry: showing toasts, finishing the hosting activity, starting other screens or
 * opening camera selection.
 */
package com.mitevel.mitevel.ui.Components

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.util2.findActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.UploadFilesActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import prefs.UserPrefs

class DebugMenuAction(private val context: Context, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> Toast.makeText(context, "Hello from secondary button", Toast.LENGTH_SHORT).show()
            1 -> Toast.makeText(context, "Hello from primary button", Toast.LENGTH_SHORT).show()
            2 -> {
                // findActivity can yield null, in which case nothing is finished.
                val activity = context.findActivity()
                activity?.finish()
            }
            3 -> {
                val intent = Intent(context, SMSVerificationRedesignActivity::class.java)
                context.startActivity(intent)
            }
            4 -> {
                UserPrefs.getInstance()
                Toast.makeText(context, "Preferences cleared", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                val intent = Intent(context, UploadFilesActivity::class.java)
                context.startActivity(intent)
            }
            6 -> {
                val intent = Intent(context, PassbackActivity::class.java)
                // PassbackActivity receives a fixed question id under the "questionId" extra.
                intent.putExtra("questionId", "44835215")
                context.startActivity(intent)
            }
            // The cast requires the context's activity to be a CameraFirstMainActivity; otherwise
            // invoking throws.
            7 -> (context.findActivity() as CameraFirstMainActivity).openCameraSelection("Scan")
            else -> (context.findActivity() as CameraFirstMainActivity).openCameraSelection("Math Solver")
        }
    }
}
