/*
 * Connects SearchFragment's view and string fields to an inflated layout and releases them later.
 * The constructor looks up each view by id and fails if one is missing or of the wrong type. It
 * also attaches a debounced click listener that calls onGetHomeworkHelpClicked and reads three
 * strings from resources. unbind nulls the view fields and detaches the listener, and it may run
 * only once.
 */
package com.mitevel.mitevel.Fragments.Search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SearchResultsRecyclerView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can remove the click listener from the ask-question button.
   */
  private View view7f0a00fe;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchResultsView = Utils.findRequiredViewAsType(source, R.id.search_results_view, "field 'searchResultsView'", SearchResultsRecyclerView.class);
    target.totalResultCount = Utils.findRequiredViewAsType(source, R.id.total_result_count, "field 'totalResultCount'", TextView.class);
    target.emptyStateScrollView = Utils.findRequiredView(source, R.id.empty_state_scrollview, "field 'emptyStateScrollView'");
    target.emptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_message, "field 'emptyStateText'", TextView.class);
    target.ctaSuggestionText = Utils.findRequiredViewAsType(source, R.id.ask_question_cta_suggestion, "field 'ctaSuggestionText'", TextView.class);
    target.conditionsApplyText = Utils.findRequiredViewAsType(source, R.id.ask_question_conditions_apply, "field 'conditionsApplyText'", TextView.class);
    // One lookup serves both the field and the click handler, so the button's description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.ask_question_cta_button, "field 'askQuestionCta' and method 'onGetHomeworkHelpClicked'");
    target.askQuestionCta = Utils.castView(view, R.id.ask_question_cta_button, "field 'askQuestionCta'", Button.class);
    view7f0a00fe = view;
    // Debouncing drops rapid repeat taps, so one tap opens one ask page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetHomeworkHelpClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", LinearLayout.class);
    target.itemLoadingContainer = Utils.findRequiredViewAsType(source, R.id.skeleton_loading_item_container, "field 'itemLoadingContainer'", LinearLayout.class);
    target.noItemsCtaContainer = Utils.findRequiredViewAsType(source, R.id.no_results_cta_container, "field 'noItemsCtaContainer'", LinearLayout.class);
    target.resultsContainer = Utils.findRequiredView(source, R.id.results_container, "field 'resultsContainer'");
    target.noItemsIcon = Utils.findRequiredViewAsType(source, R.id.empty_state_icon, "field 'noItemsIcon'", ImageView.class);
    // Strings are read from the layout's context, so they follow its current configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.noResults = res.getString(R.string.no_result_found);
    target.result = res.getString(R.string.result);
    target.results = res.getString(R.string.results);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsView = null;
    target.totalResultCount = null;
    target.emptyStateScrollView = null;
    target.emptyStateText = null;
    target.ctaSuggestionText = null;
    target.conditionsApplyText = null;
    target.askQuestionCta = null;
    target.loadingContainer = null;
    target.itemLoadingContainer = null;
    target.noItemsCtaContainer = null;
    target.resultsContainer = null;
    target.noItemsIcon = null;

    // Detaching the listener stops it from calling back into the fragment once the bindings are
    // cleared.
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
  }
}
