/*
 * Renders a developer tools screen in Compose that lists toggles and rows for changing stored
 * preferences, resetting test state and opening other screens. Most rows act directly on
 * PreferencesManager, ApiConstants or by starting an activity from the local context. A/B test
 * management and the tag screen are handed to the caller's callbacks instead. Values shown on
 * screen are copied into remembered Compose state and written back together with the stored value,
 * so the UI reflects each change at once.
 */
package com.mitevel.mitevel.ui.dev

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.UploadFilesActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.Components.ToggleOption
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.profile.ProfileSectionTitle
import com.mitevel.mitevel.ui.theme.gray60

@Composable
fun DeveloperScreen(onABTestClicked: () -> Unit, onTagScreenClicked:() -> Unit) {
    // Runs each time this composable body executes, so recompositions print it again.
    println("QA_SUBMISSION: Developer screen")
    // Shared by every row below for finishing the host activity, starting activities and showing
    // toasts.
    val context = LocalContext.current
    // Read from preferences only once, because remember keeps the first value; the reset row below
    // reassigns it so the caption refreshes.
    var lastUpdateText by remember { mutableStateOf(PreferencesManager.get().sinceDateForFetchingUnratedAnswers) }
    // The back action finishes the host activity only if one is found; otherwise the null-safe
    // call makes it do nothing.
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                "Developer tools",
                onBackButtonPressed = { context.findActivity()?.finish() }
            )
        },
    ) { paddingValues ->
        val showSubscriptionStartsAfterStartOfTermDialog = remember {MutableLiveData(false)}
        // The sheet is driven by the remembered MutableLiveData above. The dunning state row sets
        // it to true and dismissal sets it back to false.
        DunningStateBottomSheet(
            source = "Dev Options",
            subtext = stringResource(R.string.subscription_starts_after_update_unlock_doc),
            visibilityLiveData = showSubscriptionStartsAfterStartOfTermDialog,
            dismissRequest = { showSubscriptionStartsAfterStartOfTermDialog.value = false }
        )
        // Background is applied before the paddings so white covers the whole area. Scaffold
        // padding keeps content clear of the top bar, and verticalScroll comes last so the padding
        // stays outside the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(paddingValues)
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // development tools toggle
            var isDevToolsEnabled by remember { mutableStateOf(PreferencesManager.get().enableDevTools) }
            // The toggle writes the preference and the local state together; updating only the
            // preference would leave the switch showing the old value, since the remembered value
            // is never re-read.
            ToggleOption(
                modifier = Modifier,
                imageVector = Icons.Outlined.Warning,
                text = "Enable developer tools",
                checked = isDevToolsEnabled,
                false,
                onToggle = {
                    PreferencesManager.get().enableDevTools = it
                    isDevToolsEnabled = it
                }
            )
            // This is added to the Column's 10.dp spacing on both sides, so the gap to the next
            // item is 10 + 10 + 10 = 30.dp.
            Spacer(modifier = Modifier.height(10.dp))

            // A/B testing
            if (ABTestConstants.testAndBucketMapping.isNotEmpty()) {
                RowOption(
                    icon = Icons.Outlined.Build,
                    title = "A/B test management",
                    iconTint = null,
                    onClick = onABTestClicked
                )
            }

            // This clears preferences but does not update the remembered toggle and caption values
            // on screen, which keep their earlier values until the screen is created again.
            RowOption(
                icon = Icons.Outlined.Refresh,
                title = "Clear shared preferences",
                iconTint = null,
                onClick = {
                    PreferencesManager.get().clearPrefsForTesting()
                    Toast.makeText(context, "Preferences cleared", Toast.LENGTH_SHORT).show()
                }
            )

            // After updating the stored date, the new value is read back into lastUpdateText so
            // the caption below shows it.
            RowOption(
                modifier = Modifier,
                icon = Icons.Outlined.Refresh,
                title = "Reset rating module time (24 h)",
                iconTint = null,
                false,
                onClick = {
                    PreferencesManager.get().updateSinceDateForFetchingUnratedAnswers()
                    lastUpdateText = (PreferencesManager.get().sinceDateForFetchingUnratedAnswers)
                }
            )
            // The caption shows the raw stored date string, either from when the screen opened or
            // from the last reset.
            Text(
                text = lastUpdateText,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray60,
                    fontStyle = FontStyle.Italic
                )
            )
            Spacer(modifier = Modifier.height(10.dp))


            // screens
            ProfileSectionTitle("Screens")

            // Starts the activity with no extras.
            RowOption(
                icon = painterResource(R.drawable.ic_document_text),
                title = "Upload files",
                iconTint = null,
                onClick = {
                    context.startActivity(Intent(context, UploadFilesActivity::class.java))
                }
            )

            // Opens the activity with a fixed questionId extra, so it always loads that same id.
            RowOption(
                modifier = Modifier,
                icon = painterResource(R.drawable.ic_hide_password),
                title = "Moderator passback",
                iconTint = null,
                false,
                onClick = {
                    val intent = Intent(context, PassbackActivity::class.java)
                    intent.putExtra("questionId", "44835215")
                    context.startActivity(intent)
                }
            )

            // The row only raises the LiveData flag; the sheet declared above the Column reacts to
            // it.
            RowOption(
                modifier = Modifier,
                icon = Icons.Outlined.ShoppingCart,
                title = "Dunning state bottom sheet",
                iconTint = null,
                true,
                onClick = {
                    showSubscriptionStartsAfterStartOfTermDialog.value = true
                }
            )

            // The value is seeded from ApiConstants.cookieSyncDone, and toggling writes that same
            // field as well as the local state.
            var showDunningBannerOnAppStartup by remember { mutableStateOf(ApiConstants.cookieSyncDone) }
            ToggleOption(
                imageVector = Icons.Outlined.ShoppingCart,
                text = "Dunning state banner",
                checked = showDunningBannerOnAppStartup,
                onToggle = {
                    ApiConstants.cookieSyncDone = it
                    showDunningBannerOnAppStartup = it
                }
            )

            // Opens the SMS verification activity with no extras.
            RowOption(
                modifier = Modifier,
                icon = painterResource(R.drawable.ic_sms_text_icon),
                title = "SMS verification",
                iconTint = null,
                false,
                onClick = {
                    context.startActivity(
                        Intent(
                            context,
                            SMSVerificationRedesignActivity::class.java
                        )
                    )
                }
            )

            // Navigation is left to the caller through onTagScreenClicked. This row passes no
            // icon, unlike the other rows.
            RowOption(
                title = "Tag screen",
                iconTint = null,
                onClick = {
                    println("QA_SUBMISSION: Invoking tag screen here")
                    onTagScreenClicked()
                }
            )
        }
    }
}
