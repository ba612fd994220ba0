/*
 * Wires a ContentCTAView to its inflated layout. The constructor fills the four icon and label
 * fields, attaches debouncing click listeners that call the view's tap methods, and loads the
 * colour and string fields from resources. unbind undoes the view and click wiring and may run
 * only once per binding.
 */
package com.mitevel.mitevel.Utils.Views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ContentCTAView_ViewBinding implements Unbinder {
  /**
   * The bound view; unbind sets it to null so that a second unbind can be detected.
   */
  private ContentCTAView target;

  /**
   * The clickable containers are kept only so that unbind can detach their listeners.
   */
  private View view7f0a03f4;

  private View view7f0a0828;

  private View view7f0a0104;

  public ContentCTAView_ViewBinding(ContentCTAView target) {
    // Uses the view itself as the root for finding child ids.
    this(target, target);
  }

  public ContentCTAView_ViewBinding(final ContentCTAView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the id or holds a
    // different view type there.
    target.helpfulIcon = Utils.findRequiredViewAsType(source, R.id.helpful_icon, "field 'helpfulIcon'", IconTextView.class);
    target.unhelpfulIcon = Utils.findRequiredViewAsType(source, R.id.unhelpful_icon, "field 'unhelpfulIcon'", IconTextView.class);
    target.helpfulText = Utils.findRequiredViewAsType(source, R.id.helpful_text, "field 'helpfulText'", TextView.class);
    target.unHelpfulText = Utils.findRequiredViewAsType(source, R.id.unhelpful_text, "field 'unHelpfulText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helpful_container, "method 'helpfulTapped'");
    view7f0a03f4 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap reaches the listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpfulTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.unhelpful_container, "method 'unhelpfulTapped'");
    view7f0a0828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unhelpfulTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_question_container, "method 'askQuestionTapped'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askQuestionTapped();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colours and strings are copied into the view's fields as plain values, and unbind leaves
    // them in place.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.unselectedWhite = ContextCompat.getColor(context, R.color.unselected_rating);
    target.likesIcon = res.getString(R.string.likes_icon);
    target.likesIconFilled = res.getString(R.string.likes_icon_filled);
    target.dislikesIcon = res.getString(R.string.dislikes_icon);
    target.dislikesIconFilled = res.getString(R.string.dislikes_icon_filled);
  }

  @Override
  public void unbind() {
    ContentCTAView target = this.target;
    // A second unbind throws instead of working on view references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpfulIcon = null;
    target.unhelpfulIcon = null;
    target.helpfulText = null;
    target.unHelpfulText = null;

    // Detaching the listeners stops a tap after unbind from calling into the released view.
    view7f0a03f4.setOnClickListener(null);
    view7f0a03f4 = null;
    view7f0a0828.setOnClickListener(null);
    view7f0a0828 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
  }
}
