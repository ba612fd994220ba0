/*
 * Binds the edit_document_tag layout: a FrameLayout root that holds a tag container with its text
 * and remove icon, plus an EditText for tag input. inflate builds the views and delegates to bind.
 * bind finds the four children in a fixed order and throws with the name of the first id that is
 * absent, so a returned binding has no null fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

@SuppressWarnings("ALL")
public final class EditDocumentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout documentTagContainer;

  @NonNull
  public final TextView documentTagText;

  @NonNull
  public final IconTextView removeTagIcon;

  @NonNull
  public final EditText tagInput;

  private EditDocumentTagBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout documentTagContainer, @NonNull TextView documentTagText,
      @NonNull IconTextView removeTagIcon, @NonNull EditText tagInput) {
    this.rootView = rootView;
    this.documentTagContainer = documentTagContainer;
    this.documentTagText = documentTagText;
    this.removeTagIcon = removeTagIcon;
    this.tagInput = tagInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDocumentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDocumentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here; attaching is done separately so bind always works on
    // the returned root.
    View root = inflater.inflate(R.layout.edit_document_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDocumentTagBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out of this block with id still
    // naming the missing view.
    missingId: {
      id = R.id.document_tag_container;
      LinearLayout documentTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentTagContainer == null) {
        break missingId;
      }

      id = R.id.document_tag_text;
      TextView documentTagText = ViewBindings.findChildViewById(rootView, id);
      if (documentTagText == null) {
        break missingId;
      }

      id = R.id.remove_tag_icon;
      // IconTextView comes from the Iconify library; a view with this id of another class would
      // fail the cast with ClassCastException rather than the missing-view message.
      IconTextView removeTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeTagIcon == null) {
        break missingId;
      }

      id = R.id.tag_input;
      EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new EditDocumentTagBinding((FrameLayout) rootView, documentTagContainer,
          documentTagText, removeTagIcon, tagInput);
    }
    // For example, a layout lacking tag_input produces a message ending in id/tag_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
