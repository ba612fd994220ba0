/*
 * Routes seven input callbacks through a single Function1 chosen by caseIndex. Each case casts the
 * incoming value, usually writes textState, and forwards a value to onChange. Both public
 * constructors build the same object and differ only in parameter order. Cases that call
 * onChange!! need a non-null callback, while cases 1 and 3 skip it when null. Case 4 passes the
 * file path before setting the Boolean state to false. The final case forwards Source.KEYBOARD
 * only while that state is true.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel.Companion.Source
import java.io.File

class InputChangeHandler private constructor(
    val caseIndex: Int,
    val textState: MutableState<Any?>,
    val onChange: ((Any?) -> Unit)?,
) : Function1<Any?, Any?> {

    constructor(textState: MutableState<*>, onChange: ((Any?) -> Unit)?, caseIndex: Int) :
        this(caseIndex, textState as MutableState<Any?>, onChange)

    constructor(onChange: ((Any?) -> Unit)?, textState: MutableState<*>, caseIndex: Int) :
        this(caseIndex, textState as MutableState<Any?>, onChange)

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {

            0 -> {
                val newValue = input as TextFieldValue
                // Example: typed text abc gives cursor 3, so the selection becomes 3..3 whatever
                // the incoming selection was.
                val cursor = newValue.annotatedString.text.length
                // Move the cursor to the end of the new text
                val newTextField = newValue.copy(selection = TextRange(cursor, cursor))
                textState.value = newTextField
                val text = newValue.annotatedString.text
                onChange!!.invoke(text)
                return Unit
            }

            1 -> {
                val newValue = input as Boolean
                textState.value = newValue
                // Reads back the Boolean just stored, so the callback gets newValue.
                if (onChange != null) onChange.invoke(textState.value as Boolean)
                return Unit
            }


            2 -> {
                val newValue = input as TextLayoutResult
                textState.value = newValue
                onChange!!.invoke(newValue)
                return Unit
            }

            3 -> {
                val focusState = input as FocusState
                val isFocused = focusState.isFocused

                textState.value = isFocused

                val callback = onChange
                if (callback != null)
                    callback.invoke(focusState.isFocused)

                return Unit
            }

            4 -> {
                // Reports the path before the state is set to false.
                val filePath = (input as File).path
                onChange!!.invoke(filePath)

                val isEnabled = false
                textState.value = isEnabled
                return Unit
            }

            5 -> {
                onChange!!.invoke((textState.value as TextFieldValue).annotatedString.text)
                return Unit
            }

            else -> {
                // Covers every caseIndex not listed above; the state must hold a Boolean here.
                if ((textState.value as Boolean)) {
                    onChange!!.invoke(Source.KEYBOARD)
                }

                return Unit
            }
        }
    }
}
