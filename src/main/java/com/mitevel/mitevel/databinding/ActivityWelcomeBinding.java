/*
 * Holds typed references to the views of the activity_welcome layout: a ScrollView root with
 * titles, bylines, images, a countdown text, a bonus card and two buttons. Callers get an instance
 * from inflate, which builds the layout from the resource and hands the root to bind, or from bind
 * directly on a tree that is already inflated. bind looks up each required child by id in a fixed
 * order. It then either constructs the binding with all sixteen views or throws, naming the first
 * id it could not find. Once built, every field is final and non-null, so no later lookup is
 * needed.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answersByline;

  @NonNull
  public final ImageView answersImage;

  @NonNull
  public final TextView answersTitle;

  /**
   * This is the com.rey.material Button rather than android.widget.Button, so a view with this id
   * of another class makes bind fail with a ClassCastException when it is assigned.
   */
  @NonNull
  public final Button askAQuestionButton;

  @NonNull
  public final CardView bonusSection;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final LinearLayout descriptions;

  @NonNull
  public final TextView explanationByline;

  @NonNull
  public final ImageView explanationImage;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final IconTextView presentIcon;

  @NonNull
  public final Button tryLaterButton;

  @NonNull
  public final TextView tutorByline;

  @NonNull
  public final ImageView tutorImage;

  @NonNull
  public final TextView tutorTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityWelcomeBinding(@NonNull ScrollView rootView, @NonNull TextView answersByline,
      @NonNull ImageView answersImage, @NonNull TextView answersTitle,
      @NonNull Button askAQuestionButton, @NonNull CardView bonusSection,
      @NonNull TextView bonusTitle, @NonNull TextView countdown,
      @NonNull LinearLayout descriptions, @NonNull TextView explanationByline,
      @NonNull ImageView explanationImage, @NonNull TextView explanationTitle,
      @NonNull IconTextView presentIcon, @NonNull Button tryLaterButton,
      @NonNull TextView tutorByline, @NonNull ImageView tutorImage, @NonNull TextView tutorTitle) {
    this.rootView = rootView;
    this.answersByline = answersByline;
    this.answersImage = answersImage;
    this.answersTitle = answersTitle;
    this.askAQuestionButton = askAQuestionButton;
    this.bonusSection = bonusSection;
    this.bonusTitle = bonusTitle;
    this.countdown = countdown;
    this.descriptions = descriptions;
    this.explanationByline = explanationByline;
    this.explanationImage = explanationImage;
    this.explanationTitle = explanationTitle;
    this.presentIcon = presentIcon;
    this.tryLaterButton = tryLaterButton;
    this.tutorByline = tutorByline;
    this.tutorImage = tutorImage;
    this.tutorTitle = tutorTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams generated from it, but always passes false for
    // attaching, because LayoutInflater would then return the parent instead of the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; a full pass returns from inside the block.
    missingId: {
      // id is assigned before each lookup so that, at any break, it holds the id of the view that
      // was missing.
      id = R.id.answers_byline;
      TextView answersByline = ViewBindings.findChildViewById(rootView, id);
      if (answersByline == null) {
        break missingId;
      }

      id = R.id.answers_image;
      ImageView answersImage = ViewBindings.findChildViewById(rootView, id);
      if (answersImage == null) {
        break missingId;
      }

      id = R.id.answers_title;
      TextView answersTitle = ViewBindings.findChildViewById(rootView, id);
      if (answersTitle == null) {
        break missingId;
      }

      id = R.id.ask_a_question_button;
      Button askAQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (askAQuestionButton == null) {
        break missingId;
      }

      id = R.id.bonus_section;
      CardView bonusSection = ViewBindings.findChildViewById(rootView, id);
      if (bonusSection == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.descriptions;
      LinearLayout descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.explanation_byline;
      TextView explanationByline = ViewBindings.findChildViewById(rootView, id);
      if (explanationByline == null) {
        break missingId;
      }

      id = R.id.explanation_image;
      ImageView explanationImage = ViewBindings.findChildViewById(rootView, id);
      if (explanationImage == null) {
        break missingId;
      }

      id = R.id.explanation_title;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.present_icon;
      IconTextView presentIcon = ViewBindings.findChildViewById(rootView, id);
      if (presentIcon == null) {
        break missingId;
      }

      id = R.id.try_later_button;
      Button tryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (tryLaterButton == null) {
        break missingId;
      }

      id = R.id.tutor_byline;
      TextView tutorByline = ViewBindings.findChildViewById(rootView, id);
      if (tutorByline == null) {
        break missingId;
      }

      id = R.id.tutor_image;
      ImageView tutorImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorImage == null) {
        break missingId;
      }

      id = R.id.tutor_title;
      TextView tutorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and it runs only after
      // all sixteen lookups have succeeded.
      return new ActivityWelcomeBinding((ScrollView) rootView, answersByline, answersImage,
          answersTitle, askAQuestionButton, bonusSection, bonusTitle, countdown, descriptions,
          explanationByline, explanationImage, explanationTitle, presentIcon, tryLaterButton,
          tutorByline, tutorImage, tutorTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // answers_image were absent, lookups would stop right after answers_byline and the message
    // would name answers_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
