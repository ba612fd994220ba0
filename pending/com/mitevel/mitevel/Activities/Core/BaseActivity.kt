/*
 * Base for the app's screens, tying dependency components, a shared ConfigurationViewModel,
 * analytics and navigation hooks to the activity lifecycle. onCreate runs initCreate for the
 * platform create and the saved-state holder, then observes the privacy-policy state and the
 * force-update flag through FunctionObserver wrapping ActivityEventHandler. onStart loads data and
 * onResume tracks the page view, each unless its refresh flag is off, while onPause writes
 * screenName into the static lastScreenName that the next trackScreen compares against. The
 * component provider is built lazily under lock, and the view model by LazyViewModel from
 * producers that read this activity's store, wrapped factory and creation extras.
 */
package com.mitevel.mitevel.Activities.Core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import callbacks.SharedCallback
import compat.CompatActivity
import components.ComponentHolder
import factories.ViewModelFactories
import app.ui.callbacks.ContextListener
import managers.ActivityComponentProvider
import savedstate.SavedStateHolder
import app.mask.AppUtils
import viewmodel.LazyViewModel

import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.WebActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.PrivacyPolicyDialogFragment
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel
import com.mitevel.mitevel.ViewModels.LoadSubscriptionStatusLambda

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import kotlinx.coroutines.launch

abstract class BaseActivity : CompatActivity(), ComponentHolder {
    /**
     * Filled by initCreate when the application is a ComponentHolder, and stays null otherwise;
     * onDestroy clears its extras.
     */
    var contextHolder: SavedStateHolder? = null
    val lock = Any()

    @Volatile
    var componentManager: ActivityComponentProvider? = null
    var injected: Boolean = false
    /**
     * contentId and screenName go with each page view in trackScreen; an empty screenName skips
     * that page view.
     */
    var contentId: Long = 0
    var screenName: String = ""

    /**
     * Store, factory and extras come from this activity through the Base producer objects, the
     * factory being the one wrapped by getDefaultViewModelProviderFactory.
     */
    val viewModelDelegate = LazyViewModel(
        ConfigurationViewModel::class,
        BaseViewModelStoreProducer(this),
        BaseViewModelFactoryProducer(this),
        BaseCreationExtrasProducer(this)
    )
    val viewModel: ConfigurationViewModel
        get() = viewModelDelegate.value as ConfigurationViewModel


    companion object {
        /**
         * Shared by all instances: the screen name of the activity that last paused, null until
         * the first pause.
         */
        @JvmField
        var lastScreenName: String? = null
    }

    val privacyDialog: PrivacyPolicyDialogFragment = PrivacyPolicyDialogFragment()

    var refreshOnResume = true
    var refreshOnStart = true

    init {
        this.refreshOnResume = true
        this.refreshOnStart = true
        this.screenName = ""

        addOnContextAvailableListener(ContextListener(this, 9))
    }

    fun loadData() {
        // Subscription status is not loaded on the onboarding, web and login screens; the same
        // screens get no privacy-policy sheet in ActivityEventHandler.
        if (this !is NewOnboardingActivity && this !is WebActivity && this !is LoginSignUpActivity) {
            val configurationViewModel = viewModel
            configurationViewModel.viewModelScope.launch(block = LoadSubscriptionStatusLambda(configurationViewModel, null))
        }

        Handler(Looper.getMainLooper()).postDelayed(androidx.compose.ui.platform.n_2(this, 14), 200)
    }

    open fun inject() {
        if (!injected) {
            injected = true
            // Only checks that the component is this activity's injector
            generatedComponent() as BaseActivityInjector
        }
    }

    open fun onUpdateNotRequired() {
    }

    fun trackScreen() {
        if (screenName.isNotEmpty()) {
            MyApplication.analyticsManager!!.trackPageView(contentId, screenName)
        }

        // A resume under the same name as the screen that last paused, e.g. "Home" pausing and
        // then resuming, is logged as an app open; before any pause lastScreenName is null and
        // never matches.
        if (screenName == lastScreenName) {
            MyApplication.analyticsManager!!.trackAppOpen(false)
        }
    }

    fun initCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = application

        if (application is ComponentHolder) {
            val holder2 = componentManager().getSavedStateHolder()
            this.contextHolder = holder2

            // An invalid holder gets this activity's default creation extras, which onDestroy sets
            // back to null.
            if (holder2.isInvalid()) {

                holder2.extras = defaultViewModelCreationExtras
            }
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Double-checked: the unlocked null check keeps later calls lock-free, and the locked check
     * stops two threads from creating two providers.
     */
    fun componentManager(): ActivityComponentProvider {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentProvider(this)
                }
            }
        }

        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun finish() {
        super.finish()
        AppUtils.afterNavigation(this)
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        return ViewModelFactories.getActivityFactory(
            this,
            factory
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initCreate(savedInstanceState)
        // initCreate runs first so the holder and extras exist before viewModel is read here; both
        // observers stop with this activity's lifecycle.
        val liveData = viewModel.liveData as LiveData<ConfigurationViewModel.PrivacyPolicyDialogState>
        liveData.observe(this, FunctionObserver(0, ActivityEventHandler(this, 0)))
        ConfigurationViewModel.forceUpdateRequired.observe(this, FunctionObserver(0, ActivityEventHandler(this, 1)))
    }

    override fun onDestroy() {
        super.onDestroy()
        this.contextHolder?.extras = null
    }

    override fun onPause() {
        super.onPause()
        lastScreenName = this.screenName
    }

    override fun onResume() {
        super.onResume()
        if (this.refreshOnResume) {
            trackScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        if (this.refreshOnStart) {
            loadData()
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        AppUtils.afterNavigation(this)
    }

}
