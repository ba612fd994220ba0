/*
 * ButterKnife Unbinder for RatingCommentViewHolder: it finds the holder's four views by id in the
 * given root view, assigns them to its fields, and nulls them again on unbind.
 */
package com.mitevel.mitevel.Models.Documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class RatingCommentViewHolder_ViewBinding implements Unbinder {
  private RatingCommentViewHolder target;

  public RatingCommentViewHolder_ViewBinding(RatingCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted field name goes into that error message.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePic'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingCommentViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.comment = null;
    target.userName = null;
    target.commentTime = null;
  }
}
