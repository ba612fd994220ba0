/*
 * Sets the JVM class name of this file's top-level functions to AicaComposablesKt. It wraps the
 * screen-plus-header content in a (Composer, Int) -> Unit object whose invoke runs that content
 * through callComposable.
 */
@file:JvmName("AicaComposablesKt")
package com.mitevel.mitevel.Activities.AICAExperience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * ScreenContent gets the current composer and 0 passed explicitly. The close action is remembered
 * per activity and cast to a plain function before it reaches AicaHeader with activity.flag.
 */
fun aicaScreenContent(
  activity: AICAExperienceActivity,
  viewModelStoreOwner: ViewModelStoreOwner,
  title: MutableState<String>,
  subtitle: MutableState<String>
): @Composable () -> Unit = {
  activity.ScreenContent(viewModelStoreOwner, currentComposer, 0)
  val titleText = title.value
  val subtitleText = subtitle.value
  val onClose = remember(activity) { AICAExperienceDismissAction(activity, 3) as () -> Unit }
  AicaHeader(titleText, subtitleText, activity.flag, onClose)
}

/**
 * ContentLambda's content (mode 0): the screen of [aicaScreenContent] with the paywall header.
 * The other composables R8 merged in wait in AicaComposablesMerged.kt.
 */
class AicaComposables(
  private val activity: AICAExperienceActivity,
  private val viewModelStoreOwner: ViewModelStoreOwner,
  private val title: MutableState<String>,
  private val subtitle: MutableState<String>,
  private val mode: Int
) : (Composer, Int) -> Unit {
  /**
   * Each call builds a fresh content lambda from the stored fields and runs it with the given
   * composer.
   */
  override fun invoke(composer: Composer, changed: Int) {
    callComposable(composer) { aicaScreenContent(activity, viewModelStoreOwner, title, subtitle)() }
  }
}
