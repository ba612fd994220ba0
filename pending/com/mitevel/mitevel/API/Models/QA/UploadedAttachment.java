package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment;

import java.io.File;

public class UploadedAttachment {
    @c_2("attachment_id")
    @a_2
    private Long attachmentId;

    @c_2("thumbnail")
    @a_2
    private String thumbnailUrl;

    /**
     * pictureFile carries no annotations; it is set through setPictureFile.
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
     * Copies the id, thumbnail URL and file onto a new attachment. The id may be null and is
     * copied as is.
     */
    public TutorQuestionImageAttachment toTutorQuestionImageAttachment() {
        Long attachmentId = this.attachmentId;
        String thumbnailUrl = this.thumbnailUrl;
        File pictureFile = this.pictureFile;
        TutorQuestionImageAttachment imageAttachment = new TutorQuestionImageAttachment();
        imageAttachment.attachmentId = attachmentId;
        imageAttachment.thumbnailUrl = thumbnailUrl;
        imageAttachment.pictureFile = pictureFile;
        return imageAttachment;
    }
}
