/*
 * Holds direct references to the views of the sti_question_cell layout, so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view that is already inflated. bind looks up
 * eleven child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. The first id it cannot find becomes the message of
 * a NullPointerException, so no instance exists with a missing view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

public final class StiQuestionCellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final View chevronClickableArea;

  @NonNull
  public final LinearLayoutCompat dqSourceContainer;

  @NonNull
  public final TextView dqSourceLink;

  @NonNull
  public final IconTextView expandCollapseIcon;

  @NonNull
  public final AppCompatImageView profileIcon;

  @NonNull
  public final CardView questionCardView;

  @NonNull
  public final NonClickableWebview questionText;

  @NonNull
  public final TextView questionTimestamp;

  @NonNull
  public final ConstraintLayout threadContainer;

  @NonNull
  public final TextView youAskedInText;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * stores the references without checking them.
   */
  private StiQuestionCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachmentsContainer, @NonNull View chevronClickableArea,
      @NonNull LinearLayoutCompat dqSourceContainer, @NonNull TextView dqSourceLink,
      @NonNull IconTextView expandCollapseIcon, @NonNull AppCompatImageView profileIcon,
      @NonNull CardView questionCardView, @NonNull NonClickableWebview questionText,
      @NonNull TextView questionTimestamp, @NonNull ConstraintLayout threadContainer,
      @NonNull TextView youAskedInText) {
    this.rootView = rootView;
    this.attachmentsContainer = attachmentsContainer;
    this.chevronClickableArea = chevronClickableArea;
    this.dqSourceContainer = dqSourceContainer;
    this.dqSourceLink = dqSourceLink;
    this.expandCollapseIcon = expandCollapseIcon;
    this.profileIcon = profileIcon;
    this.questionCardView = questionCardView;
    this.questionText = questionText;
    this.questionTimestamp = questionTimestamp;
    this.threadContainer = threadContainer;
    this.youAskedInText = youAskedInText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes are not
   * resolved against a container and the view is not attached.
   */
  @NonNull
  public static StiQuestionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout attributes resolve against it, and
   * the false argument makes inflate return the layout root rather than the parent. Attaching is
   * done afterwards with addView, so a true attachToParent needs a non-null parent or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static StiQuestionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sti_question_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StiQuestionCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step writes id before its lookup, so after a break id names exactly the view that was
      // absent. Example: if profile_icon and question_text are both missing, the block stops at
      // profile_icon, which is checked first, and only that name is reported.
      id = R.id.attachments_container;
      // ViewBindings.findChildViewById searches beneath rootView, so the root itself is not
      // matched by these ids.
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.chevron_clickable_area;
      View chevronClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (chevronClickableArea == null) {
        break missingId;
      }

      id = R.id.dq_source_container;
      LinearLayoutCompat dqSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dqSourceContainer == null) {
        break missingId;
      }

      id = R.id.dq_source_link;
      TextView dqSourceLink = ViewBindings.findChildViewById(rootView, id);
      if (dqSourceLink == null) {
        break missingId;
      }

      id = R.id.expand_collapse_icon;
      IconTextView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.question_card_view;
      CardView questionCardView = ViewBindings.findChildViewById(rootView, id);
      if (questionCardView == null) {
        break missingId;
      }

      id = R.id.question_text;
      NonClickableWebview questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_timestamp;
      TextView questionTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (questionTimestamp == null) {
        break missingId;
      }

      id = R.id.thread_container;
      ConstraintLayout threadContainer = ViewBindings.findChildViewById(rootView, id);
      if (threadContainer == null) {
        break missingId;
      }

      id = R.id.you_asked_in_text;
      TextView youAskedInText = ViewBindings.findChildViewById(rootView, id);
      if (youAskedInText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all lookups have passed.
      return new StiQuestionCellBinding((ConstraintLayout) rootView, attachmentsContainer,
          chevronClickableArea, dqSourceContainer, dqSourceLink, expandCollapseIcon, profileIcon,
          questionCardView, questionText, questionTimestamp, threadContainer, youAskedInText);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
