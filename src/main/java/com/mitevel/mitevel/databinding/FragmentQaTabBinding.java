/*
 * Gives typed access to the required child views of R.layout.fragment_qa_tab through twenty-one
 * public final fields, filled once and never reassigned. inflate builds the view tree and passes
 * its root to bind; bind can also be called on an existing view holding this layout. bind looks up
 * each id in a fixed order, stops at the first one missing, and throws with that id's resource
 * name, so no instance is ever built with a null field. Three fields are bindings that wrap a
 * found child view, and the rest are the views themselves.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentQaTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast bind applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding: bind finds the child with id bottom_view as a plain View and wraps it with
   * ViewUnlockSubscribeBinding.bind.
   */
  @NonNull
  public final ViewUnlockSubscribeBinding bottomView;

  /**
   * Declared as a ConstraintLayout rather than a Button, so the field exposes only container and
   * View methods.
   */
  @NonNull
  public final ConstraintLayout btnToggleOtherAnswers;

  @NonNull
  public final IconTextView chFlag;

  @NonNull
  public final ConstraintLayout constraintQuestion;

  /**
   * A ComposeView, so its content is supplied from code with setContent rather than from this
   * layout's XML.
   */
  @NonNull
  public final ComposeView dunningStateView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group groupAttachments;

  @NonNull
  public final Group groupQuestion;

  /**
   * Both this field and layoutQuestionComments hold bindings built from the child found for their
   * ids, not the child views themselves.
   */
  @NonNull
  public final LayoutAnswerAndExplanationBinding layoutMainAnswer;

  @NonNull
  public final LayoutCommentsBinding layoutQuestionComments;

  @NonNull
  public final LinearLayoutCompat llQaTabContainer;

  @NonNull
  public final RecyclerView rvOtherAnswers;

  @NonNull
  public final RecyclerView rvPreviewAttachments;

  @NonNull
  public final NestedScrollView scrollQaTab;

  /**
   * Typed as plain View, so a view of any class with this id passes the assignment in bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTags;

  /**
   * Of the app's own NonClickableWebview type; in bind, the view found with this id is assigned to
   * that type, so a view of another class throws ClassCastException there.
   */
  @NonNull
  public final NonClickableWebview wvQuestion;

  /**
   * Private and free of checks; bind is the only caller and has already made sure none of the
   * twenty-one references is null.
   */
  private FragmentQaTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewUnlockSubscribeBinding bottomView,
      @NonNull ConstraintLayout btnToggleOtherAnswers, @NonNull IconTextView chFlag,
      @NonNull ConstraintLayout constraintQuestion, @NonNull ComposeView dunningStateView,
      @NonNull Group groupAttachments, @NonNull Group groupQuestion,
      @NonNull LayoutAnswerAndExplanationBinding layoutMainAnswer,
      @NonNull LayoutCommentsBinding layoutQuestionComments,
      @NonNull LinearLayoutCompat llQaTabContainer, @NonNull RecyclerView rvOtherAnswers,
      @NonNull RecyclerView rvPreviewAttachments, @NonNull NestedScrollView scrollQaTab,
      @NonNull View separator, @NonNull TextView tvAnswered, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvSubject,
      @NonNull TextView tvSubjectTitle, @NonNull TextView tvTags,
      @NonNull NonClickableWebview wvQuestion) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnToggleOtherAnswers = btnToggleOtherAnswers;
    this.chFlag = chFlag;
    this.constraintQuestion = constraintQuestion;
    this.dunningStateView = dunningStateView;
    this.groupAttachments = groupAttachments;
    this.groupQuestion = groupQuestion;
    this.layoutMainAnswer = layoutMainAnswer;
    this.layoutQuestionComments = layoutQuestionComments;
    this.llQaTabContainer = llQaTabContainer;
    this.rvOtherAnswers = rvOtherAnswers;
    this.rvPreviewAttachments = rvPreviewAttachments;
    this.scrollQaTab = scrollQaTab;
    this.separator = separator;
    this.tvAnswered = tvAnswered;
    this.tvGroupTitle = tvGroupTitle;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSubject = tvSubject;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTags = tvTags;
    this.wvQuestion = wvQuestion;
  }

  /**
   * Gives back the view bind received, which is the view to add to a hierarchy or use as screen
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that LayoutInflater returns the layout root itself; with true it
    // would return parent and bind would then search parent instead.
    View root = inflater.inflate(R.layout.fragment_qa_tab, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so a failing bind leaves the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must contain every id below and be a ConstraintLayout; the cast is applied only in
   * the final return, after all lookups pass.
   */
  @NonNull
  public static FragmentQaTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id set to the id that was not found; falling
    // out of the block always means failure.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ViewUnlockSubscribeBinding.bind never gets null.
      ViewUnlockSubscribeBinding binding_bottomView = ViewUnlockSubscribeBinding.bind(bottomView);

      id = R.id.btn_toggle_other_answers;
      ConstraintLayout btnToggleOtherAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleOtherAnswers == null) {
        break missingId;
      }

      id = R.id.ch_flag;
      IconTextView chFlag = ViewBindings.findChildViewById(rootView, id);
      if (chFlag == null) {
        break missingId;
      }

      id = R.id.constraint_question;
      ConstraintLayout constraintQuestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintQuestion == null) {
        break missingId;
      }

      id = R.id.dunning_state_view;
      // findChildViewById searches the views below rootView and returns null when no match is
      // found; a match of the wrong class throws ClassCastException on assignment instead of
      // breaking.
      ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
      if (dunningStateView == null) {
        break missingId;
      }

      id = R.id.group_attachments;
      Group groupAttachments = ViewBindings.findChildViewById(rootView, id);
      if (groupAttachments == null) {
        break missingId;
      }

      id = R.id.group_question;
      Group groupQuestion = ViewBindings.findChildViewById(rootView, id);
      if (groupQuestion == null) {
        break missingId;
      }

      id = R.id.layout_main_answer;
      View layoutMainAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainAnswer == null) {
        break missingId;
      }
      LayoutAnswerAndExplanationBinding binding_layoutMainAnswer = LayoutAnswerAndExplanationBinding.bind(layoutMainAnswer);

      id = R.id.layout_question_comments;
      View layoutQuestionComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionComments == null) {
        break missingId;
      }
      LayoutCommentsBinding binding_layoutQuestionComments = LayoutCommentsBinding.bind(layoutQuestionComments);

      id = R.id.ll_qa_tab_container;
      LinearLayoutCompat llQaTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQaTabContainer == null) {
        break missingId;
      }

      id = R.id.rv_other_answers;
      RecyclerView rvOtherAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherAnswers == null) {
        break missingId;
      }

      id = R.id.rv_preview_attachments;
      RecyclerView rvPreviewAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewAttachments == null) {
        break missingId;
      }

      id = R.id.scroll_qa_tab;
      NestedScrollView scrollQaTab = ViewBindings.findChildViewById(rootView, id);
      if (scrollQaTab == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_answered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.wv_question;
      // Last lookup; since ids are tried top to bottom, only the first missing id in this order is
      // reported.
      NonClickableWebview wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the three nested bindings replace
      // their raw views in the argument list.
      return new FragmentQaTabBinding((ConstraintLayout) rootView, binding_bottomView,
          btnToggleOtherAnswers, chFlag, constraintQuestion, dunningStateView, groupAttachments,
          groupQuestion, binding_layoutMainAnswer, binding_layoutQuestionComments, llQaTabContainer,
          rvOtherAnswers, rvPreviewAttachments, scrollQaTab, separator, tvAnswered, tvGroupTitle,
          tvQuestionTitle, tvSubject, tvSubjectTitle, tvTags, wvQuestion);
    }
    // getResourceName turns the int id into text of the form package:id/entry, for example
    // package:id/tv_tags when only tv_tags was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
