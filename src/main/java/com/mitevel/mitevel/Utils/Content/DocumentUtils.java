/*
 * Maps each document id to a fixed PDF path and builds existence checks, deletion and background
 * download on that path. Both download entry points share download, which fetches on a new thread
 * with QAUtils.save and then moves to the main looper. There it closes the dialog and, only when
 * the file was saved, posts a DocDownloadCompleteEvent on the default EventBus. titleStyle is a
 * separate comparator for library lists.
 */
package com.mitevel.mitevel.Utils.Content;

import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Events.DocDownloadCompleteEvent;

import java.io.File;
import java.util.Comparator;

import de.greenrobot.event.EventBus;

/**
 * Unlocked documents kept as PDF files in the app's files folder, one file per document id.
 */
public class DocumentUtils {

    /**
     * Orders library documents by their document's title (MyDocumentsAdapter sorts its rows with it).
     */
    public static final Comparator<LibraryDocument> titleStyle = new Comparator<LibraryDocument>() {
        @Override
        public int compare(LibraryDocument doc1, LibraryDocument doc2) {
            // String.compareTo orders by character code, so "Zoo" sorts before "apple", and a null
            // document or title throws.
            return doc1.getDocument().getTitle().compareTo(doc2.getDocument().getTitle());
        }
    };

    public static String getDocumentPath(long documentId) {
        File folder = new File(MyApplication.getAppContext().getFilesDir(), "documents");
        // Runs on every path lookup, so even an existence check or a delete creates the folder
        // when missing; the mkdirs result is ignored.
        folder.mkdirs();
        // For example, id 42 gives <files dir>/documents/42.pdf.
        return new File(folder, documentId + ".pdf").getPath();
    }

    public static boolean documentIsDownloaded(long documentId) {
        // True whenever the file exists, including a partial file left by an interrupted write.
        return new File(getDocumentPath(documentId)).exists();
    }

    public static void deleteDocument(long documentId) {
        // The boolean from delete is dropped, so a missing file or a failed delete goes unnoticed.
        new File(getDocumentPath(documentId)).delete();
    }

    /** Downloads the file from the signed url, then closes the dialog and posts the completion. */
    public static void downloadDocument(String url, Document document, MaterialDialog dialog, String screen) {
        // This event carries the whole Document, while downloadDocumentUsingId's carries only the
        // id.
        download(url, document.getId(), dialog, () -> EventBus.getDefault().post(new DocDownloadCompleteEvent(screen, document)));
    }

    public static void downloadDocumentUsingId(String url, long documentId, MaterialDialog dialog, String screen) {
        download(url, documentId, dialog, () -> EventBus.getDefault().post(new DocDownloadCompleteEvent(screen, documentId)));
    }

    private static void download(String url, long documentId, MaterialDialog dialog, Runnable onDone) {
        // The blocking network and disk work runs on its own thread, away from the main thread.
        new Thread(() -> {
            // On failure save removes the target and returns false.
            boolean saved = QAUtils.save(url, new File(getDocumentPath(documentId)));
            // Dialog and EventBus work is posted to the main looper because it touches the UI.
            new Handler(Looper.getMainLooper()).post(() -> {
                // The dialog closes whether or not the download worked; a null dialog is allowed.
                if (dialog != null) dialog.dismiss();
                // A failed download posts nothing, so listeners receive no event at all.
                if (saved) onDone.run();
            });
        }).start();
    }
}
