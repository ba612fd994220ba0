// Stand-in for the Filepicker SDK's io.filepicker.models.DisplayedNode (filepicker-android is not
// served by the registry here): the folder the picker shows (null at a source's root) and its view type.
package io.filepicker.models;

public class DisplayedNode {
    public final Node node;
    public final String viewType;

    public DisplayedNode(Node node, String viewType) {
        this.node = node;
        this.viewType = viewType;
    }
}
