/*
 * Hosts the Compose AicaSuggestionsScreen in an activity that wires itself into Hilt by hand. A
 * lazily built ActivityComponentManager supplies the component and the saved-state holder, and the
 * view-model factory is wrapped by Hilt's activity factory. onCreate calls injectAndCreate before
 * setting content so the holder is ready first, and onDestroy clears it.
 */
package com.mitevel.mitevel.Activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import aica.AicaSuggestionsScreen
import com.mitevel.mitevel.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import com.mitevel.mitevel.Utils.setStatusBarColor

class AICASuggestionsActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var activityViewModelHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 0))
    }

    /**
     * Double-checked locking: the volatile field makes the first null check cheap, and the lock
     * ensures only one manager is built when two threads race.
     */
    private fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Runs the superclass onCreate, then, only when the application is a component manager, takes
     * the saved-state holder and gives it the default creation extras if it is invalid; otherwise
     * the holder stays null.
     */
    private fun injectAndCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            val componentManager = getComponentManager()
            activityViewModelHolder = componentManager.savedStateHandleHolder
            if (activityViewModelHolder!!.isInvalid) {
                activityViewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun finish() {
        super.finish()
        // Closing plays exit_to_bottom for this screen and no animation for the one underneath.
        overridePendingTransition(0, R.anim.exit_to_bottom)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(bundle: Bundle?) {
        injectAndCreate(bundle)
        setStatusBarColor(-1)
        setContent {
            AicaSuggestionsScreen(
                onBack = { finish() }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-aware because the holder was never set when the application was not a component
        // manager.
        activityViewModelHolder?.clear()
    }
}
