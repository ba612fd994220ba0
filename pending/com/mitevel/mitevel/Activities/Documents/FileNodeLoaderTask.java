/*
 * Runs picker-node work off the main thread for CHFilePickerActivity in one of two modes fixed at
 * construction. In mode 0, doInBackground reads the File given as its first argument line by line,
 * parses each line with Gson into an array of Node or GoogleDriveNode, and stores it in the
 * activity's nodes list. onPostExecute then calls showNodes on the main thread. Any other mode
 * passes the activity to ContextHelper.execute and lets the base onPostExecute run.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.os.AsyncTask;


import helpers.ContextHelper;
import io.filepicker.models.GoogleDriveNode;
import io.filepicker.models.Node;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class FileNodeLoaderTask extends AsyncTask
{
    // 0 loads the picker nodes from a cached JSON file; any other value runs the helper task.
    public final int mode;
    public final CHFilePickerActivity activity;
    
    public FileNodeLoaderTask(final CHFilePickerActivity activity, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final Object doInBackground(final Object[] array) {
        final CHFilePickerActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The caller must pass a File[] with at least one element; any other array type
                // fails this cast with a ClassCastException, which is not caught below.
                final File file = ((File[])array)[0];
                try {
                    final String[] permissions = CHFilePickerActivity.PERMISSIONS;
                    file.getAbsolutePath();
                    final BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    try {
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        // The file name picks the element type. "drive_" is matched
                        // case-sensitively, while GOOGLEDRIVE, GMAIL and GOOGLEPHOTOS are matched
                        // on the upper-cased name. So "drive_root.json" parses as GoogleDriveNode,
                        // "local.json" as Node, and "Drive_x" also as Node.
                        if (!file.getName().contains("drive_") && !file.getName().toUpperCase().contains("GOOGLEDRIVE") && !file.getName().toUpperCase().contains("GMAIL") && !file.getName().toUpperCase().contains("GOOGLEPHOTOS")) {
                            // Each line replaces activity.nodes, so after the loop it holds only
                            // the last line's array. An empty file leaves nodes as it was.
                            activity.nodes = new ArrayList<>(Arrays.asList((Node[]) new Gson().fromJson(line, TypeToken.get(Node[].class))));
                        }
                        else {
                            activity.nodes = new ArrayList<>(Arrays.asList((GoogleDriveNode[]) new Gson().fromJson(line, TypeToken.get(GoogleDriveNode[].class))));
                        }
                    }
                    }
                    finally {
                        // Closing in finally releases the reader even when Gson throws partway
                        // through the loop. IOExceptions from reading or closing fall to the catch
                        // below.
                        bufferedReader.close();
                    }
                }
                catch (IOException ex) {
                    // On a read failure the trace is printed and null is returned. onPostExecute
                    // still calls showNodes with whatever nodes held before.
                    ex.printStackTrace();
                    return null;
                }
                return null;
            }
            default: {
                ContextHelper.execute(activity);
                return null;
            }
        }
    }
    
    @Override
    public void onPostExecute(final Object o) {
        switch (this.mode) {
            case 0: {
                final String[] permissions = CHFilePickerActivity.PERMISSIONS;
                this.activity.showNodes();
                return;
            }
            default: {
                super.onPostExecute(o);
                return;
            }
        }
    }
}
