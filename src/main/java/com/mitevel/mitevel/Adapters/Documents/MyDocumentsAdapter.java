/*
 * Shows the user's uploaded documents from an in-memory list that resyncWithDb refills from the
 * database and sorts. getView reuses row views through a CourseDocumentViewHolder stored as each
 * row's tag and shows the status of each item's document. Each resync also shows or hides the
 * empty-library view based on the new count. The list starts empty, so the adapter reports zero
 * items until the first resyncWithDb. getDocuments returns the live list, and changes made through
 * it bypass notifyDataSetChanged.
 */
package com.mitevel.mitevel.Adapters.Documents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.Fragments.Documents.BaseDocumentsFragment;
import com.mitevel.mitevel.Models.Documents.CourseDocumentViewHolder;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.Persistence.Database.DocumentsDBManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter used to display user's uploaded documents
 */
public class MyDocumentsAdapter extends BaseAdapter {

    private BaseDocumentsFragment fragment;
    private List<LibraryDocument> documents;
    private View emptyLibrary;

    public MyDocumentsAdapter(BaseDocumentsFragment fragment, View emptyLibrary) {
        this.fragment = fragment;
        this.emptyLibrary = emptyLibrary;
        // Created once and never replaced, so a list reference obtained from getDocuments stays
        // valid across resyncs.
        this.documents = new ArrayList<>();
    }

    public List<LibraryDocument> getDocuments() {
        return documents;
    }

    /**
     * Replaces the list with the uploaded documents from the database and sorts them with
     * RECENTLY_ADDED_SORTER (newest first). The empty view is updated before the list is redrawn.
     */
    public void resyncWithDb() {
        // The list is cleared and refilled in place rather than reassigned, which keeps the same
        // instance held by callers.
        documents.clear();
        documents.addAll(DatabaseManager.get().getDocumentsDBManager().getUploadedDocuments());
        Collections.sort(documents, DocumentsDBManager.RECENTLY_ADDED_SORTER);
        setEmptyLibrary();
        notifyDataSetChanged();
    }

    private void setEmptyLibrary() {
        // For example, no uploaded documents gives a count of 0, so the empty view becomes
        // VISIBLE; three documents give GONE, which also frees the view's space in the layout.
        int visibility = getCount() == 0 ? (View.VISIBLE) : (View.GONE);
        emptyLibrary.setVisibility(visibility);
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public LibraryDocument getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow a document when a resync reorders
        // the list.
        return position;
    }

    /**
     * View holder pattern is used to display document information to reduce number of calls to findViewById().
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseDocumentViewHolder holder;
        // A row is inflated only when the list has no recycled view to offer. Passing the parent
        // with attach set to false applies its layout params and leaves attaching to the list.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.document_list_item, parent, false);
            holder = new CourseDocumentViewHolder(fragment, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CourseDocumentViewHolder) convertView.getTag();
        }
        // A recycled row is overwritten with the current item's document, so nothing from its
        // previous item should survive this call.
        holder.showStatus(getItem(position).getDocument());
        return convertView;
    }
}
