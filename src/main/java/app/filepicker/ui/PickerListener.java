/*
 * Callbacks that a picking screen's host activity implements; ClickHandler calls onFilesPicked
 * with the picked nodes.
 */
package app.filepicker.ui;

import io.filepicker.models.Node;

import java.util.ArrayList;

public interface PickerListener {
    void onPickingCancelled();
    void onFilesPicked(ArrayList files);
    void onNodeSelected(Node n);
    void onPickingStarted();
    void setProgressVisible(boolean visible);
}
