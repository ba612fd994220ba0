package com.mitevel.mitevel.API;

import android.os.AsyncTask;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps one call in flight: each new call cancels the previous one before it is enqueued.
 */
public class SingleCallClient<T> {

    private Call<T> newCall;
    private Call<T> currentCall;
    private Callback<T> callback;

    /**
     * The task takes newCall and callback when it is created, not when it runs.
     */
    public synchronized void executeCall(Call<T> newCall, Callback<T> callback) {
        this.newCall = newCall;
        this.callback = callback;
        new MakeCallTask().execute();
    }

    private class MakeCallTask extends AsyncTask<Void, Void, Void> {

        private final Call<T> call = newCall;
        private final Callback<T> cb = callback;

        @Override
        protected Void doInBackground(Void... params) {
            // The previous call is cancelled first, so its callback gets a failure instead of a
            // late result.
            if (currentCall != null) {
                currentCall.cancel();
            }
            try {
                currentCall = call;
                currentCall.enqueue(cb);
            } catch (IllegalStateException ignored) {
                // enqueue throws if the call was already executed
            }
            return null;
        }
    }
}
