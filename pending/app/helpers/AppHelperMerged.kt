package app.helpers

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.E_2
import androidx.compose.ui.text.font.G_2
import androidx.compose.ui.text.font.K_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.i0_2
import androidx.lifecycle.q_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.bits.ComposeUtils
import auth.AppContext
import auth.IntentHolder
import auth.ProfileCache
import auth.ProfileHolder
import broadcast.FacebookAuthClient
import callbacks.SchoolCourseResponseCallback
import chips.LayoutItem
import chips.LayoutState
import clock.TimeSource
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.ContentRating
import com.mitevel.mitevel.API.Models.Uploader.UnlocksUploadsStats
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.falcon.FalconJson
import com.mitevel.falcon.FalconLogging
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import components.ComponentDef
import content.ContentCommandHandler
import criteria.LayoutCriteria
import dates.DateParser
import events.AppEventBus
import extras.DefaultExtras
import factories.DefaultFactories
import handlers.Command
import handlers.CommandHandler
import insets.InsetsListener
import io.ktor.client.plugins.logging.h_2
import kotlinx.serialization.json.JsonElement
import logging.LogLevel
import logging.Logger2
import logging.LoggerConfig
import media.MediaCommandHandler
import messages.ListLoadedEvent
import padding.ConfigCrypto
import prefs.PrefsHolder2
import retrofit2.P_2
import retrofit2.g_2
import serial.SerialCommandHandler
import spacing.ItemSpacingPolicy
import storage.RatingStore
import tracing.NamedComponentFactory
import viewsupport.ActionStoreFactory
import viewsupport.ViewCompatHelper
import widgets.HandlerFactory
import java.util.LinkedList
import java.util.WeakHashMap

/**
 * Library code R8 merged into app.helpers.AppHelper (font loading, layout helpers, Firebase component
 * wrapping, view-model creation); a second copy, kept out of the build.
 */
