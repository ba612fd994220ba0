package com.mitevel.mitevel.Activities.Settings


import androidx.compose.runtime.internal.composableLambdaInstance
import Ha.b_2
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.ContextListener
import app.util.ViewModelProviderHelper
import holders.ActivityViewModelHolder
import pauseresume.PauseOrResumeContent
import providers.ValueProvider
import androidx.activity.ComponentActivity

class PauseOrResumeActivity() : ComponentActivity(), ValueProvider {
  @JvmField
  public var lifecycleHelper: ActivityViewModelHolder? = null

  @Volatile
  @JvmField
  public var componentManager: b_2?

  @JvmField
  public val componentLock: Any

  @JvmField
  public var injected: Boolean

  init {
    this@PauseOrResumeActivity.componentManager = null
    this@PauseOrResumeActivity.componentLock = Any()
    this@PauseOrResumeActivity.injected = false
    // Registered in init so it is in place before onCreate dispatches context availability.
    addOnContextAvailableListener(ContextListener(this@PauseOrResumeActivity, 5))
  }

  // Created lazily with double-checked locking.
  public fun getComponentManager(): b_2 {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = b_2(this@PauseOrResumeActivity)
        }
      }
    }
    return componentManager!!
  }

  /**
   * Must run first in onCreate. Attaches the holder only when the application is a ValueProvider.
   */
  public fun injectAndCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (this@PauseOrResumeActivity.getApplication() is ValueProvider) {
      val holder: ActivityViewModelHolder = getComponentManager().b()
      lifecycleHelper = holder
      if (holder.isReady()) {
        // Extras are set only once the holder reports ready. onDestroy clears them again.
        holder.creationExtras = this@PauseOrResumeActivity.defaultViewModelCreationExtras
      }
    }
  }

  public override fun get(): Any = getComponentManager().c()

  /**
   * Every view model created here goes through ViewModelProviderHelper's wrapper around the
   * default factory.
   */
  public override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = ViewModelProviderHelper.wrap(this@PauseOrResumeActivity,
      super<ComponentActivity>.defaultViewModelProviderFactory)

  public override fun onCreate(savedInstanceState: Bundle?) {
    injectAndCreate(savedInstanceState)
    val content = PauseOrResumeContent(this, 1)
    setContent(content = composableLambdaInstance(-1406228637, true, content) as @androidx.compose.runtime.Composable () -> Unit)
  }

  public override fun onDestroy() {
    super<ComponentActivity>.onDestroy()
    // Cleared after super.onDestroy so the holder keeps no extras from a destroyed activity.
    lifecycleHelper?.creationExtras = null
  }
}
