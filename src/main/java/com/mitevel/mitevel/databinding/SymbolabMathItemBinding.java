/*
 * Binds a card layout whose CardView root holds a KatexView, mathTextWebview, and an
 * AppCompatTextView, title. Both inflate methods end in bind, which finds the two children by id,
 * math_text_webview first, and throws a NullPointerException naming the first one that is absent;
 * otherwise it casts the root to CardView.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.judemanutd.katexview.KatexView;

public final class SymbolabMathItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A KatexView from the katexview library; this binding only holds the reference and sets no
   * content on it.
   */
  @NonNull
  public final KatexView mathTextWebview;

  @NonNull
  public final AppCompatTextView title;

  private SymbolabMathItemBinding(@NonNull CardView rootView, @NonNull KatexView mathTextWebview,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.mathTextWebview = mathTextWebview;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolabMathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymbolabMathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.symbolab_math_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymbolabMathItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.math_text_webview;
      KatexView mathTextWebview = ViewBindings.findChildViewById(rootView, id);
      if (mathTextWebview == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after both lookups pass; a root of another type fails with a
      // ClassCastException.
      return new SymbolabMathItemBinding((CardView) rootView, mathTextWebview, title);
    }
    // When both views are missing this names math_text_webview, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
