/*
 * Represents a question attachment that Gson fills from JSON, that moves between Android
 * components as a Parcelable, and that becomes a QAAttachmentDO for the database layer. The parcel
 * constructor and writeToParcel must keep the same field order. compareTo acts as an equality
 * test. Reading the thumbnail URL through its getter rewrites the stored value so that it begins
 * with an https scheme.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO;

import java.util.Objects;

public class QAAttachment implements Parcelable, Comparable<QAAttachment> {
    /**
     * Lets Android rebuild instances from a parcel, using the Parcel constructor below.
     */
    public static final Creator<QAAttachment> CREATOR = new Creator<QAAttachment>() {
        @Override
        public QAAttachment createFromParcel(Parcel in) {
            return new QAAttachment(in);
        }

        @Override
        public QAAttachment[] newArray(int size) {
            return new QAAttachment[size];
        }
    };

    @SerializedName("question_attachment_id")
    @Expose
    private Long attachmentId;

    @SerializedName("users_filename")
    @Expose
    private String filename;

    @SerializedName("filehash")
    @Expose
    private String filehash;

    @SerializedName("attachment_preview")
    @Expose
    private String previewText;

    @SerializedName("thumbnail_url")
    @Expose
    private String thumbnailUrl;

    private String salt;

    @SerializedName("inline")
    @Expose
    private boolean inline;

    /**
     * Reads in the order writeToParcel writes: a presence byte and then the id, then filename,
     * filehash, previewText, thumbnailUrl and salt, and finally inline as a byte where any
     * non-zero value means true.
     */
    public QAAttachment(Parcel in) {
        if (in.readByte() == 0) {
            attachmentId = null;
        } else {
            attachmentId = in.readLong();
        }
        filename = in.readString();
        filehash = in.readString();
        previewText = in.readString();
        thumbnailUrl = in.readString();
        salt = in.readString();
        inline = in.readByte() != 0;
    }

    public QAAttachment() {
    }

    /**
     * Unboxes the Long, so call it only once an id is set; setAttachmentId accepts null.
     */
    public long getAttachmentId() {
        return attachmentId;
    }

    public String getFilehash() {
        return filehash;
    }

    public String getFilename() {
        return filename;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getSalt() {
        return salt;
    }

    /**
     * Stores the prefixed value back, so a scheme-less value starting with "//" keeps "https:" in
     * front from then on; later parcel writes and conversions see the prefix only after this
     * getter has run.
     */
    public String getThumbnailUrl() {
        if (thumbnailUrl != null && !thumbnailUrl.startsWith("https:")) {
            thumbnailUrl = "https:" + thumbnailUrl;
        }

        return thumbnailUrl;
    }

    public boolean isInline() {
        return inline;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setFilehash(String filehash) {
        this.filehash = filehash;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Returns 0 when id, filename, filehash, preview text and inline flag all match, and -1
     * otherwise; thumbnailUrl and salt are not compared.
     */
    @Override
    public int compareTo(QAAttachment otherAttachment) {
        boolean equal = true;

        if (!Objects.equals(attachmentId, otherAttachment.attachmentId)) {
            equal = false;
        } else if (!Objects.equals(otherAttachment.attachmentId, attachmentId)) {
            equal = false;
        } else if (!Objects.equals(filename, otherAttachment.filename)) {
            equal = false;
        } else if (!Objects.equals(otherAttachment.filename, filename)) {
            equal = false;
        } else if (!Objects.equals(filehash, otherAttachment.filehash)) {
            equal = false;
        } else if (!Objects.equals(otherAttachment.filehash, filehash)) {
            equal = false;
        } else if (!Objects.equals(previewText, otherAttachment.previewText)) {
            equal = false;
        } else if (!Objects.equals(otherAttachment.previewText, previewText)) {
            equal = false;
        } else if (this.inline != otherAttachment.inline) {
            equal = false;
        }

        if (!equal) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Copies every field except inline; thumbnailUrl is read directly, so it carries the https
     * prefix only if getThumbnailUrl already ran.
     */
    public QAAttachmentDO toQAAttachmentDO() {
        QAAttachmentDO qaAttachmentDO = new QAAttachmentDO();
        qaAttachmentDO.setId(attachmentId);
        qaAttachmentDO.setFileName(filename);
        qaAttachmentDO.setFilehash(filehash);
        qaAttachmentDO.setPreviewText(previewText);
        qaAttachmentDO.setThumbnailUrl(thumbnailUrl);
        qaAttachmentDO.setSalt(salt);
        return qaAttachmentDO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null id and a 1 byte comes before the id's value, matching the check in
        // the Parcel constructor.
        if (attachmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(attachmentId);
        }
        dest.writeString(filename);
        dest.writeString(filehash);
        dest.writeString(previewText);
        dest.writeString(thumbnailUrl);
        dest.writeString(salt);
        dest.writeByte((byte) (inline ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
