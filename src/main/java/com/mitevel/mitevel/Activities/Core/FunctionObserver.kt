/*
 * Wraps a function as a LiveData Observer so BaseActivity can register ActivityEventHandler
 * instances. getFunctionDelegate exposes the function, and equality and hashing follow it, so
 * observers compare by the function they call rather than by wrapper.
 */
package com.mitevel.mitevel.Activities.Core

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function; all modes behave alike
class FunctionObserver(val mode: Int, val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (this.mode) {
            0 -> this.function.invoke(value)
            1 -> this.function.invoke(value)
            2 -> this.function.invoke(value)
            3 -> this.function.invoke(value)
            4 -> this.function.invoke(value)
            5 -> this.function.invoke(value)
            else -> this.function.invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (this.mode) {
            0 -> this.function
            1 -> this.function
            2 -> this.function
            3 -> this.function
            4 -> this.function
            5 -> this.function
            else -> this.function
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever the
     * mode; ActivityEventHandler keeps default equality, so FunctionObserver(0, h) equals
     * FunctionObserver(3, h) for the same h, but wrappers of two separate
     * ActivityEventHandler(this, 0) are not equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (this.mode) {
            0 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
        }
    }
    /**
     * Hashes the function alone, so wrappers that are equal through a shared function also hash
     * alike.
     */
    override fun hashCode(): Int {
        return when (this.mode) {
            0 -> this.function.hashCode()
            1 -> this.function.hashCode()
            2 -> this.function.hashCode()
            3 -> this.function.hashCode()
            4 -> this.function.hashCode()
            5 -> this.function.hashCode()
            else -> this.function.hashCode()
        }
    }
}
