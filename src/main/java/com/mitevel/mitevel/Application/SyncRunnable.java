/*
 * Runs repeated background syncs on a Handler. Each run checks AppSession.hasPendingItems; if it
 * is true, it enqueues async REST calls that fetch changes since timestamps kept in UserPrefs. It
 * then reposts itself on owner.handler, whether or not any calls were made. Mode 0 polls for
 * updated questions every 10 seconds. Any other mode fetches content ratings, unlocked documents
 * and unlocked questions every 60 seconds. owner.handler must be set before the first run.
 */
package com.mitevel.mitevel.Application;

import com.mitevel.mitevel.Utils.TimeUtils;
import android.content.SharedPreferences;

import prefs.UserPrefs;
import com.mitevel.mitevel.API.Callbacks.QA.UpdateRatingsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.GetUnlockedQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.QA.UpdatedQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.GetUnlockedDocumentsCallback;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.QA.AskedQuestions;

import java.util.Date;

import retrofit2.Call;

public final class SyncRunnable implements Runnable {

    /**
     * 0 selects question polling; every other value selects the ratings and unlocks sync.
     */
    public final int mode;
    public final SyncHandlerHolder owner;

    public SyncRunnable(SyncHandlerHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AppSession.getInstance();
                if (AppSession.hasPendingItems()) {
                    AppSession.getInstance();
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    // Used when no timeOfLastQaUpdate is stored: at 1,000,000 ms now, the query
                    // starts from 990,000 ms, one polling period back.
                    long fallbackTime = System.currentTimeMillis() - 10000;
                    SharedPreferences sharedPreferences = userPrefs.preferences;
                    String formatDateChicago = TimeUtils.getFormattedDate(
                            new Date(sharedPreferences.getLong("timeOfLastQaUpdate", fallbackTime)));

                    Call<AskedQuestions> call = RestClient.getInstance().getQAService().getUpdatedQuestions(formatDateChicago);
                    UpdatedQuestionsCallback callback = new UpdatedQuestionsCallback(System.currentTimeMillis());
                    call.enqueue(callback);
                }
                // Reposts this same instance; the delay counts from the end of this run, not from
                // when the enqueued responses arrive.
                owner.handler.postDelayed(this, 10000);
                return;
            }
            default: {
                AppSession.getInstance();
                if (AppSession.hasPendingItems()) {
                    String formatDateChicago = TimeUtils.getFormattedDate(
                            new Date(UserPrefs.getInstance().preferences.getLong("timeOfLastRatingsFetch", 1L)));

                    // The three calls are enqueued independently, so the failure of one does not
                    // stop the others.
                    RestClient.getInstance().getUserService().fetchContentRatings(formatDateChicago)
                            .enqueue(new UpdateRatingsCallback());
                    RestClient.getInstance().getUserService().getUnlockedDocuments(
                            TimeUtils.getFormattedDate(
                                    UserPrefs.getInstance().preferences.getLong("timeOfLastDocumentUnlocksSync", 1L)))
                            .enqueue(new GetUnlockedDocumentsCallback());

                    RestClient.getInstance().getUserService().getUnlockedQuestions(
                            TimeUtils.getFormattedDate(
                                    UserPrefs.getInstance().preferences.getLong("timeOfLastQuestionUnlocksSync", 1L)))
                            .enqueue(new GetUnlockedQuestionsCallback());
                }
                // The longer 60-second period applies to every mode other than 0.
                owner.handler.postDelayed(this, 60000);
                return;
            }
        }
    }
}
