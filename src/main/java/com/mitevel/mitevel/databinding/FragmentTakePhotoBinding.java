/*
 * Wraps a layout with a ConstraintLayout root in an object whose final fields hold its views. The
 * root holds a CameraX PreviewView, a ComposeView, image buttons, texts and several containers.
 * Four children are included layouts. bind finds each of these as a plain View, checks it, then
 * hands it to that layout's own binding class, so those fields hold nested binding objects rather
 * than views. Both inflate overloads end in bind. bind either returns an object with every field
 * set or throws, naming the first of eighteen ids it could not find. The object keeps no state
 * beyond these references.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentTakePhotoBinding implements ViewBinding {
  /**
   * The view given to bind, cast there to ConstraintLayout. A different root type fails with a
   * ClassCastException only after all eighteen lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bonusQuestionsContainer;

  /**
   * Holds the binding object built from the included view, not the view itself. The same goes for
   * cameraAccessNeededView, discountText and qaTypeToggleView.
   */
  @NonNull
  public final BonusQuestionsTooltipBinding bonusQuestionsTooltip;

  @NonNull
  public final CameraAccessNeededLayoutBinding cameraAccessNeededView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final AppCompatImageView diamondIcon;

  @NonNull
  public final ConstraintLayout discountOptionContainer;

  @NonNull
  public final DiscountPillBinding discountText;

  /**
   * A Compose host. This class only locates it and sets no content on it.
   */
  @NonNull
  public final ComposeView dunningStateView;

  /**
   * gift_ic and gift_icon are separate ids, each looked up on its own. Both must exist, or bind
   * throws.
   */
  @NonNull
  public final AppCompatImageView giftIc;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final IconTextView icClose;

  @NonNull
  public final ImageButton openGalleryIcon;

  @NonNull
  public final QaTypeToggleViewBinding qaTypeToggleView;

  @NonNull
  public final TextView snapForActionText;

  @NonNull
  public final ImageButton takePicture;

  @NonNull
  public final ConstraintLayout upgradeOptionContainer;

  @NonNull
  public final AppCompatTextView upgradeText;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so every instance comes from bind with all eighteen references already checked for
   * null.
   */
  private FragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bonusQuestionsContainer,
      @NonNull BonusQuestionsTooltipBinding bonusQuestionsTooltip,
      @NonNull CameraAccessNeededLayoutBinding cameraAccessNeededView,
      @NonNull TextView countdownText, @NonNull AppCompatImageView diamondIcon,
      @NonNull ConstraintLayout discountOptionContainer, @NonNull DiscountPillBinding discountText,
      @NonNull ComposeView dunningStateView, @NonNull AppCompatImageView giftIc,
      @NonNull AppCompatImageView giftIcon, @NonNull IconTextView icClose,
      @NonNull ImageButton openGalleryIcon, @NonNull QaTypeToggleViewBinding qaTypeToggleView,
      @NonNull TextView snapForActionText, @NonNull ImageButton takePicture,
      @NonNull ConstraintLayout upgradeOptionContainer, @NonNull AppCompatTextView upgradeText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.bonusQuestionsContainer = bonusQuestionsContainer;
    this.bonusQuestionsTooltip = bonusQuestionsTooltip;
    this.cameraAccessNeededView = cameraAccessNeededView;
    this.countdownText = countdownText;
    this.diamondIcon = diamondIcon;
    this.discountOptionContainer = discountOptionContainer;
    this.discountText = discountText;
    this.dunningStateView = dunningStateView;
    this.giftIc = giftIc;
    this.giftIcon = giftIcon;
    this.icClose = icClose;
    this.openGalleryIcon = openGalleryIcon;
    this.qaTypeToggleView = qaTypeToggleView;
    this.snapForActionText = snapForActionText;
    this.takePicture = takePicture;
    this.upgradeOptionContainer = upgradeOptionContainer;
    this.upgradeText = upgradeText;
    this.viewFinder = viewFinder;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to no parent and no attach, so the root's XML layout attributes do not become
   * layout params.
   */
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching happens here afterwards, only when asked.
   * An attachToParent of true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order sets which id is reported when several views are missing. With both discount_text
   * and take_picture gone, the break at discount_text comes first, so only discount_text appears
   * in the message.
   */
  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bonus_questions_container;
      LinearLayout bonusQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionsContainer == null) {
        break missingId;
      }

      // An included layout is found as a plain View, since its real type matters only to its own
      // binding class.
      id = R.id.bonus_questions_tooltip;
      View bonusQuestionsTooltip = ViewBindings.findChildViewById(rootView, id);
      if (bonusQuestionsTooltip == null) {
        break missingId;
      }
      // bind on the included view runs only after the null check, so it never receives null. Any
      // check of that layout's own children happens in its bind, not here.
      BonusQuestionsTooltipBinding bonusQuestionsTooltipBinding = BonusQuestionsTooltipBinding.bind(bonusQuestionsTooltip);

      id = R.id.camera_access_needed_view;
      View cameraAccessNeededView = ViewBindings.findChildViewById(rootView, id);
      if (cameraAccessNeededView == null) {
        break missingId;
      }
      // Same check-then-wrap step as for the tooltip.
      CameraAccessNeededLayoutBinding cameraAccessNeededLayoutBinding = CameraAccessNeededLayoutBinding.bind(cameraAccessNeededView);

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.diamond_icon;
      AppCompatImageView diamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.discount_option_container;
      ConstraintLayout discountOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountOptionContainer == null) {
        break missingId;
      }

      id = R.id.discount_text;
      View discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      // The discountText field ends up holding this DiscountPillBinding, not the found View.
      DiscountPillBinding discountPillBinding = DiscountPillBinding.bind(discountText);

      id = R.id.dunning_state_view;
      ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
      if (dunningStateView == null) {
        break missingId;
      }

      id = R.id.gift_ic;
      AppCompatImageView giftIc = ViewBindings.findChildViewById(rootView, id);
      if (giftIc == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ic_close;
      IconTextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.open_gallery_icon;
      ImageButton openGalleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryIcon == null) {
        break missingId;
      }

      id = R.id.qa_type_toggle_view;
      View qaTypeToggleView = ViewBindings.findChildViewById(rootView, id);
      if (qaTypeToggleView == null) {
        break missingId;
      }
      // Last of the four included layouts, wrapped in the same way.
      QaTypeToggleViewBinding qaTypeToggleViewBinding = QaTypeToggleViewBinding.bind(qaTypeToggleView);

      id = R.id.snap_for_action_text;
      TextView snapForActionText = ViewBindings.findChildViewById(rootView, id);
      if (snapForActionText == null) {
        break missingId;
      }

      id = R.id.take_picture;
      ImageButton takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.upgrade_option_container;
      ConstraintLayout upgradeOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionContainer == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      AppCompatTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // This resource name is camelCase, unlike the others. Renaming it in the layout means
      // changing R.id.viewFinder here too.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The nested bindings go in where those fields expect them, for example discountPillBinding
      // for discountText, not the raw views found above.
      return new FragmentTakePhotoBinding((ConstraintLayout) rootView,
          bonusQuestionsContainer, bonusQuestionsTooltipBinding,
          cameraAccessNeededLayoutBinding, countdownText, diamondIcon, discountOptionContainer,
          discountPillBinding, dunningStateView, giftIc, giftIcon, icClose,
          openGalleryIcon, qaTypeToggleViewBinding, snapForActionText, takePicture,
          upgradeOptionContainer, upgradeText, viewFinder);
    }
    // Reached only through a break. Converts the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
