package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Models.QA.UploadedAttachment;
import com.mitevel.mitevel.Models.Events.UploadedAttachmentEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the api call that uploads an image for a question.  It also posts either a
 * successful or failed upload event to the event bus (both with an UploadedAttachment object)
 */
public class UploadedAttachmentCallback implements Callback<UploadedAttachment> {
    /** The attachment object that we uploaded */
    private UploadedAttachment attachment;

    /** The screen that needs to know that the attachment was uploaded (or failed to upload) */
    private String screenName;

    /**
     * The file is only wrapped from the path here. Nothing checks that it exists.
     */
    public UploadedAttachmentCallback(String filePath, String screenName) {
        attachment = new UploadedAttachment();
        attachment.setPictureFile( new File(filePath) );
        this.screenName = screenName;
    }

    @Override
    public void onResponse(Call<UploadedAttachment> call, Response<UploadedAttachment> response) {
        // A non-200 response still posts the event below, but the attachment id stays unset.
        // Receivers can tell success by whether an id was set.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            attachment.setAttachmentId( response.body().getAttachmentId() );
        }

        // The screen name lets each listener ignore uploads started by other screens.
        EventBus.getDefault().post( new UploadedAttachmentEvent(screenName, attachment) );
    }

    @Override
    public void onFailure(Call<UploadedAttachment> call, Throwable t) {
        EventBus.getDefault().post( new UploadedAttachmentEvent(screenName, attachment) );
    }
}
