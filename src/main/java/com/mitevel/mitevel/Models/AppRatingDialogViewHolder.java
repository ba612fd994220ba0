/*
 * Drives the custom view of a smiley-based app rating dialog. The constructor binds the views and
 * drawables from the dialog's custom view and registers a cancel handler. A smiley tap collapses
 * the smiley row, shows the title and text, and rewires the positive button. A happy tap leads to
 * the store listing; any other tap leads to an email chooser. Each path records an analytics
 * event, and the finish flag decides whether the host activity closes after a cancel or a store
 * visit.
 */
package com.mitevel.mitevel.Models;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class AppRatingDialogViewHolder {

    @BindView(R.id.smiley_container) View smileyContainer;
    @BindView(R.id.dialog_title) TextView title;
    @BindView(R.id.dialog_text) TextView text;
    @BindView(R.id.happy_smiley_header) ImageView happySmileyHeader;
    @BindView(R.id.sad_smiley_header) ImageView sadSmileyHeader;

    /**
     * The sad header image is swapped to these drawables for the good and neutral taps; the sad
     * tap keeps whatever image the layout gives it.
     */
    @BindDrawable(R.drawable.good_smiley) Drawable goodSmiley;
    @BindDrawable(R.drawable.neutral_smiley) Drawable neutralSmiley;

    private MaterialDialog ratingDialog;
    private final Activity activity;
    /**
     * When true, a cancel or a successful store launch also finishes the host activity; the email
     * path ignores it.
     */
    private final boolean finish;

    public AppRatingDialogViewHolder(final MaterialDialog ratingDialog, final Activity activity, final boolean finish) {
        // Binding must come first because every bound field is null until it runs, so the
        // setTypeface call below depends on it.
        ButterKnife.bind(this, ratingDialog.getCustomView());
        this.ratingDialog = ratingDialog;
        this.activity = activity;
        this.finish = finish;
        title.setTypeface(MyApplication.getBoldFont());

        // Cancelling before any smiley is tapped still logs an exit event and honours the finish
        // flag.
        ratingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                FormUtils.updateAmplitudeForDialogExit("Dialog Exit smileys");
                if (finish) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Runs once per tap; a second tap would set the positive button and its callback again, and
     * the last tap wins.
     */
    @OnClick({R.id.happy_smiley, R.id.good_smiley, R.id.neutral_smiley, R.id.sad_smiley})
    public void smileyClick(View smiley) {
        //reset the title padding
        ViewUtils.setPadding(title, 0, 0, 0, 0);
        //hide smiley container
        smileyContainer.setVisibility(View.GONE);
        //show text and update based on the values chosen
        title.setVisibility(View.VISIBLE);
        text.setVisibility(View.VISIBLE);

        Map<String, String> eventExtraData = new HashMap<>();
        // Only the happy smiley takes the store branch; the good, neutral and sad smileys all fall
        // through to the message branch.
        if (smiley.getId() == R.id.happy_smiley) {
            ratingDialog.setActionButton(DialogAction.POSITIVE, R.string.go_to_google);
            title.setText(R.string.glad_you_like);
            text.setText(R.string.leave_review);
            happySmileyHeader.setVisibility(View.VISIBLE);
            eventExtraData.put("Smiley Tapped", "Happy Smiley");

            // The callback is registered through the dialog's builder, so the button label set
            // above and this action always change together.
            ratingDialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager packageManager = MyApplication.getAppContext().getPackageManager();
                    // Checks that some installed app can open the market URI. If none can, the
                    // click does nothing here: no launch, no store flag, no exit event and no
                    // finish.
                    if (packageManager.queryIntentActivities(goToMarket, 0).size() > 0) {
                        activity.startActivity(goToMarket);
                        PreferencesManager.get().setHasGoneToPlayStore();
                        FormUtils.updateAmplitudeForDialogExit("Play Store smileys");
                        if (finish) {
                            activity.finish();
                        }
                    }
                }
            });
        }
        //any other smiley: ask for a message
        else {
            ratingDialog.setActionButton(DialogAction.POSITIVE, R.string.leave_us_message);
            title.setText(R.string.sorry_to_hear);
            text.setText(R.string.how_improve);
            // The sad header is shown for all three non-happy smileys; the switch below only
            // changes its image and, for the good smiley, its wording.
            sadSmileyHeader.setVisibility(View.VISIBLE);

            // The good case overrides the sorry title and text set just above with friendlier
            // strings. The sad case only records its label and keeps the defaults.
            switch(smiley.getId()){
                case R.id.good_smiley:
                    sadSmileyHeader.setImageDrawable(goodSmiley);
                    title.setText(R.string.glad_you_like);
                    text.setText(R.string.share_thoughts);
                    eventExtraData.put("Smiley Tapped", "Good Smiley");
                    break;
                case R.id.neutral_smiley:
                    sadSmileyHeader.setImageDrawable(neutralSmiley);
                    eventExtraData.put("Smiley Tapped", "Neutral Smiley");
                    break;
                case R.id.sad_smiley:
                    eventExtraData.put("Smiley Tapped", "Sad Smiley");
                    break;
            }

            // Unlike the store callback, this one never finishes the activity, even when finish is
            // true.
            ratingDialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    Intent email = new Intent(Intent.ACTION_VIEW);
                    email.setData(Uri.parse(activity.getString(R.string.email_uri)));
                    activity.startActivity(Intent.createChooser(email, activity.getString(R.string.send_using)));
                    FormUtils.updateAmplitudeForDialogExit("Leave Message smileys");
                }
            });
        }

        // Because only the four smiley ids are wired to this method, the map always holds exactly
        // one Smiley Tapped label when the event is sent.
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent(
                "Ratings Dialog Smiley Tapped",
                eventExtraData
        );
    }

}
