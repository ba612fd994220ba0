/*
 * Binds the fragment_ask_question_picture layout to typed fields. inflate builds the tree and
 * passes the root to bind, which looks up each required child by id in declaration order, wraps
 * the tooltip child in its own TooltipLayoutBinding and passes everything to the private
 * constructor. The root must be a ConstraintLayout and is exposed twice, through getRoot() and the
 * parentView field. Fields are set once, so the binding stays tied to the tree it was built from.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.AutoFitTextureView;
import com.mitevel.mitevel.Utils.Views.CHCustomCropView;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentAskQuestionPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot(); parentView is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustFrameText;

  @NonNull
  public final IconTextView approvePictureButton;

  @NonNull
  public final IconTextView closeButton;

  /**
   * CHCustomCropView and AutoFitTextureView are app view classes; bind requires the views under
   * these ids to be of them.
   */
  @NonNull
  public final CHCustomCropView cropImageView;

  @NonNull
  public final IconTextView flashButton;

  @NonNull
  public final IconTextView galleryIconDefault;

  @NonNull
  public final ImageView galleryThumbnail;

  @NonNull
  public final LinearLayout keyboardView;

  @NonNull
  public final IconTextView openHistoryViewIcon;

  /**
   * Not looked up by id: bind sets it to the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView photos;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final AutoFitTextureView previewTextureView;

  @NonNull
  public final TextView retakePictureButton;

  @NonNull
  public final IconTextView takePictureButton;

  /**
   * The only nested binding here; the children of the tooltip_layout view are reached through it.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  /**
   * Typed as AppCompatImageView, not plain ImageView, so the view under type_to_ask must be of
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView typeToAsk;

  @NonNull
  public final TextView typeToAskText;

  @NonNull
  public final FrameLayout verifyPictureLayout;

  private FragmentAskQuestionPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustFrameText, @NonNull IconTextView approvePictureButton,
      @NonNull IconTextView closeButton, @NonNull CHCustomCropView cropImageView,
      @NonNull IconTextView flashButton, @NonNull IconTextView galleryIconDefault,
      @NonNull ImageView galleryThumbnail, @NonNull LinearLayout keyboardView,
      @NonNull IconTextView openHistoryViewIcon, @NonNull ConstraintLayout parentView,
      @NonNull TextView photos, @NonNull FrameLayout previewLayout,
      @NonNull AutoFitTextureView previewTextureView, @NonNull TextView retakePictureButton,
      @NonNull IconTextView takePictureButton, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull AppCompatImageView typeToAsk, @NonNull TextView typeToAskText,
      @NonNull FrameLayout verifyPictureLayout) {
    this.rootView = rootView;
    this.adjustFrameText = adjustFrameText;
    this.approvePictureButton = approvePictureButton;
    this.closeButton = closeButton;
    this.cropImageView = cropImageView;
    this.flashButton = flashButton;
    this.galleryIconDefault = galleryIconDefault;
    this.galleryThumbnail = galleryThumbnail;
    this.keyboardView = keyboardView;
    this.openHistoryViewIcon = openHistoryViewIcon;
    this.parentView = parentView;
    this.photos = photos;
    this.previewLayout = previewLayout;
    this.previewTextureView = previewTextureView;
    this.retakePictureButton = retakePictureButton;
    this.takePictureButton = takePictureButton;
    this.tooltipLayout = tooltipLayout;
    this.typeToAsk = typeToAsk;
    this.typeToAskText = typeToAskText;
    this.verifyPictureLayout = verifyPictureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; when attachToParent
    // is true the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ask_question_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionPictureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    // Each lookup stores its id before searching, so when a search returns null, id names that
    // view and all later lookups are skipped.
    missingId: {
      id = R.id.adjust_frame_text;
      TextView adjustFrameText = ViewBindings.findChildViewById(rootView, id);
      if (adjustFrameText == null) {
        break missingId;
      }

      id = R.id.approve_picture_button;
      IconTextView approvePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (approvePictureButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      IconTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // If the view under this id exists but has another class, the assignment throws
      // ClassCastException, which bypasses the missing-id report.
      CHCustomCropView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.flash_button;
      IconTextView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.gallery_icon_default;
      IconTextView galleryIconDefault = ViewBindings.findChildViewById(rootView, id);
      if (galleryIconDefault == null) {
        break missingId;
      }

      id = R.id.gallery_thumbnail;
      ImageView galleryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (galleryThumbnail == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      LinearLayout keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.open_history_view_icon;
      IconTextView openHistoryViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (openHistoryViewIcon == null) {
        break missingId;
      }

      // Cast straight from the root with no lookup; it sits between two checks, so a root that is
      // not a ConstraintLayout throws ClassCastException only after the first nine lookups
      // succeed.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.photos;
      TextView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_texture_view;
      AutoFitTextureView previewTextureView = ViewBindings.findChildViewById(rootView, id);
      if (previewTextureView == null) {
        break missingId;
      }

      id = R.id.retake_picture_button;
      TextView retakePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (retakePictureButton == null) {
        break missingId;
      }

      id = R.id.take_picture_button;
      IconTextView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The found view is wrapped at once and only the binding is kept; the raw view is dropped.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.type_to_ask;
      AppCompatImageView typeToAsk = ViewBindings.findChildViewById(rootView, id);
      if (typeToAsk == null) {
        break missingId;
      }

      id = R.id.type_to_ask_text;
      TextView typeToAskText = ViewBindings.findChildViewById(rootView, id);
      if (typeToAskText == null) {
        break missingId;
      }

      id = R.id.verify_picture_layout;
      FrameLayout verifyPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyPictureLayout == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in parentView, so getRoot() and
      // parentView are identical.
      return new FragmentAskQuestionPictureBinding((ConstraintLayout) rootView, adjustFrameText,
          approvePictureButton, closeButton, cropImageView, flashButton, galleryIconDefault,
          galleryThumbnail, keyboardView, openHistoryViewIcon, parentView, photos, previewLayout,
          previewTextureView, retakePictureButton, takePictureButton, binding_tooltipLayout,
          typeToAsk, typeToAskText, verifyPictureLayout);
    }
    // Example: if every view up to tooltip_layout is found but type_to_ask is not, id is
    // R.id.type_to_ask and the message ends with its resource name, of the form
    // package:id/type_to_ask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
