/*
 * Gson model for bonus-question status: the bonus question count, the time remaining for them and
 * the number of expiring questions, each read from its same-named JSON key.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusTQs {
    @Expose
    @SerializedName("bonusQuestionsCount")
    private int bonusQuestionsCount;

    /**
     * Stored as a long, unlike the two int counts; no unit is set here.
     */
    @Expose
    @SerializedName("bonusQuestionsTimeRemaining")
    private long bonusQuestionsTimeRemaining;

    @Expose
    @SerializedName("expiringQuestions")
    private int expiringQuestions;

    public int getBonusQuestionsCount() {
        return bonusQuestionsCount;
    }

    public long getBonusQuestionsTimeRemaining() {
        return bonusQuestionsTimeRemaining;
    }

    public int getExpiringQuestions() {
        return expiringQuestions;
    }
}
