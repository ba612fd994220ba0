/*
 * Extends the base binding with CourseDocumentsFragment's subtitle, explore card and explore click
 * handler. The base constructor binds the shared views first; unbind clears this class's fields
 * and listener before handing off to the base unbind.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

import butterknife.internal.DebouncingOnClickListener;

public class CourseDocumentsFragment_ViewBinding extends BaseDocumentsFragment_ViewBinding {
  /**
   * Separate from the base class's private target; each unbind checks and clears its own copy.
   */
  private CourseDocumentsFragment target;

  private View browseStudyGuideTextView;

  public CourseDocumentsFragment_ViewBinding(final CourseDocumentsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noContentSubtitle = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentSubtitle'", TextView.class);
    target.exploreButton = Utils.findRequiredViewAsType(source, R.id.browse_study_guide, "field 'exploreButton'", CardView.class);
    // Required, so both course layouts must contain browse_study_guide_text along with
    // no_content_text and browse_study_guide.
    view = Utils.findRequiredView(source, R.id.browse_study_guide_text, "method 'exploreButtonTapped'");
    browseStudyGuideTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exploreButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    CourseDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noContentSubtitle = null;
    target.exploreButton = null;

    browseStudyGuideTextView.setOnClickListener(null);
    browseStudyGuideTextView = null;

    super.unbind();
  }
}
