/*
 * Wraps the document_view_header layout in an object whose public fields give typed access to its
 * title and course texts, icons, counter texts, containers and two Flow helpers. An instance comes
 * either from inflate, which creates the view tree and hands its root to bind, or from bind called
 * on a view that is already inflated. bind looks up every child by id in a fixed order and throws
 * a single exception naming the first id it cannot find. A constructed instance therefore never
 * holds a null field.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

@SuppressWarnings("ALL")
public final class DocumentViewHeaderBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind passes the same cast root object here and to parentLayout,
   * so the two fields are always identical.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bookIcon;

  @NonNull
  public final TextView documentSchoolCourseInfo;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final Flow firstLineFlow;

  @NonNull
  public final LinearLayout identifiedQaContainer;

  @NonNull
  public final TextView identifiedQaCount;

  @NonNull
  public final AppCompatImageView lightBulbIcon;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final LinearLayout pagesContainer;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it equals getRoot() rather
   * than being a separate child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatImageView questionIcon;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final Flow secondLineFlow;

  @NonNull
  public final LinearLayout solutionsAvailableContainer;

  @NonNull
  public final TextView solutionsAvailableText;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final AppCompatImageView viewsIcon;

  /**
   * Private, so instances come only from bind after every argument has been checked for null;
   * arguments follow the same order as the fields, with the root first.
   */
  private DocumentViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookIcon, @NonNull TextView documentSchoolCourseInfo,
      @NonNull TextView documentTitle, @NonNull Flow firstLineFlow,
      @NonNull LinearLayout identifiedQaContainer, @NonNull TextView identifiedQaCount,
      @NonNull AppCompatImageView lightBulbIcon, @NonNull TextView pageCount,
      @NonNull LinearLayout pagesContainer, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatImageView questionIcon, @NonNull LinearLayout ratingContainer,
      @NonNull TextView ratingCount, @NonNull AppCompatImageView ratingIcon,
      @NonNull Flow secondLineFlow, @NonNull LinearLayout solutionsAvailableContainer,
      @NonNull TextView solutionsAvailableText, @NonNull LinearLayout viewContainer,
      @NonNull TextView viewCount, @NonNull AppCompatImageView viewsIcon) {
    this.rootView = rootView;
    this.bookIcon = bookIcon;
    this.documentSchoolCourseInfo = documentSchoolCourseInfo;
    this.documentTitle = documentTitle;
    this.firstLineFlow = firstLineFlow;
    this.identifiedQaContainer = identifiedQaContainer;
    this.identifiedQaCount = identifiedQaCount;
    this.lightBulbIcon = lightBulbIcon;
    this.pageCount = pageCount;
    this.pagesContainer = pagesContainer;
    this.parentLayout = parentLayout;
    this.questionIcon = questionIcon;
    this.ratingContainer = ratingContainer;
    this.ratingCount = ratingCount;
    this.ratingIcon = ratingIcon;
    this.secondLineFlow = secondLineFlow;
    this.solutionsAvailableContainer = solutionsAvailableContainer;
    this.solutionsAvailableText = solutionsAvailableText;
    this.viewContainer = viewContainer;
    this.viewCount = viewCount;
    this.viewsIcon = viewsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not turned into LayoutParams
   * until a caller adds the view to a container.
   */
  @NonNull
  public static DocumentViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can still build LayoutParams for it
    // from the XML, then the view is added by hand; either way the same root reaches bind.
    // attachToParent should be true only with a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.document_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentViewHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below; a successful run
    // never leaves the block, because it returns from inside.
    missingId: {
      id = R.id.book_icon;
      // findChildViewById returns the result cast to the variable's type, so a view with this id
      // but a different class fails with ClassCastException rather than the missing-view message.
      AppCompatImageView bookIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookIcon == null) {
        break missingId;
      }

      id = R.id.document_school_course_info;
      TextView documentSchoolCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (documentSchoolCourseInfo == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.first_line_flow;
      Flow firstLineFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstLineFlow == null) {
        break missingId;
      }

      id = R.id.identified_qa_container;
      LinearLayout identifiedQaContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifiedQaContainer == null) {
        break missingId;
      }

      id = R.id.identified_qa_count;
      TextView identifiedQaCount = ViewBindings.findChildViewById(rootView, id);
      if (identifiedQaCount == null) {
        break missingId;
      }

      id = R.id.light_bulb_icon;
      AppCompatImageView lightBulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightBulbIcon == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.pages_container;
      LinearLayout pagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagesContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.question_icon;
      AppCompatImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.second_line_flow;
      Flow secondLineFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondLineFlow == null) {
        break missingId;
      }

      id = R.id.solutions_available_container;
      LinearLayout solutionsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (solutionsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.solutions_available_text;
      TextView solutionsAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (solutionsAvailableText == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.views_icon;
      AppCompatImageView viewsIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewsIcon == null) {
        break missingId;
      }

      // Reached only when all nineteen id lookups succeeded.
      return new DocumentViewHeaderBinding((ConstraintLayout) rootView, bookIcon,
          documentSchoolCourseInfo, documentTitle, firstLineFlow, identifiedQaContainer,
          identifiedQaCount, lightBulbIcon, pageCount, pagesContainer, parentLayout, questionIcon,
          ratingContainer, ratingCount, ratingIcon, secondLineFlow, solutionsAvailableContainer,
          solutionsAvailableText, viewContainer, viewCount, viewsIcon);
    }
    // getResourceName turns the numeric id back into its full type/entry name; for example, if
    // light_bulb_icon is absent, the message ends in id/light_bulb_icon instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException, not a null binding, whenever the layout lacks
    // any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
