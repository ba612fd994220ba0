// Stand-in for the Filepicker SDK's io.filepicker.models.PickedFile (filepicker-android is not served
// by the registry here): a file the user ticked in a listing.
package io.filepicker.models;

import java.util.ArrayList;
import java.util.Collection;

public class PickedFile {
    public final Node node;
    public final int position;

    public PickedFile(Node node, int position) {
        this.node = node;
        this.position = position;
    }

    public static ArrayList<Node> getNodes(Collection<PickedFile> picked) {
        ArrayList<Node> nodes = new ArrayList<>();
        for (PickedFile p : picked) nodes.add(p.node);
        return nodes;
    }
}
