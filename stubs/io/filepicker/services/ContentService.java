// Stand-in for the Filepicker SDK's io.filepicker.services.ContentService (filepicker-android is not
// served by the registry here; its cloud storage can't be reached): the upload action
// ("io.filepicker.services.action.upload_file" with the file's Uri in
// "io.filepicker.services.extra.file_uri") copies the chosen file into the app's cache under
// filepicker/ and broadcasts the copy's path ("io.filepicker.services.extra.file_path") under the
// same action; a failed copy broadcasts no path.
package io.filepicker.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ContentService extends Service {
    public static final String ACTION_UPLOAD_FILE = "io.filepicker.services.action.upload_file";
    public static final String EXTRA_FILE_URI = "io.filepicker.services.extra.file_uri";
    public static final String EXTRA_FILE_PATH = "io.filepicker.services.extra.file_path";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_UPLOAD_FILE.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(EXTRA_FILE_URI);
            new Thread(() -> {
                Intent result = new Intent(ACTION_UPLOAD_FILE).setPackage(getPackageName());
                if (uri != null) {
                    File dir = new File(getCacheDir(), "filepicker");
                    dir.mkdirs();
                    String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
                    File out = new File(dir, System.currentTimeMillis() + "_" + name);
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                        result.putExtra(EXTRA_FILE_PATH, out.getPath());
                    } catch (Exception e) {
                        out.delete();
                    }
                }
                sendBroadcast(result);
                stopSelf(startId);
            }).start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
