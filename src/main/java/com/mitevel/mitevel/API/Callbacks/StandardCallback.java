/*
 * Base callback that turns failed requests into snackbar events for a named screen. Subclasses
 * override onResponse for their success codes and delegate the remaining codes here, where any
 * non-200 status posts nonOkMessage if one is set. onFailure posts errorMessage unless the failure
 * came from a cancelled or closed call, and it may also send an SSL error report.
 */
package com.mitevel.mitevel.API.Callbacks;

import android.content.Context;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;

import de.greenrobot.event.EventBus;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandardCallback<T> implements Callback<T> {

    /**
     * Application context, captured when the callback is constructed and available to subclasses.
     */
    protected Context context = MyApplication.getAppContext();
    protected String screen;
    protected String errorMessage;
    protected String nonOkMessage;

    public StandardCallback(String screen, String errorMessage, String nonOkMessage) {
        this.screen = screen;
        this.errorMessage = errorMessage;
        this.nonOkMessage = nonOkMessage;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        switch (response.code()) {
            case 200:
                break;
            default:
                // A null or empty nonOkMessage makes non-200 replies a no-op.
                if (nonOkMessage != null && !nonOkMessage.isEmpty()) {
                    EventBus.getDefault().post(new SnackbarEvent(screen, nonOkMessage));
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A throwable with no message becomes "", so the prefix checks below never see null.
        String errorMessage_lowerCase = t.getMessage() == null ? "" : t.getMessage().toLowerCase();
        if (errorMessage != null && !errorMessage.isEmpty() &&
                !errorMessage_lowerCase.startsWith("canceled") &&
                !errorMessage_lowerCase.startsWith("socket closed") &&
                !errorMessage_lowerCase.startsWith("unexpected end of stream")) { // failures from cancelled or closed calls are not shown

            EventBus.getDefault().post(new SnackbarEvent(screen, errorMessage));
        }

        // Reports only SSL handshake failures caused by an SSLProtocolException, and only for
        // users who have opted into the Play Services update.
        if (CurrentUser.get().hasOptedForPlayServiceUpdate() && t instanceof SSLHandshakeException && t.getCause() != null) {
            if (t.getCause() instanceof SSLProtocolException) {
                String sslError = t.getMessage();
                SessionInfo.get().sendReport(sslError);
            }
        }
    }
}
