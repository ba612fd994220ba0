/*
 * Dispatches on action. Action 0 treats target as a package name and launches that app. Actions 1,
 * 2, 3 and any other value open target as a URL through AppHelpers.openUrl, with null as the third
 * argument.
 */
package app.ui.lambdas

import android.content.Context
import android.os.Build
import R.AppHelpers

class PackageLauncher(val action: Int, val target: String, val context: Context) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // Opens the installed app, falling back to its store listing.
                try {
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(target)
                    // Below Android 13 the launcher category is added to the resolved intent
                    // before it is started.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && launchIntent != null) {
                        launchIntent.addCategory("android.intent.category.LAUNCHER")
                    }
                    if (launchIntent != null) {
                        context.startActivity(launchIntent)
                    } else {
                        with(AppHelpers) { context.openPlayStoreListing(target) }
                    }
                } catch (e: Exception) {
                    // Any exception thrown while resolving or starting the intent also ends at the
                    // store listing for target.
                    with(AppHelpers) { context.openPlayStoreListing(target) }
                }
            }
            1, 2, 3 -> AppHelpers.openUrl(context, target, null)
            else -> AppHelpers.openUrl(context, target, null)
        }
    }
}
