/*
 * Wraps an inflated thread-item layout so callers get the avatar image and the comment, user-name
 * and user-tag texts as typed fields. Both inflate overloads end in bind, which requires six child
 * views but keeps only four. If any of the six is absent, bind throws before the private
 * constructor runs, so each kept field is non-null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

/**
 * Binds qa_thread_item (one comment or reply of a question thread). The comment container and
 * profile card are checked but not kept; bind throws naming the first absent view.
 */
public final class QaThreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  private QaThreadItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfile,
      @NonNull TextView tvComment, @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvComment = tvComment;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaThreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaThreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added if asked, so bind sees the item's root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.qa_thread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaThreadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order cl_comment, cv_profile, iv_profile, tv_comment, tv_user_name,
      // tv_user_tag. For example, a layout missing both cv_profile and tv_comment fails with
      // cv_profile's name, because its check comes first.
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Only four views are passed on. Keeping clComment or cvProfile as fields would mean
      // widening the constructor as well as this call.
      return new QaThreadItemBinding((ConstraintLayout) rootView, ivProfile, tvComment, tvUserName,
          tvUserTag);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
