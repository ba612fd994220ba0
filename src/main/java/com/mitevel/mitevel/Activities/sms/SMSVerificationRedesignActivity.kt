/*
 * Hosts the SMS code flow for a question as a Compose activity set up for Hilt injection.
 * Injection runs once, on the first context-available callback, through a component manager built
 * lazily under componentLock. onCreate runs the Hilt setup in injectAndCreate and reads the
 * question, occurrence and document ids from the launch intent. It then builds a navigation host
 * that starts at the request-code route. The saved-state handle holder taken during setup is
 * cleared in onDestroy after the superclass has run.
 */
package com.mitevel.mitevel.Activities.sms


import androidx.compose.runtime.internal.composableLambdaInstance
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.mitevel.mitevel.Utils.setStatusBarColor
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.mitevel.mitevel.ui.sms.RequestCodeRoute
import com.mitevel.mitevel.ui.sms.SmsNavHostView
import com.mitevel.mitevel.ui.sms.SmsNavLambda
import com.mitevel.mitevel.ui.sms.StoreQuestionInfoCoroutine
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel

class SMSVerificationRedesignActivity() : AppCompatActivity(), GeneratedComponentManager<Any> {
  /**
   * Holds the component's saved-state handle holder so that onDestroy can clear it.
   */
  @JvmField
  public var lifecycleHelper: SavedStateHandleHolder? = null

  /**
   * Volatile so that a thread skipping the lock in getComponentManager sees a fully built manager.
   */
  @Volatile
  @JvmField
  public var componentManager: ActivityComponentManager?

  @JvmField
  public val componentLock: Any

  /**
   * Keeps injection to one run even if the context becomes available again.
   */
  @JvmField
  public var injected: Boolean

  @JvmField
  public var questionId: Long

  /**
   * Read from the "occurence_id" extra, so the sender must use that exact key.
   */
  @JvmField
  public var occurenceId: Long

  @JvmField
  public var documentId: Long

  /**
   * Read from the "question_id" string extra, which is separate from the "questionId" long extra.
   * It is null when absent.
   */
  @JvmField
  public var questionStringId: String? = null

  init {
    this@SMSVerificationRedesignActivity.componentManager = null
    this@SMSVerificationRedesignActivity.componentLock = Any()
    this@SMSVerificationRedesignActivity.injected = false
    this@SMSVerificationRedesignActivity.questionId = 0L
    this@SMSVerificationRedesignActivity.occurenceId = 0L
    this@SMSVerificationRedesignActivity.documentId = 0L
    // Registered in init so that it fires during super.onCreate inside injectAndCreate, when the
    // generated injector fills this activity.
    addOnContextAvailableListener {
      if (!injected) {
        injected = true
        (generatedComponent() as SMSVerificationRedesignActivity_GeneratedInjector).injectSMSVerificationRedesignActivity(this@SMSVerificationRedesignActivity)
      }
    }
  }

  // Created lazily with double-checked locking.
  public fun getComponentManager(): ActivityComponentManager {
    // The outer check avoids locking once the manager exists. The inner one, under componentLock,
    // stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this@SMSVerificationRedesignActivity)
        }
      }
    }
    return componentManager!!
  }

  /**
   * Runs super.onCreate, then attaches the holder only when the application is a
   * GeneratedComponentManager.
   */
  public fun injectAndCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without a Hilt application no holder is taken, and lifecycleHelper stays null.
    if (this@SMSVerificationRedesignActivity.getApplication() is GeneratedComponentManager<*>) {
      val holder: SavedStateHandleHolder = getComponentManager().savedStateHandleHolder
      lifecycleHelper = holder
      if (holder.isInvalid) {
        // Set only while the holder is invalid (has no extras yet). onDestroy clears them.
        holder.setExtras(this@SMSVerificationRedesignActivity.defaultViewModelCreationExtras)
      }
    }
  }

  public override fun generatedComponent(): Any = getComponentManager().generatedComponent()

  public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(this@SMSVerificationRedesignActivity,
      super<AppCompatActivity>.defaultViewModelProviderFactory)

  public override fun onCreate(savedInstanceState: Bundle?) {
    // This runs first so that injection and the holder are ready before setContent asks for view
    // models.
    injectAndCreate(savedInstanceState)
    val launchIntent = getIntent()
    // Missing extras give -1. For example, an intent with only questionId 7 leaves occurenceId and
    // documentId at -1.
    questionId = launchIntent.getLongExtra("questionId", -1L)
    occurenceId = launchIntent.getLongExtra("occurence_id", -1L)
    documentId = launchIntent.getLongExtra("document_id", -1L)
    questionStringId = launchIntent.getStringExtra("question_id")
    setStatusBarColor(-1)
    setContent {
      // The request and verify routes share one view model, which keeps the question to pay for.
      val viewModel: VerifyCodeViewModel = hiltViewModel()
      // Keyed on the view model, so the ids are stored once per view model instance and not on
      // every recomposition.
      LaunchedEffect(viewModel) { StoreQuestionInfoCoroutine(viewModel, questionId, documentId, occurenceId, "") }
      val navController = rememberNavController()
      // Keyed on navController, which keeps one SmsNavHostView per controller across
      // recompositions.
      val navHostView = remember(navController) { SmsNavHostView(navController) }
      // The cast turns SmsNavLambda into the builder type NavHost expects, handing the graph the
      // shared view model and nav host view.
      @Suppress("UNCHECKED_CAST")
      NavHost(navController, startDestination = RequestCodeRoute, builder = SmsNavLambda(0, viewModel, navHostView) as NavGraphBuilder.() -> Unit)
    }
  }

  public override fun onDestroy() {
    super<AppCompatActivity>.onDestroy()
    // When no holder was taken, the safe call clears nothing.
    lifecycleHelper?.clear()
  }
}
