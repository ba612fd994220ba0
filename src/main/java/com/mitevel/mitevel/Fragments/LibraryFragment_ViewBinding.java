/*
 * When constructed, copies the fragment's two views and its colour and string resources into its
 * fields. When unbound, clears only the two view fields.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;
import com.mitevel.mitevel.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  public LibraryFragment_ViewBinding(LibraryFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id, naming the field in the message.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.coursesList = Utils.findRequiredViewAsType(source, R.id.coursesList, "field 'coursesList'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours and strings are resolved once from the source view's context.
    target.primaryBlue = ContextCompat.getColor(context, R.color.primaryBlue);
    target.white = ContextCompat.getColor(context, R.color.colorWhite);
    target.archiveError = res.getString(R.string.library_archive_error);
    target.unarchiveError = res.getString(R.string.library_unarchive_error);
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.coursesList = null;
  }
}
