package com.mitevel.mitevel.ui.profile

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

/** The profile's "purchase unlocks" row: opens the unlock purchase screen; its result comes back through [launcher]. */
fun purchaseUnlocksAction(model: ProfileViewModel, launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context) {
    launcher.launch(Intent(context, BuyUnlocksActivity::class.java))
}
