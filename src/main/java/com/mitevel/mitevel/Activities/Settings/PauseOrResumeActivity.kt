package com.mitevel.mitevel.Activities.Settings


import androidx.compose.runtime.internal.composableLambdaInstance
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import androidx.activity.contextaware.OnContextAvailableListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import pauseresume.PauseOrResumeContent
import androidx.activity.ComponentActivity

class PauseOrResumeActivity() : ComponentActivity(), GeneratedComponentManager<Any> {
  @JvmField
  public var lifecycleHelper: SavedStateHandleHolder? = null

  @Volatile
  @JvmField
  public var componentManager: ActivityComponentManager?

  @JvmField
  public val componentLock: Any

  @JvmField
  public var injected: Boolean

  init {
    this@PauseOrResumeActivity.componentManager = null
    this@PauseOrResumeActivity.componentLock = Any()
    this@PauseOrResumeActivity.injected = false
    // Registered in init so it is in place before onCreate dispatches context availability. The
    // activity injects no fields, so injecting only builds its component once.
    addOnContextAvailableListener(OnContextAvailableListener {
      if (!injected) {
        injected = true
        generatedComponent()
      }
    })
  }

  // Created lazily with double-checked locking.
  public fun getComponentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this@PauseOrResumeActivity)
        }
      }
    }
    return componentManager!!
  }

  /**
   * Must run first in onCreate. Attaches the holder only when the application is a generated component manager.
   */
  public fun injectAndCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (this@PauseOrResumeActivity.getApplication() is GeneratedComponentManager<*>) {
      val holder: SavedStateHandleHolder = getComponentManager().savedStateHandleHolder
      lifecycleHelper = holder
      if (holder.isInvalid) {
        // Extras are set only while the holder is invalid. onDestroy clears them again.
        holder.setExtras(this@PauseOrResumeActivity.defaultViewModelCreationExtras)
      }
    }
  }

  public override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  /**
   * Every view model created here goes through Hilt's activity factory around the
   * default factory.
   */
  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(this@PauseOrResumeActivity,
      super<ComponentActivity>.defaultViewModelProviderFactory)

  public override fun onCreate(savedInstanceState: Bundle?) {
    injectAndCreate(savedInstanceState)
    val content = PauseOrResumeContent(this, 1)
    setContent(content = composableLambdaInstance(-1406228637, true, content) as @androidx.compose.runtime.Composable () -> Unit)
  }

  public override fun onDestroy() {
    super<ComponentActivity>.onDestroy()
    // Cleared after super.onDestroy so the holder keeps no extras from a destroyed activity.
    lifecycleHelper?.clear()
  }
}
