// Stand-in for the Filepicker SDK's io.filepicker.models.GoogleDriveNode (filepicker-android is not
// served by the registry here): a Google Drive entry, whose driveType tells Google documents
// ("GOOGLE_DRIVE", which need an export format) from plain files.
package io.filepicker.models;

public class GoogleDriveNode extends Node {
    public String driveType;
}
