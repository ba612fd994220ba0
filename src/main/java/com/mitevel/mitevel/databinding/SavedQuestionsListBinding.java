/*
 * Binds R.layout.saved_questions_list, a CoordinatorLayout screen that holds a question ListView,
 * a search button and a block of views for the empty state. inflate builds the tree from the
 * layout and bind resolves eight descendants by id. bind also reuses the root as libraryParent,
 * then stores everything in a holder whose fields are final. Callers show or hide the empty-state
 * views and the list through these fields. They never need to search the tree themselves, and any
 * missing id ends bind with an exception.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rey.material.widget.Button;

public final class SavedQuestionsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final CardView exploreButtonContainer;

  @NonNull
  public final CoordinatorLayout libraryParent;

  @NonNull
  public final PercentRelativeLayout noQuestions;

  @NonNull
  public final ImageView noQuestionsPicture;

  @NonNull
  public final TextView noQuestionsSubtitle;

  @NonNull
  public final TextView noQuestionsText;

  @NonNull
  public final ListView questionsList;

  @NonNull
  public final FloatingActionButton searchFab;

  /**
   * Private, so every instance is produced by bind, with all nine view fields already checked or
   * cast.
   */
  private SavedQuestionsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button exploreButton, @NonNull CardView exploreButtonContainer,
      @NonNull CoordinatorLayout libraryParent, @NonNull PercentRelativeLayout noQuestions,
      @NonNull ImageView noQuestionsPicture, @NonNull TextView noQuestionsSubtitle,
      @NonNull TextView noQuestionsText, @NonNull ListView questionsList,
      @NonNull FloatingActionButton searchFab) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.exploreButtonContainer = exploreButtonContainer;
    this.libraryParent = libraryParent;
    this.noQuestions = noQuestions;
    this.noQuestionsPicture = noQuestionsPicture;
    this.noQuestionsSubtitle = noQuestionsSubtitle;
    this.noQuestionsText = noQuestionsText;
    this.questionsList = questionsList;
    this.searchFab = searchFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedQuestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout root's layout_ attributes wait until it
    // joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params while attachToRoot stays
    // false. Adding the view is done below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.saved_questions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedQuestionsListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so the code after the block can report which
    // view was absent. Example: if explore_button and explore_button_container are found but
    // no_questions is not, id equals R.id.no_questions when the break happens.
    missingId: {
      id = R.id.explore_button;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.explore_button_container;
      CardView exploreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreButtonContainer == null) {
        break missingId;
      }

      // libraryParent is the root itself, obtained by cast rather than by lookup. It aliases
      // rootView, so either field reaches the same CoordinatorLayout, and a non-CoordinatorLayout
      // root fails here with ClassCastException.
      CoordinatorLayout libraryParent = (CoordinatorLayout) rootView;

      id = R.id.no_questions;
      PercentRelativeLayout noQuestions = ViewBindings.findChildViewById(rootView, id);
      if (noQuestions == null) {
        break missingId;
      }

      id = R.id.no_questions_picture;
      ImageView noQuestionsPicture = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsPicture == null) {
        break missingId;
      }

      id = R.id.no_questions_subtitle;
      TextView noQuestionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsSubtitle == null) {
        break missingId;
      }

      id = R.id.no_questions_text;
      TextView noQuestionsText = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsText == null) {
        break missingId;
      }

      id = R.id.questions_list;
      // The list is a plain ListView, so an adapter set on it by the caller supplies the rows.
      ListView questionsList = ViewBindings.findChildViewById(rootView, id);
      if (questionsList == null) {
        break missingId;
      }

      id = R.id.search_fab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      // At this point all eight searched views are non-null, which the @NonNull annotations on the
      // fields rely on.
      return new SavedQuestionsListBinding((CoordinatorLayout) rootView, exploreButton,
          exploreButtonContainer, libraryParent, noQuestions, noQuestionsPicture,
          noQuestionsSubtitle, noQuestionsText, questionsList, searchFab);
    }
    // Runs only after a break. It converts the int id into its resource entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
