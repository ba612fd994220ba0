/*
 * Lets a plain Kotlin function act as a LiveData Observer by passing each changed value straight
 * to it. Equality and hash code follow the wrapped function, so two wrappers around one function
 * count as the same observer.
 */
package com.mitevel.mitevel.Activities.Onboarding

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private final class ObserverFunctionAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
  public override fun onChanged(value: Any?) {
    function(value)
  }

  public override fun equals(other: Any?): Boolean {
    return (other is Observer<*> && other is FunctionAdapter) && this.getFunctionDelegate() ==
        (other as FunctionAdapter).getFunctionDelegate()
  }

  public override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }

  public override fun getFunctionDelegate(): Function<*> {
    return function
  }
}
