/*
 * Writes a node list to a cache file as JSON in the background. The first param is the list, the
 * node's deslashedPath names the cache file, and kind only decides whether context is cast to
 * Filepicker (0) or to CHFilePickerActivity (any other value) to find that file. A null or empty
 * list, or a null node, writes nothing.
 */
package app.filepicker.ui;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity;
import com.google.gson.Gson;

import com.google.gson.JsonParser;

import io.filepicker.Filepicker;
import io.filepicker.models.Node;

import support.ContextHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SaveNodesTask extends AsyncTask {

    public final int kind;
    public final Node node;
    public final FragmentActivity context;

    public SaveNodesTask(FragmentActivity c, Node n, int kind) {
        this.kind = kind;
        this.context = c;
        this.node = n;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (kind) {
            case 0:
                // params must be an ArrayList array; only its first element is written.
                List nodes = ((ArrayList[])params)[0];
                if (nodes != null && !nodes.isEmpty()) {
                    if (this.node != null) {
                        Gson gson = new Gson();
                        // The list is turned into a tree, printed, parsed again and printed once
                        // more. Gson's default output has no line breaks, so the file holds one
                        // line, which FilepickerAsyncTask kind 0 reads back line by line.
                        String json = gson.toJson(JsonParser.parseString(gson.toJsonTree(nodes).toString()));
                        File file = ContextHelper.getCacheFile((Filepicker) this.context, this.node.deslashedPath());

                        try {
                            String[] permissions = Filepicker.PERMISSIONS;
                            file.getAbsolutePath();
                            // A new FileOutputStream replaces any earlier contents. The finally
                            // block closes the stream even if the write fails, and any error is
                            // only printed.
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                stream.write(json.getBytes());
                            } finally {
                                stream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
            default:
                nodes = ((ArrayList[])params)[0];
                if (nodes != null && !nodes.isEmpty()) {
                    if (this.node != null) {
                        Gson gson = new Gson();
                        String json = gson.toJson(JsonParser.parseString(gson.toJsonTree(nodes).toString()));
                        File file = ContextHelper.getCacheFile((CHFilePickerActivity) this.context, this.node.deslashedPath());

                        try {
                            String[] permissions = CHFilePickerActivity.PERMISSIONS;
                            file.getAbsolutePath();
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                // getBytes uses the platform default charset, which is UTF-8 on
                                // Android.
                                stream.write(json.getBytes());
                            } finally {
                                stream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
        }

    }
}
