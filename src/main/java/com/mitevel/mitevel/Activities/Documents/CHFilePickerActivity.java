package com.mitevel.mitevel.Activities.Documents;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.mitevel.mitevel.Activities.UploadFilesActivity;

import io.filepicker.Filepicker;

/**
 * The upload flow's file picker: the user picks a file in the Filepicker screen, and the upload
 * form opens with the file's name and its address (UploadFilesActivity's picker extras).
 * Backing out of the picker opens no form.
 */
public class CHFilePickerActivity extends Filepicker {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri file = data.getData();
            Intent upload = new Intent(this, UploadFilesActivity.class);
            upload.putExtra(UploadFilesActivity.pickerFilenameKey, displayName(file));
            upload.putExtra(UploadFilesActivity.pickerUrlKey, file.toString());
            startActivity(upload);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The name the file's provider shows for it, else the last segment of its address.
     */
    private String displayName(Uri file) {
        try (Cursor cursor = getContentResolver().query(file, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return file.getLastPathSegment();
    }
}
