/*
 * Picasso callback for a document preview load: on success the loaded image stays, and on failure
 * a fixed drawable replaces it through a request with no image source.
 */
package com.mitevel.mitevel.Adapters.Documents;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class DocumentPreviewErrorHandler
    implements Callback
{

    public final SavedDocumentsAdapter.SavedDocumentViewHolder holder;

    public DocumentPreviewErrorHandler(SavedDocumentsAdapter.SavedDocumentViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onSuccess()
    {
    }

    @Override
    public final void onError(Exception e)
    {
        // Show the fallback drawable instead of the failed preview
        RequestCreator request = Picasso.get().load((String) null).placeholder(2131230990);
        request.into(holder.preview, null);
    }
}
