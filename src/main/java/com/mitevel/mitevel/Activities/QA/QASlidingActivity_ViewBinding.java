/*
 * Wires QASlidingActivity's unlock card, toolbar, unlock click handler and string and colour
 * resources from a root view, and clears them again on unbind. The parent binding handles the
 * fields of ContentActivity.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Activities.Content.ContentActivity_ViewBinding;
import com.mitevel.mitevel.R;

public class QASlidingActivity_ViewBinding extends ContentActivity_ViewBinding {
  private QASlidingActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View unlockAnswerView;

  @UiThread
  public QASlidingActivity_ViewBinding(QASlidingActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QASlidingActivity_ViewBinding(final QASlidingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.unlockButton = Utils.findRequiredView(source, R.id.unlock_card, "field 'unlockButton'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.unlock_answer, "method 'unlockAnswer'");
    unlockAnswerView = view;
    // ButterKnife's debouncing listener drops repeat clicks in quick succession, so a double tap
    // calls unlockAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unlockAnswer();
      }
    });
    // Resources are read once here, so the values don't change afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.green = ContextCompat.getColor(context, R.color.green);
    target.youHave = res.getString(R.string.you_have);
    target.unlocksAvailable = res.getString(R.string.unlocks_available);
    target.unlockAvailable = res.getString(R.string.unlock_available);
    target.unlockQuestionFail = res.getString(R.string.unlock_question_fail);
    target.loadAttachmentFail = res.getString(R.string.load_attachment_fail);
  }

  @Override
  public void unbind() {
    QASlidingActivity target = this.target;
    // Unbinding twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockButton = null;
    target.toolbar = null;

    unlockAnswerView.setOnClickListener(null);
    unlockAnswerView = null;

    super.unbind();
  }
}
