/*
 * Binds the view_unlock_subscribe layout, whose root is a CardView, to typed fields for its
 * button, an inner CardView and a NoPaddingTextView. inflate creates the tree and passes its root
 * to bind. bind resolves the three children by id and builds the binding through the private
 * constructor, or it throws naming the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NoPaddingTextView;
import com.rey.material.widget.Button;

public final class ViewUnlockSubscribeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final CardView cvButton;

  @NonNull
  public final NoPaddingTextView tvTextMessage;

  private ViewUnlockSubscribeBinding(@NonNull CardView rootView, @NonNull Button btnUnlock,
      @NonNull CardView cvButton, @NonNull NoPaddingTextView tvTextMessage) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.cvButton = cvButton;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, the inflater would
    // return parent instead, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.view_unlock_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockSubscribeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // cv_button is a CardView inside the root CardView. It is found by its own id and is a
      // different object from getRoot().
      id = R.id.cv_button;
      CardView cvButton = ViewBindings.findChildViewById(rootView, id);
      if (cvButton == null) {
        break missingId;
      }

      id = R.id.tv_text_message;
      NoPaddingTextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ViewUnlockSubscribeBinding((CardView) rootView, btnUnlock, cvButton, tvTextMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
