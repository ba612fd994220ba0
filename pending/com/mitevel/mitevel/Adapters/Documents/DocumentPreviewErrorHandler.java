package com.mitevel.mitevel.Adapters.Documents;

import com.squareup.picasso.C_2;
import com.squareup.picasso.I_2;
import com.squareup.picasso.f_2;

public final class DocumentPreviewErrorHandler
    implements f_2
{

    public final SavedDocumentsAdapter$SavedDocumentViewHolder holder;

    public DocumentPreviewErrorHandler(SavedDocumentsAdapter$SavedDocumentViewHolder saveddocumentviewholder)
    {
        holder = saveddocumentviewholder;
    }

    @Override
    public final void onError()
    {
        // Show the fallback drawable instead of the failed preview
        I_2 request = C_2.d().f();
        request.e = 2131230990;
        // The null second argument means no handler runs if this fallback load also fails, so
        // errors cannot repeat in a loop.
        request.a(holder.preview, null);
    }
}
