/*
 * Binds the question_wait_progress_header layout: a ConstraintLayout root holding a
 * RelativeLayout, a TextView, two icons, a plain View under click_listener and two included
 * layouts. bind finds each child by ID. For each included layout it hands the found view to that
 * binding's own bind and stores the nested binding in place of the view. The root itself fills
 * progressHeaderViewContainer. A child absent here ends in a NullPointerException naming its ID.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class QuestionWaitProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout animatingStatusWithTextContainer;

  /**
   * Typed as plain View, so bind accepts any view class under click_listener without a cast
   * failure.
   */
  @NonNull
  public final View clickListener;

  @NonNull
  public final TextView currentWaitStateText;

  @NonNull
  public final IconTextView dropdownIcon;

  /**
   * A nested binding, not a view, built by MagentaGrayPillsViewBinding.bind from the view found
   * under magenta_pills.
   */
  @NonNull
  public final MagentaGrayPillsViewBinding magentaPills;

  @NonNull
  public final AppCompatImageView profileIconView;

  @NonNull
  public final ConstraintLayout progressHeaderViewContainer;

  @NonNull
  public final QuestionWaitProgressListViewBinding questionWaitProgressListContainer;

  private QuestionWaitProgressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout animatingStatusWithTextContainer, @NonNull View clickListener,
      @NonNull TextView currentWaitStateText, @NonNull IconTextView dropdownIcon,
      @NonNull MagentaGrayPillsViewBinding magentaPills, @NonNull AppCompatImageView profileIconView,
      @NonNull ConstraintLayout progressHeaderViewContainer,
      @NonNull QuestionWaitProgressListViewBinding questionWaitProgressListContainer) {
    this.rootView = rootView;
    this.animatingStatusWithTextContainer = animatingStatusWithTextContainer;
    this.clickListener = clickListener;
    this.currentWaitStateText = currentWaitStateText;
    this.dropdownIcon = dropdownIcon;
    this.magentaPills = magentaPills;
    this.profileIconView = profileIconView;
    this.progressHeaderViewContainer = progressHeaderViewContainer;
    this.questionWaitProgressListContainer = questionWaitProgressListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionWaitProgressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionWaitProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the header's root. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.question_wait_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionWaitProgressHeaderBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // id is set before each lookup, so on break it names the first absent child. The two nested
    // bind calls are outside this mechanism, and anything they throw propagates directly.
    missingId: {
      id = R.id.animating_status_with_text_container;
      RelativeLayout animatingStatusWithTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (animatingStatusWithTextContainer == null) {
        break missingId;
      }

      id = R.id.click_listener;
      View clickListener = ViewBindings.findChildViewById(rootView, id);
      if (clickListener == null) {
        break missingId;
      }

      id = R.id.current_wait_state_text;
      TextView currentWaitStateText = ViewBindings.findChildViewById(rootView, id);
      if (currentWaitStateText == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      IconTextView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.magenta_pills;
      View magentaPills = ViewBindings.findChildViewById(rootView, id);
      if (magentaPills == null) {
        break missingId;
      }
      // Runs only after magenta_pills was found, so the nested bind never gets null. Anything it
      // throws surfaces before profile_icon_view is searched.
      MagentaGrayPillsViewBinding binding_magentaPills = MagentaGrayPillsViewBinding.bind(magentaPills);

      id = R.id.profile_icon_view;
      AppCompatImageView profileIconView = ViewBindings.findChildViewById(rootView, id);
      if (profileIconView == null) {
        break missingId;
      }

      // No lookup here; the root cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      ConstraintLayout progressHeaderViewContainer = (ConstraintLayout) rootView;

      id = R.id.question_wait_progress_list_container;
      View questionWaitProgressListContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionWaitProgressListContainer == null) {
        break missingId;
      }
      // QuestionWaitProgressListViewBinding.bind requires the included root to be a LinearLayout
      // with its four state children. If one is absent, its NullPointerException names that
      // child's ID rather than question_wait_progress_list_container.
      QuestionWaitProgressListViewBinding binding_questionWaitProgressListContainer = QuestionWaitProgressListViewBinding.bind(questionWaitProgressListContainer);

      return new QuestionWaitProgressHeaderBinding((ConstraintLayout) rootView,
          animatingStatusWithTextContainer, clickListener, currentWaitStateText, dropdownIcon,
          binding_magentaPills, profileIconView, progressHeaderViewContainer,
          binding_questionWaitProgressListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
