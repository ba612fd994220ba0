/*
 * Copies the upload-for-unlocks statistics from a 200 reply into preferences, then posts a plain
 * string event. Other statuses and failures change nothing.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.Uploader.UnlocksUploadsStats;
import com.mitevel.mitevel.Persistence.PreferencesManager;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnlocksUploadsStatsCallback implements Callback<UnlocksUploadsStats> {

    /**
     * Event string that subscribers compare against; it carries no data itself.
     */
    public static final String UPLOAD_STATS_UPDATED = "UPLOAD_STATS_UPDATED";

    public UnlocksUploadsStatsCallback() {}


    @Override
    public void onResponse(Call<UnlocksUploadsStats> call, Response<UnlocksUploadsStats> response) {
        switch (response.code()) {
            case 200:
                UnlocksUploadsStats unlocksUploadsStats = response.body();
                PreferencesManager.get().setDocumentsSubmitted(unlocksUploadsStats.getDocumentsSubmitted());
                PreferencesManager.get().setDocumentsNeededForUnlocks(unlocksUploadsStats.getDocumentsNeeded());
                PreferencesManager.get().setUnlocksReward(unlocksUploadsStats.getNumberOfUnlocks());
                // Posted only after all three values are stored, so a subscriber reading
                // preferences gets the updated numbers.
                EventBus.getDefault().post(UPLOAD_STATS_UPDATED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call<UnlocksUploadsStats> call, Throwable t) {}
}
