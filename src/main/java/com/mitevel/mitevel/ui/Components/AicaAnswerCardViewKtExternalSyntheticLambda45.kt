/*
 * Keeps the argument list for one AicaContentView call so that call can be issued again: invoking
 * it with a Composer and an Int forwards those two after the twenty stored values.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composer
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.falcon.aica.model.AICASourceType

/**
 * Same fields and order as AicaAnswerCardViewKtExternalSyntheticLambda44; R8 gave each its own
 * method, and both rerun AicaContentView.
 */
class AicaAnswerCardViewKtExternalSyntheticLambda45(
    @JvmField val `f$0`: AICASourceType?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: String?,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: AICASourceType?,
    @JvmField val `f$5`: String?,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$7`: Boolean,
    @JvmField val `f$8`: Function0<*>,
    @JvmField val `f$9`: String?,
    @JvmField val `f$10`: UserInfo?,
    @JvmField val `f$11`: Boolean,
    @JvmField val `f$12`: Boolean,
    @JvmField val `f$13`: Function0<*>,
    @JvmField val `f$14`: Function0<*>,
    @JvmField val `f$15`: Function0<*>,
    @JvmField val `f$16`: Function1<*, *>,
    @JvmField val `f$17`: Int,
    @JvmField val `f$18`: Int,
    @JvmField val `f$19`: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Parameters are Any? to satisfy Function2<Any?, Any?, Any?>; the casts restore the Composer
     * and Int.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // All twenty-two arguments are matched by position, so any change to AicaContentView's
        // parameter list must be mirrored here and in the sibling class.
        return AicaAnswerCardViewRestarts.AicaContentView(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, o as Composer, o1 as Int)
    }
}
