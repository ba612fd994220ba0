/*
 * Connects QACommentsActivity's annotated fields and handlers to its layout: it looks up each
 * required view, installs the click and text listeners, and loads colors and strings. The parent
 * binding runs first, then this class fills the activity's own fields. unbind reverses everything
 * and can run only once per instance.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QACommentsActivity_ViewBinding extends QASlidingActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QACommentsActivity target;

  /**
   * The views that received listeners, kept with the watcher so unbind can detach exactly those.
   */
  private View commentInputView;
  private TextWatcher commentInputTextWatcher;
  private View postCommentView;
  private View flagButtonView;
  private View helpfulButtonView;
  private View unhelpfulButtonView;

  public QACommentsActivity_ViewBinding(QACommentsActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QACommentsActivity_ViewBinding(final QACommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call fails at bind time if its id is missing or has the wrong view type,
    // with the quoted field or method name in the error.
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePic'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", TextView.class);
    target.displayTextContainer = Utils.findRequiredView(source, R.id.display_text_container, "field 'displayTextContainer'");
    target.displayTextWebView = Utils.findRequiredViewAsType(source, R.id.display_text_webview, "field 'displayTextWebView'", WebView.class);
    target.displayText = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'displayText'", TextView.class);
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.comments_container, "field 'commentsContainer'", LinearLayout.class);
    target.attachmentsContainer = Utils.findRequiredViewAsType(source, R.id.attachments_container, "field 'attachmentsContainer'", LinearLayout.class);
    target.votingDivider = Utils.findRequiredView(source, R.id.voting_divider, "field 'votingDivider'");
    target.votingContainer = Utils.findRequiredViewAsType(source, R.id.voting_container, "field 'votingContainer'", LinearLayout.class);
    target.upvoteButton = Utils.findRequiredViewAsType(source, R.id.helpful_icon, "field 'upvoteButton'", TextView.class);
    target.downvoteButton = Utils.findRequiredViewAsType(source, R.id.unhelpful_icon, "field 'downvoteButton'", TextView.class);
    target.helpfulText = Utils.findRequiredViewAsType(source, R.id.helpful_text, "field 'helpfulText'", TextView.class);
    target.unhelpfulText = Utils.findRequiredViewAsType(source, R.id.unhelpful_text, "field 'unhelpfulText'", TextView.class);
    target.answerRating = Utils.findRequiredViewAsType(source, R.id.answer_rating, "field 'answerRating'", TextView.class);
    target.commentContainer = Utils.findRequiredView(source, R.id.add_comment_container, "field 'commentContainer'");
    // The comment input serves both as a field and as the source of the text-change callback.
    view = Utils.findRequiredView(source, R.id.comment_input, "field 'commentInput' and method 'onCommentChanged'");
    target.commentInput = Utils.castView(view, R.id.comment_input, "field 'commentInput'", EditText.class);
    commentInputView = view;
    commentInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only the after-change hook forwards to the activity, matching onCommentChanged's
      // AFTER_TEXT_CHANGED callback; the other two hooks are left empty.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onCommentChanged();
      }
    };
    ((TextView) view).addTextChangedListener(commentInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.post_comment, "field 'postComment' and method 'postComment'");
    target.postComment = Utils.castView(view, R.id.post_comment, "field 'postComment'", TextView.class);
    postCommentView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap posts one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postComment();
      }
    });
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", ScrollView.class);
    target.isFlagged = Utils.findRequiredViewAsType(source, R.id.is_flagged, "field 'isFlagged'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ch_flag, "field 'flagButton' and method 'flagClicked'");
    target.flagButton = view;
    flagButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flagClicked();
      }
    });
    // The vote buttons are bound only for their click methods; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.helpful_button, "method 'markHelpful'");
    helpfulButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.unhelpful_button, "method 'markUnhelpful'");
    unhelpfulButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markUnhelpful();
      }
    });

    // Colors are resolved through ContextCompat and strings through the view's Resources, both
    // from the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.gray = ContextCompat.getColor(context, R.color.gray_12_percent);
    target.magenta = ContextCompat.getColor(context, R.color.magenta);
    target.askedAQuestion = res.getString(R.string.asked_a_question);
    target.answeredQuestion = res.getString(R.string.answered_the_question);
  }

  @Override
  public void unbind() {
    QACommentsActivity target = this.target;
    // A second unbind call throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePic = null;
    target.header = null;
    target.triangle = null;
    target.displayTextContainer = null;
    target.displayTextWebView = null;
    target.displayText = null;
    target.commentsContainer = null;
    target.attachmentsContainer = null;
    target.votingDivider = null;
    target.votingContainer = null;
    target.upvoteButton = null;
    target.downvoteButton = null;
    target.helpfulText = null;
    target.unhelpfulText = null;
    target.answerRating = null;
    target.commentContainer = null;
    target.commentInput = null;
    target.postComment = null;
    target.contentList = null;
    target.isFlagged = null;
    target.flagButton = null;

    ((TextView) commentInputView).removeTextChangedListener(commentInputTextWatcher);
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    commentInputTextWatcher = null;
    commentInputView = null;
    postCommentView.setOnClickListener(null);
    postCommentView = null;
    flagButtonView.setOnClickListener(null);
    flagButtonView = null;
    helpfulButtonView.setOnClickListener(null);
    helpfulButtonView = null;
    unhelpfulButtonView.setOnClickListener(null);
    unhelpfulButtonView = null;

    // The parent's bindings are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
