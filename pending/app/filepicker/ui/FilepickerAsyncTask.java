/*
 * Runs one of three background jobs chosen by kind. Kind 0 reads a cached JSON listing file into
 * the Filepicker's node list, then calls showNodes on the UI thread in onPostExecute. Kind 1
 * clears the Filepicker's cache. Any other kind cancels the RequestHolder's current Retrofit call
 * and enqueues a clone of the original call. The target's type must match the kind.
 */
package app.filepicker.ui;

import android.os.AsyncTask;

import com.braintreepayments.api.RequestHolder;
import com.google.gson.Gson;

import io.filepicker.Filepicker;
import io.filepicker.models.GoogleDriveNode;
import io.filepicker.models.Node;

import reflect.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;

import support.ContextHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class FilepickerAsyncTask extends AsyncTask {

    public final int kind;
    public final Object target;

    public FilepickerAsyncTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0:
                BufferedReader reader;
                // params must be a File array; only its first element is read.
                File file = ((File[])params)[0];
                Throwable e;
                try {
                    String[] permissions = Filepicker.PERMISSIONS;
                    file.getAbsolutePath();

                    reader = new BufferedReader(new FileReader(file));
                } catch (IOException openException) {
                    e = openException;
                    e.printStackTrace();
                    return null;
                }

                // Each line is parsed as a JSON array and replaces filepicker.nodes, so after
                // several lines only the last one remains. The loop ends at end of file or on a
                // read error.
                while(true) {
                    String line;
                    try {
                        line = reader.readLine();
                        if (line == null) {
                            reader.close();
                            return null;
                        }
                    } catch (IOException readException) {
                        e = readException;
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                            // ignored
                        }
                        break;
                    }

                    // Uses GoogleDriveNode when the name contains "drive_" (case-sensitive) or,
                    // ignoring case, GOOGLEDRIVE, GMAIL or GOOGLEPHOTOS. For example,
                    // "GoogleDrive_root" parses as GoogleDriveNode and "Dropbox_root" as Node.
                    boolean isDrive = file.getName().contains("drive_");
                    Filepicker filepicker = (Filepicker) this.target;
                    if (!isDrive && !file.getName().toUpperCase().contains("GOOGLEDRIVE")
                            && !file.getName().toUpperCase().contains("GMAIL")
                            && !file.getName().toUpperCase().contains("GOOGLEPHOTOS")) {
                        filepicker.nodes = new ArrayList<>(Arrays.asList((Object[]) new Gson()
                                .fromJson(line, new TypeToken<>(Node[].class))));
                    } else {
                        filepicker.nodes = new ArrayList<>(Arrays.asList((Object[]) new Gson()
                                .fromJson(line, new TypeToken<>(GoogleDriveNode[].class))));
                    }
                }
                // Reached only after a read error; the reader is already closed at this point.
                e.printStackTrace();
                return null;
            case 1:
                ContextHelper.clearCache((Filepicker) this.target);
                return null;
            default:
                RequestHolder holder = (RequestHolder) this.target;
                Call currentCall = (Call) holder.currentCall;
                // The call still in flight is cancelled before its replacement is stored and
                // enqueued.
                if (currentCall != null) {
                    currentCall.cancel();
                }
                // If clone or enqueue throws IllegalStateException, it is swallowed and the retry
                // does nothing further.
                try {
                    // A fresh copy of the original call is enqueued, so a call that was already
                    // executed can still be retried.
                    Call call = ((Call) holder.originalCall).clone();
                    holder.currentCall = call;
                    call.enqueue((Callback) holder.callback);
                } catch (IllegalStateException ignored) {
                    // ignored
                }
                return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                String[] permissions = Filepicker.PERMISSIONS;
                ((Filepicker) target).showNodes();
                break;
            default:
                super.onPostExecute(result);
        }
    }
}
