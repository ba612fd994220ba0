/*
 * Runs two self-rescheduling loops on an Android Handler while the app is up. The fast loop asks
 * the QA service for questions updated since the stored last-QA-update time. The slow loop fetches
 * content ratings, document unlocks and question unlocks, each since its own stored sync time.
 * Both loops send requests only while CurrentUser reports a login. They keep rescheduling even
 * while logged out, so polling resumes by itself after a login. Response handling is left entirely
 * to the enqueued callbacks.
 */
package com.mitevel.mitevel.Application;

import android.os.Handler;

import com.mitevel.mitevel.API.Callbacks.Documents.GetUnlockedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.GetUnlockedQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.UpdateRatingsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.UpdatedQuestionsCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Persistence.PreferencesManager;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.util.Date;

/**
 * Process-wide holder of the polling Handler, created lazily on the first getInstance call.
 */
public class ApplicationPoller {
    private Handler poller;
    private static ApplicationPoller instance;

    public static ApplicationPoller getInstance() {
        if(instance == null) {
            instance = new ApplicationPoller();
        }
        return instance;
    }

    private ApplicationPoller() {
        // The no-argument Handler binds to the calling thread's Looper, so the first getInstance
        // call must run on a thread that has one, normally the main thread.
        this.poller = new Handler();
    }

    /**
     * Each call posts another pair of loops, and nothing here removes posted runnables, so calling
     * it twice doubles the request rate.
     */
    public void startPolling() {
        this.poller.post(new Runnable() {
            @Override
            public void run() {
                //Poll quickly for QA updates
                if (CurrentUser.get().isLoggedIn()) {
                    // The stored last-QA-update time is epoch milliseconds; it is turned into the
                    // date string the QA endpoint takes.
                    String timeOfUpdate = TimeUtils.getFormattedDate(new Date(CurrentUser.get().getTimeOfLastQAUpdate()));

                    // The send time is captured now, before the response arrives, and handed to
                    // the callback.
                    RestClient.get().getQAService().getUpdatedQuestions(timeOfUpdate).enqueue(new UpdatedQuestionsCallback(System.currentTimeMillis()));
                }
                // Reposting the same Runnable from inside run() is what makes it repeat, here
                // every 10 seconds.
                poller.postDelayed(this, 10000);
            }
        });

        poller.post(new Runnable() {
            @Override
            public void run() {
                //Poll less quickly for ratings, unlocked documents, and unlocked questions
                if (CurrentUser.get().isLoggedIn()) {
                    String timeOfRatingsFetch = TimeUtils.getFormattedDate(new Date(PreferencesManager.get().getTimeOfLastRatingsFetch()));
                    RestClient.get().getUserService().fetchContentRatings(timeOfRatingsFetch).enqueue(new UpdateRatingsCallback());
                    RestClient.get().getUserService().getUnlockedDocuments(CurrentUser.get().getTimeOfLastDocumentUnlocksSync()).enqueue(new GetUnlockedDocumentsCallback());
                    RestClient.get().getUserService().getUnlockedQuestions(CurrentUser.get().getTimeOfLastQuestionUnlocksSync()).enqueue(new GetUnlockedQuestionsCallback());
                }
                // The slow loop repeats every 60 seconds; its three requests run independently of
                // one another.
                poller.postDelayed(this, 60000);
            }
        });
    }
}
