/*
 * Shows the user's stored notifications in a list and reacts to a tapped row according to the
 * notification's type. Each tap opens the tutor interaction screen, the ask page or the rating
 * screen, or else shows the notification's title in a dialog. For questions needing revision, it
 * requests the question's details over REST and waits behind a loading dialog. The answer comes
 * back as a QAInfoEvent on the default EventBus, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package com.mitevel.mitevel.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity;
import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Adapters.NotificationsAdapter;
import com.mitevel.mitevel.Models.Events.QAInfoEvent;
import com.mitevel.mitevel.Models.Notifications.CHNotification;
import com.mitevel.mitevel.Models.Notifications.CHNotificationKt;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;

import de.greenrobot.event.EventBus;

public class NotificationsActivity extends TransitionActivity {

    public NotificationsActivity() {
        super(0);
    }


	/**
	 * Used as the analytics screen name and as the tag that onEvent matches, so one value routes a
	 * QA reply back to this screen.
	 */
	public static final String LOG_TAG = "Notifications";

	@BindView(R.id.notifications_list)
	ListView notificationsList;
	@BindView(R.id.empty_state)
	View emptyState;
	/**
	 * Set just before the rating screen is launched and cleared by startActivityForResult once its
	 * slide animation is applied.
	 */
	private boolean overrideTheTransition;
	private NotificationsAdapter notificationsAdapter;

	/**
	 * Non-cancelable, so once shown it stays until onEvent dismisses it.
	 */
	private MaterialDialog progressDialog;
	@BindView(com.radaee.viewlib.R.id.toolbar)
	Toolbar toolbar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.screenName = LOG_TAG;
		setContentView(R.layout.notifications);

		ButterKnife.bind(this);
		setSupportActionBar(this.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		this.notificationsAdapter = new NotificationsAdapter(this, emptyState);
		notificationsList.setAdapter( notificationsAdapter );

		// A "message" extra in the launch intent is shown at once in a dialog; without it nothing
		// appears.
		showNotificationMessage( getIntent().getStringExtra("message") );


		EventBus.getDefault().register(this);
		this.progressDialog = new MaterialDialog.Builder(this)
				.progress(true, 0)
				.cancelable( false )
				.content(R.string.loading_page)
				.build();

	}

	/**
	 * Does nothing on null, so callers can pass an intent extra or a title without checking it.
	 */
	private void showNotificationMessage(String msg) {
		if( msg != null ) {
			new MaterialDialog.Builder(this)
					.content(msg)
					.contentLineSpacing(1.618f)
					.positiveText(android.R.string.yes)
					.show();
		}
	}

	@OnItemClick(R.id.notifications_list)
	public void onItemClick( int pos ) {
		this.notificationsAdapter.notifyDataSetChanged();
		// The stored notification as the app shows it: CHNotification derives its content id and type.
		CHNotification notification = CHNotificationKt.transformToUIObject(this.notificationsAdapter.getItem(pos));

		String notificationType = notification.getType();
		switch (notificationType) {
			case "qa_tutor_comment":
			case "qa_tutor_answer":
				Intent intent = new Intent(this, StudentTutorInteractionActivity.class);
				intent.putExtra("id", notification.getContentId());
				startActivity(intent);
				break;

			case "use_tutor_credits":
				FormUtils.openAskQAPage(this, "Tutor Credits Notification");
				break;
			case "rate_unlocked":
				// Both the id and the type must be present before the rating screen opens;
				// otherwise the title is shown instead.
				if(notification.getContentId() != null && notification.getContentType() != null) {
					long contentId;
					try {
						// The id is stored as text but passed on as a long, e.g. "42" becomes 42L,
						// while the QA cases above pass the text unchanged.
						contentId = Long.parseLong(notification.getContentId());
					} catch (NumberFormatException e) {
						showNotificationMessage( notification.getTitle() );
						break;
					}
					this.overrideTheTransition = true;
					intent = new Intent(this, RatingActivity.class);
					intent.putExtra("id", contentId);
					intent.putExtra("TYPE", notification.getContentType());
					intent.putExtra("enablePushThumbnail", true);
					startActivity(intent);
				} else {
					showNotificationMessage( notification.getTitle() );
				}
				break;
			case "qa_needs_revision":
				try {
					// A null or non-numeric id throws here, so no request is sent and no dialog is
					// left showing.
					long qid = Long.parseLong( notification.getContentId() );
					// The callback is given screenName, which equals LOG_TAG, so its result event
					// passes the check in onEvent.
					RestClient.get().getQAService().getQuestionInfo( qid ).enqueue( new QAInfoCallback(screenName) );
					this.progressDialog.show();
				} catch (Exception e) {
					this.progressDialog.dismiss();
				}
				break;
			default:
				showNotificationMessage( notification.getTitle() );
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		if( this.overrideTheTransition ) {
			overridePendingTransition( R.anim.slide_top_out, 0 );
			this.overrideTheTransition = false;
		}
	}
	public void onEvent(QAInfoEvent event) {
		// Events tagged with other screens are ignored, and the dialog stays up for them.
		if( event.getScreen().equals(LOG_TAG) ) {
			QAInfo qa = event.getQaInfo();
			Intent intent = new Intent(this, StudentTutorInteractionActivity.class);
			intent.putExtra("question", qa.toQA());
			startActivity(intent);

			this.progressDialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the list from storage on every resume, including the first one after onCreate.
		this.notificationsAdapter.resyncWithDB();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
