/*
 * Packs the loading state, a locked-card flag and the current user into one triple.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.search.AnswerCard

class ActionToTrigger {
    suspend operator fun invoke(
        isLoadingRelatedResults: Boolean,
        answerCard: AnswerCard?,
        currentUser: UserInfo?,
    ): Triple<Boolean, Boolean, UserInfo?> {
        // A null card gives false, and only an explicit false isUnlocked gives true.
        val actionToTrigger = answerCard?.isUnlocked == false
        return Triple(isLoadingRelatedResults, actionToTrigger, currentUser)
    }
}
