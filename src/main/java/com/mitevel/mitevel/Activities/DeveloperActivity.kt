/*
 * Shows the developer screens, built by DeveloperNavGraph, inside an activity that manages its own
 * Hilt component. The component manager is created lazily and shared by generatedComponent, the
 * view-model factory and the saved-state holder. onCreate hands super.onCreate over to
 * initOnCreate, which also keeps the holder so onDestroy can clear it.
 */
package com.mitevel.mitevel.Activities


import com.mitevel.mitevel.ui.compose.packedWhite
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider
import com.mitevel.mitevel.ui.dev.DeveloperNavGraph
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import com.mitevel.mitevel.Utils.setStatusBarColor

/**
 * Supplies its component through generatedComponent, backed by a lazily created
 * ActivityComponentManager.
 */
class DeveloperActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Set only when the application is a generated component manager, so it stays null otherwise
     * and onDestroy skips the clear.
     */
    private var viewModelComponent: SavedStateHandleHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 2))
    }

    /**
     * Double-checked: the second null test inside the lock stops two threads that both saw null
     * from each creating a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * This calls super.onCreate itself, so onCreate must not call it again. Extras are attached
     * only when the application is a generated component manager and the holder asks for them.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            viewModelComponent = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's activity factory, so Hilt view models get their
     * dependencies and other view models fall back to super's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling super.onCreate directly here too would run it twice, because initOnCreate
        // already does.
        initOnCreate(savedInstanceState)
        // The status bar colour comes from the packed packedWhite value.
        setStatusBarColor(Color(packedWhite.toULong()).toArgb())

        setContent {
            DeveloperNavGraph()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder after super.onDestroy.
        viewModelComponent?.clear()
    }
}
