/*
 * Adds the page name to the caller's analytics properties and sends one Amplitude event each time
 * the button is pressed.
 */
package listeners;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Application.MyApplication;

import java.util.Map;

/**
 * The tutor-questions popup's cancel button (QaUtils.showTutorPopup): logs the cancel with the
 * popup's properties; the popup dismisses itself.
 */
public class HelpQuestionsOnCancelLoggerListener implements MaterialDialog.SingleButtonCallback {
    private final Map<String, String> params;
    private final String page;

    public HelpQuestionsOnCancelLoggerListener(Map<String, String> params, String page) {
        this.params = params;
        this.page = page;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // This writes into the map that was passed in, not a copy. The caller's map gains or
        // overwrites its "Page" entry, and pressing again just puts the same value back.
        params.put("Page", page);
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Tutor Questions Popup - Cancel Tapped", params);
    }
}
