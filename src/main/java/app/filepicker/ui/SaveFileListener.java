/*
 * Save callbacks of the host activity; ClickHandler passes the typed name to saveFile.
 */
package app.filepicker.ui;

import android.net.Uri;

import io.filepicker.models.Node;

public interface SaveFileListener {
    void onNodeSelected(Node node);
    void saveFile(String fName);
    Uri getUri();
}
