package com.mitevel.mitevel.ViewModels.STI

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Posts the error code of an UnratedAnswersViewModel whose load failed with a throwable that is not
 * an Exception (kind 0). R8 had merged TrueTime's own handler into this class as kind 1; that copy
 * of the library's code stays out.
 */
class CoroutineErrorHandler private constructor(
    private val kind: Int,
    private val owner: Any,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(viewModel: UnratedAnswersViewModel) : this(0, viewModel)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (kind) {
            0 -> {
                // The cast holds because kind 0 is set only by the UnratedAnswersViewModel
                // constructor.
                val viewModel = owner as UnratedAnswersViewModel
                // Always posts errorCode, even for a refresh load.
                viewModel.resultState.postValue(viewModel.errorCode)
            }
        }
    }
}
