/*
 * Binds DocumentPreviewActivity's annotated fields to views found under a root view and fills its
 * string fields from resources, after the ContentActivity binding handles the inherited members.
 * Clicks on the action button reach performDocumentAction through a debouncing listener. unbind
 * clears the views and the listener, then the superclass bindings, and may run only once.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Activities.Content.ContentActivity_ViewBinding;
import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;
import com.rey.material.widget.Button;

public class DocumentPreviewActivity_ViewBinding extends ContentActivity_ViewBinding {
  private DocumentPreviewActivity target;

  /**
   * Kept so unbind can remove the click listener after the field on the target is cleared.
   */
  private View documentActionView;

  public DocumentPreviewActivity_ViewBinding(DocumentPreviewActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentPreviewActivity_ViewBinding(final DocumentPreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or has the
    // wrong type.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabsShadow = Utils.findRequiredView(source, R.id.tabs_shadow, "field 'tabsShadow'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.preview_tabs, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.document_action, "field 'documentAction' and method 'performDocumentAction'");
    target.documentAction = Utils.castView(view, R.id.document_action, "field 'documentAction'", Button.class);
    documentActionView = view;
    // Debouncing drops rapid repeat taps, so one tap starts one unlock, login or download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performDocumentAction();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.unlockDocumentFail = res.getString(R.string.unlock_document_fail);
    target.loadDocumentFail = res.getString(R.string.load_document_fail);
    target.youHave = res.getString(R.string.you_have);
    target.unlocksAvailable = res.getString(R.string.unlocks_available);
    target.unlockAvailable = res.getString(R.string.unlock_available);
    target.documentThumbnailFailed = res.getString(R.string.document_thumbnail_failed);
  }

  @Override
  public void unbind() {
    DocumentPreviewActivity target = this.target;
    // A second unbind throws, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabsShadow = null;
    target.tabLayout = null;
    target.documentAction = null;

    documentActionView.setOnClickListener(null);
    documentActionView = null;

    super.unbind();
  }
}
