/*
 * Binds DocumentPreviewFragment to its inflated layout. The constructor looks up each required
 * view and assigns it to the fragment, wires both more-info views to moreInfoClicked, groups the
 * skeleton and document views into lists, and resolves colors and strings. unbind reverses this by
 * nulling the fragment's view fields and detaching the click listeners, and it may run only once
 * per binding.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class DocumentPreviewFragment_ViewBinding implements Unbinder {
  private DocumentPreviewFragment target;

  /**
   * Both more-info views are held here so unbind can remove the listeners installed on them.
   */
  private View moreInfoTextView;

  private View moreInfoView;

  public DocumentPreviewFragment_ViewBinding(final DocumentPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.viewContents = Utils.findRequiredViewAsType(source, R.id.view_contents, "field 'viewContents'", LinearLayout.class);
    target.imageViewContents = Utils.findRequiredViewAsType(source, R.id.image_views_container, "field 'imageViewContents'", LinearLayout.class);
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.document_title, "field 'documentTitle'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.documentCourse = Utils.findRequiredViewAsType(source, R.id.document_course, "field 'documentCourse'", TextView.class);
    target.skeletonImagesContainer = Utils.findRequiredView(source, R.id.skeleton_images_container, "field 'skeletonImagesContainer'");
    target.previewEndView = Utils.findRequiredView(source, R.id.preview_end_view, "field 'previewEndView'");
    target.previewEndCta = Utils.findRequiredViewAsType(source, R.id.preview_end_cta, "field 'previewEndCta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_info_text, "method 'moreInfoClicked'");
    moreInfoTextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a double tap does not call moreInfoClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info, "method 'moreInfoClicked'");
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreInfoClicked();
      }
    });
    // listFilteringNull would drop missing entries, but every lookup here is required, so both
    // lists hold all their views in the listed order.
    target.skeletonLoadingViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.skeleton_document_title, "field 'skeletonLoadingViews'"), 
        Utils.findRequiredView(source, R.id.skeleton_university_name, "field 'skeletonLoadingViews'"), 
        Utils.findRequiredView(source, R.id.skeleton_course_info, "field 'skeletonLoadingViews'"));
    target.documentLoadingViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.document_title, "field 'documentLoadingViews'"), 
        Utils.findRequiredView(source, R.id.school, "field 'documentLoadingViews'"), 
        Utils.findRequiredView(source, R.id.document_course, "field 'documentLoadingViews'"), 
        Utils.findRequiredView(source, R.id.university_icon, "field 'documentLoadingViews'"), 
        Utils.findRequiredView(source, R.id.course_icon, "field 'documentLoadingViews'"));

    // Colors are resolved through ContextCompat and strings through Resources, each read once when
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.green = ContextCompat.getColor(context, R.color.green);
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.red = ContextCompat.getColor(context, R.color.red);
    target.previewUnlockCta = res.getString(R.string.preview_unlock_cta);
    target.previewViewDocCta = res.getString(R.string.preview_view_doc_cta);
    target.previewPageCountInfo = res.getString(R.string.preview_page_count);
  }

  @Override
  public void unbind() {
    DocumentPreviewFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContents = null;
    target.imageViewContents = null;
    target.documentTitle = null;
    target.school = null;
    target.documentCourse = null;
    target.skeletonImagesContainer = null;
    target.previewEndView = null;
    target.previewEndCta = null;
    target.skeletonLoadingViews = null;
    target.documentLoadingViews = null;

    // The listeners capture the fragment, so clearing them stops the views from holding a
    // reference back to it.
    moreInfoTextView.setOnClickListener(null);
    moreInfoTextView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
