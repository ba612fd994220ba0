/*
 * Wraps a lambda as a LiveData Observer, basing equality and hashing on the wrapped function. Two
 * adapters around the same lambda therefore count as the same observer, so removal or duplicate
 * checks can match.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class QAFragmentObserverAdapter(private val function: (Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Compares only with other function-adapting observers; anything else is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
