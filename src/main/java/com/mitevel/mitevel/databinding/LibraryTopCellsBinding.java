/*
 * Binds the library_top_cells layout, whose LinearLayout root holds mirrored sets of document and
 * question views (arrow, icon, count text and section container) plus an add-course button.
 * inflate or bind yields the holder. bind resolves all nine child views in a fixed order, stops at
 * the first missing one and names its ID in a NullPointerException. The root itself is also
 * published as libraryTopContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class LibraryTopCellsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView addCourseButton;

  @NonNull
  public final ImageView documentArrow;

  @NonNull
  public final IconTextView documentIcon;

  @NonNull
  public final TextView documentsNumber;

  @NonNull
  public final RelativeLayout documentsSection;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout libraryTopContainer;

  @NonNull
  public final ImageView questionsArrow;

  @NonNull
  public final IconTextView questionsIcon;

  @NonNull
  public final TextView questionsNumber;

  @NonNull
  public final RelativeLayout questionsSection;

  /**
   * Argument order must match the call in bind. Swapping two same-typed parameters, such as the
   * two ImageViews or three IconTextViews, would compile and bind the wrong views.
   */
  private LibraryTopCellsBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView addCourseButton, @NonNull ImageView documentArrow,
      @NonNull IconTextView documentIcon, @NonNull TextView documentsNumber,
      @NonNull RelativeLayout documentsSection, @NonNull LinearLayout libraryTopContainer,
      @NonNull ImageView questionsArrow, @NonNull IconTextView questionsIcon,
      @NonNull TextView questionsNumber, @NonNull RelativeLayout questionsSection) {
    this.rootView = rootView;
    this.addCourseButton = addCourseButton;
    this.documentArrow = documentArrow;
    this.documentIcon = documentIcon;
    this.documentsNumber = documentsNumber;
    this.documentsSection = documentsSection;
    this.libraryTopContainer = libraryTopContainer;
    this.questionsArrow = questionsArrow;
    this.questionsIcon = questionsIcon;
    this.questionsNumber = questionsNumber;
    this.questionsSection = questionsSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTopCellsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryTopCellsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.library_top_cells, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTopCellsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if documents_section is found but questions_arrow is not, id already holds
    // R.id.questions_arrow when the break runs, so the message names that ID and the last two
    // lookups are skipped.
    missingId: {
      id = R.id.add_course_button;
      IconTextView addCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (addCourseButton == null) {
        break missingId;
      }

      id = R.id.document_arrow;
      ImageView documentArrow = ViewBindings.findChildViewById(rootView, id);
      if (documentArrow == null) {
        break missingId;
      }

      id = R.id.document_icon;
      IconTextView documentIcon = ViewBindings.findChildViewById(rootView, id);
      if (documentIcon == null) {
        break missingId;
      }

      id = R.id.documents_number;
      TextView documentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentsNumber == null) {
        break missingId;
      }

      id = R.id.documents_section;
      RelativeLayout documentsSection = ViewBindings.findChildViewById(rootView, id);
      if (documentsSection == null) {
        break missingId;
      }

      // This cast sits mid-sequence and leaves id untouched. A root that is not a LinearLayout
      // throws ClassCastException here, and only after the first five lookups succeed.
      LinearLayout libraryTopContainer = (LinearLayout) rootView;

      id = R.id.questions_arrow;
      ImageView questionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (questionsArrow == null) {
        break missingId;
      }

      id = R.id.questions_icon;
      IconTextView questionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionsIcon == null) {
        break missingId;
      }

      id = R.id.questions_number;
      TextView questionsNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionsNumber == null) {
        break missingId;
      }

      id = R.id.questions_section;
      RelativeLayout questionsSection = ViewBindings.findChildViewById(rootView, id);
      if (questionsSection == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views; rootView and libraryTopContainer end up
      // as the same object.
      return new LibraryTopCellsBinding((LinearLayout) rootView, addCourseButton, documentArrow,
          documentIcon, documentsNumber, documentsSection, libraryTopContainer, questionsArrow,
          questionsIcon, questionsNumber, questionsSection);
    }
    // Converts the ID kept in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
