/*
 * A no-argument function that always returns null, shared through one instance.
 */
package app.util4

class NullLambda : () -> Any? {
    override fun invoke(): Any? = null
    companion object {
        val instance = NullLambda()
    }
}
