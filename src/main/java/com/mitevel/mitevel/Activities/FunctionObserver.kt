/*
 * Adapts a Kotlin function to a LiveData Observer. Either constructor stores the function and a
 * case number, and onChanged passes every value to that function. Equality and hashing go by the
 * wrapped function, so two observers that wrap the same function compare equal and can stand in
 * for each other wherever equals is used.
 */
package com.mitevel.mitevel.Activities

import androidx.lifecycle.Observer
import app.callbacks4.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
class FunctionObserver : Observer<Any?>, FunctionAdapter {

    /**
     * 1 marks a DispatchLambda and 0 any other function; both cases call the same stored function.
     */
    @JvmField val caseIndex: Int
    @JvmField val function: Function1<Any?, Any?>

    constructor(function: DispatchLambda) {
        caseIndex = 1
        this.function = function as Function1<Any?, Any?>
    }

    constructor(function: Function1<Any?, Any?>) {
        caseIndex = 0
        this.function = function
    }

    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> function.invoke(value)
            else -> (function as DispatchLambda).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (caseIndex) {
        0 -> function
        else -> function as DispatchLambda
    }

    override fun equals(other: Any?): Boolean = when (caseIndex) {
        // Equal only to an object that is both an Observer and a FunctionAdapter with an equal
        // delegate; the other observer's case number is not compared.
        0 -> if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
        else -> if (other is Observer<*> && other is FunctionAdapter) {
            (function as DispatchLambda) == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = when (caseIndex) {
        // The hash comes from the function, matching equals, which also compares only the
        // function.
        0 -> function.hashCode()
        else -> (function as DispatchLambda).hashCode()
    }
}
