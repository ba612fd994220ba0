/*
 * Binds the root and two text views of the my_qa_tab layout; inflate builds the layout and calls
 * bind, which fails on the first ID it cannot find and requires the root to be a RelativeLayout.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class MyQaTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView myQuestionsText;

  public final TextView numQaUpdates;

  /**
   * Private, so only bind can create an instance, and only after both text views have been found.
   */
  private MyQaTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView myQuestionsText,
      @NonNull TextView numQaUpdates) {
    this.rootView = rootView;
    this.myQuestionsText = myQuestionsText;
    this.numQaUpdates = numQaUpdates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyQaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and attaching is done by
    // addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_qa_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQaTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when one is missing the error path reads the ID that
    // failed; for example, a missing num_qa_updates reports that name.
    missingId: {
      id = R.id.my_questions_text;
      TextView myQuestionsText = ViewBindings.findChildViewById(rootView, id);
      if (myQuestionsText == null) {
        break missingId;
      }

      id = R.id.num_qa_updates;
      TextView numQaUpdates = ViewBindings.findChildViewById(rootView, id);
      if (numQaUpdates == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new MyQaTabBinding((RelativeLayout) rootView, myQuestionsText, numQaUpdates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
