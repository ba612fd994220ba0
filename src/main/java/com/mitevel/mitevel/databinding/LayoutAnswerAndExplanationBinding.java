/*
 * Wraps the layout_answer_and_explanation tree, whose NestedScrollView root holds the answer area,
 * the no-answer area, helpful markers, attachments, a review view and five included sub-layouts.
 * For the includes, the fields hold child bindings rather than views: three
 * LayoutUnlockViewBinding instances, one LayoutCommentsBinding and one
 * LayoutStepByStepExplanationBinding, each made by calling that type's bind on the found include
 * root. inflate creates the tree and hands it to bind. bind resolves the 29 children in field
 * declaration order and returns a binding only when all are found; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.LatexTextView;
import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.mitevel.mitevel.Utils.Views.ViewStudentReview;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class LayoutAnswerAndExplanationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the binding built from the answer_layout_unlock view, not the view itself. The same type
   * backs noAnswerLayoutUnlock and otherAnswerLayoutUnlock, so these three differ only by field
   * and id.
   */
  @NonNull
  public final LayoutUnlockViewBinding answerLayoutUnlock;

  @NonNull
  public final Button btnAsk;

  @NonNull
  public final IconTextView chFlag;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clNoAnswer;

  @NonNull
  public final CardView cvAsk;

  @NonNull
  public final View greenLine;

  /**
   * A ConstraintLayout Group is a helper whose visibility changes apply to the views it
   * references, so setting it on this field affects all of them together.
   */
  @NonNull
  public final Group groupHelpful;

  @NonNull
  public final ImageView ivSolvedByExpertIcon;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final ImageView ivTooltip;

  /**
   * Built with LayoutCommentsBinding.bind, so it exposes that layout's tooltip icon, toggle,
   * comments list and toggle text as typed fields.
   */
  @NonNull
  public final LayoutCommentsBinding layoutAnswerComments;

  /**
   * The field name follows the id layout_step_by_setp as spelled. Renaming the id in the layout
   * without matching it here breaks the lookup in bind.
   */
  @NonNull
  public final LayoutStepByStepExplanationBinding layoutStepBySetp;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llNoAnswerUnlock;

  @NonNull
  public final LinearLayout llQuestionView;

  @NonNull
  public final LatexTextView markdownLatexTextView;

  @NonNull
  public final LayoutUnlockViewBinding noAnswerLayoutUnlock;

  /**
   * Bound from the other_answer_layout_unlock include, the last of the three unlock includes that
   * bind resolves.
   */
  @NonNull
  public final LayoutUnlockViewBinding otherAnswerLayoutUnlock;

  @NonNull
  public final RecyclerView rvAnswerAttachments;

  @NonNull
  public final ViewStudentReview studentReview;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAndExplanationTitle;

  @NonNull
  public final TextView tvHelpful;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvSolvedByExpert;

  @NonNull
  public final TextView tvTutorsInfo;

  @NonNull
  public final NonClickableWebview wvAnswer;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutAnswerAndExplanationBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutUnlockViewBinding answerLayoutUnlock, @NonNull Button btnAsk,
      @NonNull IconTextView chFlag, @NonNull ConstraintLayout clAnswer,
      @NonNull ConstraintLayout clNoAnswer, @NonNull CardView cvAsk, @NonNull View greenLine,
      @NonNull Group groupHelpful, @NonNull ImageView ivSolvedByExpertIcon,
      @NonNull ImageView ivThumbsUp, @NonNull ImageView ivTooltip,
      @NonNull LayoutCommentsBinding layoutAnswerComments,
      @NonNull LayoutStepByStepExplanationBinding layoutStepBySetp, @NonNull View line,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llNoAnswerUnlock,
      @NonNull LinearLayout llQuestionView, @NonNull LatexTextView markdownLatexTextView,
      @NonNull LayoutUnlockViewBinding noAnswerLayoutUnlock,
      @NonNull LayoutUnlockViewBinding otherAnswerLayoutUnlock,
      @NonNull RecyclerView rvAnswerAttachments, @NonNull ViewStudentReview studentReview,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerAndExplanationTitle,
      @NonNull TextView tvHelpful, @NonNull TextView tvNoAnswer,
      @NonNull TextView tvSolvedByExpert, @NonNull TextView tvTutorsInfo,
      @NonNull NonClickableWebview wvAnswer) {
    this.rootView = rootView;
    this.answerLayoutUnlock = answerLayoutUnlock;
    this.btnAsk = btnAsk;
    this.chFlag = chFlag;
    this.clAnswer = clAnswer;
    this.clNoAnswer = clNoAnswer;
    this.cvAsk = cvAsk;
    this.greenLine = greenLine;
    this.groupHelpful = groupHelpful;
    this.ivSolvedByExpertIcon = ivSolvedByExpertIcon;
    this.ivThumbsUp = ivThumbsUp;
    this.ivTooltip = ivTooltip;
    this.layoutAnswerComments = layoutAnswerComments;
    this.layoutStepBySetp = layoutStepBySetp;
    this.line = line;
    this.llAnswer = llAnswer;
    this.llNoAnswerUnlock = llNoAnswerUnlock;
    this.llQuestionView = llQuestionView;
    this.markdownLatexTextView = markdownLatexTextView;
    this.noAnswerLayoutUnlock = noAnswerLayoutUnlock;
    this.otherAnswerLayoutUnlock = otherAnswerLayoutUnlock;
    this.rvAnswerAttachments = rvAnswerAttachments;
    this.studentReview = studentReview;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAndExplanationTitle = tvAnswerAndExplanationTitle;
    this.tvHelpful = tvHelpful;
    this.tvNoAnswer = tvNoAnswer;
    this.tvSolvedByExpert = tvSolvedByExpert;
    this.tvTutorsInfo = tvTutorsInfo;
    this.wvAnswer = wvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerAndExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the NestedScrollView root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerAndExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params, and the view is added below.
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_answer_and_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerAndExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Plain views end with a break when they are null, while each include uses an if block. When
    // an include is absent, control skips all the nested code and leaves the labeled block just as
    // a break would, with id still set to that include's id.
    missingId: {
      id = R.id.answer_layout_unlock;
      View answerLayoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (answerLayoutUnlock != null) {
        // The child binding is made as soon as the include is found, before any later sibling is
        // looked up.
        LayoutUnlockViewBinding binding_answerLayoutUnlock = LayoutUnlockViewBinding.bind(answerLayoutUnlock);
        id = R.id.btn_ask;
        Button btnAsk = ViewBindings.findChildViewById(rootView, id);
        if (btnAsk == null) {
          break missingId;
        }

        id = R.id.ch_flag;
        IconTextView chFlag = ViewBindings.findChildViewById(rootView, id);
        if (chFlag == null) {
          break missingId;
        }

        id = R.id.cl_answer;
        ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
        if (clAnswer == null) {
          break missingId;
        }

        id = R.id.cl_no_answer;
        ConstraintLayout clNoAnswer = ViewBindings.findChildViewById(rootView, id);
        if (clNoAnswer == null) {
          break missingId;
        }

        id = R.id.cv_ask;
        CardView cvAsk = ViewBindings.findChildViewById(rootView, id);
        if (cvAsk == null) {
          break missingId;
        }

        id = R.id.green_line;
        View greenLine = ViewBindings.findChildViewById(rootView, id);
        if (greenLine == null) {
          break missingId;
        }

        id = R.id.group_helpful;
        Group groupHelpful = ViewBindings.findChildViewById(rootView, id);
        if (groupHelpful == null) {
          break missingId;
        }

        id = R.id.iv_solved_by_expert_icon;
        ImageView ivSolvedByExpertIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivSolvedByExpertIcon == null) {
          break missingId;
        }

        id = R.id.iv_thumbs_up;
        ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
        if (ivThumbsUp == null) {
          break missingId;
        }

        id = R.id.iv_tooltip;
        ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
        if (ivTooltip == null) {
          break missingId;
        }

        // LayoutCommentsBinding.bind throws its own NullPointerException when one of its four
        // views is missing. Such an error then names an id inside the comments layout rather than
        // one from this layout.
        id = R.id.layout_answer_comments;
        View layoutAnswerComments = ViewBindings.findChildViewById(rootView, id);
        if (layoutAnswerComments != null) {
          LayoutCommentsBinding binding_layoutAnswerComments = LayoutCommentsBinding.bind(layoutAnswerComments);
          id = R.id.layout_step_by_setp;
          View layoutStepBySetp = ViewBindings.findChildViewById(rootView, id);
          if (layoutStepBySetp != null) {
            // The second nested include is bound here, using the found view as its root.
            LayoutStepByStepExplanationBinding binding_layoutStepBySetp = LayoutStepByStepExplanationBinding.bind(layoutStepBySetp);
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
              break missingId;
            }

            id = R.id.ll_answer;
            LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
            if (llAnswer == null) {
              break missingId;
            }

            id = R.id.ll_no_answer_unlock;
            LinearLayout llNoAnswerUnlock = ViewBindings.findChildViewById(rootView, id);
            if (llNoAnswerUnlock == null) {
              break missingId;
            }

            id = R.id.ll_question_view;
            LinearLayout llQuestionView = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionView == null) {
              break missingId;
            }

            // Unlike the other ids, this one is camel case, so the lookup uses
            // R.id.markdownLatexTextView exactly as written.
            id = R.id.markdownLatexTextView;
            LatexTextView markdownLatexTextView = ViewBindings.findChildViewById(rootView, id);
            if (markdownLatexTextView == null) {
              break missingId;
            }

            id = R.id.no_answer_layout_unlock;
            View noAnswerLayoutUnlock = ViewBindings.findChildViewById(rootView, id);
            if (noAnswerLayoutUnlock != null) {
              // The last two includes follow the same pattern: each is bound from its own found
              // root, and if one is missing the block ends with id pointing at it.
              LayoutUnlockViewBinding binding_noAnswerLayoutUnlock = LayoutUnlockViewBinding.bind(noAnswerLayoutUnlock);
              id = R.id.other_answer_layout_unlock;
              View otherAnswerLayoutUnlock = ViewBindings.findChildViewById(rootView, id);
              if (otherAnswerLayoutUnlock != null) {
                LayoutUnlockViewBinding binding_otherAnswerLayoutUnlock = LayoutUnlockViewBinding.bind(otherAnswerLayoutUnlock);
                id = R.id.rv_answer_attachments;
                RecyclerView rvAnswerAttachments = ViewBindings.findChildViewById(rootView, id);
                if (rvAnswerAttachments == null) {
                  break missingId;
                }

                id = R.id.student_review;
                ViewStudentReview studentReview = ViewBindings.findChildViewById(rootView, id);
                if (studentReview == null) {
                  break missingId;
                }

                id = R.id.tv_answer;
                TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
                if (tvAnswer == null) {
                  break missingId;
                }

                id = R.id.tv_answer_and_explanation_title;
                TextView tvAnswerAndExplanationTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvAnswerAndExplanationTitle == null) {
                  break missingId;
                }

                id = R.id.tv_helpful;
                TextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
                if (tvHelpful == null) {
                  break missingId;
                }

                id = R.id.tv_no_answer;
                TextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
                if (tvNoAnswer == null) {
                  break missingId;
                }

                id = R.id.tv_solved_by_expert;
                TextView tvSolvedByExpert = ViewBindings.findChildViewById(rootView, id);
                if (tvSolvedByExpert == null) {
                  break missingId;
                }

                id = R.id.tv_tutors_info;
                TextView tvTutorsInfo = ViewBindings.findChildViewById(rootView, id);
                if (tvTutorsInfo == null) {
                  break missingId;
                }

                id = R.id.wv_answer;
                NonClickableWebview wvAnswer = ViewBindings.findChildViewById(rootView, id);
                if (wvAnswer == null) {
                  break missingId;
                }

                // Reached only when all 29 lookups succeed and the five child bindings are built.
                // The cast requires the root to be a NestedScrollView, otherwise it throws
                // ClassCastException.
                return new LayoutAnswerAndExplanationBinding((NestedScrollView) rootView,
                    binding_answerLayoutUnlock, btnAsk, chFlag, clAnswer, clNoAnswer, cvAsk,
                    greenLine, groupHelpful, ivSolvedByExpertIcon, ivThumbsUp, ivTooltip,
                    binding_layoutAnswerComments, binding_layoutStepBySetp, line, llAnswer,
                    llNoAnswerUnlock, llQuestionView, markdownLatexTextView,
                    binding_noAnswerLayoutUnlock, binding_otherAnswerLayoutUnlock, rvAnswerAttachments,
                    studentReview, tvAnswer, tvAnswerAndExplanationTitle, tvHelpful, tvNoAnswer,
                    tvSolvedByExpert, tvTutorsInfo, wvAnswer);
              }
            }
          }
        }
      }
    }
    // Reached after any break or any absent include. For example, if cl_no_answer is missing, id
    // holds R.id.cl_no_answer and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
