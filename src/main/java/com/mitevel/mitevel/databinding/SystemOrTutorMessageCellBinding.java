/*
 * Binds the system_or_tutor_message_cell layout, whose ConstraintLayout root holds five required
 * views: an IconTextView, a CircleImageView, a CardView and two TextViews. Callers get an instance
 * either by inflating through inflate, which ends in bind, or by calling bind on an already
 * inflated cell. bind checks the ids in the order clear_message_icon, profile_picture,
 * tutor_cardview, tutor_cell_text, tutor_cell_time and throws a NullPointerException naming the
 * first one absent, so a returned binding never holds a null view.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SystemOrTutorMessageCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView clearMessageIcon;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final CardView tutorCardview;

  @NonNull
  public final TextView tutorCellText;

  @NonNull
  public final TextView tutorCellTime;

  private SystemOrTutorMessageCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView clearMessageIcon, @NonNull CircleImageView profilePicture,
      @NonNull CardView tutorCardview, @NonNull TextView tutorCellText,
      @NonNull TextView tutorCellTime) {
    this.rootView = rootView;
    this.clearMessageIcon = clearMessageIcon;
    this.profilePicture = profilePicture;
    this.tutorCardview = tutorCardview;
    this.tutorCellText = tutorCellText;
    this.tutorCellTime = tutorCellTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemOrTutorMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemOrTutorMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the cell root even when a parent is
    // given; the parent only supplies layout parameters. A true attachToParent with a null parent
    // fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.system_or_tutor_message_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemOrTutorMessageCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: with tutor_cardview and tutor_cell_time both absent, id is left at tutor_cardview
      // when the break runs, so only that name appears in the message.
      id = R.id.clear_message_icon;
      IconTextView clearMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearMessageIcon == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      // findChildViewById is generic, so its result is cast to CircleImageView on assignment; a
      // view of another type under profile_picture throws a ClassCastException here, not the
      // missing-view error.
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tutor_cardview;
      CardView tutorCardview = ViewBindings.findChildViewById(rootView, id);
      if (tutorCardview == null) {
        break missingId;
      }

      id = R.id.tutor_cell_text;
      TextView tutorCellText = ViewBindings.findChildViewById(rootView, id);
      if (tutorCellText == null) {
        break missingId;
      }

      id = R.id.tutor_cell_time;
      TextView tutorCellTime = ViewBindings.findChildViewById(rootView, id);
      if (tutorCellTime == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type surfaces as a ClassCastException only when
      // every child was found.
      return new SystemOrTutorMessageCellBinding((ConstraintLayout) rootView, clearMessageIcon,
          profilePicture, tutorCardview, tutorCellText, tutorCellTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
