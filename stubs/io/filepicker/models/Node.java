// Stand-in for the Filepicker SDK's io.filepicker.models.Node (io.filepicker:filepicker-android is not
// served by the registry here): one entry of a picker source listing (a folder, a file, or the
// gallery/camera entries), as the listing's JSON gives it.
package io.filepicker.models;

public class Node {
    public String displayName;
    public String linkPath;
    public String thumbnailUrl;
    public String mimetype;
    public boolean isDir;
    public long size;

    public Node() { }

    public Node(String displayName, String linkPath, boolean isDir) {
        this.displayName = displayName;
        this.linkPath = linkPath;
        this.isDir = isDir;
    }

    public boolean isGallery() { return "Gallery".equals(linkPath); }

    public boolean isCamera() { return "Camera".equals(linkPath); }
}
