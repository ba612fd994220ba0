/*
 * Binds the tutor_answering_cell layout to typed fields for a circular profile picture and two
 * text views. inflate builds the layout and passes the root to bind. bind looks up
 * profile_picture, tutor_answering_cell_time and tutor_answering_text in that order and throws
 * naming the first absent one. A returned instance has all three fields non-null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TutorAnsweringCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final TextView tutorAnsweringCellTime;

  @NonNull
  public final TextView tutorAnsweringText;

  private TutorAnsweringCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView profilePicture, @NonNull TextView tutorAnsweringCellTime,
      @NonNull TextView tutorAnsweringText) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.tutorAnsweringCellTime = tutorAnsweringCellTime;
    this.tutorAnsweringText = tutorAnsweringText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorAnsweringCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorAnsweringCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.tutor_answering_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorAnsweringCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so if profile_picture exists but both text views are
      // missing, the message names tutor_answering_cell_time.
      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tutor_answering_cell_time;
      TextView tutorAnsweringCellTime = ViewBindings.findChildViewById(rootView, id);
      if (tutorAnsweringCellTime == null) {
        break missingId;
      }

      id = R.id.tutor_answering_text;
      TextView tutorAnsweringText = ViewBindings.findChildViewById(rootView, id);
      if (tutorAnsweringText == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if it is not a ConstraintLayout.
      return new TutorAnsweringCellBinding((ConstraintLayout) rootView, profilePicture,
          tutorAnsweringCellTime, tutorAnsweringText);
    }
    // Only a break reaches here, and id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
