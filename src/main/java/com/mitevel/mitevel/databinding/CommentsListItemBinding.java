/*
 * Wraps comments_list_item, a row with a profile picture, user name, comment text and comment
 * time. bind looks up the four required children in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names it. The object is created only when all four are
 * found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTime;

  /**
   * The view under profile_picture must be a CircleImageView from the hdodenhof circleimageview
   * library, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView userName;

  private CommentsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView commentTime, @NonNull CircleImageView profilePicture,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTime = commentTime;
    this.profilePicture = profilePicture;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the row layout parameters for that container, while
    // attach false keeps it detached here.
    View root = inflater.inflate(R.layout.comments_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Otherwise ClassCastException follows even when
      // every child was found.
      return new CommentsListItemBinding((LinearLayout) rootView, comment, commentTime,
          profilePicture, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
