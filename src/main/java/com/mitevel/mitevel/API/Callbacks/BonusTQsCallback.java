/*
 * Saves the bonus question state from a successful reply into preferences and signals subscribers
 * when bonus questions exist. Other statuses and failures leave the stored values untouched.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.QA.BonusTQs;
import com.mitevel.mitevel.Persistence.PreferencesManager;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BonusTQsCallback implements Callback<BonusTQs> {

    public static final String BONUS_TQS = "bonusQuestions";

    public BonusTQsCallback() {}

    @Override
    public void onResponse(Call<BonusTQs> call, Response<BonusTQs> response) {
        switch (response.code()) {
            case 200:
                PreferencesManager.get().setBonusTimeRemaining(response.body().getBonusQuestionsTimeRemaining());
                PreferencesManager.get().setExpiringQuestions(response.body().getExpiringQuestions());
                PreferencesManager.get().setBonusQuestions(response.body().getBonusQuestionsCount());
                // The event is posted only after all three preferences are written, so a
                // subscriber that reads them sees the new values. A count of zero still stores the
                // values but posts nothing.
                if (response.body().getBonusQuestionsCount() > 0) EventBus.getDefault().post(BONUS_TQS);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call<BonusTQs> call, Throwable t) {}
}
