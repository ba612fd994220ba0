package com.mitevel.mitevel.Adapters.Documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mitevel.mitevel.R;
import com.squareup.picasso.Picasso;
import com.rey.material.widget.ProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.Models.Library.SavedDocument;

import java.util.ArrayList;
import java.util.List;

public final class SavedDocumentsAdapter extends BaseAdapter {

    public FragmentActivity context;
    public ArrayList documents;
    public boolean endReached;
    public View emptyMessageView;

    public View emptyView;

    /**
     * Passing false as endReached keeps the loading indicator on the last document row.
     */
    public final void appendDocuments(List list, boolean endReached) {
        documents.addAll(list);
        int visibility;
        // The empty views show (VISIBLE) only when nothing is held after appending, and hide (GONE)
        // otherwise. emptyView must be set, while emptyMessageView may be null.
        if (documents.size() == 0) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        emptyView.setVisibility(visibility);
        if (emptyMessageView != null) {
            emptyMessageView.setVisibility(visibility);
        }
        this.endReached = endReached;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return documents.size();
    }

    @Override
    public final Object getItem(int position) {
        return (SavedDocument) documents.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SavedDocumentViewHolder holder;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_document, parent, false);
            holder = new SavedDocumentViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SavedDocumentViewHolder) view.getTag();
        }
        SavedDocument document = (SavedDocument) documents.get(position);
        holder.title.setText(document.getTitle());
        holder.school.setText(document.getSchool());
        holder.course.setText(document.getDeptCourse());
        String previewUrl;
        // A preview needs a non-empty thumbnailUrl. It is joined to the host with no separator, so
        // it must begin with a slash.
        if (document.getThumbnailUrl() != null && !document.getThumbnailUrl().isEmpty()) {
            previewUrl = "https://www.studyhub.example".concat(document.getThumbnailUrl());
            (Picasso.get().load(previewUrl)).into(holder.preview, new DocumentPreviewErrorHandler(holder));
        } else {
            // A request is made on the preview here too, because this row may be recycled from one
            // that showed an image.
            Picasso.get().load((String) null).into(holder.preview, null);
        }
        // The last row shows a loading indicator until the end of the list is reached
        if (position == holder.adapter.documents.size() - 1 && !holder.adapter.endReached) {
            // Example: with 20 documents and endReached false, only row 19 shows the indicator.
            holder.progressView.setVisibility(View.VISIBLE);
        } else {
            holder.progressView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Views of one saved-document row, bound by ButterKnife, and the adapter that owns the row.
     */
    public static final class SavedDocumentViewHolder {
        @BindView(R.id.document_title) TextView title;
        @BindView(R.id.school) TextView school;
        @BindView(R.id.document_course) TextView course;
        @BindView(R.id.document_preview) ImageView preview;
        @BindView(R.id.fetching_more_items) ProgressView progressView;
        public final SavedDocumentsAdapter adapter;

        public SavedDocumentViewHolder(SavedDocumentsAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }
    }
}
