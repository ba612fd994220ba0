/*
 * Creates Handler objects for a given Looper that send asynchronous messages, reaching hidden
 * framework APIs by reflection. On API 28 and above it calls the static Handler.createAsync. On
 * older versions it looks up the hidden constructor taking a looper, a callback and an async flag,
 * and passes a null callback and true. If that constructor does not exist, it falls back to a
 * plain Handler(looper).
 */
package app.mainthread

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

@SuppressLint("PrivateApi")
internal object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null
    const val ZERO = 0

    init {
        // Eagerly builds a holder for the main looper's handler; failures are ignored and the result is not kept.
        try {
            HandlerHolder(createHandler(Looper.getMainLooper()))
        } catch (ignore: Throwable) {
        }
    }

    @JvmStatic
    @SuppressLint("BlockedPrivateApi", "NewApi")
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // invoke receives null as its target because createAsync is a static method.
            return Handler::class.java.getDeclaredMethod("createAsync",
                *arrayOf<Class<*>>(
                    Looper::class.java as Class<*>
                )
            ).invoke(null, *arrayOf<Any?>(looper)) as Handler
        } else {
            val declaredConstructor: Constructor<Handler>
            try {
                declaredConstructor = Handler::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>>(
                        Looper::class.java as Class<*>,
                        Handler.Callback::class.java as Class<*>,
                        java.lang.Boolean.TYPE as Class<*>
                    )
                )
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor falls back here; exceptions thrown by newInstance
                // below reach the caller.
                return Handler(looper)
            }
            return declaredConstructor.newInstance(
                *arrayOf<Any?>(
                    looper,
                    null as Handler.Callback?,
                    java.lang.Boolean.TRUE
                )
            )
        }
    }
}
