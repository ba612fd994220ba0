/*
 * Handles the server reply to a document unlock request. On HTTP 200 it records the document as
 * unlocked for the current user, spends one unlock, posts a DocumentUnlockedEvent on the default
 * EventBus, and reports the completion to the analytics tracker and to Apptentive. Any other
 * status gets only the base class handling.
 */
package com.mitevel.mitevel.API.Callbacks.Documents;

import apptentive.com.android.feedback.Apptentive;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.DocumentUnlockedEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentUnlockCallback extends StandardCallback<IgnoredResponse> {
    private Long documentId;
    private String source;

    public DocumentUnlockCallback(String activityScreen, String eventAction, Long documentId) {
        // The base class gets empty category and action strings, while eventAction is kept here as
        // the source carried by the posted event.
        super(activityScreen, "", "");
        this.documentId = documentId;
        this.source = eventAction;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        super.onResponse(call, response);
        // Only exactly 200 counts, so other 2xx codes such as 204 skip every step below.
        if (response.code() == 200) {
            CurrentUser.get().addUnlockedDocument(documentId);
            CurrentUser.get().useUnlock();

            DocumentUnlockedEvent event = new DocumentUnlockedEvent(documentId, source, true);
            EventBus.getDefault().post(event);

            Map<String,String> attr = new HashMap<>();
            attr.put("Content Type", "Document");
            attr.put("Content ID", String.valueOf(documentId));
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Unlock - Complete", attr);

            Apptentive.engage("doc_unlocked");
        }
    }
}
