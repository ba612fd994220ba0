/*
 * Holds typed references to the views of the library_content layout, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * both end in bind, or call bind on a view that is already inflated. bind finds each required
 * child by ID and builds an immutable holder, or throws if any child is absent. The root must be a
 * LinearLayout, and every public field is set once in the private constructor and never changes.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public final class LibraryContentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which meets the ViewBinding contract with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView content;

  @NonNull
  public final ComposeView dunningStateView;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final CardView exploreButtonContainer;

  @NonNull
  public final RecyclerView myQuestions;

  @NonNull
  public final PercentRelativeLayout noContent;

  @NonNull
  public final TextView noContentMessage;

  @NonNull
  public final ImageView noContentPicture;

  @NonNull
  public final TextView noContentSubtitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LibraryContentBinding(@NonNull LinearLayout rootView, @NonNull ListView content,
      @NonNull ComposeView dunningStateView, @NonNull Button exploreButton,
      @NonNull CardView exploreButtonContainer, @NonNull RecyclerView myQuestions,
      @NonNull PercentRelativeLayout noContent, @NonNull TextView noContentMessage,
      @NonNull ImageView noContentPicture, @NonNull TextView noContentSubtitle) {
    this.rootView = rootView;
    this.content = content;
    this.dunningStateView = dunningStateView;
    this.exploreButton = exploreButton;
    this.exploreButtonContainer = exploreButtonContainer;
    this.myQuestions = myQuestions;
    this.noContent = noContent;
    this.noContentMessage = noContentMessage;
    this.noContentPicture = noContentPicture;
    this.noContentSubtitle = noContentSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still shapes the root's
    // layout params while the view is added separately below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.library_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found. For example, if content and dunning_state_view
    // exist but explore_button does not, the error names explore_button and no later lookup runs.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ListView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dunning_state_view;
      ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
      if (dunningStateView == null) {
        break missingId;
      }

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

      id = R.id.my_questions;
      RecyclerView myQuestions = ViewBindings.findChildViewById(rootView, id);
      if (myQuestions == null) {
        break missingId;
      }

      id = R.id.no_content;
      PercentRelativeLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.no_content_message;
      TextView noContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (noContentMessage == null) {
        break missingId;
      }

      id = R.id.no_content_picture;
      ImageView noContentPicture = ViewBindings.findChildViewById(rootView, id);
      if (noContentPicture == null) {
        break missingId;
      }

      id = R.id.no_content_subtitle;
      TextView noContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noContentSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all nine children are found.
      return new LibraryContentBinding((LinearLayout) rootView, content, dunningStateView,
          exploreButton, exploreButtonContainer, myQuestions, noContent, noContentMessage,
          noContentPicture, noContentSubtitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the message shows which
    // view is absent; throwing here keeps the @NonNull return from ever being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
