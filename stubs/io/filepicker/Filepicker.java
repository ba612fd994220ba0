// Stand-in for the Filepicker SDK's picker screen io.filepicker.Filepicker (filepicker-android is not
// served by the registry here; its cloud sources can't be reached): a screen that lets the user pick a
// file from the device through the system's document picker and hands the Uri back as its result.
package io.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Filepicker extends Activity {
    public static final String SELECTED_MEDIA_TYPES = "selected_media_types";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        String[] types = getIntent().getStringArrayExtra(SELECTED_MEDIA_TYPES);
        if (types != null) pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (savedInstanceState == null) startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
