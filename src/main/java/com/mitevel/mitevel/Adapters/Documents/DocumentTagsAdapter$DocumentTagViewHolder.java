/*
 * Resolves a tag row's views, two chip drawables and two colors once, when the holder is built,
 * from the row view's context, and makes the whole row its own click listener. A click reads
 * nothing from the row itself: it takes the starting activity and the current tag list from the
 * adapter at that moment, so the editor opens with the adapter's whole list as it stands then.
 */
package com.mitevel.mitevel.Adapters.Documents;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.Activities.Documents.DocumentTaggingActivity;
import com.mitevel.mitevel.R;

/**
 * One chip of the upload form's tag list. Any chip opens the tag editor with the current tags;
 * its result (request code 2) comes back to UploadFilesActivity.onActivityResult.
 */
public final class DocumentTagsAdapter$DocumentTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
	public final DocumentTagsAdapter adapter;
	public final View container;
	public final View tagIcon;
	public final TextView tagText;
	public final Drawable magentaBorder;
	public final Drawable roundedGray;
	public final int magenta;
	public final int white;

	public DocumentTagsAdapter$DocumentTagViewHolder(DocumentTagsAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;
		container = view.findViewById(R.id.document_tag_container);
		tagIcon = view.findViewById(R.id.document_tag_icon);
		tagText = view.findViewById(R.id.document_tag_text);
		magentaBorder = ContextCompat.getDrawable(view.getContext(), R.drawable.tag_magenta_border);
		roundedGray = ContextCompat.getDrawable(view.getContext(), R.drawable.tag_rounded_gray);
		magenta = ContextCompat.getColor(view.getContext(), R.color.magenta);
		white = ContextCompat.getColor(view.getContext(), R.color.white);
		view.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view)
	{
		// The adapter's activity both builds and starts the intent, so the result comes back to
		// that activity under request code 2.
		Intent intent = new Intent(adapter.activity, DocumentTaggingActivity.class);
		intent.putStringArrayListExtra("categoryTags", adapter.tags);
		adapter.activity.startActivityForResult(intent, 2);
	}
}
