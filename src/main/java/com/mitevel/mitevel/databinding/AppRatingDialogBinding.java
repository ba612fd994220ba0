/*
 * Binds the app_rating_dialog layout: a LinearLayout root with a title and body text, a container
 * of smiley images, and two header smileys. Creation runs through inflate, which builds the tree
 * from the layout resource, into bind, which resolves all nine child views by id in a fixed order.
 * If every lookup succeeds, the binding is built with final, non-null references. Otherwise bind
 * throws a NullPointerException naming the first id that was missing, and no binding is returned.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class AppRatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView goodSmiley;

  @NonNull
  public final ImageView happySmiley;

  @NonNull
  public final ImageView happySmileyHeader;

  @NonNull
  public final ImageView neutralSmiley;

  @NonNull
  public final ImageView sadSmiley;

  @NonNull
  public final ImageView sadSmileyHeader;

  /**
   * Looked up last; the other eight fields are found by searching from the root, not from within
   * this container.
   */
  @NonNull
  public final LinearLayout smileyContainer;

  /**
   * Private: bind is the only caller, and it passes each view only after checking it against null.
   */
  private AppRatingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle, @NonNull ImageView goodSmiley, @NonNull ImageView happySmiley,
      @NonNull ImageView happySmileyHeader, @NonNull ImageView neutralSmiley,
      @NonNull ImageView sadSmiley, @NonNull ImageView sadSmileyHeader,
      @NonNull LinearLayout smileyContainer) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.goodSmiley = goodSmiley;
    this.happySmiley = happySmiley;
    this.happySmileyHeader = happySmileyHeader;
    this.neutralSmiley = neutralSmiley;
    this.sadSmiley = sadSmiley;
    this.sadSmileyHeader = sadSmileyHeader;
    this.smileyContainer = smileyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but false for attaching, so the call returns the dialog's
    // root view rather than parent.
    View root = inflater.inflate(R.layout.app_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up and breaks on null, and the first null stops all
    // later lookups. For example, a layout lacking happy_smiley would still resolve dialog_text,
    // dialog_title and good_smiley, then break with id set to happy_smiley.
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.good_smiley;
      ImageView goodSmiley = ViewBindings.findChildViewById(rootView, id);
      if (goodSmiley == null) {
        break missingId;
      }

      id = R.id.happy_smiley;
      ImageView happySmiley = ViewBindings.findChildViewById(rootView, id);
      if (happySmiley == null) {
        break missingId;
      }

      id = R.id.happy_smiley_header;
      ImageView happySmileyHeader = ViewBindings.findChildViewById(rootView, id);
      if (happySmileyHeader == null) {
        break missingId;
      }

      id = R.id.neutral_smiley;
      ImageView neutralSmiley = ViewBindings.findChildViewById(rootView, id);
      if (neutralSmiley == null) {
        break missingId;
      }

      id = R.id.sad_smiley;
      ImageView sadSmiley = ViewBindings.findChildViewById(rootView, id);
      if (sadSmiley == null) {
        break missingId;
      }

      id = R.id.sad_smiley_header;
      ImageView sadSmileyHeader = ViewBindings.findChildViewById(rootView, id);
      if (sadSmileyHeader == null) {
        break missingId;
      }

      id = R.id.smiley_container;
      LinearLayout smileyContainer = ViewBindings.findChildViewById(rootView, id);
      if (smileyContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; with any other root type, bind throws ClassCastException
      // here after all the child lookups have succeeded.
      return new AppRatingDialogBinding((LinearLayout) rootView, dialogText, dialogTitle, goodSmiley,
          happySmiley, happySmileyHeader, neutralSmiley, sadSmiley, sadSmileyHeader, smileyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
