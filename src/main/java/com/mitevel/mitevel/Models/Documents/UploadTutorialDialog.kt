/*
 * Runs a three-page upload tutorial in one dialog, where `step` selects the title, description and
 * GIF shown. The neutral button decrements `step` and the positive button increments it, and then
 * `advance` updates the labels and content for the new step. A step of -1, reached by pressing
 * Skip on the first page, or 3, reached by pressing Done on the last, closes the dialog. Both end
 * states notify the listener. `showDialog` restarts at page 0, so one instance can be shown
 * repeatedly.
 */
package com.mitevel.mitevel.Models.Documents

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.bumptech.glide.Glide
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Intefaces.UploadTutorialDialogCallback
import com.mitevel.mitevel.R
import java.util.HashMap

class UploadTutorialDialog(activity: TransitionActivity, listener: UploadTutorialDialogCallback) {
    @JvmField
    @BindView(R.id.upload_tutorial_title)
    var title: TextView? = null

    @JvmField
    @BindView(R.id.upload_tutorial_description)
    var descriptionText: TextView? = null

    @JvmField
    @BindView(R.id.upload_tutorial_image)
    var image: ImageView? = null

    @JvmField
    val dialog: MaterialDialog
    @JvmField
    val listener: UploadTutorialDialogCallback
    @JvmField
    val neutralButton: MDButton
    @JvmField
    val positiveButton: MDButton
    @JvmField
    val titles: Array<String>
    @JvmField
    val descriptions: Array<String>
    @JvmField
    val animationFiles: Array<String>
    /**
     * Pages are 0 to 2. The value -1 means skipped and 3 means finished, and `advance` handles
     * both before any array is indexed.
     */
    @JvmField
    var step = 0

    // plays the GIF of the current step from the app's assets
    fun loadAnimation() {
        // Loads the current page's GIF from the app's bundled assets folder into the bound image
        // view.
        Glide.with(image!!).asGif().load(Uri.parse("file:///android_asset/" + animationFiles[step])).into(image!!)
    }

    /**
     * Resets the step and both button labels, because a previous run may have left them at Back or
     * Done.
     */
    fun showDialog() {
        step = 0
        neutralButton.setText(R.string.upload_tutorial_skip)
        positiveButton.setText(R.string.next)
        title!!.setText(titles[step])
        descriptionText!!.setText(descriptions[step])
        loadAnimation()
        dialog.show()
        MyApplication.analyticsManager!!.trackPageView(0L, "Upload Tutorial Dialog")
    }

    /**
     * Called after the button handler has already changed `step`. For example, pressing Back on
     * page 1 gives step 0, which restores the Skip label and shows page 0.
     */
    fun advance() {
        // step -1 means the user skipped the tutorial
        if (step == -1) {
            MyApplication.analyticsManager!!.logEvent("Upload Tutorial Skipped", HashMap<String, Any>())
            dialog.dismiss()
            listener.onDismiss()
            return
        }
        // Only labels that differ from the neighbouring pages are changed. Steps 0 to 2 then fall
        // through to refresh the page content.
        when (step) {
            0 -> neutralButton.setText(R.string.upload_tutorial_skip)
            1 -> {
                neutralButton.setText(R.string.back)
                positiveButton.setText(R.string.next)
            }
            2 -> positiveButton.setText(R.string.done)
            3 -> {
                MyApplication.analyticsManager!!.logEvent("Upload Tutorial Finished", HashMap<String, Any>())
                // Finishing calls both `onDismiss` and `onFinish`, while skipping calls only
                // `onDismiss`.
                dialog.dismiss()
                listener.onDismiss()
                listener.onFinish()
                return
            }
        }
        title!!.setText(titles[step])
        descriptionText!!.setText(descriptions[step])
        loadAnimation()
    }

    init {
        this.listener = listener
        val dialogBuilder = MaterialDialog.Builder(activity)
        dialogBuilder.customView(R.layout.upload_tutorial_dialog, false)
        // Button presses must not close the dialog, or paging would end after the first tap.
        // Closing happens only through the explicit `dismiss` calls in `advance`.
        dialogBuilder.autoDismiss(false)
        dialogBuilder.positiveText(R.string.next)
        dialogBuilder.neutralText(R.string.upload_tutorial_skip)
        dialogBuilder.onAny { _, which ->
            if (which == DialogAction.NEUTRAL) {
                step--
                advance()
            } else if (which == DialogAction.POSITIVE) {
                step++
                advance()
            }
        }
        dialog = dialogBuilder.build()
        // Binding must happen before `loadAnimation` below and before any access to `title`,
        // `descriptionText` or `image`.
        ButterKnife.bind(this, dialog.view)
        neutralButton = dialog.getActionButton(DialogAction.NEUTRAL)
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE)
        // These resource arrays need at least three entries each, since pages 0 to 2 index them.
        titles = activity.resources.getStringArray(R.array.upload_tutorial_titles)
        descriptions = activity.resources.getStringArray(R.array.upload_tutorial_descriptions)
        animationFiles = arrayOf(
            "upload_animation_one.gif",
            "upload_animation_two.gif",
            "upload_animation_three.gif"
        )
        loadAnimation()
    }
}
