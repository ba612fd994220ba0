/*
 * Serializes Routes with no fields read or written here. Encoding calls Routes.write$Self between
 * the encoder's k call and a call, and decoding returns Routes(0, null).
 */
package com.mitevel.mitevel.ui.common

object RoutesSerializer : Jc.G_2<Routes> {
    private val descriptor: Hc.g_2 = Jc.h0_2(
        "com.mitevel.mitevel.ui.common.Routes",
        this,
        0
    )

    override fun b(decoder: Ic.c_2): Routes {
        val descriptor = RoutesSerializer.descriptor
        val bundle = decoder.D(descriptor)
        val varIndex = bundle.h(descriptor)
        // Any index other than -1 from h throws Fc.m_2 carrying that index.
        if (varIndex != -1) {
            throw Fc.m_2(varIndex)
        }
        bundle.a(descriptor)
        return Routes(0, null)
    }

    override fun c(encoder: d6.b_2, value: Routes) {
        val routes = value
        val descriptor = RoutesSerializer.descriptor
        val bundle = encoder.k(descriptor)
        Routes.`write$Self`(routes, bundle, descriptor)
        bundle.a(descriptor)
    }

    override fun d(): Array<Fc.a_2<*>> {
        return arrayOf()
    }

    override fun e(): Hc.g_2 {
        return descriptor
    }
}
