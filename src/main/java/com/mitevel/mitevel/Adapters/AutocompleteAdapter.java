/*
 * Supplies autocomplete suggestion rows to a list widget from an internal list that callers
 * replace or empty. Each change calls notifyDataSetChanged so the widget redraws. getView inflates
 * a row only when no recycled view is given, caches its holder in the view's tag, and then sets
 * the suggestion text.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteAdapter extends BaseAdapter {

  private Context context;
  /**
   * Never reassigned. updateContent copies elements into it, so later changes to the caller's list
   * do not reach the rows.
   */
  private List<AutocompleteSuggestion> suggestions;

  public AutocompleteAdapter(Context context) {
    this.context = context;
    suggestions = new ArrayList<>();
  }

  public void updateContent(List<AutocompleteSuggestion> suggestions) {
    // Clearing before addAll replaces the contents instead of appending. A null argument throws
    // from addAll after the list has already been cleared.
    this.suggestions.clear();
    this.suggestions.addAll(suggestions);
    this.notifyDataSetChanged();
  }

  public void clearContent() {
    suggestions.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return suggestions.size();
  }

  @Override
  public AutocompleteSuggestion getItem(int position) {
    return suggestions.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids cannot tell items apart.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    SuggestionViewHolder suggestionViewHolder;
    // A null convertView means there is no recycled row. Otherwise the holder stored in its tag is
    // reused, which avoids another inflate and bind.
    if(convertView == null){
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.autocomplete_suggestion_cell, parent, false);
      suggestionViewHolder = new SuggestionViewHolder(convertView);
      convertView.setTag(suggestionViewHolder);
    }else {
      suggestionViewHolder = (SuggestionViewHolder) convertView.getTag();
    }

    suggestionViewHolder.suggestion.setText(suggestions.get(position).getText());

    return convertView;
  }

  public static class SuggestionViewHolder {

    @BindView(R.id.suggestion)
    TextView suggestion;

    public SuggestionViewHolder(View view) {
      ButterKnife.bind(this, view);

    }
  }
}
