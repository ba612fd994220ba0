/*
 * Supplies a list with search autocomplete rows, where each suggestion's own type picks either a
 * bold section title row or a content row showing text and school location. The first time a row
 * is shown, getView inflates a layout, builds a holder and stores it in the view's tag. On
 * recycled views it reads that holder back from the tag. The list passed in is kept by reference,
 * so clearSuggestions empties the caller's list too. Content rows bold every match of the search
 * term unless the DB-suggestions flag is set, so setSearchTerm should be called before rows are
 * drawn.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.CHTextUtils;

import java.util.List;

/**
 * Adapter holding search autocomplete suggestions and their section titles.
 */

public class SuggestionsAdapter extends BaseAdapter {

    protected Context context;
    protected List<AutocompleteSuggestion> suggestions;
    private String searchTerm;
    protected boolean isShowingDBSuggestions;
    /**
     * Its length, two, is the view type count given to the list, so each suggestion's getType must
     * return TITLE or CONTENT.
     */
    private int[] viewTypes = {TITLE, CONTENT};

    public static final int TITLE = 0;
    public static final int CONTENT = 1;

    public SuggestionsAdapter(Context context, List<AutocompleteSuggestion> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come straight from each suggestion's id rather than its position.
        return suggestions.get(position)
                .getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AutocompleteSuggestion suggestion = suggestions.get(position);
        // The type comes from the suggestion, not the position, so title and content rows may
        // appear in any order.
        int viewType = getItemViewType(position);
        // A null convertView means no recycled row is available; the holder goes in the tag so the
        // else branch can find it later.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view;
            switch (viewType) {
                case TITLE:
                    view = inflater.inflate(R.layout.search_suggestion_title, parent, false);
                    TitleViewHolder viewHolder = new TitleViewHolder(view);
                    viewHolder.setTitle(suggestion);
                    view.setTag(viewHolder);
                    return view;
                case CONTENT:
                    view = inflater.inflate(R.layout.search_suggestion, parent, false);
                    AutocompleteViewHolder autocompleteViewHolder = new AutocompleteViewHolder(view);
                    autocompleteViewHolder.setSuggestion(suggestion);
                    view.setTag(autocompleteViewHolder);
                    return view;
            }
        } else {
            // With more than one view type, the list offers only recycled views of the same type,
            // so the tag cast matches the type chosen here.
            switch (viewType) {
                case TITLE:
                    TitleViewHolder viewHolder = (TitleViewHolder) convertView.getTag();
                    viewHolder.setTitle(suggestion);
                    break;
                case CONTENT:
                    AutocompleteViewHolder autocompleteViewHolder = (AutocompleteViewHolder) convertView.getTag();
                    autocompleteViewHolder.setSuggestion(suggestion);
                    break;
            }
        }
        return convertView;
    }

    class AutocompleteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.suggestion)
        TextView suggestionView;
        @BindView(R.id.school_location)
        TextView schoolLocationView;

        AutocompleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSuggestion(AutocompleteSuggestion suggestion) {
            String suggestionText = suggestion.getText();

            // Bolds each occurrence of the last term given to setSearchTerm; with the flag set the
            // text is shown as is.
            if (!isShowingDBSuggestions) {
                suggestionView.setText(CHTextUtils.boldAllQueryOccurrences(suggestionText, searchTerm));
            } else {
                suggestionView.setText(suggestionText);
            }

            schoolLocationView.setText(suggestion.getSchoolLocation());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return suggestions.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return viewTypes.length;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.autocomplete_title)
        TextView title;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(AutocompleteSuggestion suggestion) {
            title.setText(suggestion.getText());
            // The bold typeface is set again on every bind, so a recycled title row always gets
            // it.
            title.setTypeface(MyApplication.getBoldFont());
        }
    }

    public void clearSuggestions() {
        suggestions.clear();
        // Empties the shared list in place, then tells the list to redraw with zero rows.
        notifyDataSetChanged();
    }

    public boolean isShowingDBSuggestions() {
        return isShowingDBSuggestions;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
