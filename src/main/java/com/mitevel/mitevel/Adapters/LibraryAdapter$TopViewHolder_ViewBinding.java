/*
 * Binds a LibraryAdapter.TopViewHolder to the library header cells. It fills the container, the
 * two count TextViews and the add-course button fields. It also attaches debounced click listeners
 * for the add-course button and for the documents and questions sections, and each listener calls
 * the matching holder method. The three clicked views are kept in private fields so unbind can
 * remove their listeners after clearing the holder's fields. unbind works only once and throws
 * IllegalStateException on a repeat call.
 */
package com.mitevel.mitevel.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class LibraryAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.TopViewHolder target;

  private View view7f0a0058;

  private View view7f0a032a;

  private View view7f0a0600;

  public LibraryAdapter$TopViewHolder_ViewBinding(final LibraryAdapter.TopViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.library_top_container, "field 'container'");
    target.docsNumber = Utils.findRequiredViewAsType(source, R.id.documents_number, "field 'docsNumber'", TextView.class);
    target.qaNumber = Utils.findRequiredViewAsType(source, R.id.questions_number, "field 'qaNumber'", TextView.class);
    // The add-course view is looked up once as a plain View for the listener, then cast to
    // TextView for the field. A layout that puts another widget type under this id therefore fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.add_course_button, "field 'addourseButton' and method 'onAddCourseClick'");
    target.addourseButton = Utils.castView(view, R.id.add_course_button, "field 'addourseButton'", TextView.class);
    view7f0a0058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCourseClick();
      }
    });
    // The documents and questions sections have no holder field; their views are looked up only to
    // carry click listeners.
    view = Utils.findRequiredView(source, R.id.documents_section, "method 'onDocumentsClick'");
    view7f0a032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.questions_section, "method 'onQuestionsClick'");
    view7f0a0600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionsClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryAdapter.TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.docsNumber = null;
    target.qaNumber = null;
    target.addourseButton = null;

    view7f0a0058.setOnClickListener(null);
    view7f0a0058 = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
  }
}
