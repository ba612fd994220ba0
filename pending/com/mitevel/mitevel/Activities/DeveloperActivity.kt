package com.mitevel.mitevel.Activities


import com.mitevel.mitevel.ui.compose.packedWhite
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModelProvider
import components.ActivityComponentManager
import app.util.ViewModelProviderHelper
import holders.ActivityViewModelHolder
import providers.ValueProvider
import app.util2.AppUtilsKt

/**
 * Supplies its component through provideValue, backed by a lazily created
 * ActivityComponentManager.
 */
class DeveloperActivity : AppCompatActivity(), ValueProvider {
    private var viewModelComponent: ActivityViewModelHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injectionDone = false

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 2))
    }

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
     * only when the application is a ValueProvider and the holder asks for them.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ValueProvider) {
            val holder = getComponentManager().viewModelHolder()
            viewModelComponent = holder
            if (holder.needsExtras()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun provideValue(): Any {
        return getComponentManager().component()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelProviderHelper.activityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initOnCreate(savedInstanceState)
        AppUtilsKt.setStatusBarColor(this, Color(packedWhite.toULong()).toArgb())

        setContent {
            DeveloperScreen()
        }
    }

    /**
     * Clears the extras so the holder keeps nothing from this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModelComponent != null) {
            viewModelComponent!!.extras = null
        }
    }
}
