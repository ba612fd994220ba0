/*
 * Gives typed access to the views of the upgrade card, whose root is a ConstraintLayout. The card
 * holds three RelativeLayout sections with titles, subtitles and icons, plus title and subtitle
 * text for upgrading or unlocking. The inflate methods build the card from its layout and pass the
 * root to bind. Bind resolves fifteen children in a fixed order and stops at the first absent one,
 * so a card is created only when the layout contains all of them. Each instance just holds those
 * references.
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

public final class UpgradeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fifteen public fields are final and non-null, because bind throws before construction if
   * any lookup fails. Callers can use them without null checks.
   */
  @NonNull
  public final AppCompatImageView chLogoIcon;

  @NonNull
  public final RelativeLayout expertHelpContainer;

  @NonNull
  public final AppCompatImageView expertIcon;

  @NonNull
  public final TextView expertTutorInfoSubtitle;

  @NonNull
  public final TextView expertTutorInfoTitle;

  @NonNull
  public final AppCompatImageView greenLightBulbIcon;

  @NonNull
  public final AppCompatImageView identifiedQaIcon;

  @NonNull
  public final TextView identifiedQaSubtitle;

  @NonNull
  public final TextView identifiedQaTitle;

  @NonNull
  public final RelativeLayout qaCountContainer;

  @NonNull
  public final TextView solutionsAvailableSubtitle;

  @NonNull
  public final TextView solutionsAvailableTitle;

  @NonNull
  public final RelativeLayout solutionsContainer;

  @NonNull
  public final TextView upgradeOrUnlockSubtitle;

  @NonNull
  public final TextView upgradeOrUnlockTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores the given
   * references unchanged, without checking them again.
   */
  private UpgradeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chLogoIcon, @NonNull RelativeLayout expertHelpContainer,
      @NonNull AppCompatImageView expertIcon, @NonNull TextView expertTutorInfoSubtitle,
      @NonNull TextView expertTutorInfoTitle, @NonNull AppCompatImageView greenLightBulbIcon,
      @NonNull AppCompatImageView identifiedQaIcon, @NonNull TextView identifiedQaSubtitle,
      @NonNull TextView identifiedQaTitle, @NonNull RelativeLayout qaCountContainer,
      @NonNull TextView solutionsAvailableSubtitle, @NonNull TextView solutionsAvailableTitle,
      @NonNull RelativeLayout solutionsContainer, @NonNull TextView upgradeOrUnlockSubtitle,
      @NonNull TextView upgradeOrUnlockTitle) {
    this.rootView = rootView;
    this.chLogoIcon = chLogoIcon;
    this.expertHelpContainer = expertHelpContainer;
    this.expertIcon = expertIcon;
    this.expertTutorInfoSubtitle = expertTutorInfoSubtitle;
    this.expertTutorInfoTitle = expertTutorInfoTitle;
    this.greenLightBulbIcon = greenLightBulbIcon;
    this.identifiedQaIcon = identifiedQaIcon;
    this.identifiedQaSubtitle = identifiedQaSubtitle;
    this.identifiedQaTitle = identifiedQaTitle;
    this.qaCountContainer = qaCountContainer;
    this.solutionsAvailableSubtitle = solutionsAvailableSubtitle;
    this.solutionsAvailableTitle = solutionsAvailableTitle;
    this.solutionsContainer = solutionsContainer;
    this.upgradeOrUnlockSubtitle = upgradeOrUnlockSubtitle;
    this.upgradeOrUnlockTitle = upgradeOrUnlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the same view that was passed to bind, typed as a ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static UpgradeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the card gets no layout params from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the card root, which bind requires. Passing
    // the parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.upgrade_card, parent, false);
    // Attaching is done here only on request, and a true flag needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that it names the view that failed. For example, if
      // only solutions_container is absent, the first twelve lookups succeed and the message names
      // solutions_container.
      id = R.id.ch_logo_icon;
      // The found view is cast to the declared type on assignment, so a view with this id but of a
      // different class throws ClassCastException instead of being reported as missing.
      AppCompatImageView chLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chLogoIcon == null) {
        break missingId;
      }

      id = R.id.expert_help_container;
      RelativeLayout expertHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (expertHelpContainer == null) {
        break missingId;
      }

      id = R.id.expert_icon;
      AppCompatImageView expertIcon = ViewBindings.findChildViewById(rootView, id);
      if (expertIcon == null) {
        break missingId;
      }

      id = R.id.expert_tutor_info_subtitle;
      TextView expertTutorInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTutorInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.expert_tutor_info_title;
      TextView expertTutorInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertTutorInfoTitle == null) {
        break missingId;
      }

      id = R.id.green_light_bulb_icon;
      AppCompatImageView greenLightBulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenLightBulbIcon == null) {
        break missingId;
      }

      id = R.id.identified_qa_icon;
      AppCompatImageView identifiedQaIcon = ViewBindings.findChildViewById(rootView, id);
      if (identifiedQaIcon == null) {
        break missingId;
      }

      id = R.id.identified_qa_subtitle;
      TextView identifiedQaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (identifiedQaSubtitle == null) {
        break missingId;
      }

      id = R.id.identified_qa_title;
      TextView identifiedQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (identifiedQaTitle == null) {
        break missingId;
      }

      // Containers are looked up like any other child. A section that is present but has one of
      // its inner views missing still fails, naming that inner view.
      id = R.id.qa_count_container;
      RelativeLayout qaCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaCountContainer == null) {
        break missingId;
      }

      id = R.id.solutions_available_subtitle;
      TextView solutionsAvailableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionsAvailableSubtitle == null) {
        break missingId;
      }

      id = R.id.solutions_available_title;
      TextView solutionsAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionsAvailableTitle == null) {
        break missingId;
      }

      id = R.id.solutions_container;
      RelativeLayout solutionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (solutionsContainer == null) {
        break missingId;
      }

      id = R.id.upgrade_or_unlock_subtitle;
      TextView upgradeOrUnlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOrUnlockSubtitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the return means all fifteen children exist.
      id = R.id.upgrade_or_unlock_title;
      TextView upgradeOrUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOrUnlockTitle == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout throws
      // ClassCastException after every lookup has passed.
      return new UpgradeCardBinding((ConstraintLayout) rootView, chLogoIcon, expertHelpContainer,
          expertIcon, expertTutorInfoSubtitle, expertTutorInfoTitle, greenLightBulbIcon,
          identifiedQaIcon, identifiedQaSubtitle, identifiedQaTitle, qaCountContainer,
          solutionsAvailableSubtitle, solutionsAvailableTitle, solutionsContainer,
          upgradeOrUnlockSubtitle, upgradeOrUnlockTitle);
    }
    // This is reached only through a break. The id holds the first absent view in lookup order,
    // and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
