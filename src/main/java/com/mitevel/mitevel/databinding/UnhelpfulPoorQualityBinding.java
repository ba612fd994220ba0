/*
 * Binds the unhelpful_poor_quality layout, a LinearLayout of four RadioButtons from the
 * com.rey.material library, to typed fields. inflate builds the layout and passes its root to
 * bind. bind finds each button by id, reuses the root as poorQualityLayout, and throws naming the
 * first missing button. A returned binding has every field non-null, and it does nothing to link
 * the buttons or read their state.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.RadioButton;

public final class UnhelpfulPoorQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton blankContent;

  @NonNull
  public final RadioButton illegible;

  @NonNull
  public final LinearLayout poorQualityLayout;

  @NonNull
  public final RadioButton scanQuality;

  @NonNull
  public final RadioButton spellingGrammar;

  private UnhelpfulPoorQualityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton blankContent, @NonNull RadioButton illegible,
      @NonNull LinearLayout poorQualityLayout, @NonNull RadioButton scanQuality,
      @NonNull RadioButton spellingGrammar) {
    this.rootView = rootView;
    this.blankContent = blankContent;
    this.illegible = illegible;
    this.poorQualityLayout = poorQualityLayout;
    this.scanQuality = scanQuality;
    this.spellingGrammar = spellingGrammar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnhelpfulPoorQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnhelpfulPoorQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.unhelpful_poor_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnhelpfulPoorQualityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run blank_content, illegible, scan_quality, spelling_grammar; e.g. with illegible
      // and spelling_grammar both absent, the message names illegible.
      id = R.id.blank_content;
      RadioButton blankContent = ViewBindings.findChildViewById(rootView, id);
      if (blankContent == null) {
        break missingId;
      }

      id = R.id.illegible;
      RadioButton illegible = ViewBindings.findChildViewById(rootView, id);
      if (illegible == null) {
        break missingId;
      }

      // poorQualityLayout is the root cast, not a looked-up child, so it has no id to report and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout poorQualityLayout = (LinearLayout) rootView;

      id = R.id.scan_quality;
      RadioButton scanQuality = ViewBindings.findChildViewById(rootView, id);
      if (scanQuality == null) {
        break missingId;
      }

      id = R.id.spelling_grammar;
      RadioButton spellingGrammar = ViewBindings.findChildViewById(rootView, id);
      if (spellingGrammar == null) {
        break missingId;
      }

      // All four lookups succeeded, so each button field is non-null.
      return new UnhelpfulPoorQualityBinding((LinearLayout) rootView, blankContent, illegible,
          poorQualityLayout, scanQuality, spellingGrammar);
    }
    // Only a break reaches here; getResourceName turns id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
