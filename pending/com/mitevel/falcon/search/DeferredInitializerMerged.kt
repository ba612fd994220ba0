/*
 * Maps an integer id to one deferred action or value, so one class can serve as many different
 * zero-argument callbacks. Invoking it runs the branch for its id, such as a serializer lookup,
 * stream-end handling on ConfigStore2, a logger choice or a current timestamp; any id outside 0 to
 * 12 yields a fresh random UUID string.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.FallbackLogger
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.f1_2
import io.ktor.util.date.GMTDate
import io.ktor.util.k_2
import org.slf4j.helpers.e_2
import java.util.UUID

class DeferredInitializer(
    val id: Int
): Function0<Any> {
    override fun invoke(): Any {
        return when (id) {
            0 -> SearchResultsPage.AvailableContent.countsSerializer()
            1 -> {
                // Loading is switched off before the stream-end call, and that call's result is
                // what this branch returns.
                ConfigStore2.answerLoadingState.value = false
                ConfigStore2.onStreamEnded(true, true)
            }
            2 -> {
                ConfigStore2.onStreamEnded(true, false)
            }
            3 -> GMTDate.b()
            4 -> GMTDate.a()
            5 -> k_2()
            6 -> {
                Uc.J_2(Uc.I_2())
            }
            7 -> f1_2.K("io.ktor.client.plugins.SaveBody")
            // Ids 8 to 10 do nothing and return Unit.
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {
                gb.a_2.a
                System.currentTimeMillis()
            }
            12 -> {
                val fallback = FallbackLogger(4)
                // The fallback logger is handed on when android.util.Log can't be loaded or the
                // check below fails, so a logger is passed on in every path.
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (ignored: ClassNotFoundException) {
                    return U9.b_2(fallback)
                }
                if (Bd.d_2.c().b() !is e_2) {
                    U9.b_2(fallback)
                } else {
                    // Log through android.util.Log.i when it can be resolved
                    val logcat = E4_2()
                    logcat.b = fallback
                    logcat.c = try {
                        logClass.getDeclaredMethod("i", String::class.java, String::class.java)
                    } catch (ignored: Throwable) {
                        null
                    }
                    U9.b_2(logcat)
                }
            }
            else -> UUID.randomUUID().toString()
        }
    }
}
