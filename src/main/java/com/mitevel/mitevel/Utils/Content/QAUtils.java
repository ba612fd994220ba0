package com.mitevel.mitevel.Utils.Content;

import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QAAttachmentDLEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer attachments kept as files in the app's files folder, one file per attachment id.
 */
public class QAUtils {

    private static final Pattern HTML_TAG = Pattern.compile("<\\s*[a-zA-Z][^>]*>");

    public static String getAttachmentPath(long attachmentId) {
        File folder = new File(MyApplication.getAppContext().getFilesDir(), "attachments");
        folder.mkdirs();
        return new File(folder, String.valueOf(attachmentId)).getPath();
    }

    public static String getAttachmentPath(QAAttachment attachment) {
        return getAttachmentPath(attachment.getAttachmentId());
    }

    public static boolean attachmentIsDownloaded(long attachmentId) {
        return new File(getAttachmentPath(attachmentId)).exists();
    }

    public static boolean attachmentIsDownloaded(QAAttachment attachment) {
        return attachmentIsDownloaded(attachment.getAttachmentId());
    }

    public static void deleteAttachment(long attachmentId) {
        new File(getAttachmentPath(attachmentId)).delete();
    }

    public static void deleteAttachment(QAAttachment attachment) {
        deleteAttachment(attachment.getAttachmentId());
    }

    /** Downloads the file from the signed url, then closes the dialog and posts the completion. */
    public static void downloadAttachment(String url, QAAttachment attachment, MaterialDialog dialog, String screen) {
        new Thread(() -> {
            boolean saved = save(url, new File(getAttachmentPath(attachment)));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dialog != null) dialog.dismiss();
                if (saved) EventBus.getDefault().post(new QAAttachmentDLEvent(screen));
            });
        }).start();
    }

    public static boolean containsHtml(String text) {
        return text != null && HTML_TAG.matcher(text).find();
    }

    /** Writes the body of a GET of url to target; false (and no file) when it fails. */
    static boolean save(String url, File target) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return false;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            target.delete();
            return false;
        }
    }
}
