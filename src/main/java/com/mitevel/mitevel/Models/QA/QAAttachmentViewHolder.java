/*
 * Shows one question and answer attachment as a thumbnail and a file name, and reports clicks on
 * it. The constructor binds the views and string before filling them, because loadAttachment reads
 * the bound fields and would hit null views otherwise. A click posts an event carrying the
 * attachment, its thread and the parent's tag on the default EventBus.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QAAttachmentEvent;
import com.mitevel.mitevel.R;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class QAAttachmentViewHolder {
    @BindView(R.id.attachment_thumb)
    ImageView attachmentThumb;
    @BindView(R.id.attachment_name)
    TextView attachmentName;

    @BindString(R.string.paper_clip)
    String paperClip;

    private QAAttachment attachment;
    private QAThread container;
    private String parentsTag;
    private Context context;


    public QAAttachmentViewHolder(View inflatedView, QAAttachment attachment, QAThread container, String parentsTag) {
        ButterKnife.bind(this, inflatedView);
        this.context = MyApplication.getAppContext();
        this.attachment = attachment;
        this.container = container;
        this.parentsTag = parentsTag;
        loadAttachment();
    }

    /**
     * Picasso loads the thumbnail asynchronously and shows the default document thumbnail if the
     * load fails; the name line is the paper clip string, a space, then the file name.
     */
    public void loadAttachment() {
        // Load attachment thumbnail image and name into container

        Picasso.get().load(attachment.getThumbnailUrl())
                .error(R.drawable.default_document_thumbnail)
                .into(attachmentThumb);
        String attachmentFileName = paperClip + " " + attachment.getFilename();
        attachmentName.setText(attachmentFileName);
    }

    @OnClick(R.id.attachment_container)
    public void attachmentClicked() {
        // Notify listeners that this attachment was clicked
        EventBus.getDefault().post(new QAAttachmentEvent(attachment, container, parentsTag));
    }

}
