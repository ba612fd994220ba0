/*
 * Binds one notification cell: a ConstraintLayout root with a dot view, an icon and two text
 * views. inflate creates the cell, adds it to the given parent when asked, and passes the root to
 * bind. bind resolves greenDot, the icon, the text and the time in that order, and throws on the
 * first one that is absent, giving its resource name. notificationParent is the root itself, so it
 * and getRoot return the same object.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class NotificationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility can be used on it without a
   * cast.
   */
  @NonNull
  public final View greenDot;

  @NonNull
  public final ConstraintLayout notificationParent;

  @NonNull
  public final AppCompatImageView notificationsIcon;

  @NonNull
  public final AppCompatTextView notificationsText;

  @NonNull
  public final AppCompatTextView notificationsTime;

  private NotificationCellBinding(@NonNull ConstraintLayout rootView, @NonNull View greenDot,
      @NonNull ConstraintLayout notificationParent,
      @NonNull AppCompatImageView notificationsIcon,
      @NonNull AppCompatTextView notificationsText,
      @NonNull AppCompatTextView notificationsTime) {
    this.rootView = rootView;
    this.greenDot = greenDot;
    this.notificationParent = notificationParent;
    this.notificationsIcon = notificationsIcon;
    this.notificationsText = notificationsText;
    this.notificationsTime = notificationsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind receives the
    // cell's root.
    View root = inflater.inflate(R.layout.notification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so after a break the exception names this exact view.
      id = R.id.greenDot;
      View greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      // Not looked up: the root is reused as notificationParent, so this field can never be the
      // cause of a missing-view error.
      ConstraintLayout notificationParent = (ConstraintLayout) rootView;

      id = R.id.notifications_icon;
      AppCompatImageView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      AppCompatTextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.notifications_time;
      AppCompatTextView notificationsTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTime == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts throw ClassCastException if the root is
      // not a ConstraintLayout.
      return new NotificationCellBinding((ConstraintLayout) rootView, greenDot,
          notificationParent, notificationsIcon, notificationsText, notificationsTime);
    }
    // Reached only through a break; id still holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
