package com.mitevel.mitevel.Utils.Notifications;

import android.app.Activity;
import android.content.Intent;

import com.mitevel.mitevel.API.Models.QA.QAInfoCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Content.RatingActivity;

public class NotificationUtils {
    /**
     * The value is a fixed literal equal to the class name. It does not follow a rename of the
     * class.
     */
    public static final String NOTIFICATION = "NotificationUtils";

    /**
     * Acts on the push notification that opened the home screen, from the extras UAReceiver puts
     * on the intent ("type", "id", "TYPE"). A question notification loads the question, and the
     * QAInfoEvent tagged NOTIFICATION lets the home screen open it; a rate notification opens the
     * rating screen. The type is then removed, so a recreated screen does not act on it again.
     */
    public static void processHomepageNotification(Activity activity) {
        Intent intent = activity.getIntent();
        String type = intent.getStringExtra(UAReceiver.NOTIFICATION_TYPE_KEY);
        if (type == null) {
            return;
        }
        switch (type) {
            case UAReceiver.MESSAGE_TYPE_TUTOR_ANSWER:
            case UAReceiver.MESSAGE_TYPE_TUTOR_COMMENT:
            case UAReceiver.MESSAGE_TYPE_NEEDS_REVISION:
                String questionId = intent.getStringExtra("id");
                if (questionId != null) {
                    RestClient.get().getQAService().getQuestionInfo(Long.parseLong(questionId))
                            .enqueue(new QAInfoCallback(NOTIFICATION));
                }
                break;
            case UAReceiver.MESSAGE_TYPE_RATE_UNLOCKED:
                Intent ratingIntent = new Intent(activity, RatingActivity.class);
                ratingIntent.putExtra("TYPE", intent.getStringExtra("TYPE"));
                ratingIntent.putExtra("id", intent.getLongExtra("id", 0));
                activity.startActivity(ratingIntent);
                break;
            default:
                break;
        }
        intent.removeExtra(UAReceiver.NOTIFICATION_TYPE_KEY);
    }
}
