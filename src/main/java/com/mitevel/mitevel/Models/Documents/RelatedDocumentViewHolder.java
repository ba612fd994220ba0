/*
 * Binds a Document into a card row built on the standard document holder, hides the metadata
 * container when the row was created with showMetadata false, and opens DocumentPreviewActivity
 * when the inner card is tapped. loadDocumentInformation stores the document and context that
 * documentClicked later uses, so it must run before any tap.
 */
package com.mitevel.mitevel.Models.Documents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitevel.mitevel.Activities.Documents.DocumentPreviewActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

public class RelatedDocumentViewHolder extends StandardDocumentViewHolder {
    @BindView(R.id.metadata_container)
    View metadata;
    private Context context;
    private Document document;
    private boolean showMetadata;
    private String analytics;

    public RelatedDocumentViewHolder(View view, boolean showMetadata, String analytics) {
        super(view);
        this.showMetadata = showMetadata;
        this.analytics = analytics;
    }

    @Override
    public void loadDocumentInformation(Document document, final Context context) {
        this.document = document;
        this.context = context;
        super.loadDocumentInformation(document, context);
        // The holder only ever hides the metadata here; with showMetadata true it leaves the
        // visibility as it already was.
        if (!showMetadata) {
            metadata.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.inner_card_container)
    public void documentClicked() {
        Intent intent = new Intent(context, DocumentPreviewActivity.class);
        intent.putExtra("document", document);
        ((Activity) context).startActivityForResult(intent, 1103);
        // The event name is the analytics string passed to the constructor, and it is logged after
        // the preview has been started.
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties(analytics);
    }
}
