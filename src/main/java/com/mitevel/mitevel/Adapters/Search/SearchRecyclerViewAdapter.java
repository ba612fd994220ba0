/*
 * Shows a mixed list of documents and questions. getItemViewType marks Document items as documents
 * and every other item as a question. onCreateViewHolder inflates the matching row layout, and
 * onBindViewHolder casts the item according to the holder's type and fills its text. The holders
 * get their views through ButterKnife field binding.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.QA.QuestionModel;
import com.mitevel.mitevel.R;

import java.util.List;

public class SearchRecyclerViewAdapter extends SearchContentAdapter {
    private List<Object> data;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, so later changes by the caller appear once the adapter is
     * notified.
     */
    public SearchRecyclerViewAdapter(Context context, List<Object> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position) instanceof Document) {
            return TYPE_DOCUMENT;
        } else {
            return TYPE_QA;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case TYPE_DOCUMENT:
                view = inflater.inflate(R.layout.document_list_item, parent, false);
                return new SearchRecyclerViewAdapter.DocumentViewHolder(view);
            case TYPE_QA:
                view = inflater.inflate(R.layout.qa_list_item, parent, false);
                return new SearchRecyclerViewAdapter.QAViewHolder(view);
        }

        // Only the two types above are ever produced by getItemViewType, so this return is reached
        // only for an unexpected view type.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's type rather than re-checking the item, which stays
        // consistent only if the data does not change without a notify between create and bind.
        switch (holder.getItemViewType()) {
            case TYPE_DOCUMENT:
                SearchRecyclerViewAdapter.DocumentViewHolder docHolder = (SearchRecyclerViewAdapter.DocumentViewHolder) holder;
                Document document = (Document) data.get(position);
                docHolder.docTitle.setText(document.getTitle());
                docHolder.docSummary.setText(document.getSummary());
                break;
            case TYPE_QA:
                SearchRecyclerViewAdapter.QAViewHolder qaHolder = (SearchRecyclerViewAdapter.QAViewHolder) holder;
                QuestionModel qa = (QuestionModel) data.get(position);
                qaHolder.questionTitle.setText(qa.getTitle());
                // Appending "" turns the count into a String; passing a bare int to setText would
                // be read as a string resource id.
                qaHolder.numUnlocks.setText(qa.getNumUnlocks() + "");

                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are package-private so the binding class can assign them.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView docTitle;

        @BindView(R.id.summary)
        TextView docSummary;

        private DocumentViewHolder(View docView) {
            super(docView);
            ButterKnife.bind(this, docView);
        }

    }

    class QAViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_title)
        TextView questionTitle;
        @BindView(R.id.num_unlocks)
        TextView numUnlocks;

        private QAViewHolder(View qaView) {
            super(qaView);
            ButterKnife.bind(this, qaView);
        }
    }
}
