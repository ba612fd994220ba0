/*
 * Shows one onboarding page received as a parcelable argument: a title, a subtitle with its bold
 * tags restyled, a remotely loaded image, an optional close icon and a column of call-to-action
 * buttons built from the page's button list. onCreate reads the page; onCreateView binds the views
 * and then, in order, fills them, raises the guidelines on short screens, and inflates the buttons
 * and chains them upward from the parent's bottom edge with a ConstraintSet. A tap on the close
 * icon or any button runs its action, logs an analytics event carrying the button text and
 * finishes the host activity.
 */
package com.mitevel.mitevel.Fragments.Onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingCTA;
import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPage;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.CHTextUtils;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.mitevel.mitevel.ui.NavigationKt;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FeatureOnboardingFragment extends Fragment {

    /**
     * Bundle key shared by newInstance (write) and onCreate (read); both must use the same string.
     */
    private static final String ONBOARDING_PAGE = "onboarding_page";

    private Unbinder unbinder;
    /**
     * Set in onCreate and read by every view-building method, so onCreateView relies on onCreate
     * having found the argument.
     */
    private FeatureOnboardingPage page;
    /**
     * Captured in onCreateView; click listeners check it for null before acting.
     */
    private Activity activity;

    @BindView(R.id.parent) ConstraintLayout constraintLayout;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.subtitle_text) TextView subTitleText;
    @BindView(R.id.image) ImageView image;
    @BindView(R.id.close_button) IconTextView closeButton;
    @BindView(R.id.guide_top) Guideline topGuideline;
    @BindView(R.id.guide_bottom) Guideline bottomGuideline;

    /**
     * Passing the page through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static FeatureOnboardingFragment newInstance(FeatureOnboardingPage featureOnboardingPage) {
        FeatureOnboardingFragment fragment = new FeatureOnboardingFragment();
        Bundle args = new Bundle();
        args.putParcelable(ONBOARDING_PAGE, featureOnboardingPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getParcelable(ONBOARDING_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Must run before the three setup calls below, since they all use the bound fields; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        populateViews();
        adjustConstraintsForScreenSize();
        inflateButtons();
        return view;
    }

    /**
     * Only when the page has two or more buttons and ViewUtils reports a height of at most 480 are
     * both guidelines moved up by a tenth of the parent, e.g. a guidePercent of 0.5 becomes 0.4,
     * leaving room for the stacked buttons. A null list or a single button leaves the layout as
     * inflated.
     */
    private void adjustConstraintsForScreenSize() {
        int height = ViewUtils.getScreenHeight(activity);
        if (page.getButtons() != null && page.getButtons().size() > 1 && height <= 480) {
            ConstraintLayout.LayoutParams topGuideLineLayout = (ConstraintLayout.LayoutParams) topGuideline.getLayoutParams();
            topGuideLineLayout.guidePercent -= 0.10f;
            // Re-setting the mutated params is what makes the layout pick up the new percentage.
            topGuideline.setLayoutParams(topGuideLineLayout);
            ConstraintLayout.LayoutParams bottomGuideLineLayout = (ConstraintLayout.LayoutParams) bottomGuideline.getLayoutParams();
            bottomGuideLineLayout.guidePercent -= 0.10f;
            bottomGuideline.setLayoutParams(bottomGuideLineLayout);
        }
    }

    /**
     * The close icon stays as the layout leaves it unless showSkip is true; its "close" action
     * only logs "Close" and finishes the activity.
     */
    private void populateViews() {
        if (page.showSkip()) {
            closeButton.setVisibility(View.VISIBLE);
            addCTAAction(closeButton, "close", "Close");
        }
        titleText.setText(page.getTitle());
        // Bold-tagged spans in the subtitle are rendered with the application's bold font.
        subTitleText.setText(CHTextUtils.changeTypefaceForTextWithBoldTags(page.getSubtitle(), MyApplication.getBoldFont()));
        // Picasso loads the image asynchronously and sets it on the view when it arrives.
        Picasso.get().load(page.getImageUrl()).into(image);
    }

    /**
     * Only styles exactly equal to "primary" or "secondary" produce a button; others are skipped.
     * Views are pushed in list order, so the last list entry is popped first and ends up at the
     * bottom; for [A, B], B sits on the parent's bottom edge and A sits 8dp above it, so list
     * order reads top to bottom on screen.
     */
    private void inflateButtons() {
        List<FeatureOnboardingCTA> buttons = page.getButtons();
        if (buttons != null && !buttons.isEmpty()) {
            Stack<View> viewStack = new Stack<>();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            for (int i = 0; i < buttons.size(); i++) {
                View view = null;
                FeatureOnboardingCTA cta = buttons.get(i);
                if (cta.getStyle().equals("primary")) {
                    view = getLayoutInflater().inflate(R.layout.primary_magenta_button, constraintLayout, false);
                    Button button = view.findViewById(R.id.primary_button);
                    button.setText(cta.getTitle());
                    addCTAAction(button, cta.getAction(), cta.getTitle());
                } else if (cta.getStyle().equals("secondary")) {
                    view = getLayoutInflater().inflate(R.layout.secondary_white_button, constraintLayout, false);
                    Button button = view.findViewById(R.id.secondary_button);
                    button.setText(cta.getTitle());
                    // Secondary buttons get a navy border background in place of the one from
                    // their layout.
                    button.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_navy_blue_rectangle));
                    addCTAAction(button, cta.getAction(), cta.getTitle());
                }
                if (view != null) {
                    // Each added view needs its own ID because ConstraintSet.connect addresses
                    // views by ID.
                    view.setId(View.generateViewId());
                    constraintLayout.addView(view);
                    viewStack.push(view);
                }
            }
            // The stack is empty when no entry had a recognised style, and stackViews rejects an
            // empty stack, so it is skipped then.
            if (!viewStack.isEmpty()) {
                stackViews(viewStack);
            }
        }
    }

    /**
     * Unrecognised actions, like "close", do nothing beyond tracking and finishing.
     */
    private void addCTAAction(View view, String action, String title) {
        view.setOnClickListener(v -> {
            // A null activity means none was attached when the view was built; the tap is then
            // ignored without tracking.
            if (activity == null) {
                return;
            }
            switch (action) {
                case "close":
                    break;
                case "ask_qa":
                    FormUtils.openAskQAPage(activity, "Premier Onboarding");
                    break;
                case "search":
                    NavigationKt.openSearch(requireContext());
                    break;
            }
            trackViewClick(title);
            // Every handled tap ends the host activity, closing the onboarding after its action
            // starts.
            activity.finish();
        });
    }

    /**
     * Pops views one by one, connecting each view's left and right to the view below it (the
     * parent for the first) so it is horizontally centred; the first is bottom-aligned to the
     * parent, each later one sits 8dp above the previous. All connections are applied together at
     * the end.
     */
    private void stackViews(Stack<View> viewStack) {
        if (viewStack == null || viewStack.isEmpty()) {
            throw new IllegalArgumentException("Cannot stack views");
        }

        // Starting from the parent makes the first popped button attach to the parent's own edges.
        View bottomView = constraintLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current constraints of all children, so applyTo keeps the existing
        // layout of the title, image and guidelines.
        constraintSet.clone(constraintLayout);

        int buttonCount = 0;
        while (!viewStack.empty()) {
            View topView = viewStack.pop();
            constraintSideToSide(topView, bottomView, constraintSet);
            if (buttonCount == 0) {
                constraintBottomToBottom(topView, bottomView, constraintSet);
            } else {
                // getPixelsFromDp(8) converts the 8dp gap to the pixel margin connect expects.
                constraintBottomToTop(topView, bottomView, constraintSet, ViewUtils.getPixelsFromDp(8));
            }
            buttonCount++;
            bottomView = topView;
        }
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Places topView directly above bottomView, separated by margin pixels.
     */
    private void constraintBottomToTop(View topView, View bottomView, ConstraintSet constraintSet, int margin) {
        if ((constraintSet == null) || (topView == null) || (bottomView == null)) {
            throw new IllegalArgumentException("The views or constraint set cannot be null");
        }

        constraintSet.connect(topView.getId(), ConstraintSet.BOTTOM, bottomView.getId(), ConstraintSet.TOP, margin);
    }

    /**
     * Aligns both bottom edges with no margin; used only for the button against the parent.
     */
    private void constraintBottomToBottom(View topView, View bottomView, ConstraintSet constraintSet) {
        if ((constraintSet == null) || (topView == null) || (bottomView == null)) {
            throw new IllegalArgumentException("The views or constraint set cannot be null");
        }

        constraintSet.connect(topView.getId(), ConstraintSet.BOTTOM, bottomView.getId(), ConstraintSet.BOTTOM);
    }

    /**
     * Connecting both sides centres topView horizontally between the other view's edges.
     */
    private void constraintSideToSide(View topView, View bottomView, ConstraintSet constraintSet) {
        if ((constraintSet == null) || (topView == null) || (bottomView == null)) {
            throw new IllegalArgumentException("The views or constraint set cannot be null");
        }

        constraintSet.connect(topView.getId(), ConstraintSet.LEFT, bottomView.getId(), ConstraintSet.LEFT);
        constraintSet.connect(topView.getId(), ConstraintSet.RIGHT, bottomView.getId(), ConstraintSet.RIGHT);
    }

    /**
     * Sends one Amplitude event per tap, with the tapped label under "Button Text".
     */
    private void trackViewClick(String text) {
        Map<String, String> params = new HashMap<>();
        params.put("Button Text", text);
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Premier Onboarding CTA Tapped", params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding allows this only once.
        unbinder.unbind();
    }
}
