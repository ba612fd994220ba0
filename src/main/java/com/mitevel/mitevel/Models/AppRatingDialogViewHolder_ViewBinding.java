/*
 * Connects an AppRatingDialogViewHolder to its inflated view. The constructor looks up the five
 * views and assigns them to the holder's fields. It attaches debounced click listeners that send
 * each of the four smiley views to smileyClick, and loads the two smiley drawables from the view's
 * context. unbind reverses this so that the views no longer point back at the holder.
 */
package com.mitevel.mitevel.Models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AppRatingDialogViewHolder_ViewBinding implements Unbinder {
  private AppRatingDialogViewHolder target;

  private View sadSmileyView;

  private View neutralSmileyView;

  private View goodSmileyView;

  private View happySmileyView;

  /**
   * Each required lookup fails straight away if the view with that id is missing. The quoted
   * description names the field or method in that failure message.
   */
  public AppRatingDialogViewHolder_ViewBinding(final AppRatingDialogViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'text'", TextView.class);
    target.smileyContainer = Utils.findRequiredView(source, R.id.smiley_container, "field 'smileyContainer'");
    target.happySmileyHeader = Utils.findRequiredViewAsType(source, R.id.happy_smiley_header, "field 'happySmileyHeader'", ImageView.class);
    target.sadSmileyHeader = Utils.findRequiredViewAsType(source, R.id.sad_smiley_header, "field 'sadSmileyHeader'", ImageView.class);
    sadSmileyView = Utils.findRequiredView(source, R.id.sad_smiley, "method 'smileyClick'");
    // A debounced listener drops a click that arrives while a previous debounced click is still
    // being handled. This keeps a quick double tap from running smileyClick twice.
    sadSmileyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smileyClick(clickedView);
      }
    });
    neutralSmileyView = Utils.findRequiredView(source, R.id.neutral_smiley, "method 'smileyClick'");
    neutralSmileyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smileyClick(clickedView);
      }
    });
    goodSmileyView = Utils.findRequiredView(source, R.id.good_smiley, "method 'smileyClick'");
    goodSmileyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smileyClick(clickedView);
      }
    });
    happySmileyView = Utils.findRequiredView(source, R.id.happy_smiley, "method 'smileyClick'");
    happySmileyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smileyClick(clickedView);
      }
    });

    // The drawables come from the source view's context, so the theme of the inflated layout
    // decides them.
    Context context = source.getContext();
    target.neutralSmiley = ContextCompat.getDrawable(context, R.drawable.neutral_smiley);
    target.goodSmiley = ContextCompat.getDrawable(context, R.drawable.good_smiley);
  }

  @Override
  public void unbind() {
    AppRatingDialogViewHolder target = this.target;
    // A null target means unbind has already run, so calling it a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
    target.smileyContainer = null;
    target.happySmileyHeader = null;
    target.sadSmileyHeader = null;

    // Clearing each listener removes the reference from the view back to the holder. The drawable
    // fields are left as they are.
    sadSmileyView.setOnClickListener(null);
    sadSmileyView = null;
    neutralSmileyView.setOnClickListener(null);
    neutralSmileyView = null;
    goodSmileyView.setOnClickListener(null);
    goodSmileyView = null;
    happySmileyView.setOnClickListener(null);
    happySmileyView = null;
  }
}
