/*
 * Binds the document tag layout, a FrameLayout root holding a container, an icon and a text view,
 * into one object with final references. inflate builds R.layout.document_tag and passes the root
 * to bind, which looks up the three children in order and throws on the first one missing.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class DocumentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout documentTagContainer;

  @NonNull
  public final IconTextView documentTagIcon;

  @NonNull
  public final TextView documentTagText;

  private DocumentTagBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout documentTagContainer, @NonNull IconTextView documentTagIcon,
      @NonNull TextView documentTagText) {
    this.rootView = rootView;
    this.documentTagContainer = documentTagContainer;
    this.documentTagIcon = documentTagIcon;
    this.documentTagText = documentTagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent by hand after inflation, so parent
   * must then be non-null; the inflater itself is never asked to attach.
   */
  @NonNull
  public static DocumentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. The cast at construction runs only after all three lookups
   * succeed, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static DocumentTagBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.document_tag_container;
      LinearLayout documentTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentTagContainer == null) {
        break missingId;
      }

      id = R.id.document_tag_icon;
      IconTextView documentTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentTagIcon == null) {
        break missingId;
      }

      id = R.id.document_tag_text;
      TextView documentTagText = ViewBindings.findChildViewById(rootView, id);
      if (documentTagText == null) {
        break missingId;
      }

      return new DocumentTagBinding((FrameLayout) rootView, documentTagContainer, documentTagIcon,
          documentTagText);
    }
    // If document_tag_icon is missing, for example, id holds that icon id when the block is left,
    // and the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
