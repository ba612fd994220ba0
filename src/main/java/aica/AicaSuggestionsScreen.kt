/*
 * Shows a cancel button above a single outlined text field, which takes focus and raises the
 * keyboard when the screen first composes. The keyboard's search action puts the trimmed question
 * under "query" in a RESULT_OK intent on the hosting activity and then calls onBack.
 */
package aica

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.aica.showKeyboardAfterDelay

/**
 * The AICA question box Home opens for a result: the field takes focus and the keyboard comes up;
 * a non-blank question is returned to Home (RESULT_OK, "query" extra) and the screen closes; back
 * closes it without a result.
 */
@Composable
fun AicaSuggestionsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val query = remember { mutableStateOf("") }
    val keyboardHidden = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Blank or whitespace-only input does nothing; otherwise "  area of a circle " is returned as
    // "area of a circle". LocalContext must be an Activity or the cast throws ClassCastException,
    // and setResult runs before onBack.
    val submit = {
        if (query.value.isNotBlank()) {
            (context as Activity).setResult(Activity.RESULT_OK, Intent().putExtra("query", query.value.trim()))
            onBack()
        }
    }

    // Keyed on Unit, so focus and the keyboard are requested once when the screen enters the
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        showKeyboardAfterDelay(keyboardController, keyboardHidden)
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row {
            // Cancel calls onBack without setting a result, so the caller gets no query.
            TextButton(onClick = onBack) { Text(stringResource(android.R.string.cancel)) }
        }
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.ask_a_question)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { submit() })
        )
    }
}
