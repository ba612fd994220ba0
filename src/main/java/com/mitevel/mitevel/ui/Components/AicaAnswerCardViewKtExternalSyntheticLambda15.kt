/*
 * Captures sixteen values and replays them, in stored order, into
 * AicaAnswerCardViewRestarts.AnswerCardView each time it is invoked with a Composer and an Int.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composer
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Models.UserInfo

class AicaAnswerCardViewKtExternalSyntheticLambda15(
    @JvmField val `f$0`: AICAMessageResult,
    @JvmField val `f$1`: Function2<*, *, *>,
    @JvmField val `f$2`: Function0<*>,
    @JvmField val `f$3`: Function0<*>,
    @JvmField val `f$4`: Function0<*>,
    @JvmField val `f$5`: Function1<*, *>,
    @JvmField val `f$6`: String?,
    @JvmField val `f$7`: UserInfo?,
    @JvmField val `f$8`: Function0<*>,
    @JvmField val `f$9`: Function0<*>,
    @JvmField val `f$10`: Function0<*>,
    @JvmField val `f$11`: Function0<*>,
    @JvmField val `f$12`: Function1<*, *>,
    @JvmField val `f$13`: Int,
    @JvmField val `f$14`: Int,
    @JvmField val `f$15`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Sixteen fields plus the two cast arguments make eighteen, and their order must match
        // AnswerCardView's parameters; a non-Composer or non-Int argument makes a cast throw.
        return AicaAnswerCardViewRestarts.AnswerCardView(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, o as Composer, o1 as Int)
    }
}
