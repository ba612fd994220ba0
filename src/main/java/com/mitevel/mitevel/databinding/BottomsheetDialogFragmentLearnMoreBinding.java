/*
 * Wraps the inflated learn-more bottom sheet layout, rooted in a LinearLayoutCompat, and keeps
 * direct references to its TabLayout and ViewPager2. Both inflate overloads end in bind. bind
 * looks up each child by id and builds an instance only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

public final class BottomsheetDialogFragmentLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tlStep;

  @NonNull
  public final ViewPager2 vpLearnMoreContent;

  private BottomsheetDialogFragmentLearnMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tlStep, @NonNull ViewPager2 vpLearnMoreContent) {
    this.rootView = rootView;
    this.tlStep = tlStep;
    this.vpLearnMoreContent = vpLearnMoreContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDialogFragmentLearnMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDialogFragmentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // suited to it, while attaching is left to the addView below. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_dialog_fragment_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDialogFragmentLearnMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view. If
    // both are absent, the error names tl_step because it is checked first.
    missingId: {
      id = R.id.tl_step;
      TabLayout tlStep = ViewBindings.findChildViewById(rootView, id);
      if (tlStep == null) {
        break missingId;
      }

      id = R.id.vp_learn_more_content;
      ViewPager2 vpLearnMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (vpLearnMoreContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type fails
      // here with ClassCastException.
      return new BottomsheetDialogFragmentLearnMoreBinding((LinearLayoutCompat) rootView, tlStep,
          vpLearnMoreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
