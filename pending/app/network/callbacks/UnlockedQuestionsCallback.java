/*
 * Pages through unlocked questions. Each 200 reply records the ids not yet unlocked locally,
 * requests the next page from the last item's unlock date with a fresh callback of this class, and
 * saves that date as the sync time. The chain stops when a page brings nothing new, a call fails
 * or a non-200 code arrives.
 */
package app.network.callbacks;

import app.prilevio.ui.PrefsHolder;

import app.dispatch2.RealmManager;

import com.mitevel.mitevel.Utils.TimeUtils;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.API.Models.Documents.UnlockedContentResponse;

import prefs.UserPrefs;

import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

// Syncs unlocked questions, requesting the next page from the latest unlock date
public final class UnlockedQuestionsCallback implements Callback {

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            UnlockedContentResponse unlockedContentResponse = (UnlockedContentResponse) response.body();
            List<UnlockedContentResponse.UnlockedContent> unlockedContent = unlockedContentResponse.getUnlockedContent();
            // Ids are stored as strings in a set, so an id repeated within one page counts once;
            // for example, a page of three where two are already unlocked yields one id.
            HashSet toUnlock = new HashSet<>();
            for (UnlockedContentResponse.UnlockedContent item : unlockedContent)
                if (!RealmManager.getInstance().unlockedContent.isUnlocked(item.getTypeId(), "question"))
                    toUnlock.add(String.valueOf(item.getTypeId()));
            if (!toUnlock.isEmpty()) {
                // Mark unlocked questions
                PrefsHolder.getInstance().unlockRegistry.markUnlocked("question", toUnlock);

                // Reached only with a non-empty set, which implies a non-empty list, so the
                // last-index lookup stays in range.
                String latestDate = TimeUtils.getFormattedDate(unlockedContent.get(unlockedContent.size() - 1).getUnlockDate());
                RestClient.getInstance().getUserService().getUnlockedQuestions(latestDate).enqueue(new UnlockedQuestionsCallback());

                // Store latest timestamp
                long time = TimeUtils.getDate(latestDate).getTime();
                UserPrefs.getInstance().preferences.edit().putLong("timeOfLastQuestionUnlocksSync", time).apply();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Do nothing
    }
}
