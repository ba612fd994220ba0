/*
 * Binds the tag-entry page layout. inflate creates the view tree and passes it to bind, which
 * looks up twenty-one children by id in a fixed order. The submit button and toolbar are included
 * layouts, so bind wraps each in its own binding. The first id that cannot be found stops the
 * search and is named in a NullPointerException, so a partly matching tree never yields a binding.
 * tagParentView is the root itself rather than a separate child, so it and getRoot() return the
 * same ConstraintLayout.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * Every public field is non-null once built, because bind calls the constructor only after every
 * lookup has succeeded; rootView stays private and is reached through getRoot.
 */
public final class FragmentEnterTagsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RelativeLayout chooseCourseContainer;

  @NonNull
  public final RelativeLayout chooseSchoolContainer;

  @NonNull
  public final RelativeLayout chooseSubjectContainer;

  @NonNull
  public final IconTextView courseIcon;

  @NonNull
  public final TextView courseText;

  /**
   * A ComposeView hosts Compose UI inside this view hierarchy; the binding only locates it and
   * sets no content.
   */
  @NonNull
  public final ComposeView dunningStateView;

  @NonNull
  public final IconTextView editCourse;

  @NonNull
  public final IconTextView editSchool;

  @NonNull
  public final IconTextView editSubject;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final IconTextView questionEditButton;

  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final IconTextView schoolIcon;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final IconTextView subjectIcon;

  @NonNull
  public final TextView subjectText;

  /**
   * A binding of the included submit button layout rather than a plain view; the button's own
   * children are reached through its fields.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding submitButtonLayout;

  /**
   * Same object as the root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout tagParentView;

  /**
   * A binding of the included toolbar layout, reached the same way as submitButtonLayout.
   */
  @NonNull
  public final ToolbarGenericBinding toolbarLayout;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so instances come only from bind after all lookups pass; the arguments are stored as
   * given, with no further checks.
   */
  private FragmentEnterTagsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull RelativeLayout chooseCourseContainer,
      @NonNull RelativeLayout chooseSchoolContainer, @NonNull RelativeLayout chooseSubjectContainer,
      @NonNull IconTextView courseIcon, @NonNull TextView courseText,
      @NonNull ComposeView dunningStateView, @NonNull IconTextView editCourse,
      @NonNull IconTextView editSchool, @NonNull IconTextView editSubject,
      @NonNull LinearLayout questionContainer, @NonNull IconTextView questionEditButton,
      @NonNull ImageView questionImageView, @NonNull TextView questionText,
      @NonNull IconTextView schoolIcon, @NonNull TextView schoolText,
      @NonNull IconTextView subjectIcon, @NonNull TextView subjectText,
      @NonNull PrimaryMagentaButtonBinding submitButtonLayout,
      @NonNull ConstraintLayout tagParentView, @NonNull ToolbarGenericBinding toolbarLayout,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.chooseCourseContainer = chooseCourseContainer;
    this.chooseSchoolContainer = chooseSchoolContainer;
    this.chooseSubjectContainer = chooseSubjectContainer;
    this.courseIcon = courseIcon;
    this.courseText = courseText;
    this.dunningStateView = dunningStateView;
    this.editCourse = editCourse;
    this.editSchool = editSchool;
    this.editSubject = editSubject;
    this.questionContainer = questionContainer;
    this.questionEditButton = questionEditButton;
    this.questionImageView = questionImageView;
    this.questionText = questionText;
    this.schoolIcon = schoolIcon;
    this.schoolText = schoolText;
    this.subjectIcon = subjectIcon;
    this.subjectText = subjectText;
    this.submitButtonLayout = submitButtonLayout;
    this.tagParentView = tagParentView;
    this.toolbarLayout = toolbarLayout;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterTagsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterTagsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_tags_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterTagsPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If course_text is missing, the four
      // containers and course_icon have already been found. id then holds R.id.course_text at the
      // break, and the message ends with that entry in the package:id/name form returned by
      // getResourceName.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.choose_course_container;
      RelativeLayout chooseCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseCourseContainer == null) {
        break missingId;
      }

      id = R.id.choose_school_container;
      RelativeLayout chooseSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseSchoolContainer == null) {
        break missingId;
      }

      id = R.id.choose_subject_container;
      RelativeLayout chooseSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseSubjectContainer == null) {
        break missingId;
      }

      id = R.id.course_icon;
      IconTextView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.course_text;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.dunning_state_view;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with a ClassCastException rather than being reported as missing.
      ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
      if (dunningStateView == null) {
        break missingId;
      }

      id = R.id.edit_course;
      IconTextView editCourse = ViewBindings.findChildViewById(rootView, id);
      if (editCourse == null) {
        break missingId;
      }

      id = R.id.edit_school;
      IconTextView editSchool = ViewBindings.findChildViewById(rootView, id);
      if (editSchool == null) {
        break missingId;
      }

      id = R.id.edit_subject;
      IconTextView editSubject = ViewBindings.findChildViewById(rootView, id);
      if (editSubject == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_edit_button;
      IconTextView questionEditButton = ViewBindings.findChildViewById(rootView, id);
      if (questionEditButton == null) {
        break missingId;
      }

      id = R.id.question_image_view;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_text;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.subject_icon;
      IconTextView subjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (subjectIcon == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.submit_button_layout;
      // Found as a plain View because it is the root of an included layout.
      // PrimaryMagentaButtonBinding.bind then checks that layout's children and can throw its own
      // error before toolbar_layout and tv_terms are checked.
      View submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_submitButtonLayout = PrimaryMagentaButtonBinding.bind(submitButtonLayout);

      // No lookup: the root itself fills this role, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException. id keeps the submit button's value, which is harmless
      // because the next lookup reassigns it before any break.
      ConstraintLayout tagParentView = (ConstraintLayout) rootView;

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound the same way and can throw for its own missing children.
      ToolbarGenericBinding binding_toolbarLayout = ToolbarGenericBinding.bind(toolbarLayout);

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two include arguments are the
      // wrapped bindings, not the raw views found above.
      return new FragmentEnterTagsPageBinding((ConstraintLayout) rootView, buttonContainer,
          chooseCourseContainer, chooseSchoolContainer, chooseSubjectContainer, courseIcon,
          courseText, dunningStateView, editCourse, editSchool, editSubject, questionContainer,
          questionEditButton, questionImageView, questionText, schoolIcon, schoolText, subjectIcon,
          subjectText, binding_submitButtonLayout, tagParentView, binding_toolbarLayout, tvTerms);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
