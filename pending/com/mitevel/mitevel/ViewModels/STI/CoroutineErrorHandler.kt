package com.mitevel.mitevel.ViewModels.STI

import com.instacart.truetime.time.c_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * One handler type serves two owners; kind picks the branch, 0 from the UnratedAnswersViewModel
 * constructor and 1 from the c_2 one.
 */
class CoroutineErrorHandler private constructor(
    private val kind: Int,
    private val owner: Any,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(viewModel: UnratedAnswersViewModel) : this(0, viewModel)

    constructor(trueTime: c_2) : this(1, trueTime)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                // The cast holds because kind 0 is set only by the UnratedAnswersViewModel
                // constructor.
                val viewModel = owner as UnratedAnswersViewModel
                // Always posts errorCode, even for a refresh load.
                viewModel.resultState.k(viewModel.errorCode)
            }
            // The TrueTime handler only requires its listener; the exception is not forwarded.
            else -> (owner as c_2).b.javaClass
        }
    }
}
