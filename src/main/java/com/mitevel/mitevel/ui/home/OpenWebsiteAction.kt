/*
 * A click action that closes a dialog by setting its shown flag to false. It then builds a URL by
 * formatting a string resource, looked up by numeric id, with a fixed base address and the user
 * id, and opens that URL with an ACTION_VIEW intent through the given launcher.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class OpenWebsiteAction(
  val `$showDialog$delegate`: MutableState<Boolean>,
  val `$context`: Context,
  val `$userId`: Long,
  val `$launcher`: ManagedActivityResultLauncher<Intent, Unit>,
) : Function0<Unit> {
  override operator fun invoke() {
    this.`$showDialog$delegate`.value = false
    val format = this.`$context`.getString(2131952601)
    val url = String.format(format, "https://www.app.example", this.`$userId`)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    this.`$launcher`.launch(intent)
  }
}
