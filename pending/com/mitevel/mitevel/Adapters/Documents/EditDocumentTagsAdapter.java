package com.mitevel.mitevel.Adapters.Documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.g_2;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion;
import com.mitevel.mitevel.Activities.Documents.DocumentTaggingActivity;
import com.mitevel.mitevel.R;

import callbacks.BoundTask;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public final class EditDocumentTagsAdapter extends RecyclerView.Adapter
{

    public DocumentTaggingActivity activity;
    public g_2 requestExecutor;
    public String query;
    public RecyclerView recyclerView;
    public ArrayList tags;

    /**
     * query must be non-null. It is trimmed both for the request and for the task, so both get the
     * same text.
     */
    public final void fetchSubjects()
    {
        Call<List<SubjectSuggestion>> call = RestClient.getInstance().getAutocompleteService().fetchSubjectSuggestions(query.trim());
        String trimmedQuery = query.trim();
        BoundTask task = new BoundTask(6, false);
        task.query = trimmedQuery;
        // The task receives this adapter's own tags list, not a copy, so changes made through it
        // appear here too.
        task.tags = tags;
        requestExecutor.o(call, task);
    }

    @Override
    public final int getItemCount()
    {
        // The row after the last tag is the input row. With 2 tags, rows 0 and 1 show tags and row
        // 2 shows the input.
        return 1 + tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        EditDocumentTagsAdapter$DocumentTagViewHolder holder = (EditDocumentTagsAdapter$DocumentTagViewHolder)viewHolder;
        EditDocumentTagsAdapter adapter = holder.adapter;
        // Both branches switch the two containers, because a recycled holder may last have shown
        // the other kind of row.
        if(holder.getAdapterPosition() < adapter.tags.size())
        {
            holder.tagInput.setVisibility(8);
            holder.tagContainer.setVisibility(0);
            // Tags longer than 30 characters are cut to 27 plus an ellipsis
            String text;
            if(((String)adapter.tags.get(holder.getAdapterPosition())).length() > 30)
            {
                text = ((String)adapter.tags.get(holder.getAdapterPosition())).substring(0, 27) + "...";
            } else
            {
                text = (String)adapter.tags.get(holder.getAdapterPosition());
            }
            holder.tagText.setText(text);
        } else
        {
            holder.tagContainer.setVisibility(8);
            holder.tagInput.setVisibility(0);
            holder.bindInput();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_document_tag_edit, viewgroup, false);
        return new EditDocumentTagsAdapter$DocumentTagViewHolder(this, view);
    }
}
