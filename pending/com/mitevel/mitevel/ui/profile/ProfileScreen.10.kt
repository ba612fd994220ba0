package com.mitevel.mitevel.ui.profile

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.mitevel.mitevel.Activities.DeveloperActivity
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

// A helper that opens the developer activity and several preview wrappers that render the
// profile in different login and subscription states inside the app theme.
private fun startDeveloperActivity ( context: Context) {

    val developerActivityigfo = Intent(context, DeveloperActivity::class.java)
    context.startActivity(developerActivityigfo)
}

// Renders nothing.
@Composable
private fun OtherOptionsActivityOption() {
}

@Preview
@Composable
fun ProfileScreenLoggedInPremierState (){
    MiteVelAppTheme {
        // remember keeps each state holder across recompositions, starting at false and an empty
        // string; the three callbacks do nothing.
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}

@Preview
@Composable
fun ProfileScreenLoggedInBasicState (){
    MiteVelAppTheme {
        // These arguments match the other logged-in previews exactly, so each renders the same
        // default UserInfo.
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}
@Preview
@Composable
fun ProfileScreenLoggedInBasicState2 (){
    MiteVelAppTheme {
        LoggedInHeader(UserInfo(), {}, {}, {}, remember { mutableStateOf(false) }, remember { mutableStateOf("") })
    }
}

@Preview
@Composable
fun ProfileScreenLogOutState (){
    MiteVelAppTheme {
        // Both callbacks are no-ops, so taps in the preview do nothing.
        LogOutScreen({}, {})
    }
}
