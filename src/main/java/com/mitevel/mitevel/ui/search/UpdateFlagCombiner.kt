package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.FrequencyBasedAskNudgesType
import com.mitevel.falcon.ModalDisplayManager
import com.mitevel.mitevel.Models.UserInfo

/**
 * SearchViewModel method: combiner that updates isSearchActive.
 * It is cleared when the profile has a username or [isBlocked] is true. Otherwise, when it is
 * not yet set and [isEligible] is true, it is set if [ModalDisplayManager] allows the modal
 * for [FrequencyBasedAskNudges.instance]; in every other case it stays unchanged.
 *
 * @param profile The user profile.
 * @param isEligible Whether isSearchActive may be set.
 * @param isBlocked Whether isSearchActive must be cleared.
 * @return The resulting value of isSearchActive.
 */
internal suspend fun SearchViewModel.updateFlagCombiner(
        profile: UserInfo,
        isEligible: Boolean,
        isBlocked: Boolean
    ): Boolean {
        // A username or a block always clears the flag, even when it is already set.
        if (profile.username.isNotEmpty() || isBlocked) {
            isSearchActive = false
        } else if (isSearchActive || !isEligible) {
            // no action
        } else if (
            ModalDisplayManager.canShowModal(
                FrequencyBasedAskNudgesType.INSTANCE
            )
        ) {
            // canShowModal is only consulted when the flag is unset and isEligible is true.
            isSearchActive = true
        }
        
        // Returns the field, so an unchanged branch keeps the prior value. For example, with no
        // username, isBlocked false, isEligible false and the flag true, it stays true.
        return isSearchActive
    }
