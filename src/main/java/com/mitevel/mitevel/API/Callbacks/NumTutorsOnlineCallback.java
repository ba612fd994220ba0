/*
 * Handles the reply to a tutor-count request: a 200 reply saves the count to preferences and then
 * posts a string event, while other codes and failures change nothing.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.NumOnlineTutors;
import com.mitevel.mitevel.Persistence.PreferencesManager;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class NumTutorsOnlineCallback implements Callback<NumOnlineTutors> {
    public static final String NUM_TUTORS_UPDATED = "numTutorsUpdated";

    @Override
    public void onResponse(Call<NumOnlineTutors> call, Response<NumOnlineTutors> response) {
        if(response.code() == HttpURLConnection.HTTP_OK) {
            PreferencesManager.get().setNumTutorsOnline(response.body().getNumTutors());
            // Posted only after the save, so subscribers that read preferences see the new count.
            EventBus.getDefault().post(NUM_TUTORS_UPDATED);
        }
    }

    @Override
    public void onFailure(Call<NumOnlineTutors> call, Throwable t) {
    }
}
