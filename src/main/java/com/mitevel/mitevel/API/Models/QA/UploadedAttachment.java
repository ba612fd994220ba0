/*
 * Holds the id and thumbnail returned for an uploaded attachment, together with the local picture
 * file, and copies all three into a TutorQuestionImageAttachment.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment;

import java.io.File;

public class UploadedAttachment {
    @SerializedName("attachment_id")
    @Expose
    private Long attachmentId;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnailUrl;

    /**
     * Has no Gson annotations and is set through setPictureFile.
     */
    private File pictureFile;

    public Long getAttachmentId() {
        return attachmentId;
    }

    public File getPictureFile() {
        return pictureFile;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setPictureFile(File pictureFile) {
        this.pictureFile = pictureFile;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Copies the three fields as they stand, nulls included, into a new attachment; the File
     * reference is shared, not copied.
     */
    public TutorQuestionImageAttachment toTutorQuestionImageAttachment() {
        Long attachmentId = this.attachmentId;
        String thumbnailUrl = this.thumbnailUrl;
        File pictureFile = this.pictureFile;
        TutorQuestionImageAttachment imageAttachment = new TutorQuestionImageAttachment();
        imageAttachment.setAttachmentId(attachmentId);
        imageAttachment.setThumbnailUrl(thumbnailUrl);
        imageAttachment.setPictureFile(pictureFile);
        return imageAttachment;
    }
}
