package com.mitevel.mitevel.API.Callbacks.Update;

import com.mitevel.mitevel.API.Models.Update.VersionCheckResponse;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

/**
 * Callback for the api call to check if the user needs to update the app or not
 */
public class VersionUpdateCallback implements Callback<VersionCheckResponse> {
    /** The message we send if the user needs to update the app */
    public static final String UPDATE_NEEDED = "Update needed";

    @Override
    public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
        // A plain String event is posted, and only when an update is required. Otherwise nothing
        // is posted, including on errors.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            if ( response.body().isUpdateRequired() ) {
                EventBus.getDefault().post(UPDATE_NEEDED);
            }
        }
    }

    @Override
    public void onFailure(Call<VersionCheckResponse> call, Throwable t) {

    }
}
