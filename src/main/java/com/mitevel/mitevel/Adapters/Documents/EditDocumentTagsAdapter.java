package com.mitevel.mitevel.Adapters.Documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.SingleCallClient;
import com.mitevel.mitevel.API.Callbacks.Search.SearchSubjectSuggestionsCallback;
import com.mitevel.mitevel.API.Models.Autocomplete.SubjectSuggestion;
import com.mitevel.mitevel.Activities.Documents.DocumentTaggingActivity;
import com.mitevel.mitevel.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public final class EditDocumentTagsAdapter extends RecyclerView.Adapter
{

    public DocumentTaggingActivity activity;
    public SingleCallClient<List<SubjectSuggestion>> requestExecutor;
    public String query;
    public RecyclerView recyclerView;
    public ArrayList<String> tags;

    /**
     * query must be non-null. It is trimmed both for the request and for the task, so both get the
     * same text.
     */
    public final void fetchSubjects()
    {
        Call<List<SubjectSuggestion>> call = RestClient.getInstance().getAutocompleteService().fetchSubjectSuggestions(query.trim());
        String trimmedQuery = query.trim();
        SearchSubjectSuggestionsCallback task = new SearchSubjectSuggestionsCallback(
                trimmedQuery,
        // The task receives this adapter's own tags list, not a copy, so tags added before the
        // response arrives are left out of the suggestions too.
                tags);
        requestExecutor.executeCall(call, task);
    }

    @Override
    public final int getItemCount()
    {
        // The row after the last tag is the input row. With 2 tags, rows 0 and 1 show tags and row
        // 2 shows the input.
        return 1 + tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        DocumentTagViewHolder holder = (DocumentTagViewHolder)viewHolder;
        EditDocumentTagsAdapter adapter = holder.adapter;
        // Both branches switch the two containers, because a recycled holder may last have shown
        // the other kind of row.
        if(holder.getAdapterPosition() < adapter.tags.size())
        {
            holder.tagInput.setVisibility(View.GONE);
            holder.tagContainer.setVisibility(View.VISIBLE);
            // Tags longer than 30 characters are cut to 27 plus an ellipsis
            String text;
            if(adapter.tags.get(holder.getAdapterPosition()).length() > 30)
            {
                text = adapter.tags.get(holder.getAdapterPosition()).substring(0, 27) + "...";
            } else
            {
                text = adapter.tags.get(holder.getAdapterPosition());
            }
            holder.tagText.setText(text);
        } else
        {
            holder.tagContainer.setVisibility(View.GONE);
            holder.tagInput.setVisibility(View.VISIBLE);
            holder.bindInput();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_tag_edit, parent, false);
        return new DocumentTagViewHolder(this, view);
    }

    /**
     * One row of the tag editor: a tag chip with its remove icon, or (after the last tag) the
     * input where a new tag is typed. Its views and handlers are attached by its _ViewBinding.
     */
    public static final class DocumentTagViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.document_tag_container) View tagContainer;
        @BindView(R.id.document_tag_text) TextView tagText;
        @BindView(R.id.tag_input) EditText tagInput;
        public final EditDocumentTagsAdapter adapter;

        public DocumentTagViewHolder(EditDocumentTagsAdapter adapter, View view)
        {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        /** The input row takes the focus whenever it is shown. */
        public final void bindInput()
        {
            tagInput.requestFocus();
        }

        /** Clears the typed text; the cleared text becomes the adapter's query like any edit. */
        public final void resetInput()
        {
            tagInput.setText("");
            tagInput.requestFocus();
        }

        /** Every edit of the input becomes the adapter's query and fetches suggestions for it. */
        @OnTextChanged(value = R.id.tag_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        public final void onTextChanged(CharSequence text)
        {
            adapter.query = text.toString();
            adapter.fetchSubjects();
        }

        /**
         * The editor action adds the typed text, trimmed, as a tag at the end of the list, under
         * the same limit of 10 tags and without duplicates. Empty text is not handled.
         */
        @OnEditorAction(R.id.tag_input)
        public final boolean onEditorAction(int actionId)
        {
            String tag = tagInput.getText().toString().trim();
            if(tag.isEmpty())
            {
                return false;
            }
            ArrayList<String> tags = adapter.tags;
            if(tags.size() >= 10)
            {
                Toast.makeText(itemView.getContext(), R.string.tag_limit_reached, Toast.LENGTH_LONG).show();
            } else
            if(tags.contains(tag))
            {
                Toast.makeText(itemView.getContext(), R.string.tag_already_added, Toast.LENGTH_LONG).show();
            } else
            {
                tags.add(tag);
                adapter.notifyItemInserted(tags.size() - 1);
                resetInput();
            }
            return true;
        }

        /** Removes the tag this row shows. The input row has no tag to remove. */
        @OnClick(R.id.remove_tag_icon)
        public final void deleteTag()
        {
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION || position >= adapter.tags.size())
            {
                return;
            }
            adapter.tags.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
