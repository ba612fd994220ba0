/*
 * Binds the course_card layout to typed references. inflate creates the view tree and can add it
 * to a parent. bind then looks up each of the seventeen required children by id and passes them,
 * with the root, to the private constructor. The lookups run in a fixed order and stop at the
 * first id not found; that id is reported by resource name in a NullPointerException, so a partly
 * filled binding is never returned. The root must be a LinearLayout, because bind casts it. Every
 * field refers to a view in that one tree, and the object holds no other state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public final class CourseCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it cannot be pointed at another
   * view after binding.
   */
  @NonNull
  public final LinearLayout contentContainer1;

  @NonNull
  public final LinearLayout contentContainer2;

  @NonNull
  public final LinearLayout contentContainer3;

  @NonNull
  public final LinearLayout contentContainer4;

  @NonNull
  public final TextView contentType1;

  @NonNull
  public final TextView contentType1Count;

  @NonNull
  public final TextView contentType2;

  @NonNull
  public final TextView contentType2Count;

  @NonNull
  public final TextView contentType3;

  @NonNull
  public final TextView contentType3Count;

  @NonNull
  public final TextView contentType4;

  @NonNull
  public final TextView contentType4Count;

  @NonNull
  public final ProgressView fetchingMoreItems;

  @NonNull
  public final LinearLayout innerCardContainer;

  @NonNull
  public final LinearLayout metadataContainer;

  @NonNull
  public final LinearLayout nonProgressContainer;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CourseCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer1, @NonNull LinearLayout contentContainer2,
      @NonNull LinearLayout contentContainer3, @NonNull LinearLayout contentContainer4,
      @NonNull TextView contentType1, @NonNull TextView contentType1Count,
      @NonNull TextView contentType2, @NonNull TextView contentType2Count,
      @NonNull TextView contentType3, @NonNull TextView contentType3Count,
      @NonNull TextView contentType4, @NonNull TextView contentType4Count,
      @NonNull ProgressView fetchingMoreItems, @NonNull LinearLayout innerCardContainer,
      @NonNull LinearLayout metadataContainer, @NonNull LinearLayout nonProgressContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentContainer1 = contentContainer1;
    this.contentContainer2 = contentContainer2;
    this.contentContainer3 = contentContainer3;
    this.contentContainer4 = contentContainer4;
    this.contentType1 = contentType1;
    this.contentType1Count = contentType1Count;
    this.contentType2 = contentType2;
    this.contentType2Count = contentType2Count;
    this.contentType3 = contentType3;
    this.contentType3Count = contentType3Count;
    this.contentType4 = contentType4;
    this.contentType4Count = contentType4Count;
    this.fetchingMoreItems = fetchingMoreItems;
    this.innerCardContainer = innerCardContainer;
    this.metadataContainer = metadataContainer;
    this.nonProgressContainer = nonProgressContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and addView is called separately below. Passing parent
    // still lets the inflater create LayoutParams of the parent's type. With attach true, inflate
    // would return the parent rather than the card, so bind would search the wrong root.
    View root = inflater.inflate(R.layout.course_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.content_container_1;
      // findChildViewById searches the descendants of rootView for the id. A null result means the
      // tree has no such view.
      LinearLayout contentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer1 == null) {
        break missingId;
      }

      id = R.id.content_container_2;
      LinearLayout contentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer2 == null) {
        break missingId;
      }

      id = R.id.content_container_3;
      LinearLayout contentContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer3 == null) {
        break missingId;
      }

      id = R.id.content_container_4;
      LinearLayout contentContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer4 == null) {
        break missingId;
      }

      // Example: the four containers are found but this lookup fails. id stays
      // R.id.content_type_1, and the error message ends with that id's name as getResourceName
      // gives it, in package:type/entry form.
      id = R.id.content_type_1;
      TextView contentType1 = ViewBindings.findChildViewById(rootView, id);
      if (contentType1 == null) {
        break missingId;
      }

      id = R.id.content_type_1_count;
      TextView contentType1Count = ViewBindings.findChildViewById(rootView, id);
      if (contentType1Count == null) {
        break missingId;
      }

      id = R.id.content_type_2;
      TextView contentType2 = ViewBindings.findChildViewById(rootView, id);
      if (contentType2 == null) {
        break missingId;
      }

      id = R.id.content_type_2_count;
      TextView contentType2Count = ViewBindings.findChildViewById(rootView, id);
      if (contentType2Count == null) {
        break missingId;
      }

      id = R.id.content_type_3;
      TextView contentType3 = ViewBindings.findChildViewById(rootView, id);
      if (contentType3 == null) {
        break missingId;
      }

      id = R.id.content_type_3_count;
      TextView contentType3Count = ViewBindings.findChildViewById(rootView, id);
      if (contentType3Count == null) {
        break missingId;
      }

      id = R.id.content_type_4;
      TextView contentType4 = ViewBindings.findChildViewById(rootView, id);
      if (contentType4 == null) {
        break missingId;
      }

      id = R.id.content_type_4_count;
      TextView contentType4Count = ViewBindings.findChildViewById(rootView, id);
      if (contentType4Count == null) {
        break missingId;
      }

      id = R.id.fetching_more_items;
      ProgressView fetchingMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (fetchingMoreItems == null) {
        break missingId;
      }

      id = R.id.inner_card_container;
      LinearLayout innerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerCardContainer == null) {
        break missingId;
      }

      id = R.id.metadata_container;
      LinearLayout metadataContainer = ViewBindings.findChildViewById(rootView, id);
      if (metadataContainer == null) {
        break missingId;
      }

      id = R.id.non_progress_container;
      LinearLayout nonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonProgressContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so no constructor argument is null.
      return new CourseCardBinding((LinearLayout) rootView, contentContainer1, contentContainer2,
          contentContainer3, contentContainer4, contentType1, contentType1Count, contentType2,
          contentType2Count, contentType3, contentType3Count, contentType4, contentType4Count,
          fetchingMoreItems, innerCardContainer, metadataContainer, nonProgressContainer, title);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
