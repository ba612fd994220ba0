/*
 * Passes a chat message cell's call, which comes with an explicit Composer and flag arguments, to
 * AicaChatMessage inside callComposable with that composer.
 */
package aicamessage

import androidx.compose.runtime.Composer
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.ui.Components.AicaChatMessage
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * The AICA chat's message cell: the tree's AicaChatMessage, with actions on the last message.
 */
object AicaMessageCell {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun messageContent(
        isLastMessage: Boolean, message: AICAMessageResult, isCurrentMessage: Boolean,
        onRewrite: Function1<*, *>, onMoreExplanation: Function1<*, *>, onRetry: Function0<*>,
        onFirstAction: Function0<*>, onSecondAction: Function0<*>, trackRating: Function1<*, *>,
        htmlFileAsString: String, userInfo: UserInfo?, onLogin: () -> Unit, onPremier: () -> Unit,
        onThirdAction: Function0<*>, onImageClick: Function0<*>, onDunning: (String) -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = callComposable(composer) {
        // The actions show only when isLastMessage is true. trackRating is cast unchecked to (Int)
        // -> Unit, which checks only that it is a Function1, and each Function0 is wrapped in a
        // lambda that drops its return value.
        AicaChatMessage(
            message = message,
            showActions = isLastMessage,
            onFirstAction = { onFirstAction() },
            onSecondAction = { onSecondAction() },
            trackRatingCallback = { (trackRating as (Int) -> Unit)(it) },
            htmlFileAsString = htmlFileAsString,
            onImageClick = { onImageClick() }
        )
    }
}
