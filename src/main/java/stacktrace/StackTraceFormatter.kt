/*
 * Formats a stack trace element as its standard toString text through one shared function
 * instance.
 */
package stacktrace

class StackTraceFormatter : (StackTraceElement) -> String {
    companion object {
        @JvmField
        val instance = StackTraceFormatter()
    }
    override fun invoke(element: StackTraceElement): String {
        return element.toString()
    }
}
