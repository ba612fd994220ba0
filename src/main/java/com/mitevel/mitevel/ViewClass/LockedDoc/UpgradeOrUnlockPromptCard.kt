/*
 * Fills an upgrade-or-unlock prompt card from the current user's login state, remaining unlocks
 * and premier flag. Constructing the class runs setUpViews through init, which sorts the user into
 * a UserState and shows either the go-premier variant or the unlocks-left variant. Both variants
 * end in fillCommonContent, which sets the Q&A count and solutions rows and then makes the card's
 * root visible. A null binding skips all view work, and a cleared context skips only the text
 * updates.
 */
package com.mitevel.mitevel.ViewClass.LockedDoc

import android.content.Context
import android.view.View
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.UpgradeCardBinding
import java.lang.ref.WeakReference

// This card prompts users to either upgrade to premier or use an unlock on a document
class UpgradeOrUnlockPromptCard(
    val binding: UpgradeCardBinding?,
    val context: WeakReference<Context>,
    private val pageCount: Int,
    private val identifiedQACount: Int,
    private val hasSolutions: Boolean
) {

    enum class UserState {
        LOGGED_OUT, //user is logged out
        HAS_UNLOCKS, // user has available unlocks
        PREMIER_NO_UNLOCKS, // user is premier with no unlocks available
        BASIC_NO_UNLOCKS // user is basic with no unlocks available
    }

    /**
     * Declared above init, so its null initializer runs before setUpViews assigns it; if it were
     * declared below init, its initializer would reset the state back to null.
     */
    var state: UserState? = null

    fun setUpViews() {
        // set user state
        state = if (!CurrentUser.get().isLoggedIn) {
            UserState.LOGGED_OUT
        } else if (CurrentUser.get().getUserInformation().getUnlocksRemaining() > 0L) {
            UserState.HAS_UNLOCKS
        } else if (CurrentUser.get().getUserInformation().getPremier()) {
            UserState.PREMIER_NO_UNLOCKS
        } else {
            UserState.BASIC_NO_UNLOCKS
        }

        when (state) {
            UserState.LOGGED_OUT, UserState.BASIC_NO_UNLOCKS -> {
                showGoPremierCard()
            }
            // Premier users with no unlocks also get the unlocks-left card, whose title is then
            // built from a count of 0.
            UserState.HAS_UNLOCKS, UserState.PREMIER_NO_UNLOCKS -> {
                showUnlocksLeftCard()
            }
            else -> {
                showGoPremierCard()
            }
        }
    }

    fun showGoPremierCard() {
        if(binding != null) {
            binding.chLogoIcon.visibility = View.VISIBLE
            context.get()?.let { ctx ->
                binding.upgradeOrUnlockTitle.text = ctx.getString(R.string.go_premier)
                binding.upgradeOrUnlockSubtitle.text = ctx.getString(R.string.gain_full_access)
            }
            binding.expertHelpContainer.visibility = View.VISIBLE
        }
        fillCommonContent()
    }

    fun showUnlocksLeftCard() {
        if(binding != null) {
            binding.chLogoIcon.visibility = View.GONE
            context.get()?.let { ctx ->
                val numUnlocks = CurrentUser.get().getUserInformation().getUnlocksRemaining().toInt()
                binding.upgradeOrUnlockTitle.text = ctx.resources.getQuantityString(R.plurals.you_have_n_unlocks, numUnlocks, numUnlocks)
                binding.upgradeOrUnlockSubtitle.text = ctx.resources.getQuantityString(R.plurals.unlock_to_view_n_pages, pageCount, pageCount)
            }
            binding.expertHelpContainer.visibility = View.GONE
        }
        fillCommonContent()
    }

    private fun fillCommonContent() {
        if(binding != null) {
            // content shared by both card variants
            context.get()?.let { ctx ->
                if (identifiedQACount > 0) {
                    binding.identifiedQaTitle.text = ctx.resources.getQuantityString(R.plurals.n_identified_qa, identifiedQACount, identifiedQACount)
                    binding.qaCountContainer.visibility = View.VISIBLE
                } else {
                    binding.qaCountContainer.visibility = View.GONE
                }
            }

            if(hasSolutions) {
                binding.solutionsContainer.visibility = View.VISIBLE
            } else {
                binding.solutionsContainer.visibility = View.GONE
            }

            // make view visible after finished
            binding.root.visibility = View.VISIBLE
        }
    }

    init {
        setUpViews()
    }
}
