package app.callbacks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.QA.PassbackActivity

/**
 * The passback editor's photo chooser: item 0 takes a picture, item 1 picks one from the gallery.
 * Without the permission it is asked for first; PassbackActivity.onRequestPermissionsResult then
 * retries with the same code (3 camera, 4 gallery).
 */
class ItemSelectListener(val activity: PassbackActivity) : MaterialDialog.ListCallback {

    override fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?) {
        when (position) {
            0 -> if (isGranted(Manifest.permission.CAMERA)) {
                activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3)
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 3)
            }
            1 -> if (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                activity.openImagePicker()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 4)
            }
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
