/*
 * Connects AskBasicQAActivity's annotated fields to the inflated layout: each required view is
 * looked up and cast, the three clickable views get debounced listeners that forward to
 * onInputFocusChange or toggleTerms, and colors, drawables and strings are resolved from the
 * view's context. The one-argument constructor searches the window's decor view, so it works only
 * after setContentView. unbind clears the view fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.ChEditorView;

public class AskBasicQAActivity_ViewBinding implements Unbinder {
  private AskBasicQAActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View questionInputView;
  private View subjectInputView;
  private View qaTermsToggleView;

  public AskBasicQAActivity_ViewBinding(AskBasicQAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskBasicQAActivity_ViewBinding(final AskBasicQAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so the layout must
    // contain every bound view.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    view = Utils.findRequiredView(source, R.id.question_input, "field 'questionInput' and method 'onInputFocusChange'");
    target.questionInput = Utils.castView(view, R.id.question_input, "field 'questionInput'", ChEditorView.class);
    questionInputView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not open the subject search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputFocusChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_input, "field 'subjectInput' and method 'onInputFocusChange'");
    target.subjectInput = Utils.castView(view, R.id.subject_input, "field 'subjectInput'", TextView.class);
    subjectInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputFocusChange(p0);
      }
    });
    // These views have no listener, so they are looked up and cast in one call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.cost_text, "field 'costText'", TextView.class);
    target.questionCost = Utils.findRequiredViewAsType(source, R.id.question_cost, "field 'questionCost'", TextView.class);
    target.askQATerms = Utils.findRequiredViewAsType(source, R.id.ask_qa_terms, "field 'askQATerms'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.qa_terms_toggle, "field 'qaTermsToggle' and method 'toggleTerms'");
    target.qaTermsToggle = Utils.castView(view, R.id.qa_terms_toggle, "field 'qaTermsToggle'", TextView.class);
    qaTermsToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTerms();
      }
    });

    // Values come from the source view's context; colors and drawables go through ContextCompat,
    // which works across API levels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.darkGray = ContextCompat.getColor(context, R.color.dark_gray);
    target.grayBorder = ContextCompat.getDrawable(context, R.drawable.border_gray_rectangle);
    target.magentaRectangle = ContextCompat.getDrawable(context, R.drawable.magenta_rectangle);
    target.subjectStr = res.getString(R.string.qa_subject);
    target.invalidSubject = res.getString(R.string.invalid_subject);
    target.invalidQuestion = res.getString(R.string.question_too_short);
    target.attachmentUploadFailed = res.getString(R.string.attachment_upload_failed);
    target.questionString = res.getString(R.string.question);
    target.questionsString = res.getString(R.string.questions);
  }

  @Override
  public void unbind() {
    AskBasicQAActivity target = this.target;
    // target is nulled first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the resolved colors, drawables and strings remain on the
    // activity.
    target.parent = null;
    target.questionInput = null;
    target.subjectInput = null;
    target.toolbar = null;
    target.costText = null;
    target.questionCost = null;
    target.askQATerms = null;
    target.qaTermsToggle = null;

    questionInputView.setOnClickListener(null);
    questionInputView = null;
    subjectInputView.setOnClickListener(null);
    subjectInputView = null;
    qaTermsToggleView.setOnClickListener(null);
    qaTermsToggleView = null;
  }
}
