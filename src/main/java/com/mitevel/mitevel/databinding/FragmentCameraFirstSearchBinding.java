/*
 * Holds typed references to the views that bind() finds in the fragment_camera_first_search
 * layout, whose root must be a CoordinatorLayout. Both inflate overloads create the view tree and
 * pass it to bind(). bind() looks up each child ID in a fixed order, wraps the toolbar in a nested
 * ToolbarSearchBinding, and hands every result to the private constructor. A binding exists only
 * when every lookup succeeded, so callers can use any public field without a null check; the first
 * failed lookup ends the search and throws with that view's resource name.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SearchResultsRecyclerView;
import com.mitevel.mitevel.Utils.Views.SkeletonBar;
import com.rey.material.widget.Button;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is final
 * and set once there.
 */
public final class FragmentCameraFirstSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); it is the same object as searchParent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout allComponentsContainer;

  @NonNull
  public final TextView askQuestionConditionsApply;

  @NonNull
  public final Button askQuestionCtaButton;

  @NonNull
  public final TextView askQuestionCtaSuggestion;

  @NonNull
  public final CardView blueActionCard;

  @NonNull
  public final TextView cannotFindResultsText;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateMessage;

  @NonNull
  public final ScrollView emptyStateScrollview;

  @NonNull
  public final LinearLayout noResultsCtaContainer;

  @NonNull
  public final FrameLayout resultsContainer;

  /**
   * Not looked up by ID: bind() fills it by casting the root view itself, so it always equals what
   * getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout searchParent;

  @NonNull
  public final SearchResultsRecyclerView searchResults;

  /**
   * Binding for the included toolbar layout rather than a plain view; that layout's children are
   * reached through its fields.
   */
  @NonNull
  public final ToolbarSearchBinding searchToolbar;

  @NonNull
  public final SkeletonBar skeletonBar;

  @NonNull
  public final LinearLayout skeletonLoadingContainer;

  @NonNull
  public final LinearLayout skeletonLoadingItemContainer;

  @NonNull
  public final ScrollView skeletonLoadingScrollview;

  @NonNull
  public final TextView totalResultCount;

  /**
   * Stores the references as given with no checks; bind() is the only caller and has already
   * confirmed each one is non-null.
   */
  private FragmentCameraFirstSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout allComponentsContainer, @NonNull TextView askQuestionConditionsApply,
      @NonNull Button askQuestionCtaButton, @NonNull TextView askQuestionCtaSuggestion,
      @NonNull CardView blueActionCard, @NonNull TextView cannotFindResultsText,
      @NonNull LinearLayout emptyStateContainer, @NonNull ImageView emptyStateIcon,
      @NonNull TextView emptyStateMessage, @NonNull ScrollView emptyStateScrollview,
      @NonNull LinearLayout noResultsCtaContainer, @NonNull FrameLayout resultsContainer,
      @NonNull CoordinatorLayout searchParent, @NonNull SearchResultsRecyclerView searchResults,
      @NonNull ToolbarSearchBinding searchToolbar, @NonNull SkeletonBar skeletonBar,
      @NonNull LinearLayout skeletonLoadingContainer,
      @NonNull LinearLayout skeletonLoadingItemContainer,
      @NonNull ScrollView skeletonLoadingScrollview, @NonNull TextView totalResultCount) {
    this.rootView = rootView;
    this.allComponentsContainer = allComponentsContainer;
    this.askQuestionConditionsApply = askQuestionConditionsApply;
    this.askQuestionCtaButton = askQuestionCtaButton;
    this.askQuestionCtaSuggestion = askQuestionCtaSuggestion;
    this.blueActionCard = blueActionCard;
    this.cannotFindResultsText = cannotFindResultsText;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateScrollview = emptyStateScrollview;
    this.noResultsCtaContainer = noResultsCtaContainer;
    this.resultsContainer = resultsContainer;
    this.searchParent = searchParent;
    this.searchResults = searchResults;
    this.searchToolbar = searchToolbar;
    this.skeletonBar = skeletonBar;
    this.skeletonLoadingContainer = skeletonLoadingContainer;
    this.skeletonLoadingItemContainer = skeletonLoadingItemContainer;
    this.skeletonLoadingScrollview = skeletonLoadingScrollview;
    this.totalResultCount = totalResultCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root gets no layout parameters from a container; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCameraFirstSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFirstSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root rather than the parent, which
    // bind() needs for its cast; parent is still passed so the root's layout parameters are
    // generated for that container.
    View root = inflater.inflate(R.layout.fragment_camera_first_search, parent, false);
    // A true attachToParent with a null parent throws at addView; the root is attached before
    // bind() runs, so if bind() then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order; for example, if every view up to empty_state_message is
   * found but empty_state_scrollview is not, id still holds R.id.empty_state_scrollview when the
   * block breaks, and that name goes into the exception.
   */
  @NonNull
  public static FragmentCameraFirstSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names exactly the view that
      // was not found.
      id = R.id.all_components_container;
      LinearLayout allComponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allComponentsContainer == null) {
        break missingId;
      }

      id = R.id.ask_question_conditions_apply;
      TextView askQuestionConditionsApply = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionConditionsApply == null) {
        break missingId;
      }

      id = R.id.ask_question_cta_button;
      Button askQuestionCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionCtaButton == null) {
        break missingId;
      }

      id = R.id.ask_question_cta_suggestion;
      TextView askQuestionCtaSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionCtaSuggestion == null) {
        break missingId;
      }

      id = R.id.blue_action_card;
      CardView blueActionCard = ViewBindings.findChildViewById(rootView, id);
      if (blueActionCard == null) {
        break missingId;
      }

      id = R.id.cannot_find_results_text;
      TextView cannotFindResultsText = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindResultsText == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_icon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_message;
      TextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.empty_state_scrollview;
      ScrollView emptyStateScrollview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateScrollview == null) {
        break missingId;
      }

      id = R.id.no_results_cta_container;
      LinearLayout noResultsCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsCtaContainer == null) {
        break missingId;
      }

      id = R.id.results_container;
      FrameLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      // The root itself serves as searchParent, so no lookup or null check is needed; a root that
      // is not a CoordinatorLayout makes this cast throw ClassCastException before the later views
      // are checked.
      CoordinatorLayout searchParent = (CoordinatorLayout) rootView;

      id = R.id.search_results;
      SearchResultsRecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      // Found as a plain View because it is the root of an included layout, then handed to
      // ToolbarSearchBinding.bind for typed access to its children.
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_searchToolbar = ToolbarSearchBinding.bind(searchToolbar);

      id = R.id.skeleton_bar;
      SkeletonBar skeletonBar = ViewBindings.findChildViewById(rootView, id);
      if (skeletonBar == null) {
        break missingId;
      }

      id = R.id.skeleton_loading_container;
      LinearLayout skeletonLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_loading_item_container;
      LinearLayout skeletonLoadingItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingItemContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_loading_scrollview;
      ScrollView skeletonLoadingScrollview = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingScrollview == null) {
        break missingId;
      }

      id = R.id.total_result_count;
      TextView totalResultCount = ViewBindings.findChildViewById(rootView, id);
      if (totalResultCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, yielding the same object as searchParent.
      return new FragmentCameraFirstSearchBinding((CoordinatorLayout) rootView,
          allComponentsContainer, askQuestionConditionsApply, askQuestionCtaButton,
          askQuestionCtaSuggestion, blueActionCard, cannotFindResultsText, emptyStateContainer,
          emptyStateIcon, emptyStateMessage, emptyStateScrollview, noResultsCtaContainer,
          resultsContainer, searchParent, searchResults, binding_searchToolbar, skeletonBar,
          skeletonLoadingContainer, skeletonLoadingItemContainer, skeletonLoadingScrollview,
          totalResultCount);
    }
    // Reached only through a break, with id still set to the failed view; getResourceName turns
    // that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
