/*
 * Binding is one pass in the constructor. Each id is looked up in the inflated source view and
 * stored in a fragment field, and a missing view or a wrong type throws at once, with the quoted
 * description naming the field or method. Click wiring pairs clickViews with a listener array by
 * index, so the two must stay in step. unbind undoes the view and click part and must run once,
 * when the fragment's view goes away.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.mitevel.mitevel.R;

/**
 * Wires HomepageFragment's fields, strings, drawables and click handlers to the inflated homepage
 * layout (written by hand: the first commit has none). unbind reverses it.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is how unbind tells that bindings
   * were already cleared.
   */
  private HomepageFragment target;

  /** The views given a click handler, in the order bound; unbind clears their listeners. */
  private View[] clickViews;

  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, putting the quoted text
    // into the message. The AsType form also casts to the given class and throws if the view has
    // another type.
    target.qaCircle = Utils.findRequiredViewAsType(source, R.id.ask_qa_circle, "field 'qaCircle'", IconTextView.class);
    target.questionButton = Utils.findRequiredView(source, R.id.question_button, "field 'questionButton'");
    target.emptyState = Utils.findRequiredView(source, R.id.empty_state_section, "field 'emptyState'");
    target.emptyStateText = Utils.findRequiredView(source, R.id.empty_state_textview, "field 'emptyStateText'");
    target.askQuestionText = Utils.findRequiredView(source, R.id.ask_question_text, "field 'askQuestionText'");
    target.newBadge = Utils.findRequiredView(source, R.id.new_badge, "field 'newBadge'");
    target.skeletonLoading = Utils.findRequiredView(source, R.id.home_skeleton, "field 'skeletonLoading'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.collapsed_view, "field 'topBar'", LinearLayout.class);
    target.numTutors = Utils.findRequiredViewAsType(source, R.id.num_tutors_3, "field 'numTutors'", TextView.class);
    // The description also names a method because this same view is reused below as the third
    // onAskQuestionClicked target.
    target.askQAButton = Utils.findRequiredViewAsType(source, R.id.ask_qa_button, "field 'askQAButton' and method 'onAskQuestionClicked'", TextView.class);
    target.freeQuestionText = Utils.findRequiredViewAsType(source, R.id.free_question_text, "field 'freeQuestionText'", TextView.class);
    target.recentDocuments = Utils.findRequiredViewAsType(source, R.id.recent_documents, "field 'recentDocuments'", LinearLayout.class);
    target.recentTitle = Utils.findRequiredView(source, R.id.recent_title, "field 'recentTitle'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.homepage_container, "field 'scrollView'", NestedScrollView.class);
    target.membershipText = Utils.findRequiredViewAsType(source, R.id.membership_text, "field 'membershipText'", TextView.class);
    target.myQuestionsSection = Utils.findRequiredViewAsType(source, R.id.three_most_recently_updated_questions, "field 'myQuestionsSection'", RecyclerView.class);
    target.questionsBanner = Utils.findRequiredViewAsType(source, R.id.tutor_questions_banner, "field 'questionsBanner'", LinearLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageText'", TextView.class);
    target.bannerIcon = Utils.findRequiredViewAsType(source, R.id.banner_icon, "field 'bannerIcon'", IconTextView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    target.greenCircle = Utils.findRequiredView(source, R.id.green_circle_3, "field 'greenCircle'");
    target.askQAEmptyState = Utils.findRequiredViewAsType(source, R.id.ask_a_question_empty_state, "field 'askQAEmptyState'", ConstraintLayout.class);
    target.recommendedTitle = Utils.findRequiredView(source, R.id.recommended_title, "field 'recommendedTitle'");
    target.recommendedDocuments = Utils.findRequiredViewAsType(source, R.id.recommended_documents, "field 'recommendedDocuments'", LinearLayout.class);
    target.seeAllLink = Utils.findRequiredViewAsType(source, R.id.see_all, "field 'seeAllLink'", TextView.class);
    target.addCourseCtaCardView = Utils.findRequiredViewAsType(source, R.id.add_course_card, "field 'addCourseCtaCardView'", CardView.class);
    target.askQuestionSecondaryCtaCardView = Utils.findRequiredViewAsType(source, R.id.ask_qa_empty_state_cta, "field 'askQuestionSecondaryCtaCardView'", CardView.class);
    // Both lookups are required and so never null. The list therefore always holds two TextViews:
    // membership_icon first, then topbar_membership.
    target.membershipIconViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.membership_icon, "field 'membershipIconViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.topbar_membership, "field 'membershipIconViews'", TextView.class));

    // One listener per method; the views that share a method share it. DebouncingOnClickListener
    // drops rapid repeat clicks, so one tap runs a handler once.
    DebouncingOnClickListener ask = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is given the clicked view, which may be any of the three views wired
        // to it.
        target.onAskQuestionClicked(p0);
      }
    };
    DebouncingOnClickListener membership = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.membershipOptionClicked();
      }
    };
    DebouncingOnClickListener upload = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDocumentsClick();
      }
    };
    DebouncingOnClickListener library = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.libraryCLick();
      }
    };
    DebouncingOnClickListener textbooks = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textbookSolutionClick();
      }
    };
    DebouncingOnClickListener closeBanner = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissBanner();
      }
    };
    // askQAButton reuses the view found above instead of a second lookup. Index map: 0 to 2 ask, 3
    // and 4 membership, 5 upload, 6 and 7 library, 8 textbooks, 9 closeBanner.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.secondary_button, "method 'onAskQuestionClicked'"),
        Utils.findRequiredView(source, R.id.topbar_askQuestions, "method 'onAskQuestionClicked'"),
        target.askQAButton,
        Utils.findRequiredView(source, R.id.upgrade_option, "method 'membershipOptionClicked'"),
        Utils.findRequiredView(source, R.id.topbar_upgrade, "method 'membershipOptionClicked'"),
        Utils.findRequiredView(source, R.id.upload_option, "method 'uploadDocumentsClick'"),
        Utils.findRequiredView(source, R.id.math_solver_option, "method 'libraryCLick'"),
        Utils.findRequiredView(source, R.id.unlock_option, "method 'libraryCLick'"),
        Utils.findRequiredView(source, R.id.textbook_solutions_option, "method 'textbookSolutionClick'"),
        Utils.findRequiredView(source, R.id.close_banner, "method 'dismissBanner'")};
    // Paired with clickViews by index, so length and order must match. An extra view throws
    // ArrayIndexOutOfBoundsException in the loop, and a swap wires a view to the wrong handler.
    // For example, index 7 is unlock_option and gets library.
    DebouncingOnClickListener[] listeners = {ask, ask, ask, membership, membership, upload, library, library, textbooks, closeBanner};
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(listeners[i]);
    }

    // Strings and drawables are resolved once, against the inflated view's context, so they
    // reflect its configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.magentaBadge = ContextCompat.getDrawable(context, R.drawable.magenta_badge);
    target.navyCircle = ContextCompat.getDrawable(context, R.drawable.navy_circle);
    target.expiringBannerMessage = res.getString(R.string.qa_banner_expiring_message);
    target.generalBannerMessage = res.getString(R.string.qa_banner_general_message);
  }

  /**
   * A second call throws. View fields are cleared and click listeners removed; strings and
   * drawables keep their values.
   */
  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled.
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is nulled here, so code that reads them after unbind
    // sees null rather than views of a destroyed layout.
    target.qaCircle = null;
    target.questionButton = null;
    target.emptyState = null;
    target.emptyStateText = null;
    target.askQuestionText = null;
    target.newBadge = null;
    target.skeletonLoading = null;
    target.topBar = null;
    target.numTutors = null;
    target.askQAButton = null;
    target.freeQuestionText = null;
    target.recentDocuments = null;
    target.recentTitle = null;
    target.scrollView = null;
    target.membershipText = null;
    target.myQuestionsSection = null;
    target.questionsBanner = null;
    target.messageText = null;
    target.bannerIcon = null;
    target.countdown = null;
    target.greenCircle = null;
    target.askQAEmptyState = null;
    target.recommendedTitle = null;
    target.recommendedDocuments = null;
    target.seeAllLink = null;
    target.addCourseCtaCardView = null;
    target.askQuestionSecondaryCtaCardView = null;
    target.membershipIconViews = null;

    // Listeners are removed from the views themselves because each listener captures the fragment.
    // A view that outlives the binding would otherwise keep the fragment reachable and still call
    // into it.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Releases the last view references the binding holds.
    clickViews = null;
  }
}
