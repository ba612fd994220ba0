/*
 * Binds the views of the my_documents layout to typed final fields so callers can reach them
 * directly. inflate builds the layout and passes its root to bind, and bind can also be used on a
 * tree that already exists. bind makes eleven child lookups in a fixed order and fails with an
 * exception naming the first ID it cannot find. The root must be a CoordinatorLayout, and
 * libraryParent refers to that same root rather than to a separate child.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind through the private constructor, so no field is ever null.
 */
public final class MyDocumentsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ListView content;

  public final TextView documentsInProgress;

  public final TextView documentsUntilReward;

  public final FloatingActionButton fab;

  public final CoordinatorLayout libraryParent;

  /**
   * This field is typed as a plain View, so bind accepts any view class under this ID, and callers
   * get only View methods unless they cast.
   */
  public final View libraryToolbarShadow;

  public final PercentRelativeLayout noContent;

  public final TextView noContentMessage;

  public final ImageView noContentPicture;

  public final TextView numInProgress;

  public final TextView numUntilReward;

  public final LinearLayout uploadStats;

  /**
   * Performs no validation and relies on bind to pass only views it has already found.
   */
  private MyDocumentsBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView content,
      @NonNull TextView documentsInProgress, @NonNull TextView documentsUntilReward,
      @NonNull FloatingActionButton fab, @NonNull CoordinatorLayout libraryParent,
      @NonNull View libraryToolbarShadow, @NonNull PercentRelativeLayout noContent,
      @NonNull TextView noContentMessage, @NonNull ImageView noContentPicture,
      @NonNull TextView numInProgress, @NonNull TextView numUntilReward,
      @NonNull LinearLayout uploadStats) {
    this.rootView = rootView;
    this.content = content;
    this.documentsInProgress = documentsInProgress;
    this.documentsUntilReward = documentsUntilReward;
    this.fab = fab;
    this.libraryParent = libraryParent;
    this.libraryToolbarShadow = libraryToolbarShadow;
    this.noContent = noContent;
    this.noContentMessage = noContentMessage;
    this.noContentPicture = noContentPicture;
    this.numInProgress = numInProgress;
    this.numUntilReward = numUntilReward;
    this.uploadStats = uploadStats;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is returned unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast; when attaching, addView below does it.
    View root = inflater.inflate(R.layout.my_documents, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step lands after this block with id still set to the ID that failed.
    missingId: {
      id = R.id.content;
      // findChildViewById looks through the root's descendants; null means this layout has no view
      // with that ID.
      ListView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.documents_in_progress;
      TextView documentsInProgress = ViewBindings.findChildViewById(rootView, id);
      if (documentsInProgress == null) {
        break missingId;
      }

      id = R.id.documents_until_reward;
      TextView documentsUntilReward = ViewBindings.findChildViewById(rootView, id);
      if (documentsUntilReward == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps the value R.id.fab and this step
      // cannot break; a non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout libraryParent = (CoordinatorLayout) rootView;

      id = R.id.library_toolbar_shadow;
      View libraryToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (libraryToolbarShadow == null) {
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

      id = R.id.num_in_progress;
      TextView numInProgress = ViewBindings.findChildViewById(rootView, id);
      if (numInProgress == null) {
        break missingId;
      }

      id = R.id.num_until_reward;
      TextView numUntilReward = ViewBindings.findChildViewById(rootView, id);
      if (numUntilReward == null) {
        break missingId;
      }

      id = R.id.upload_stats;
      LinearLayout uploadStats = ViewBindings.findChildViewById(rootView, id);
      if (uploadStats == null) {
        break missingId;
      }

      // rootView and libraryParent receive the same cast root, so getRoot() == libraryParent.
      return new MyDocumentsBinding((CoordinatorLayout) rootView, content, documentsInProgress,
          documentsUntilReward, fab, libraryParent, libraryToolbarShadow, noContent,
          noContentMessage, noContentPicture, numInProgress, numUntilReward, uploadStats);
    }
    // For example, if only no_content_picture is missing, id is R.id.no_content_picture at this
    // point, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
