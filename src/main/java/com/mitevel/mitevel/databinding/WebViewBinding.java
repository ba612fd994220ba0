/*
 * Binds the web_view layout, a CoordinatorLayout root holding a ProgressView and a WebView.
 * inflate builds the tree and forwards its root to bind. bind resolves the two children by id and
 * builds the binding through the private constructor. The public parent field is the root itself,
 * so it and getRoot() return the same object.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressView circularProgressView;

  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final WebView webview;

  private WebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressView circularProgressView, @NonNull CoordinatorLayout parent,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.circularProgressView = circularProgressView;
    this.parent = parent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parameter named parent here is the caller's container. It is unrelated to the binding's
    // parent field, which is the inflated root.
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.circular_progress_view;
      ProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      // parent needs no lookup because it is the root cast to CoordinatorLayout. At this point id
      // still holds R.id.circular_progress_view, and only the two searched ids can ever reach the
      // error.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parent, so both fields refer to one
      // view.
      return new WebViewBinding((CoordinatorLayout) rootView, circularProgressView, parent,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
