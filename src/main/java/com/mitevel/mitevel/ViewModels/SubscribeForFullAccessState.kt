/*
 * Navigation event that prompts for a subscription to get full access. Its hashing and toString
 * account for a login flag that is not stored and is treated as false.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel

/**
 *
 * Prompt the user to subscribe for full access
 *
 */
data class SubscribeForFullAccessState(
    val questionTabModel: QuestionTabModel,
    val questionThread: QAThreadObject?,
    val canViewQuestion: Boolean,
    val isSubscriptionInDunningState: Boolean
): NavigationEvent() {
    // isUserLoggedIn is always false for this state
    override fun hashCode(): Int {
        // Fields are combined in declaration order with the usual 31 multiplier.
        var result = questionTabModel.hashCode()
        result = 31 * result + (questionThread?.hashCode() ?: 0)
        result = 31 * result + canViewQuestion.hashCode()
        // This constant term does not break the generated equals, because equal states still
        // produce equal hashes.
        result = 31 * result + false.hashCode()
        return 31 * result + isSubscriptionInDunningState.hashCode()
    }

    override fun toString() =
        "SubscribeForFullAccessState(questionTabModel=$questionTabModel, questionThread=$questionThread, canViewQuestion=$canViewQuestion, isUserLoggedIn=false, isSubscriptionInDunningState=$isSubscriptionInDunningState)"
}
