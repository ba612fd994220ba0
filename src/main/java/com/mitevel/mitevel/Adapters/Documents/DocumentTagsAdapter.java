/*
 * Shows an upload's tags as chips followed by one add chip, so there is always one more row than
 * there are tags. onBindViewHolder treats the last position as the add chip, drawn with a magenta
 * border and an icon and labelled differently when it is the only row. Every earlier position is a
 * gray tag chip that reads its text from tags at the same index. activity and tags are assigned
 * from outside, and tags must be non-null before the list counts or binds rows.
 */
package com.mitevel.mitevel.Adapters.Documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.Activities.UploadFilesActivity;
import com.mitevel.mitevel.R;

import java.util.ArrayList;

public final class DocumentTagsAdapter extends RecyclerView.Adapter
{

    public UploadFilesActivity activity;
    public ArrayList<String> tags;

    @Override
    public final int getItemCount()
    {
        return 1 + tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        DocumentTagsAdapter$DocumentTagViewHolder holder = (DocumentTagsAdapter$DocumentTagViewHolder)viewHolder;
        DocumentTagsAdapter adapter = holder.adapter;
        // The add chip sits at index tags.size(), one past the last tag.
        if(holder.getAdapterPosition() == adapter.getItemCount() - 1)
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.container.setBackground(holder.magentaBorder);
            holder.tagText.setTextColor(holder.magenta);
            int labelRes;
            // Position 0 here means tags is empty.
            if(holder.getAdapterPosition() == 0)
            {
                labelRes = 2131951660;
            } else
            {
                labelRes = R.string.upload_files_suggested_add;
            }
            holder.tagText.setText(labelRes);
        } else
        if(adapter.getItemCount() > 1)
        {
            holder.tagIcon.setVisibility(View.GONE);
            holder.container.setBackground(holder.roundedGray);
            holder.tagText.setTextColor(holder.white);
            // Tags longer than 30 characters are cut to 27 plus an ellipsis
            String text;
            // A 31-character tag is shown as its first 27 characters plus three dots, 30 in all; a
            // tag of exactly 30 characters is shown whole.
            if(adapter.tags.get(holder.getAdapterPosition()).length() > 30)
            {
                text = adapter.tags.get(holder.getAdapterPosition()).substring(0, 27) + "...";
            } else
            {
                text = adapter.tags.get(holder.getAdapterPosition());
            }
            holder.tagText.setText(text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_tag, parent, false);
        return new DocumentTagsAdapter$DocumentTagViewHolder(this, view);
    }
}
