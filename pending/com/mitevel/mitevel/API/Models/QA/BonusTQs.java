package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

/**
 * Plain holder of three counters; the fields are primitives, so unset values read as zero and are
 * never null.
 */
public class BonusTQs {
    @a_2
    @c_2("bonusQuestionsCount")
    private int bonusQuestionsCount;

    @a_2
    @c_2("bonusQuestionsTimeRemaining")
    private long bonusQuestionsTimeRemaining;

    @a_2
    @c_2("expiringQuestions")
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
