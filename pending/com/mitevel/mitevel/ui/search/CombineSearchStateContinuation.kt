package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.AnswerCard
import com.mitevel.mitevel.Models.UserInfo
import state.SearchStateResult

// Combines the submit flag, whether the answer card is still locked, and the user profile.
internal fun combineSearchState(
    hasSubmitted: Boolean,
    answerCard: AnswerCard?,
    userProfile: UserInfo,
): SearchStateResult {
    // Locked flag: true only for a non-null card that isn't unlocked; null gives false.
    return SearchStateResult(
        hasSubmitted,
        answerCard != null && !answerCard.isUnlocked,
        userProfile,
    )
}
