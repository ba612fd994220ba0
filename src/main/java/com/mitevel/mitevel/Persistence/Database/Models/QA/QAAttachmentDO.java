/*
 * Realm-persisted attachment record whose only behavior is turning itself into an
 * AttachmentObject, the model handed to the rest of the app; QAThreadDO calls that conversion for
 * each attachment in its list.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA;

import com.mitevel.mitevel.Models.QA.AttachmentObject;

import io.realm.RealmObject;

public class QAAttachmentDO extends RealmObject {
    private long id;
    private String previewText;
    private String salt;
    private String filehash;
    private String fileName;
    private String thumbnailUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getFilehash() {
        return filehash;
    }

    public void setFilehash(String filehash) {
        this.filehash = filehash;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Arguments go in by position as thumbnailUrl, filehash, id, salt, fileName, previewText,
     * which is not field order; five are Strings, so a swapped pair still compiles and must be
     * checked against the AttachmentObject constructor.
     */
    public AttachmentObject toAttachmentObject() {
        return new AttachmentObject(getThumbnailUrl(), getFilehash(), getId(), getSalt(), getFileName(), getPreviewText());
    }
}