public class AppHelper(@JvmField public val type: Int) : Command, CommandHandler, g_2, LayoutCriteria, ItemSpacingPolicy,
   InsetsListener, HandlerFactory, TimeSource, Continuation<Any?, Any?>, K_2, h_2 {

   public constructor(values: IntArray, animator: ValueAnimator) : this(23)

   /**
    * Adds the insets onto the values held in initialPadding and writes them back, so each call
    * adds on top of the last one. For example, left-to-right with start 16 and a left inset of 24
    * gives a start padding of 40.
    */
   public override fun applyInsets(view: View, insets: ActionStoreFactory, initialPadding: ConfigCrypto): ActionStoreFactory {
      val initialBottom: Int = initialPadding.bottom
      initialPadding.bottom = insets.bottomInset() + initialBottom
      val viewMap: WeakHashMap<*, *> = ViewCompatHelper.viewMap
      // 1 is View.LAYOUT_DIRECTION_RTL. In that case the right inset pads the start edge and the
      // left inset pads the end edge.
      val isRtl: Boolean = view.layoutDirection == 1
      val left: Int = insets.leftInset()
      val right: Int = insets.rightInset()
      initialPadding.start += if (isRtl) right else left
      val start: Int = initialPadding.start
      initialPadding.end += if (isRtl) left else right
      val end: Int = initialPadding.end
      view.setPaddingRelative(start, initialPadding.top, end, initialPadding.bottom)
      return insets
   }

   override fun now(): Long {
      return SystemClock.elapsedRealtime()
   }

   override fun accepts(coroutineContext: LayoutState): Boolean {
      // True while the bottom of the state has not gone past the bottom edge of the canvas; the
      // two being equal still counts.
      return coroutineContext.bottom <= coroutineContext.canvas.bottomEdge()
   }

   override fun applyItemSpacing(coroutineContext: LayoutState, items: LinkedList<LayoutItem>) {
      // Half of freeSpaceBottom is taken off both left and right of every item, so widths stay the
      // same. For example, 30 moves each item 15 to the left.
      val horizontalCenter: Int = ComposeUtils.freeSpaceBottom(coroutineContext) / 2

      for (item in items) {
         val bounds = item.bounds
         bounds.left -= horizontalCenter
         bounds.right -= horizontalCenter
      }
   }

   override fun h(fontFamily: G_2, fontWeight: E_2, fontStyle: Int): Typeface {
      // Maps the weight in hundreds to one of the platform's sans-serif families.
      val weightBucket: Int = fontWeight.b / 100
      val familyName: String
      // Buckets come from integer division. 100 gives thin, 300 gives light, 500 gives medium, and
      // 800 to 1000 give black. 400, 600, 700, negative weights and anything from 1100 up give
      // plain sans-serif; 650 lands in bucket 6, so it is plain.
      if (weightBucket >= 0 && weightBucket < 2) {
         familyName = "sans-serif-thin"
      } else if (2 <= weightBucket && weightBucket < 4) {
         familyName = "sans-serif-light"
      } else if (weightBucket != 4) {
         if (weightBucket == 5) {
            familyName = "sans-serif-medium"
         } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
            familyName = "sans-serif-black"
         } else {
            familyName = "sans-serif"
         }
      } else {
         familyName = "sans-serif"
      }

      var typeface: Typeface? = null
      if (familyName.length != 0) {
         val candidate: Typeface = createTypeface(familyName, fontWeight, fontStyle)
         // The named family is kept only if it gives something other than both the default
         // typeface for this style and the unnamed typeface. If not, plain sans-serif is used.
         if (candidate != Typeface.create(Typeface.DEFAULT, f1_2.Y(fontWeight, fontStyle))
            && candidate != createTypeface(null, fontWeight, fontStyle)
         ) {
            typeface = candidate
         }
      }

      return typeface ?: createTypeface("sans-serif", fontWeight, fontStyle)
   }

   public fun getProfileHolder(): ProfileHolder {
      // The first read takes no lock. The second check inside the lock makes sure only one
      // ProfileHolder is ever created and stored.
      val current: ProfileHolder? = ProfileHolder.instance
      if (current == null) {
         synchronized(this) {
            var created: ProfileHolder? = ProfileHolder.instance
            if (created == null) {
               val broadcastManager: FacebookAuthClient = FacebookAuthClient.getInstance(AppContext.getContext())
               val cache = ProfileCache()
               created = ProfileHolder(broadcastManager, cache)
               ProfileHolder.instance = created
            }

            return created
         }
      }

      return current
   }

   @Synchronized
   public fun getIntentHolder(): IntentHolder {
      // The whole method holds the lock, so concurrent first calls build a single IntentHolder.
      if (IntentHolder.instance == null) {
         val broadcastManager: FacebookAuthClient = FacebookAuthClient.getInstance(AppContext.getContext())
         val prefsHolder = PrefsHolder2()
         val sharedPreferences: SharedPreferences = AppContext.getContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
         prefsHolder.preferences = sharedPreferences
         IntentHolder.instance = IntentHolder(broadcastManager, prefsHolder)
      }

      return IntentHolder.instance
         ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
   }

   public override fun k(message: String) {
      var text: String = message
      val logger = FalconLogging.logger
      val tag = logger.tag
      val level = LogLevel.Debug
      // Nothing is logged unless the logger's minimum level lets Debug through.
      if ((logger.config as LoggerConfig).minLevel <= level) {
         // Replaces the logged body with its re-encoded JSON, or drops it when blank.
         val regex = Regex("BODY START\n(.*)\nBODY END")
         val match = regex.find(text)
         val body: String? = if (match != null) match.groupValues[1] else null
         if (body != null) {
            if (body.isBlank()) {
               text = regex.replace(text, "")
            } else {
               val parsed: Any? = FalconJson.parseJson(body)
               if (parsed != null) {
                  // If encoding fails, the error is logged and the original body stays in the
                  // text.
                  val encoded: String? = try {
                     FalconJson.json.encode(JsonElement.serializer(), parsed)
                  } catch (e: Throwable) {
                     val fallback = Logger2.shared
                     val errorLevel = LogLevel.Error
                     if ((fallback.config as LoggerConfig).minLevel <= errorLevel) {
                        fallback.write(errorLevel, "", "$parsed cannot be encoded to String", e)
                     }

                     null
                  }

                  if (encoded != null) {
                     // This replaces every occurrence of the body in the text, not only the one
                     // between the markers.
                     text = text.replace(body, encoded)
                  }
               }
            }
         }

         logger.write(level, tag, text, null)
      }
   }

   override fun o(fontWeight: E_2, fontStyle: Int): Typeface {
      return createTypeface(null, fontWeight, fontStyle)
   }

   /** Wraps the factory of every named component so that it is created through [NamedComponentFactory]. */
   public fun wrapComponents(registrar: ComponentRegistrar): List<Any?> {
      // Order is kept. Components without a name pass through unchanged; named ones are rebuilt
      // with the same fields but a NamedComponentFactory as factory.
      val list = ArrayList<Any?>()
      for (component in registrar.components as List<ComponentDef>) {
         var current: ComponentDef = component
         val name: String? = current.name
         if (name != null) {
            val factory = NamedComponentFactory(0, name, current)
            val kind = current.kind
            val publishedEvents = current.publishedEvents
            val providedTypes = current.providedTypes
            val dependencies = current.dependencies
            val initMode = current.initMode
            current = ComponentDef(name, providedTypes, dependencies, initMode, kind, factory, publishedEvents)
         }

         list.add(current)
      }

      return list
   }

   /**
    * Maps 2 to SerialCommandHandler, 4 to MediaCommandHandler, 5 to ContentCommandHandler and 6 to
    * AppSession. Any other value gives SchoolCourseResponseCallback.
    */
   override fun create(type: Int): CommandHandler {
      if (type != 2) {
         if (type != 4) {
            if (type != 5) {
               if (type != 6) {
                  return SchoolCourseResponseCallback(2)
               }

               return AppSession(1)
            }

            return ContentCommandHandler(1)
         }

         return MediaCommandHandler(1)
      }

      return SerialCommandHandler(2)
   }

   override fun overflows(coroutineContext: LayoutState): Boolean {
      val left: Int = coroutineContext.left
      val canvas = coroutineContext.canvas
      // Only an item that starts right of the canvas's left edge and ends past the right edge
      // counts as overflowing. One starting at or before the left edge never does, however wide it
      // is.
      return left > canvas.leftEdge() && coroutineContext.left + coroutineContext.width > canvas.rightEdge()
   }

   override fun then(task: Task<Any?>): Any? {
      // Always yields null, whatever the task's result.
      return null
   }

   public companion object {
      @Volatile
      @JvmField
      public var sharedInstance: AppHelper? = null

      @JvmField
      public var cachedInstance: AppHelper? = null

      @JvmStatic
      public fun createViewModel(owner: u0_2, factory: i0_2?, flags: Int): t0_2 {
         var resolvedFactory: ViewModelProvider.Factory? = factory
         // Bit 2 selects the owner's default factory.
         if ((flags and 2) != 0) {
            if (owner is q_2) {
               resolvedFactory = owner.defaultViewModelProviderFactory
            } else {
               resolvedFactory = DefaultFactories.instance
            }
         }

         val extras: CreationExtras
         // Extras come from the owner only when it is a q_2; otherwise they are empty.
         if (owner is q_2) {
            extras = owner.defaultViewModelCreationExtras
         } else {
            extras = DefaultExtras.empty
         }

         // If bit 2 is clear and no factory was passed, this throws a NullPointerException.
         return t0_2(owner.viewModelStore, resolvedFactory!!, extras)
      }

      @JvmStatic
      public fun createTypeface(familyName: String?, fontWeight: E_2, fontStyle: Int): Typeface {
         // When A_2.a(fontStyle, 0) holds, the weight is E_2.f and no family name is given, the
         // shared Typeface.DEFAULT is returned.
         if (A_2.a(fontStyle, 0) && fontWeight == E_2.f && (familyName == null || familyName.length == 0)) {
            return Typeface.DEFAULT
         }

         val style: Int = f1_2.Y(fontWeight, fontStyle)
         // An empty family name is treated like null and gives the platform default for the style.
         return if (familyName != null && familyName.length != 0) Typeface.create(familyName, style) else Typeface.defaultFromStyle(style)
      }

      @JvmStatic
      public fun getInstance(createIfNotExists: Boolean): AppHelper? {
         // Returns null when nothing is cached and createIfNotExists is false. A new instance has
         // type 28 and is reused on later calls.
         if (cachedInstance == null && createIfNotExists) {
            cachedInstance = AppHelper(28)
         }

         return cachedInstance
      }
   }
}
