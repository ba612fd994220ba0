package app.util3

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import activity.ResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.F1_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r2_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.viewmodel.CreationExtras
import callbacks.InvokeAction
import camera.CameraAccessError
import camera.CameraManagerWrapper
import com.mitevel.mitevel.Activities.AICAExperience.LaunchSubscriptionAction
import com.mitevel.mitevel.Activities.AICAExperience.SubscriptionDialogRestart
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Activities.ResultCallback
import com.mitevel.mitevel.Fragments.Documents.LaunchQuestionAction
import com.mitevel.mitevel.ViewModels.QA.QuestionViewModel
import com.mitevel.mitevel.ViewModels.SearchSuggestionsViewModel
import com.mitevel.mitevel.ui.Components.AskQuestionScreenRestart
import com.mitevel.mitevel.ui.Components.CompleteLaterDialogRestart
import com.mitevel.mitevel.ui.Components.CourseCardRestart
import com.mitevel.mitevel.ui.Components.DialogButtonContent
import com.mitevel.mitevel.ui.Components.DialogTextContent
import com.mitevel.mitevel.ui.Components.HideDialogAction
import com.mitevel.mitevel.ui.Components.LabelType
import com.mitevel.mitevel.ui.Components.LibraryButtonContent
import com.mitevel.mitevel.ui.Components.QuestionPreviewRestart
import com.mitevel.mitevel.ui.Components.ShowSheetAction
import com.mitevel.mitevel.ui.Components.SwitchDialogAction
import com.mitevel.mitevel.ui.Components.ToggleSheetAction
import com.mitevel.mitevel.ui.Components.ViewContainerRestart
import com.mitevel.mitevel.ui.Components.ViewFactory
import com.mitevel.mitevel.ui.Components.ViewUpdater
import com.mitevel.mitevel.ui.aica.BackNavigationContent
import com.mitevel.mitevel.ui.aica.DefaultAction
import com.mitevel.mitevel.ui.authentication.QueryChangeHandler
import com.mitevel.mitevel.ui.common.ResultFlagHandler
import com.mitevel.mitevel.ui.home.AskQuestionContent
import com.mitevel.mitevel.ui.home.CompleteLaterAction
import com.mitevel.mitevel.ui.home.ConfirmationDialogRestart
import com.mitevel.mitevel.ui.home.HomeComposables
import com.mitevel.mitevel.ui.home.LauncherResultHandler
import com.mitevel.mitevel.ui.home.MoveToLibraryAction
import com.mitevel.mitevel.ui.home.MoveToLibraryDialogRestart
import com.mitevel.mitevel.ui.home.PromptDialogRestart
import com.mitevel.mitevel.ui.home.PurchaseAction
import com.mitevel.mitevel.ui.home.SelectionHandler
import com.mitevel.mitevel.ui.home.SelectorRestart
import com.mitevel.falcon.FalconSession
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.p2_2
import compose.ComposeSupport
import contracts.StartForResultContract
import conversions.RectConversions
import errors.Exceptions
import events.AnalyticsEvent
import extras.CreationExtrasDefaults
import factories.ViewModelFactories
import ingestion.IngestionInfo
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Locale
import jsonutil.JsonMaps
import labels.Labels
import lookup.ViewModelLookup
import nodes.NodeHelpers
import org.json.JSONArray
import org.json.JSONObject
import owners.ViewModelOwners
import painters.PainterResources
import plans.TrackingPlan
import resources.StringResources
import search.CourseSuggestion
import search.School
import search.Subject
import segment.SegmentFinder
import sheets.SchoolSheets
import state.SaveableStates
import subjects.SubjectSheets
import support.UiSupport
import theme.Colors
import values.ValueKind
import values.ValueSink

/**
 * Derives end boundaries and next start boundaries from the two abstract searches; previous start
 * boundaries are the plain search results. Both searches return -1 when there is no boundary.
 */
abstract class AppUtils : SegmentFinder {

    /**
     * Subclasses return the nearest boundary on the lower side of offset, or -1 when none exists;
     * previousStartBoundary passes this straight through, and both end-boundary methods call it a
     * second time on the boundary they found.
     */
    abstract fun previousBoundary(offset: Int): Int

    /**
     * Subclasses return the nearest boundary on the higher side of offset, or -1 when none exists;
     * nextStartBoundary calls it twice to confirm that another boundary follows the one it found.
     */
    abstract fun nextBoundary(offset: Int): Int

    /**
     * A boundary counts as an end only when another boundary lies before it, so the search runs
     * twice: once from offset, then from the boundary found. With a subclass reporting boundaries
     * 0, 5 and 10 strictly before the offset, offset 7 finds 5, then 0, and returns 5; offset 3
     * finds 0, then -1, and returns -1.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val boundary = previousBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        return if (previousBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * Searches forward but applies the same end rule as previousEndBoundary, testing the hit with
     * previousBoundary rather than nextBoundary. With boundaries 0, 5 and 10, offset 3 finds 5,
     * sees 0 before it and returns 5; if 5 were the first boundary, the second search would give
     * -1 and so would the result.
     */
    override fun nextEndBoundary(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        return if (previousBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * A boundary counts as a start only when another boundary follows it. With boundaries 0, 5 and
     * 10, offset 3 finds 5, sees 10 after it and returns 5; offset 7 finds 10, the second search
     * gives -1, so the result is -1 and the last boundary is never returned as a start.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val boundary = nextBoundary(offset)
        if (boundary == -1) {
            return -1
        }
        return if (nextBoundary(boundary) == -1) -1 else boundary
    }

    /**
     * Unlike the other three, no second search is made, so the first boundary in the text can
     * still be returned as a previous start.
     */
    override fun previousStartBoundary(offset: Int): Int {
        return previousBoundary(offset)
    }

    companion object {

        /**
         * Returns an empty string rather than null when the object has no "error" key, so callers
         * cannot tell an absent key from an empty message by the return value alone.
         */
        @JvmStatic
        fun errorMessage(json: JSONObject): String {
            if (json.has("error")) {
                return json.getString("error")
            }
            return ""
        }

        /**
         * Builds the user agent from the current FalconSession's context; the plain fixed name is
         * returned when no session, no context reference or no live context is available.
         */
        @JvmStatic
        fun userAgent(): String {
            var agent = "Android Example App"
            try {
                // Each link in the chain, the session, its weak reference and the referenced
                // Context, is checked for null in turn, and any null leaves agent at its starting
                // value.
                val session = FalconSession.current
                if (session != null) {
                    val contextRef = session.contextRef as WeakReference<*>?
                    if (contextRef != null) {
                        val context = contextRef.get() as Context?
                        if (context != null) {
                            // The result has the form name/versionName (MANUFACTURER MODEL;
                            // RELEASE; language), where the version comes from the package's own
                            // PackageInfo and the language from the default Locale.
                            agent = "Android Example App/" +
                                context.packageManager.getPackageInfo(context.packageName, 0).versionName +
                                " (" + Build.MANUFACTURER + " " + Build.MODEL + "; " + Build.VERSION.RELEASE + "; " +
                                Locale.getDefault().language + ")"
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure keeps the default agent.
            }
            return agent
        }

        /**
         * Invokes the caller's callback before the intent is built, so its effects happen before
         * QuestionsLibraryActivity is started and even if startActivity then throws.
         */
        @JvmStatic
        fun openQuestionsLibrary(context: Context, onMoveToLibrary: Function0<*>) {
            onMoveToLibrary.invoke()
            val intent = Intent(context, QuestionsLibraryActivity::class.java)
            // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.flags = 131072
            // The activity is told that no question was submitted on this path; callers that need
            // the opposite value build their own intent.
            intent.putExtra("questionSubmitted", false)
            context.startActivity(intent)
        }

        /**
         * Runs the caller's lambda on a fresh h0_2 builder, copies its values into the builder's
         * inner object, and creates a g0_2 from that inner object.
         */
        @JvmStatic
        fun navOptions(optionsBuilder: (androidx.navigation.h0_2) -> Unit): androidx.navigation.g0_2 {
            val builder = androidx.navigation.h0_2()
            optionsBuilder.invoke(builder)
            // The values in builder.b and builder.c are copied into inner.a and inner.b before the
            // pop-up target is chosen, so both branches below carry them unchanged.
            val singleTop = builder.b
            val inner = builder.a
            inner.a = singleTop
            inner.b = builder.c
            val popUpToRoute = builder.e
            // A non-null builder.e wins: inner.d takes it and inner.c is set to -1; otherwise
            // inner.c takes builder.d and inner.d is cleared, so only one of the two targets is
            // carried forward. In both branches inner.e is false and inner.f takes builder.f.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                inner.d = popUpToRoute
                inner.c = -1
                inner.e = false
                inner.f = inclusive
            } else {
                val popUpToId = builder.d
                val inclusive = builder.f
                inner.c = popUpToId
                inner.d = null
                inner.e = false
                inner.f = inclusive
            }
            val route = inner.d
            val options: androidx.navigation.g0_2
            // With a target string, the integer passed to g0_2 is the hash of that string behind a
            // fixed prefix instead of inner.c, and the string is also kept in options.j; without
            // one, inner.c goes through as is.
            if (route != null) {
                val hashCode = ("android-app://androidx.navigation/" + route).hashCode()
                options = androidx.navigation.g0_2(
                    inner.a, inner.b, hashCode, inner.e, inner.f, inner.g, inner.h, inner.i, inner.j
                )
                options.j = route
            } else {
                options = androidx.navigation.g0_2(
                    inner.a, inner.b, inner.c, inner.e, inner.f, inner.g, inner.h, inner.i, inner.j
                )
            }
            return options
        }

        /**
         * Both reset helpers pass ValueKind.ZERO to the sink, one on the leading side here and one
         * on the trailing side below, and keep no state of their own.
         */
        @JvmStatic
        fun resetLeading(target: ValueSink) {
            target.setLeading(ValueKind.ZERO)
        }

        @JvmStatic
        fun resetTrailing(target: ValueSink) {
            target.setTrailing(ValueKind.ZERO)
        }

        /**
         * Checking has first means a missing key returns null instead of throwing; a key that is
         * present but not holding an object still makes getJSONObject throw a JSONException.
         */
        @JvmStatic
        fun jsonObjectOrNull(key: String, json: JSONObject): JSONObject? {
            if (json.has(key)) {
                return json.getJSONObject(key)
            }
            return null
        }

        /**
         * Same has-then-get pattern as jsonObjectOrNull; toBaseEvent relies on it for most of its
         * optional string fields.
         */
        @JvmStatic
        fun stringOrNull(key: String, json: JSONObject): String? {
            if (json.has(key)) {
                return json.getString(key)
            }
            return null
        }

        /**
         * Loads a GlideModule by class name through reflection, turning each failure into an
         * exception with a message that names the problem.
         */
        @JvmStatic
        fun parseGlideModule(className: String): com.bumptech.glide.module.GlideModule {
            // A class name that cannot be found becomes an IllegalArgumentException carrying the
            // ClassNotFoundException as its cause.
            val moduleClass: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // throwInstantiateGlideModuleException returns Nothing, so every catch branch ends in
            // a throw and module can only hold an instance built by the no-argument constructor.
            val module: Any? = try {
                moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiateGlideModuleException(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiateGlideModuleException(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiateGlideModuleException(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiateGlideModuleException(moduleClass, e)
            }
            // A class that loads and constructs but does not implement GlideModule is rejected
            // here, with the object's toString in the message.
            if (module !is com.bumptech.glide.module.GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /**
         * Returns an l_2 launcher that is created once around an a_2 holder and then reused, while
         * the c_2 object wrapping holder, registry, key, contract and the latest onResult is
         * rebuilt whenever any of them changes. Throws IllegalStateException when no
         * ResultRegistryOwner can be found in the composition or the Context chain; the changed
         * argument is not read.
         */
        @JvmStatic
        fun rememberLauncherForActivityResult(
            contract: ActivityResultContract<*, *>,
            onResult: Function1<*, *>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ): androidx.activity.compose.l_2 {
            val impl = composer as androidx.compose.runtime.t_2
            impl.T(-1408504823)
            androidx.compose.runtime.b_2.w(contract, impl)
            // onResult goes through b_2.w and the returned value, not onResult itself, is what the
            // c_2 object receives and what the change check compares.
            val currentOnResult = androidx.compose.runtime.b_2.w(onResult, impl)
            // The key comes from SaveableStates.rememberSaveable with an empty input array and
            // d_2.i, and it is one of the inputs whose change rebuilds the c_2 object and the M_2
            // object.
            val key = SaveableStates.rememberSaveable(
                arrayOf<Any>(), null, null, androidx.activity.compose.d_2.i, impl, 3072, 6
            ) as String
            impl.T(1418020823)
            // The owner read through impl.k from j.a takes priority; the Context wrapper chain is
            // searched only when that read yields null.
            var registryOwner = impl.k(androidx.activity.compose.j.a) as ResultRegistryOwner?
            if (registryOwner == null) {
                var context: Context? = impl.k(AndroidCompositionLocals_androidKt.b) as Context?
                // Walk the wrapper chain until an owner is found.
                while (context is ContextWrapper) {
                    if (context is ResultRegistryOwner) {
                        break
                    }
                    context = context.baseContext
                }
                // After the loop, context is a ContextWrapper only if the break fired, which
                // happens only for a ResultRegistryOwner, so the cast holds; reaching a Context
                // that is not a wrapper gives null.
                registryOwner = if (context is ContextWrapper) context as ResultRegistryOwner else null
            }
            impl.p(false)
            if (registryOwner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = registryOwner.activityResultRegistry
            impl.T(-1672765924)
            // The holder is built once: a new a_2 is created only when impl.H() returns the
            // sentinel l_2.a, and the launcher below wraps this same holder.
            var holderValue = impl.H()
            val empty = androidx.compose.runtime.l_2.a
            if (holderValue === empty) {
                holderValue = androidx.activity.compose.a_2()
                impl.d0(holderValue)
            }
            val holder = holderValue as androidx.activity.compose.a_2
            impl.p(false)
            impl.T(-1672765850)
            var launcherValue = impl.H()
            if (launcherValue === empty) {
                launcherValue = androidx.activity.compose.l_2(holder)
                impl.d0(launcherValue)
            }
            val launcher = launcherValue as androidx.activity.compose.l_2
            impl.p(false)
            impl.T(-1672765582)
            // Any change in holder, registry, key, contract or the b_2.w result rebuilds the c_2
            // object, so a new onResult reaches the registration without a new launcher.
            val effectChanged = impl.g(holder) or impl.g(registry) or impl.g(key) or impl.g(contract) or
                impl.g(currentOnResult)
            var effectValue = impl.H()
            if (effectChanged || effectValue === empty) {
                val effect = androidx.activity.compose.c_2(holder, registry, key, contract, currentOnResult)
                impl.d0(effect)
                effectValue = effect
            }
            val effectFunction = effectValue as Function1<*, *>
            impl.p(false)
            // The M_2 object is rebuilt from effectFunction when contract, registry or key
            // changes, or on first composition; a changed onResult alone does not rebuild it.
            val registryChanged = impl.g(registry) or impl.g(key)
            val disposableChanged = impl.g(contract) or registryChanged
            var disposableValue = impl.H()
            if (disposableChanged || disposableValue === empty) {
                disposableValue = androidx.compose.runtime.M_2(effectFunction)
                impl.d0(disposableValue)
            }
            impl.p(false)
            return launcher
        }

        /**
         * Passes true for resolveRefs so references are followed to a final value, and returns
         * null when the theme has no value for the attribute.
         */
        @JvmStatic
        fun resolveThemeAttribute(context: Context, attribute: Int): TypedValue? {
            val typedValue = TypedValue()
            return if (context.theme.resolveAttribute(attribute, typedValue, true)) {
                typedValue
            } else {
                null
            }
        }

        /**
         * Returns the data field of the resolved value; when the theme lacks the attribute, the
         * IllegalArgumentException message names componentName and the attribute's resource name
         * from getResourceName.
         */
        @JvmStatic
        fun resolveOrThrow(attribute: Int, componentName: String?, context: Context): Int {
            val value = resolveThemeAttribute(context, attribute)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName, context.resources.getResourceName(attribute)
                    )
                )
            return value.data
        }

        /**
         * An IllegalAccessException is caught and ignored, leaving the field as it was; other
         * exceptions from Field.set, such as IllegalArgumentException for a wrong value type,
         * still propagate.
         */
        @JvmStatic
        fun setFieldValue(field: Field, obj: Any, value: Any?) {
            try {
                field.set(obj, value)
            } catch (e: IllegalAccessException) {
            }
        }

        /**
         * The "trigger" extra is set only when fromQuestion is true, so BuySubscriptionActivity
         * sees no trigger on other paths; the intent is then handed to launcher.a.
         */
        @JvmStatic
        fun launchBuySubscription(launcher: androidx.activity.compose.l_2, context: Context, fromQuestion: Boolean) {
            val intent = Intent(context, BuySubscriptionActivity::class.java)
            if (fromQuestion) {
                intent.putExtra("trigger", "question")
            }
            launcher.a(intent)
        }

        /**
         * Declared to return Nothing so parseGlideModule can use it as the value of each catch
         * branch; the message names the class and keeps the reflective exception as cause.
         */
        @JvmStatic
        fun throwInstantiateGlideModuleException(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }

        /**
         * Maps one JSON object onto a new AnalyticsEvent; only "event_type" is required, and every
         * other field becomes null when its key is absent.
         */
        @JvmStatic
        fun toBaseEvent(json: JSONObject): AnalyticsEvent {
            val event = AnalyticsEvent()
            // getString throws a JSONException when "event_type" is missing, so one object without
            // it fails the whole call, and toBaseEvents with it.
            val eventType = json.getString("event_type")
            event.eventType = eventType
            event.userId = stringOrNull("user_id", json)
            event.deviceId = stringOrNull("device_id", json)
            var ingestionInfo: IngestionInfo? = null
            // Numeric fields use has before getLong, getDouble or getInt, so absent keys give
            // null, while a present value that cannot be read as a number throws.
            event.timestamp = if (json.has("time")) json.getLong("time") else null
            val eventProperties = jsonObjectOrNull("event_properties", json)
            // Each nested object becomes a map through JsonMaps.toMap and is then passed through
            // P_2.m; an absent key leaves the field null rather than an empty map.
            event.eventProperties =
                if (eventProperties != null) kotlin.collections.P_2.m(JsonMaps.toMap(eventProperties)) else null
            val userProperties = jsonObjectOrNull("user_properties", json)
            event.userProperties =
                if (userProperties != null) kotlin.collections.P_2.m(JsonMaps.toMap(userProperties)) else null
            val groups = jsonObjectOrNull("groups", json)
            event.groups = if (groups != null) kotlin.collections.P_2.m(JsonMaps.toMap(groups)) else null
            val groupProperties = jsonObjectOrNull("group_properties", json)
            event.groupProperties =
                if (groupProperties != null) kotlin.collections.P_2.m(JsonMaps.toMap(groupProperties)) else null
            event.appVersion = stringOrNull("app_version", json)
            event.platform = stringOrNull("platform", json)
            event.osName = stringOrNull("os_name", json)
            event.osVersion = stringOrNull("os_version", json)
            event.deviceBrand = stringOrNull("device_brand", json)
            event.deviceManufacturer = stringOrNull("device_manufacturer", json)
            event.deviceModel = stringOrNull("device_model", json)
            event.carrier = stringOrNull("carrier", json)
            event.country = stringOrNull("country", json)
            event.region = stringOrNull("region", json)
            event.city = stringOrNull("city", json)
            event.dma = stringOrNull("dma", json)
            event.language = stringOrNull("language", json)
            event.price = if (json.has("price")) json.getDouble("price") else null
            event.quantity = if (json.has("quantity")) json.getInt("quantity") else null
            event.revenue = if (json.has("revenue")) json.getDouble("revenue") else null
            event.productId = stringOrNull("productId", json)
            event.revenueType = stringOrNull("revenueType", json)
            event.locationLat = if (json.has("location_lat")) json.getDouble("location_lat") else null
            event.locationLng = if (json.has("location_lng")) json.getDouble("location_lng") else null
            event.ip = stringOrNull("ip", json)
            event.idfa = stringOrNull("idfa", json)
            event.idfv = stringOrNull("idfv", json)
            event.adid = stringOrNull("adid", json)
            event.androidId = stringOrNull("android_id", json)
            // Uses optString with a null fallback instead of stringOrNull, so a missing
            // "android_app_set_id" gives null without a has check.
            event.appSetId = json.optString("android_app_set_id", null)
            event.eventId = if (json.has("event_id")) json.getLong("event_id") else null
            event.sessionId = if (json.has("session_id")) json.getLong("session_id") else null
            event.insertId = stringOrNull("insert_id", json)
            event.library = if (json.has("library")) json.getString("library") else null
            event.partnerId = stringOrNull("partner_id", json)
            // A "plan" object gives a TrackingPlan built from four optString reads, each null when
            // its key is missing, together with the constant 15; without "plan" the field is null.
            val plan: TrackingPlan?
            if (json.has("plan")) {
                val planJson = json.getJSONObject("plan")
                val branch = planJson.optString("branch", null)
                val source = planJson.optString("source", null)
                val version = planJson.optString("version", null)
                val versionId = planJson.optString("versionId", null)
                plan = TrackingPlan(branch, source, version, versionId, 15)
            } else {
                plan = null
            }
            event.plan = plan
            // When present, "ingestion_metadata" gives an IngestionInfo from source_name and
            // source_version, either of which may be null, and false; ingestionInfo stays null
            // otherwise.
            if (json.has("ingestion_metadata")) {
                val metadataJson = json.getJSONObject("ingestion_metadata")
                val sourceName = metadataJson.optString("source_name", null)
                val sourceVersion = metadataJson.optString("source_version", null)
                ingestionInfo = IngestionInfo(sourceName, sourceVersion, false)
            }
            event.ingestionMetadata = ingestionInfo
            return event
        }

        /**
         * Converts elements in array order; an element that is not a JSON object makes
         * getJSONObject throw, and the partly filled list is discarded.
         */
        @JvmStatic
        fun toBaseEvents(array: JSONArray): ArrayList<AnalyticsEvent> {
            val list = ArrayList<AnalyticsEvent>()
            for (index in 0 until array.length()) {
                val jsonObject = array.getJSONObject(index)
                list.add(toBaseEvent(jsonObject))
            }
            return list
        }

        /**
         * optInt returns 0 for entries that are missing or cannot be read as numbers, so the
         * result always has the array's length and never throws for bad entries.
         */
        @JvmStatic
        fun toIntArray(array: JSONArray): IntArray {
            val length = array.length()
            val values = IntArray(length)
            for (index in 0 until length) {
                values[index] = array.optInt(index)
            }
            return values
        }

        /**
         * Keeps array order; the first non-object element makes getJSONObject throw, so no partial
         * list is returned.
         */
        @JvmStatic
        fun toJSONObjectList(array: JSONArray): ArrayList<JSONObject> {
            val list = ArrayList<JSONObject>()
            for (index in 0 until array.length()) {
                val jsonObject = array.getJSONObject(index)
                list.add(jsonObject)
            }
            return list
        }

        /**
         * Walks the subtree below node with an explicit stack and passes each qualifying
         * scrollable node to consumer as an l_2 with its depth, bounds and coordinator.
         * Descendants of a reported node are handled by a recursive call one level deeper; other
         * nodes only open their children at the current depth.
         */
        @JvmStatic
        fun collectScrollableNodes(
            node: androidx.compose.ui.semantics.p_2,
            depth: Int,
            consumer: androidx.compose.ui.scrollcapture.k_2
        ) {
            // The e_2 container starts from a 16-slot array and serves as the work stack; the
            // depth argument is not changed by the loop, only by recursion.
            val stack = androidx.compose.runtime.collection.e_2(arrayOfNulls<androidx.compose.ui.semantics.p_2>(16))
            var children = node.g(false, false, false)
            while (true) {
                // The children from the last g call are added via stack.e at stack.d, and the
                // inner loop then takes elements from index size - 1 via stack.l until stack.d
                // reads zero, which ends the whole walk.
                stack.e(stack.d, children)
                while (true) {
                    val size = stack.d
                    if (size == 0) {
                        return
                    }
                    val child = stack.l(size - 1) as androidx.compose.ui.semantics.p_2
                    // Children for which e0_2.j returns true are passed over, and since their own
                    // children are never added, that whole branch is skipped.
                    if (!androidx.compose.ui.platform.e0_2.j(child)) {
                        val config = child.d
                        val props = config.b
                        // A child whose properties contain the s_2.i entry is passed over together
                        // with all of its descendants.
                        if (props.c(androidx.compose.ui.semantics.s_2.i)) {
                            continue
                        }
                        // A semantics child without a coordinator cannot be measured, so the walk
                        // stops with an IllegalStateException instead of skipping it.
                        val coordinator = child.c()
                            ?: throw Exceptions.illegalState("Expected semantics node to have a coordinator.")
                        val bounds = RectConversions.toBounds(androidx.compose.ui.layout.u_2.e(coordinator))
                        // Only children with positive width and height are considered; for example
                        // bounds of left 0 and right 0 fail the test, and neither the child nor
                        // anything below it is visited.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollAction = config.b.g(androidx.compose.ui.semantics.h_2.e) as Function2<*, *, *>?
                            val scrollRange =
                                props.g(androidx.compose.ui.semantics.s_2.t) as androidx.compose.ui.semantics.g_2?
                            if (scrollAction != null && scrollRange != null &&
                                ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0F
                            ) {
                                // Reported children get depth + 1, and the recursive call reports
                                // their scrollable descendants at a depth one higher again;
                                // continue keeps the child's children off this stack so they are
                                // not visited twice.
                                val childDepth = depth + 1
                                consumer.invoke(
                                    androidx.compose.ui.scrollcapture.l_2(child, childDepth, bounds, coordinator)
                                )
                                collectScrollableNodes(child, childDepth, consumer)
                                continue
                            }
                            // A visible child that does not qualify lends its children to the
                            // outer loop, which pushes them at the same depth.
                            children = child.g(false, false, false)
                            break
                        }
                    }
                }
            }
        }

        /**
         * Passes for 0 <= index < size. For index 3 with size 3 the message says the index must be
         * less than the size; for index -1 it says the index must not be negative, and that check
         * comes first, so -1 with size -1 also gives an IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // A non-negative index that fails the range test with a negative size is reported
                // as an IllegalArgumentException about the size, not as an index error.
                if (size < 0) {
                    throw IllegalArgumentException(p2_2.e(size, "negative size: "))
                }
                message = com.braintreepayments.api.Y_2.I("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = com.braintreepayments.api.Y_2.I("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Unlike checkElementIndex, index == size is allowed, so index 5 with size 5 passes and 6
         * fails.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * Passes for 0 <= start <= end <= size. For start 2, end 1, size 5, both ends lie in
         * range, so the message reports that end is less than start; for start 7, size 5, the
         * start is reported first even if end is also bad.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            com.braintreepayments.api.Y_2.I(
                                "end index (%s) must not be less than start index (%s)", end, start
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        /**
         * A negative index is reported without checking size; otherwise a negative size throws
         * IllegalArgumentException, and for index 6 with size 5 the message says the description's
         * value must not be greater than the size.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return com.braintreepayments.api.Y_2.I("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(p2_2.e(size, "negative size: "))
            }
            return com.braintreepayments.api.Y_2.I(
                "%s (%s) must not be greater than size (%s)", description, index, size
            )
        }

        /**
         * Shows a two-button dialog while showDialog holds true and draws nothing otherwise. Each
         * parameter has a slot in changed; when the caller leaves a slot at zero the value is
         * compared through impl.g or impl.i and the slot gets the larger value on a difference,
         * the smaller otherwise. Bit 0x10 in defaults replaces negativeButtonText with a string
         * resource.
         */
        @JvmStatic
        fun ConfirmationDialog(
            showDialog: androidx.compose.runtime.m0_2,
            title: String?,
            dialogContent: String,
            positiveButtonText: String,
            negativeButtonText: String?,
            positiveCallback: Function0<*>,
            negativeCallback: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(833134426)
            // Slots start at bit 1 and are three bits wide: showDialog uses 2 or 4, title 16 or
            // 32, dialogContent 128 or 256, and so on up to negativeCallback with 524288 or
            // 1048576.
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(dialogContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.g(positiveButtonText)) 2048 else 1024)
            }
            var negativeText = negativeButtonText
            if ((changed and 0x6000) == 0) {
                // When defaults bit 0x10 is set, the caller's negative text is not compared and
                // its slot always gets 8192, since the value used comes from the resource below.
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.g(negativeButtonText)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.i(positiveCallback)) 131072 else 65536)
            }
            val fullDirty = if ((changed and 0x180000) == 0) {
                dirty or (if (impl.i(negativeCallback)) 1048576 else 524288)
            } else {
                dirty
            }
            // 599186 is the sum of every slot's smaller value, 2 + 16 + 128 + 1024 + 8192 + 65536
            // + 524288, so the body is skipped only when no parameter differs, bit 0 is clear and
            // impl.x() returns true.
            if ((fullDirty and 0x92493) == 599186 && impl.x()) {
                impl.N()
            } else {
                impl.P()
                // With bit 0 of changed set and impl.w() false, impl.N() is called and the default
                // text is not looked up; in every other case with defaults bit 0x10, negativeText
                // is replaced by the resource string.
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.N()
                } else if ((defaults and 0x10) != 0) {
                    negativeText = StringResources.stringResource(2131952483, impl)
                }
                impl.q()
                // The dialog content is built only while showDialog's value is true; when it is
                // false nothing is drawn, though the restart object below is still stored.
                if (showDialog.value as Boolean) {
                    impl.S(-635587395)
                    // DefaultAction(26) is built only when impl.H() returns the sentinel, and it
                    // does not depend on any parameter.
                    var dismissValue = impl.H()
                    if (dismissValue === androidx.compose.runtime.l_2.a) {
                        dismissValue = DefaultAction(26)
                        impl.d0(dismissValue)
                    }
                    val onDismiss = dismissValue as Function0<*>
                    impl.p(false)
                    // The button texts and callbacks are wrapped in DialogButtonContent and the
                    // title and body in DialogTextContent, each through g_2.d with its own key,
                    // before g2_2.a receives them together with the dismiss action.
                    g2_2.a(
                        onDismiss,
                        androidx.compose.runtime.internal.g_2.d(
                            1550392557, DialogButtonContent(positiveCallback, positiveButtonText, 2), impl
                        ),
                        null,
                        androidx.compose.runtime.internal.g_2.d(
                            202258987, DialogButtonContent(negativeCallback, negativeText, 3), impl
                        ),
                        null,
                        androidx.compose.runtime.internal.g_2.d(-1145874583, DialogTextContent(title, 5), impl),
                        androidx.compose.runtime.internal.g_2.d(-1819941368, DialogTextContent(dialogContent, 6), impl),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, impl, 1772598, 0, 16276
                    )
                }
            }
            // The stored restart carries negativeText after the default lookup, together with the
            // original changed and defaults values.
            val scope = impl.r()
            if (scope != null) {
                scope.d = ConfirmationDialogRestart(
                    showDialog, title, dialogContent, positiveButtonText, negativeText, positiveCallback,
                    negativeCallback, changed, defaults
                )
            }
        }

        /**
         * Shows ConfirmationDialog with a PurchaseAction on the positive side and a
         * MoveToLibraryAction on the negative side, but only once QuestionViewModel holds a
         * question with a non-null id; until then each composition calls refreshQuestion instead.
         */
        @JvmStatic
        fun PurchasePromptDialog(
            showDialog: androidx.compose.runtime.m0_2,
            launcher: androidx.activity.compose.l_2,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(1336223421)
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 in changed selects impl.i instead of impl.g for the launcher;
                // AskQuestionScreen passes 0x46, which sets that bit and also fills the showDialog
                // slot with 6 so showDialog is not compared here.
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.g(launcher) else impl.i(launcher)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onMoveToLibrary)) 256 else 128)
            }
            // 146 equals 2 + 16 + 128, the smaller value in each of the three slots, so the body
            // is skipped only when no parameter differs and impl.x() is true.
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.T(1890788296)
                // A missing ViewModelStoreOwner is an IllegalStateException; the same lookup
                // sequence appears in every function here that reads QuestionViewModel.
                val owner = ViewModelOwners.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, impl)
                impl.T(1729797275)
                // An owner that is an androidx.lifecycle.q_2 supplies its own
                // defaultViewModelCreationExtras; any other owner gets
                // CreationExtrasDefaults.EMPTY.
                val extras: CreationExtras = if (owner is androidx.lifecycle.q_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtrasDefaults.EMPTY
                }
                val model = ViewModelLookup.viewModel(QuestionViewModel::class.java, owner, factory, extras, impl)
                impl.p(false)
                impl.p(false)
                val viewModel = model as QuestionViewModel
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val question = viewModel.questionData
                // Both the question and its id must be present; without them no dialog is drawn,
                // even while showDialog is true.
                if (question != null && question.id != null) {
                    val title = StringResources.stringResource(2131951971, impl)
                    val text = StringResources.stringResource(2131951985, impl)
                    val positiveText = StringResources.stringResource(2131951971, impl)
                    impl.S(1402993909)
                    // The positive action is rebuilt when the launcher slot holds 32, when bit
                    // 0x40 is set and impl.i reports the launcher, or when the view model or
                    // Context differ.
                    val viewModelChanged = impl.i(viewModel)
                    val positiveChanged =
                        ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.i(launcher)) or viewModelChanged or
                            impl.i(context)
                    var positiveValue = impl.H()
                    val empty = androidx.compose.runtime.l_2.a
                    if (positiveChanged || positiveValue === empty) {
                        positiveValue = PurchaseAction(viewModel, launcher, context, 1)
                        impl.d0(positiveValue)
                    }
                    val onPositive = positiveValue as Function0<*>
                    impl.p(false)
                    impl.S(1403013807)
                    // The negative action depends on Context, onMoveToLibrary (slot value 256) and
                    // showDialog (slot value 4), and is rebuilt when any of them differ.
                    val negativeChanged = impl.i(context) or ((dirty and 0x380) == 256)
                    val showDialogBits = dirty and 0xe
                    val negativeChangedAll = negativeChanged or (showDialogBits == 4)
                    var negativeValue = impl.H()
                    if (negativeChangedAll || negativeValue === empty) {
                        negativeValue = MoveToLibraryAction(context, onMoveToLibrary, showDialog, 1)
                        impl.d0(negativeValue)
                    }
                    val onNegative = negativeValue as Function0<*>
                    impl.p(false)
                    // showDialogBits passes this function's showDialog slot on as
                    // ConfirmationDialog's changed value, and defaults 16 together with a null
                    // negative text makes ConfirmationDialog use its resource string.
                    ConfirmationDialog(
                        showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                    )
                } else {
                    // Runs on every composition while the id is missing, not once, for as long as
                    // this function keeps being composed.
                    viewModel.refreshQuestion()
                }
            }
            // The restart uses PromptDialogRestart with variant 1; UpgradePromptDialog and
            // QuestionIdPromptDialog use the same class with 0 and 2.
            val scope = impl.r()
            if (scope != null) {
                scope.d = PromptDialogRestart(showDialog, launcher, onMoveToLibrary, changed, 1)
            }
        }

        /**
         * Shows ConfirmationDialog whose positive action starts the subscription flow through the
         * launcher and whose negative action only hides the dialog; unlike the other prompts it
         * needs no view model.
         */
        @JvmStatic
        fun SubscriptionRequiredDialog(
            showDialog: androidx.compose.runtime.m0_2,
            launcher: androidx.activity.compose.l_2,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(1615149636)
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.g(launcher) else impl.i(launcher)) 32 else 16)
            }
            // 18 equals 2 + 16, so the body is skipped only when neither showDialog nor launcher
            // differs and impl.x() is true.
            if ((dirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val title = StringResources.stringResource(2131951969, impl)
                val text = StringResources.stringResource(2131952304, impl)
                val positiveText = StringResources.stringResource(2131952302, impl)
                impl.S(-1968894514)
                // The positive action is rebuilt when the launcher differs, by slot value 32 or by
                // bit 0x40 with impl.i, or when the Context differs.
                val positiveChanged =
                    ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.i(launcher)) or impl.i(context)
                var positiveValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                if (positiveChanged || positiveValue === empty) {
                    positiveValue = LaunchSubscriptionAction(launcher, context, 7)
                    impl.d0(positiveValue)
                }
                val onPositive = positiveValue as Function0<*>
                impl.p(false)
                impl.S(-1968892204)
                val showDialogBits = dirty and 0xe
                // HideDialogAction is rebuilt only when the showDialog slot holds 4.
                val negativeChanged = showDialogBits == 4
                var negativeValue = impl.H()
                if (negativeChanged || negativeValue === empty) {
                    negativeValue = HideDialogAction(showDialog, 14)
                    impl.d0(negativeValue)
                }
                val onNegative = negativeValue as Function0<*>
                impl.p(false)
                ConfirmationDialog(
                    showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = SubscriptionDialogRestart(showDialog, launcher, changed, 9)
            }
        }

        /**
         * Shows a one-button dialog whose button content gets showDialog, Context and
         * onMoveToLibrary; note that changed comes first in the parameter list, unlike the other
         * dialogs.
         */
        @JvmStatic
        fun MoveToLibraryDialog(
            changed: Int,
            composer: androidx.compose.runtime.m_2,
            showDialog: androidx.compose.runtime.m0_2,
            onMoveToLibrary: Function0<*>
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(289250163)
            // AskQuestionScreen passes its own dirty shifted right by 9 and masked with 0x70 plus
            // 6: the moveToLibrary slot 0xe000 lands on this function's 0x70 slot, and 6 fills the
            // showDialog slot so showDialog is not compared here.
            val dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x30) == 0) {
                dirty or (if (impl.i(onMoveToLibrary)) 32 else 16)
            } else {
                dirty
            }
            // 18 equals 2 + 16, the unchanged values of showDialog and onMoveToLibrary, so the
            // body is skipped only when both hold and impl.x() is true.
            if ((fullDirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                impl.S(990551538)
                // DefaultAction(24) is built only when impl.H() returns the sentinel and does not
                // depend on any parameter.
                var dismissValue = impl.H()
                if (dismissValue === androidx.compose.runtime.l_2.a) {
                    dismissValue = DefaultAction(24)
                    impl.d0(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.p(false)
                // Only one button content is passed, and the title and body come from
                // HomeComposables.dialogTitle and HomeComposables.dialogText rather than from
                // parameters.
                g2_2.a(
                    onDismiss,
                    androidx.compose.runtime.internal.g_2.d(
                        2127528379, LibraryButtonContent(showDialog, context, onMoveToLibrary, 4), impl
                    ),
                    null, null, null,
                    HomeComposables.dialogTitle, HomeComposables.dialogText,
                    null, 0L, 0L, 0L, 0L, 0.0F, null, impl, 1769526, 0, 16284
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = MoveToLibraryDialogRestart(showDialog, onMoveToLibrary, changed)
            }
        }

        /**
         * Same flow as PurchasePromptDialog with different string resources, PurchaseAction
         * variant 0, and a MoveToLibraryAction built with showDialog as its first argument;
         * refreshQuestion is called while the question or its id is missing.
         */
        @JvmStatic
        fun UpgradePromptDialog(
            showDialog: androidx.compose.runtime.m0_2,
            launcher: androidx.activity.compose.l_2,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-150970392)
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.g(launcher) else impl.i(launcher)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onMoveToLibrary)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.T(1890788296)
                val owner = ViewModelOwners.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, impl)
                impl.T(1729797275)
                val extras: CreationExtras = if (owner is androidx.lifecycle.q_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtrasDefaults.EMPTY
                }
                val model = ViewModelLookup.viewModel(QuestionViewModel::class.java, owner, factory, extras, impl)
                impl.p(false)
                impl.p(false)
                val viewModel = model as QuestionViewModel
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val question = viewModel.questionData
                if (question != null && question.id != null) {
                    val title = StringResources.stringResource(2131951972, impl)
                    val text = StringResources.stringResource(2131951986, impl)
                    val positiveText = StringResources.stringResource(2131952986, impl)
                    impl.S(597931960)
                    val viewModelChanged = impl.i(viewModel)
                    val positiveChanged =
                        ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && impl.i(launcher)) or viewModelChanged or
                            impl.i(context)
                    var positiveValue = impl.H()
                    val empty = androidx.compose.runtime.l_2.a
                    if (positiveChanged || positiveValue === empty) {
                        positiveValue = PurchaseAction(viewModel, launcher, context, 0)
                        impl.d0(positiveValue)
                    }
                    val onPositive = positiveValue as Function0<*>
                    impl.p(false)
                    impl.S(597951858)
                    val showDialogBits = dirty and 0xe
                    // Here the negative action is rebuilt when the showDialog slot is 4, the
                    // Context differs, or the onMoveToLibrary slot is 256.
                    val negativeChanged =
                        (showDialogBits == 4) or impl.i(context) or ((dirty and 0x380) == 256)
                    var negativeValue = impl.H()
                    if (negativeChanged || negativeValue === empty) {
                        negativeValue = MoveToLibraryAction(showDialog, context, onMoveToLibrary, 0)
                        impl.d0(negativeValue)
                    }
                    val onNegative = negativeValue as Function0<*>
                    impl.p(false)
                    ConfirmationDialog(
                        showDialog, title, text, positiveText, null, onPositive, onNegative, impl, showDialogBits, 16
                    )
                } else {
                    viewModel.refreshQuestion()
                }
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = PromptDialogRestart(showDialog, launcher, onMoveToLibrary, changed, 0)
            }
        }

        /**
         * Needs the question id itself: the positive action is a LaunchQuestionAction built from
         * launcher, Context and the id, and is rebuilt when the id differs, as compared by impl.f,
         * as well as when launcher or Context differ.
         */
        @JvmStatic
        fun QuestionIdPromptDialog(
            showDialog: androidx.compose.runtime.m0_2,
            launcher: androidx.activity.compose.l_2,
            onMoveToLibrary: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-332337894)
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40) == 0) impl.g(launcher) else impl.i(launcher)) 32 else 16)
            }
            // The onMoveToLibrary slot is read into fullDirty, and the later checks and
            // showDialogBits use fullDirty rather than dirty.
            val fullDirty = if ((changed and 0x180) == 0) {
                dirty or (if (impl.i(onMoveToLibrary)) 256 else 128)
            } else {
                dirty
            }
            if ((fullDirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                impl.T(1890788296)
                val owner = ViewModelOwners.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, impl)
                impl.T(1729797275)
                val extras: CreationExtras = if (owner is androidx.lifecycle.q_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtrasDefaults.EMPTY
                }
                val model = ViewModelLookup.viewModel(QuestionViewModel::class.java, owner, factory, extras, impl)
                impl.p(false)
                impl.p(false)
                val viewModel = model as QuestionViewModel
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val question = viewModel.questionData
                // The question and its id are checked in two steps, and either one missing leads
                // to refreshQuestion with nothing drawn.
                if (question != null) {
                    val questionId = question.id
                    if (questionId != null) {
                        val id: Long = questionId
                        val title = StringResources.stringResource(2131952965, impl)
                        val text = StringResources.stringResource(2131952962, impl)
                        val positiveText = StringResources.stringResource(2131952961, impl)
                        impl.S(-790415981)
                        // Unlike the other prompts, the id is part of the change test, so a new
                        // question id yields a new positive action even when launcher and Context
                        // are the same.
                        val positiveChanged =
                            ((fullDirty and 0x70) == 32 || (fullDirty and 0x40) != 0 && impl.i(launcher)) or
                                impl.i(context) or impl.f(id)
                        var positiveValue = impl.H()
                        val empty = androidx.compose.runtime.l_2.a
                        if (positiveChanged || positiveValue === empty) {
                            val action = LaunchQuestionAction(launcher, context, id, 1)
                            impl.d0(action)
                            positiveValue = action
                        }
                        val onPositive = positiveValue as Function0<*>
                        impl.p(false)
                        impl.S(-790398026)
                        val negativeChanged = impl.i(context) or ((fullDirty and 0x380) == 256)
                        val showDialogBits = fullDirty and 0xe
                        val negativeChangedAll = negativeChanged or (showDialogBits == 4)
                        var negativeValue = impl.H()
                        if (negativeChangedAll || negativeValue === empty) {
                            negativeValue = MoveToLibraryAction(context, onMoveToLibrary, showDialog, 2)
                            impl.d0(negativeValue)
                        }
                        val onNegative = negativeValue as Function0<*>
                        impl.p(false)
                        ConfirmationDialog(
                            showDialog, title, text, positiveText, null, onPositive, onNegative, impl,
                            showDialogBits, 16
                        )
                    } else {
                        viewModel.refreshQuestion()
                    }
                } else {
                    viewModel.refreshQuestion()
                }
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = PromptDialogRestart(showDialog, launcher, onMoveToLibrary, changed, 2)
            }
        }

        /**
         * Draws a bordered card containing the course name, a plural item count, the school name
         * passed with a painter, and a course label. Only the four parameters are compared for
         * skipping; all styling comes from Colors, the theme shapes and the theme typography.
         */
        @JvmStatic
        fun CourseCard(
            modifier: androidx.compose.ui.s_2,
            courseName: String,
            itemCount: Long,
            schoolName: String,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-669127722)
            var dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(courseName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.f(itemCount)) 256 else 128)
            }
            // Skipping needs 1170, which is 2 + 16 + 128 + 1024, the unchanged value in each of
            // the four slots, and impl.x() true.
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (impl.g(schoolName)) 2048 else 1024) else dirty
            if ((fullDirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                val fillWidth = androidx.compose.foundation.layout.s0_2.c(modifier, 1.0F)
                val borderColor = Colors.border
                val shapes = w2_2.a
                val cardModifier = androidx.compose.foundation.t_2.f(
                    androidx.compose.foundation.t_2.g(fillWidth, 1f, borderColor, (impl.k(shapes) as v2_2).b),
                    androidx.compose.ui.graphics.r_2.d, (impl.k(shapes) as v2_2).b
                )
                val padding = 16f
                // The same 16f value is used below as the gap above the label, so changing it here
                // also moves that gap.
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(cardModifier, padding)
                val columnPolicy = androidx.compose.foundation.layout.B_2.a(
                    androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.c_2.n, impl, 0
                )
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(impl, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.l_2.b
                impl.W()
                // impl.O selects impl.l(nodeFactory) over impl.g0(); the key hash is then written
                // only when impl.O is true or impl.H() differs from impl.P.
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.g0()
                }
                androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
                val setHash = androidx.compose.ui.node.l_2.f
                if (impl.O || impl.H() != compositeKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
                val typography = s3_2.a
                val titleStyle = androidx.compose.ui.text.U_2.a(
                    (impl.k(typography) as r3_2).k, Colors.textPrimary, 0L,
                    androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210
                )
                val base = androidx.compose.ui.p_2.b
                // fullDirty shr 3 and 0xe moves courseName's 0x70 slot into the first slot of
                // i3_2.b, so the text call reuses this function's comparison instead of comparing
                // the string again.
                i3_2.b(
                    courseName, androidx.compose.foundation.layout.s0_2.c(base, 1.0F), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, titleStyle, impl, fullDirty shr 3 and 0xe or 0x30, 3072,
                    57340
                )
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(base, 4f))
                val formatArgs = arrayOfNulls<Any>(1)
                // The count is used both to choose the plural form and as the format argument; an
                // itemCount above Int.MAX_VALUE wraps under toInt before either use.
                val count = itemCount.toInt()
                formatArgs[0] = count
                val quantityString = ComposeSupport.resources(impl)
                    .getQuantityString(2131820544, count, *Arrays.copyOf(formatArgs, 1))
                val countStyle = androidx.compose.ui.text.U_2.a(
                    (impl.k(typography) as r3_2).l, Colors.textSecondary, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                i3_2.b(
                    quantityString, androidx.compose.foundation.layout.s0_2.c(base, 1.0F), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, countStyle, impl, 48, 3072, 57340
                )
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(base, 32f))
                // schoolName's slot 0x1c00 shifted left by 3 becomes 0xe000, the slot of a1_2.e's
                // fifth argument, where schoolName is passed.
                a1_2.e(
                    null, null, null, PainterResources.painterResource(2131231110, impl, 6), schoolName, null, 1,
                    androidx.compose.ui.graphics.r_2.b, impl, (0xe000 and (fullDirty shl 3)) or 0xd80000, 39
                )
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(base, padding))
                Labels.TypeLabel(null, StringResources.stringResource(2131952001, impl), LabelType.COURSE, impl, 384)
                impl.p(true)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = CourseCardRestart(modifier, courseName, itemCount, schoolName, changed, 0)
            }
        }

        /**
         * Compact form of CourseCard: it uses the theme's shape d instead of b, a 4f spaced
         * column, 1f gaps, the smaller style l for the title, and the school name shown as plain
         * text instead of being passed with a painter.
         */
        @JvmStatic
        fun CourseCardCompact(
            modifier: androidx.compose.ui.s_2,
            courseName: String,
            itemCount: Long,
            schoolName: String,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-1513941832)
            var dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(courseName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.f(itemCount)) 256 else 128)
            }
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (impl.g(schoolName)) 2048 else 1024) else dirty
            // Same skip rule as CourseCard: every slot must hold its unchanged value and impl.x()
            // must be true.
            if ((fullDirty and 0x493) == 1170 && impl.x()) {
                impl.N()
            } else {
                val fillWidth = androidx.compose.foundation.layout.s0_2.c(modifier, 1.0F)
                val smallGap = 1f
                val borderColor = Colors.border
                val shapes = w2_2.a
                val cardModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.t_2.f(
                        androidx.compose.foundation.t_2.g(
                            fillWidth, smallGap, borderColor, (impl.k(shapes) as v2_2).d
                        ),
                        androidx.compose.ui.graphics.r_2.d, (impl.k(shapes) as v2_2).d
                    ),
                    16f
                )
                val columnPolicy = androidx.compose.foundation.layout.B_2.a(
                    androidx.compose.foundation.layout.k_2.g(4f), androidx.compose.ui.c_2.n, impl, 6
                )
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(impl, cardModifier)
                val nodeFactory = androidx.compose.ui.node.l_2.b
                impl.W()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.g0()
                }
                androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
                val setHash = androidx.compose.ui.node.l_2.f
                if (impl.O || impl.H() != compositeKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
                val typography = s3_2.a
                val smallStyle = (impl.k(typography) as r3_2).l
                val primaryColor = Colors.textPrimary
                val titleStyle = androidx.compose.ui.text.U_2.a(
                    smallStyle, primaryColor, 0L, androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null,
                    null, 16777210
                )
                val base = androidx.compose.ui.p_2.b
                i3_2.b(
                    courseName, androidx.compose.foundation.layout.s0_2.c(base, 1.0F), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, titleStyle, impl, fullDirty shr 3 and 0xe or 0x30, 3072,
                    57340
                )
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(base, smallGap))
                val formatArgs = arrayOfNulls<Any>(1)
                val count = itemCount.toInt()
                formatArgs[0] = count
                val quantityString = ComposeSupport.resources(impl)
                    .getQuantityString(2131820544, count, *Arrays.copyOf(formatArgs, 1))
                val countStyle = androidx.compose.ui.text.U_2.a(
                    (impl.k(typography) as r3_2).l, Colors.textSecondary, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                i3_2.b(
                    quantityString, androidx.compose.foundation.layout.s0_2.c(base, 1.0F), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, countStyle, impl, 48, 3072, 57340
                )
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(base, smallGap))
                val schoolStyle = androidx.compose.ui.text.U_2.a(
                    (impl.k(typography) as r3_2).l, primaryColor, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                )
                // fullDirty shr 9 and 0xe moves schoolName's slot 0x1c00 into the text call's
                // first slot, the slot of the string it draws.
                i3_2.b(
                    schoolName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    schoolStyle, impl, fullDirty shr 9 and 0xe, 3072, 57342
                )
                Labels.TypeLabel(null, StringResources.stringResource(2131952001, impl), LabelType.COURSE, impl, 384)
                impl.p(true)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = CourseCardRestart(modifier, courseName, itemCount, schoolName, changed, 1)
            }
        }

        /**
         * Shows a selector field with the chosen course's code and title, and a
         * CourseSuggestionSheet fed by the view model's suggestions and query. Whether a school is
         * selected changes the open action and one value passed to the field.
         */
        @JvmStatic
        fun CourseSelector(
            autocompleteViewModel: SearchSuggestionsViewModel,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(2138174701)
            // Bit 8 of changed selects impl.i over impl.g for the view model; in this single-slot
            // function skipping needs (dirty and 3) == 2 and impl.x() true.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.g(autocompleteViewModel) else impl.i(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                var scopeValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                // The coroutine scope from b_2.n is created once and then reused; every action
                // that starts sheet work below receives this same scope.
                if (scopeValue === empty) {
                    scopeValue = androidx.compose.runtime.b_2.n(kotlin.coroutines.g_2.b, impl)
                    impl.d0(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.C_2
                var label: String? = null
                val sheetState = F1_2.f(true, null, impl, 6, 2)
                val query = androidx.compose.runtime.b_2.m(autocompleteViewModel.courseQuery, impl)
                // schoolSelected is true exactly when selectedSchoolFlow's current value is
                // non-null; it is read through b_2.m like the other view model streams.
                val schoolSelected =
                    androidx.compose.runtime.b_2.m(autocompleteViewModel.selectedSchoolFlow(), impl).value as School? != null
                val suggestions = androidx.compose.runtime.b_2.m(autocompleteViewModel.courseSuggestions, impl)
                val selectedCourse = androidx.compose.runtime.b_2.m(autocompleteViewModel.selectedCourse, impl)
                val base = androidx.compose.ui.p_2.b
                impl.S(-1506737296)
                // ToggleSheetAction receives schoolSelected, so a change in school selection
                // rebuilds the open action even when scope and sheet state are the same.
                val openChanged = impl.h(schoolSelected) or impl.i(coroutineScope) or impl.g(sheetState)
                var openValue = impl.H()
                if (openChanged || openValue === empty) {
                    openValue = ToggleSheetAction(schoolSelected, coroutineScope, sheetState, 1)
                    impl.d0(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.p(false)
                val fieldModifier = androidx.compose.foundation.t_2.l(base, false, null, onOpen, 7)
                // For a course with code "CS101" and title "Intro" the field shows "CS101 Intro";
                // with no course selected it shows an empty string.
                val course = selectedCourse.value as CourseSuggestion?
                if (course != null) {
                    label = course.code + " " + course.title
                }
                val displayText = label ?: ""
                // 1.0F is passed when a school is selected and 0.6F otherwise; SchoolSelector and
                // SubjectSelector pass 0.0F in the same position.
                UiSupport.SelectorField(
                    fieldModifier, displayText, StringResources.stringResource(2131952001, impl),
                    if (schoolSelected) 1.0F else 0.6F, false, impl, 0, 16
                )
                val suggestionList = suggestions.value as androidx.compose.runtime.snapshots.w_2?
                val queryText = query.value as String?
                val currentCourse = selectedCourse.value as CourseSuggestion?
                impl.S(-1506721261)
                val modelBits = dirty and 0xe
                // The view model counts as changed when its slot holds 4, or when bit 8 is set and
                // impl.i reports it; the selection and query handlers both rebuild on this test.
                val modelChanged = modelBits == 4 || (dirty and 8) != 0 && impl.i(autocompleteViewModel)
                val selectChanged = impl.i(coroutineScope) or modelChanged or impl.g(sheetState)
                var selectValue = impl.H()
                if (selectChanged || selectValue === empty) {
                    selectValue = SelectionHandler(coroutineScope, autocompleteViewModel, sheetState, 2)
                    impl.d0(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.p(false)
                impl.S(-1506713793)
                val queryChanged = modelBits == 4 || (dirty and 8) != 0 && impl.i(autocompleteViewModel)
                var queryValue = impl.H()
                if (queryChanged || queryValue === empty) {
                    queryValue = QueryChangeHandler(autocompleteViewModel, 2)
                    impl.d0(queryValue)
                }
                val onQueryChange = queryValue as Function1<*, *>
                // The a0_2.g call with key -1506706996 yields the value compared with the
                // sentinel, so DefaultAction(27) is built only once.
                var dismissValue = androidx.compose.ui.platform.a0_2.g(impl, false, -1506706996)
                if (dismissValue === empty) {
                    dismissValue = DefaultAction(27)
                    impl.d0(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.p(false)
                ComposeSupport.CourseSuggestionSheet(
                    suggestionList, queryText, currentCourse, onSelect, onQueryChange, sheetState, onDismiss, impl,
                    1572864
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = SelectorRestart(autocompleteViewModel, changed, 2)
            }
        }

        /**
         * Shows ConfirmationDialog with both button texts from resources; the positive side runs
         * CompleteLaterAction with the question id and launcher, and the negative side runs
         * SwitchDialogAction on showDialog and showCompleteLaterDialog.
         */
        @JvmStatic
        fun CompleteLaterDialog(
            showDialog: androidx.compose.runtime.m0_2,
            showCompleteLaterDialog: androidx.compose.runtime.m0_2,
            launcher: androidx.activity.compose.l_2,
            context: Context,
            questionId: Long,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(1239263947)
            var dirty = if ((changed and 6) == 0) (if (impl.g(showDialog)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(showCompleteLaterDialog)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 selects impl.i for the launcher; AskQuestionScreen passes 566, which
                // is 0x236: 6 and 0x30 fill the first two slots, and 0x200 selects impl.i while
                // the launcher, Context and id slots stay open for comparison.
                dirty = dirty or
                    (if (if ((changed and 0x200) == 0) impl.g(launcher) else impl.i(launcher)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(context)) 2048 else 1024)
            }
            val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (impl.f(questionId)) 16384 else 8192) else dirty
            // 9362 equals 2 + 16 + 128 + 1024 + 8192, the unchanged value in each of the five
            // slots.
            if ((fullDirty and 0x2493) == 9362 && impl.x()) {
                impl.N()
            } else {
                val title = StringResources.stringResource(2131952593, impl)
                val text = StringResources.stringResource(2131952592, impl)
                val positiveText = StringResources.stringResource(2131952606, impl)
                val negativeText = StringResources.stringResource(2131951873, impl)
                impl.S(493741937)
                val showDialogBits = fullDirty and 0xe
                // The positive action depends on showDialog, Context, questionId (slot 16384) and
                // the launcher, and is rebuilt when any of them differ.
                val positiveChanged = (showDialogBits == 4) or impl.i(context) or ((fullDirty and 0xe000) == 16384) or
                    ((fullDirty and 0x380) == 256 || (fullDirty and 0x200) != 0 && impl.i(launcher))
                var positiveValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                if (positiveChanged || positiveValue === empty) {
                    val action = CompleteLaterAction(showDialog, context, questionId, launcher)
                    impl.d0(action)
                    positiveValue = action
                }
                val onPositive = positiveValue as Function0<*>
                impl.p(false)
                impl.S(493754584)
                // The negative action is rebuilt only when the showDialog slot is 4 or the
                // showCompleteLaterDialog slot is 32.
                val negativeChanged = (showDialogBits == 4) or ((fullDirty and 0x70) == 32)
                var negativeValue = impl.H()
                if (negativeChanged || negativeValue === empty) {
                    negativeValue = SwitchDialogAction(showDialog, showCompleteLaterDialog, 5)
                    impl.d0(negativeValue)
                }
                val onNegative = negativeValue as Function0<*>
                impl.p(false)
                // defaults 0 keeps this function's own negative text; the prompt dialogs pass 16
                // and null to get the resource string instead.
                ConfirmationDialog(
                    showDialog, title, text, positiveText, negativeText, onPositive, onNegative, impl,
                    showDialogBits, 0
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = CompleteLaterDialogRestart(
                    showDialog, showCompleteLaterDialog, launcher, context, questionId, changed
                )
            }
        }

        /**
         * Draws a bordered column with an edit icon at the end edge, the question text and the
         * image when one is given; the icon's action calls onEditText through InvokeAction.
         */
        @JvmStatic
        fun QuestionPreview(
            question: String,
            image: androidx.compose.ui.graphics.A_2?,
            onEditText: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-672461236)
            var dirty = if ((changed and 6) == 0) (if (impl.g(question)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(image)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onEditText)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && impl.x()) {
                impl.N()
            } else {
                val base = androidx.compose.ui.p_2.b
                val background = androidx.compose.ui.graphics.r_2.d
                val shapes = w2_2.a
                val boxModifier = androidx.compose.foundation.t_2.g(
                    androidx.compose.foundation.layout.s0_2.p(
                        androidx.compose.foundation.layout.s0_2.c(
                            androidx.compose.foundation.t_2.f(base, background, (impl.k(shapes) as v2_2).b), 1.0F
                        )
                    ),
                    1f, Colors.border, (impl.k(shapes) as v2_2).b
                )
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(boxModifier, spacing)
                val columnPolicy = androidx.compose.foundation.layout.B_2.a(
                    androidx.compose.foundation.layout.k_2.g(spacing), androidx.compose.ui.c_2.n, impl, 6
                )
                val compositeKeyHash = impl.P
                val localMap = impl.m()
                val materialized = androidx.compose.ui.a_2.d(impl, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.l_2.b
                impl.W()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.g0()
                }
                androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
                val setHash = androidx.compose.ui.node.l_2.f
                if (impl.O || impl.H() != compositeKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
                val editIcon = PainterResources.painterResource(2131231097, impl, 6)
                val end = androidx.compose.ui.c_2.p
                val alignElement = HorizontalAlignElement(end)
                impl.S(276503072)
                // InvokeAction(27, onEditText) is rebuilt only when onEditText's slot holds 256;
                // changes to question or image leave it in place.
                val editChanged = (dirty and 0x380) == 256
                var editValue = impl.H()
                if (editChanged || editValue === androidx.compose.runtime.l_2.a) {
                    editValue = InvokeAction(27, onEditText)
                    impl.d0(editValue)
                }
                val onEdit = editValue as Function0<*>
                impl.p(false)
                androidx.compose.foundation.t_2.c(
                    editIcon, null, androidx.compose.foundation.t_2.l(alignElement, false, null, onEdit, 7), null,
                    null, 0.0F, null, impl, 48, 120
                )
                val bodyStyle = (impl.k(s3_2.a) as r3_2).k
                // dirty and 0xe passes question's own slot through to i3_2.b, and 0x180 fills that
                // call's third slot.
                i3_2.b(
                    question, null, androidx.compose.ui.graphics.r_2.b, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodyStyle, impl, dirty and 0xe or 0x180, 0, 65530
                )
                impl.S(276509951)
                // The image is drawn only when it is non-null, and its slot is shifted from 0x70
                // down to 0xe for the c_2.i call.
                if (image != null) {
                    com.bumptech.glide.c_2.i(image, null, false, impl, dirty shr 3 and 0xe or 0x180, 2)
                }
                impl.p(false)
                impl.p(true)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = QuestionPreviewRestart(question, image, onEditText, changed, 20, false)
            }
        }

        /**
         * Same structure as CourseSelector for schools: the sheet can always be opened with
         * ShowSheetAction, the field shows the selected school's name or an empty string, and
         * selection and query changes go through SelectionHandler and QueryChangeHandler variant
         * 1.
         */
        @JvmStatic
        fun SchoolSelector(
            autocompleteViewModel: SearchSuggestionsViewModel,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-764655930)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.g(autocompleteViewModel) else impl.i(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                var scopeValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                if (scopeValue === empty) {
                    scopeValue = androidx.compose.runtime.b_2.n(kotlin.coroutines.g_2.b, impl)
                    impl.d0(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.C_2
                var label: String? = null
                val sheetState = F1_2.f(true, null, impl, 6, 2)
                val suggestions = androidx.compose.runtime.b_2.m(autocompleteViewModel.schoolSuggestions, impl)
                val query = androidx.compose.runtime.b_2.m(autocompleteViewModel.schoolQuery, impl)
                val selectedSchool = androidx.compose.runtime.b_2.m(autocompleteViewModel.selectedSchoolFlow(), impl)
                val base = androidx.compose.ui.p_2.b
                impl.S(-468358440)
                // Unlike CourseSelector, the open action depends only on scope and sheet state,
                // since no earlier choice limits opening the school sheet.
                val openChanged = impl.i(coroutineScope) or impl.g(sheetState)
                var openValue = impl.H()
                if (openChanged || openValue === empty) {
                    openValue = ShowSheetAction(coroutineScope, sheetState, 9)
                    impl.d0(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.p(false)
                val fieldModifier = androidx.compose.foundation.t_2.l(base, false, null, onOpen, 7)
                val school = selectedSchool.value as School?
                if (school != null) {
                    label = school.name
                }
                val displayText = label ?: ""
                UiSupport.SelectorField(
                    fieldModifier, displayText, StringResources.stringResource(2131952737, impl), 0.0F, false, impl,
                    0, 24
                )
                val suggestionList = suggestions.value as androidx.compose.runtime.snapshots.w_2?
                val queryText = query.value as String?
                val currentSchool = selectedSchool.value as School?
                impl.S(-468345926)
                val modelBits = dirty and 0xe
                val modelChanged = modelBits == 4 || (dirty and 8) != 0 && impl.i(autocompleteViewModel)
                val selectChanged = impl.i(coroutineScope) or modelChanged or impl.g(sheetState)
                var selectValue = impl.H()
                if (selectChanged || selectValue === empty) {
                    selectValue = SelectionHandler(coroutineScope, autocompleteViewModel, sheetState, 1)
                    impl.d0(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.p(false)
                impl.S(-468338446)
                val queryChanged = modelBits == 4 || (dirty and 8) != 0 && impl.i(autocompleteViewModel)
                var queryValue = impl.H()
                if (queryChanged || queryValue === empty) {
                    queryValue = QueryChangeHandler(autocompleteViewModel, 1)
                    impl.d0(queryValue)
                }
                val onQueryChange = queryValue as Function1<*, *>
                // The a0_2.g call with its own key yields the value compared with the sentinel, so
                // DefaultAction(25) is built once.
                var dismissValue = androidx.compose.ui.platform.a0_2.g(impl, false, -468331277)
                if (dismissValue === empty) {
                    dismissValue = DefaultAction(25)
                    impl.d0(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                impl.p(false)
                SchoolSheets.SchoolSheet(
                    suggestionList, queryText, currentSchool, onSelect, onQueryChange, sheetState, onDismiss, impl,
                    1573376, 0
                )
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = SelectorRestart(autocompleteViewModel, changed, 1)
            }
        }

        /**
         * Hosts an Android view through r_2.a: the factory is created once, while the updater
         * wrapping content is rebuilt when content's slot holds 32.
         */
        @JvmStatic
        fun AndroidViewContainer(
            modifier: androidx.compose.ui.s_2,
            content: androidx.compose.runtime.internal.f_2,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(427854957)
            var dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.x()) {
                impl.N()
            } else {
                impl.S(-1126972874)
                var factoryValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                if (factoryValue === empty) {
                    factoryValue = ViewFactory(16)
                    impl.d0(factoryValue)
                }
                val factory = factoryValue as Function1<*, *>
                impl.p(false)
                impl.S(-1126967918)
                val contentChanged = (dirty and 0x70) == 32
                var updateValue = impl.H()
                if (contentChanged || updateValue === empty) {
                    updateValue = ViewUpdater(content, 0)
                    impl.d0(updateValue)
                }
                val update = updateValue as Function1<*, *>
                impl.p(false)
                // dirty shl 3 and 0x70 moves modifier's slot into r_2.a's second slot, where
                // modifier is passed, and 6 fills its first slot.
                androidx.compose.ui.viewinterop.r_2.a(factory, modifier, update, impl, dirty shl 3 and 0x70 or 6, 0)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = ViewContainerRestart(modifier, content, changed, 0)
            }
        }

        /**
         * Shows a selector field with the selected subject's name and a SubjectSheet listing the
         * view model's subjects; there is no query handler, unlike the school and course
         * selectors.
         */
        @JvmStatic
        fun SubjectSelector(
            autocompleteViewModel: SearchSuggestionsViewModel,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-1745759262)
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.g(autocompleteViewModel) else impl.i(autocompleteViewModel)) 4 else 2) or
                    changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && impl.x()) {
                impl.N()
            } else {
                var scopeValue = impl.H()
                val empty = androidx.compose.runtime.l_2.a
                if (scopeValue === empty) {
                    scopeValue = androidx.compose.runtime.b_2.n(kotlin.coroutines.g_2.b, impl)
                    impl.d0(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.C_2
                var label: String? = null
                val sheetState = F1_2.f(true, null, impl, 6, 2)
                val selectedSubject = androidx.compose.runtime.b_2.m(autocompleteViewModel.selectedSubject, impl)
                val subjects = androidx.compose.runtime.b_2.m(autocompleteViewModel.subjects, impl)
                val base = androidx.compose.ui.p_2.b
                impl.S(-1646043707)
                val openChanged = impl.i(coroutineScope) or impl.g(sheetState)
                var openValue = impl.H()
                if (openChanged || openValue === empty) {
                    openValue = ShowSheetAction(coroutineScope, sheetState, 8)
                    impl.d0(openValue)
                }
                val onOpen = openValue as Function0<*>
                impl.p(false)
                val fieldModifier = androidx.compose.foundation.t_2.l(base, false, null, onOpen, 7)
                val subject = selectedSubject.value as Subject?
                if (subject != null) {
                    label = subject.name
                }
                val displayText = label ?: ""
                UiSupport.SelectorField(
                    fieldModifier, displayText, StringResources.stringResource(2131952828, impl), 0.0F, false, impl,
                    24576, 8
                )
                val subjectList = subjects.value as androidx.compose.runtime.snapshots.w_2?
                val currentSubject = selectedSubject.value as Subject?
                impl.S(-1646029023)
                // SelectionHandler here takes the view model first and no variant number, and is
                // rebuilt when the view model, scope or sheet state differ.
                val selectChanged =
                    ((dirty and 0xe) == 4 || (dirty and 8) != 0 && impl.i(autocompleteViewModel)) or
                        impl.i(coroutineScope) or impl.g(sheetState)
                var selectValue = impl.H()
                if (selectChanged || selectValue === empty) {
                    selectValue = SelectionHandler(autocompleteViewModel, coroutineScope, sheetState)
                    impl.d0(selectValue)
                }
                val onSelect = selectValue as Function1<*, *>
                impl.p(false)
                SubjectSheets.SubjectSheet(sheetState, subjectList, currentSubject, onSelect, impl, 512)
            }
            val scope = impl.r()
            if (scope != null) {
                scope.d = SelectorRestart(autocompleteViewModel, changed, 0)
            }
        }

        /**
         * Owns the state of the ask-question flow: seven Boolean states, five launchers, the
         * dialogs driven by those states and the estimated time text. It calls showSuccessScreen
         * once submitted is true, and passes launchers, states and both view models into
         * AskQuestionContent.
         */
        @JvmStatic
        fun AskQuestionScreen(
            question: String,
            questionDetails: String?,
            onBackPressed: Function0<*>,
            showSuccessScreen: (String?) -> Unit,
            moveToLibrary: Function0<*>,
            onClose: Function0<*>?,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as androidx.compose.runtime.t_2
            impl.U(-1083683549)
            var dirty = if ((changed and 6) == 0) (if (impl.g(question)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(questionDetails)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.i(onBackPressed)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.i(showSuccessScreen)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.i(moveToLibrary)) 16384 else 8192)
            }
            // Defaults bit 0x20 marks onClose as omitted: its slot is then set to 0x30000 without
            // comparison and a DefaultAction(23) built once stands in for it.
            val closeDefault = defaults and 0x20
            var onCloseAction = onClose
            if (closeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.i(onClose)) 131072 else 65536)
            }
            // 74898 equals 2 + 16 + 128 + 1024 + 8192 + 65536, the unchanged value in each of the
            // six slots.
            if ((dirty and 0x12493) == 74898 && impl.x()) {
                impl.N()
            } else {
                val empty = androidx.compose.runtime.l_2.a
                if (closeDefault != 0) {
                    impl.S(1569784140)
                    var closeValue = impl.H()
                    if (closeValue === empty) {
                        closeValue = DefaultAction(23)
                        impl.d0(closeValue)
                    }
                    onCloseAction = closeValue as Function0<*>
                    impl.p(false)
                }
                // Both view models come from the same owner lookup sequence, so each throws
                // IllegalStateException on its own when no ViewModelStoreOwner is present.
                impl.T(1890788296)
                val questionOwner = ViewModelOwners.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val questionFactory = ViewModelFactories.create(questionOwner, impl)
                impl.T(1729797275)
                val questionExtras: CreationExtras = if (questionOwner is androidx.lifecycle.q_2) {
                    questionOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtrasDefaults.EMPTY
                }
                val questionModel = ViewModelLookup.viewModel(
                    QuestionViewModel::class.java, questionOwner, questionFactory, questionExtras, impl
                )
                impl.p(false)
                impl.p(false)
                val questionViewModel = questionModel as QuestionViewModel
                impl.T(1890788296)
                val searchOwner = ViewModelOwners.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val searchFactory = ViewModelFactories.create(searchOwner, impl)
                impl.T(1729797275)
                val searchExtras: CreationExtras = if (searchOwner is androidx.lifecycle.q_2) {
                    searchOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtrasDefaults.EMPTY
                }
                val searchModel = ViewModelLookup.viewModel(
                    SearchSuggestionsViewModel::class.java, searchOwner, searchFactory, searchExtras, impl
                )
                impl.p(false)
                impl.p(false)
                val searchViewModel = searchModel as SearchSuggestionsViewModel
                val context = impl.k(AndroidCompositionLocals_androidKt.b) as Context
                val questionState = androidx.compose.runtime.b_2.m(searchViewModel.questionState, impl)
                impl.S(1569794264)
                // Each state starts as b_2.t(false) built only once; the a0_2.g calls with their
                // own keys supply the value compared with the sentinel for each of the later six.
                var idPromptValue = impl.H()
                if (idPromptValue === empty) {
                    idPromptValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(idPromptValue)
                }
                val showQuestionIdPrompt = idPromptValue as androidx.compose.runtime.m0_2
                var upgradeValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569797112)
                if (upgradeValue === empty) {
                    upgradeValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(upgradeValue)
                }
                val showUpgradePrompt = upgradeValue as androidx.compose.runtime.m0_2
                var purchaseValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569799736)
                if (purchaseValue === empty) {
                    purchaseValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(purchaseValue)
                }
                val showPurchasePrompt = purchaseValue as androidx.compose.runtime.m0_2
                var subscriptionValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569802360)
                if (subscriptionValue === empty) {
                    subscriptionValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(subscriptionValue)
                }
                val showSubscriptionDialog = subscriptionValue as androidx.compose.runtime.m0_2
                var submittedValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569804984)
                if (submittedValue === empty) {
                    submittedValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(submittedValue)
                }
                val submitted = submittedValue as androidx.compose.runtime.m0_2
                var completeLaterValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569807736)
                if (completeLaterValue === empty) {
                    completeLaterValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(completeLaterValue)
                }
                val showCompleteLater = completeLaterValue as androidx.compose.runtime.m0_2
                var moveToLibraryValue = androidx.compose.ui.platform.a0_2.g(impl, false, 1569810712)
                if (moveToLibraryValue === empty) {
                    moveToLibraryValue = androidx.compose.runtime.b_2.t(false)
                    impl.d0(moveToLibraryValue)
                }
                val showMoveToLibrary = moveToLibraryValue as androidx.compose.runtime.m0_2
                impl.p(false)

                // A new StartForResultContract is created on each composition, while the result
                // handler is reused until the view model differs.
                val subscriptionContract = StartForResultContract(0)
                impl.S(1569816883)
                val subscriptionChanged = impl.i(questionViewModel)
                var subscriptionResultValue = impl.H()
                if (subscriptionChanged || subscriptionResultValue === empty) {
                    subscriptionResultValue = LauncherResultHandler(questionViewModel, showSubscriptionDialog, 0)
                    impl.d0(subscriptionResultValue)
                }
                val onSubscriptionResult = subscriptionResultValue as Function1<*, *>
                impl.p(false)
                val subscriptionLauncher =
                    rememberLauncherForActivityResult(subscriptionContract, onSubscriptionResult, impl, 0)
                impl.S(1569836323)
                // SubscriptionRequiredDialog gets 70, which is 0x46: the showDialog slot is filled
                // with 6 and bit 0x40 makes it compare the launcher with impl.i.
                if (showSubscriptionDialog.value as Boolean) {
                    SubscriptionRequiredDialog(showSubscriptionDialog, subscriptionLauncher, impl, 70)
                }
                impl.p(false)

                val idContract = StartForResultContract(0)
                impl.S(1569846068)
                val idChanged = impl.i(questionViewModel)
                var idResultValue = impl.H()
                if (idChanged || idResultValue === empty) {
                    idResultValue = LauncherResultHandler(questionViewModel, showQuestionIdPrompt, 1)
                    impl.d0(idResultValue)
                }
                val onIdResult = idResultValue as Function1<*, *>
                impl.p(false)
                val idLauncher = rememberLauncherForActivityResult(idContract, onIdResult, impl, 0)
                impl.S(1569866559)
                if (showQuestionIdPrompt.value as Boolean) {
                    // dirty shr 6 and 0x380 moves moveToLibrary's slot 0xe000 onto the dialog's
                    // onMoveToLibrary slot 0x380, and 0x46 fills showDialog's slot and selects
                    // impl.i for the launcher.
                    QuestionIdPromptDialog(
                        showQuestionIdPrompt, idLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.p(false)

                val purchaseContract = StartForResultContract(0)
                impl.S(1569875503)
                // This handler and the upgrade handler are built only once and do not depend on
                // any parameter; both write to the shared submitted state together with their own
                // prompt flag.
                var purchaseResultValue = impl.H()
                if (purchaseResultValue === empty) {
                    purchaseResultValue = ResultFlagHandler(submitted, showPurchasePrompt, 2)
                    impl.d0(purchaseResultValue)
                }
                val onPurchaseResult = purchaseResultValue as Function1<*, *>
                impl.p(false)
                val purchaseLauncher = rememberLauncherForActivityResult(purchaseContract, onPurchaseResult, impl, 48)
                impl.S(1569881935)
                if (showPurchasePrompt.value as Boolean) {
                    PurchasePromptDialog(
                        showPurchasePrompt, purchaseLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.p(false)

                val upgradeContract = StartForResultContract(0)
                impl.S(1569890550)
                var upgradeResultValue = impl.H()
                if (upgradeResultValue === empty) {
                    upgradeResultValue = ResultFlagHandler(submitted, showUpgradePrompt, 3)
                    impl.d0(upgradeResultValue)
                }
                val onUpgradeResult = upgradeResultValue as Function1<*, *>
                impl.p(false)
                val upgradeLauncher = rememberLauncherForActivityResult(upgradeContract, onUpgradeResult, impl, 48)
                impl.S(1569897219)
                if (showUpgradePrompt.value as Boolean) {
                    UpgradePromptDialog(
                        showUpgradePrompt, upgradeLauncher, moveToLibrary, impl, dirty shr 6 and 0x380 or 0x46
                    )
                }
                impl.p(false)

                val completeLaterContract = StartForResultContract(0)
                impl.S(1569906181)
                // The complete-later handler is rebuilt when the view model or Context differ, or
                // when moveToLibrary's slot holds 16384.
                val completeLaterChanged =
                    impl.i(questionViewModel) or impl.i(context) or ((0xe000 and dirty) == 16384)
                var completeLaterResultValue = impl.H()
                if (completeLaterChanged || completeLaterResultValue === empty) {
                    completeLaterResultValue = ResultCallback(questionViewModel, context, moveToLibrary, 12)
                    impl.d0(completeLaterResultValue)
                }
                val onCompleteLaterResult = completeLaterResultValue as Function1<*, *>
                impl.p(false)
                val completeLaterLauncher =
                    rememberLauncherForActivityResult(completeLaterContract, onCompleteLaterResult, impl, 0)
                impl.S(1569912531)
                val showLater = showCompleteLater.value as Boolean
                var estimate: String? = null
                // CompleteLaterDialog is drawn only when the view model's question has a non-null
                // id; with the state true and no id, nothing appears and the state stays true.
                if (showLater) {
                    val questionData = questionViewModel.questionData
                    val questionId: Long? = questionData?.id
                    if (questionId != null) {
                        CompleteLaterDialog(
                            showCompleteLater, showMoveToLibrary, completeLaterLauncher, context, questionId, impl,
                            566
                        )
                    }
                }
                impl.p(false)
                impl.S(1569924114)
                if (showMoveToLibrary.value as Boolean) {
                    // dirty shr 9 and 0x70 moves moveToLibrary's slot 0xe000 down to
                    // MoveToLibraryDialog's 0x70 slot, and 6 fills its showDialog slot.
                    MoveToLibraryDialog(dirty shr 9 and 0x70 or 6, impl, showMoveToLibrary, moveToLibrary)
                }
                impl.p(false)
                val minutesState = androidx.compose.runtime.b_2.m(questionViewModel.estimatedMinutes, impl)
                // Format the estimate once as "d days h hours m minutes".
                if ((minutesState.value as Number).toLong() != -1L && questionViewModel.estimatedTimeText == null) {
                    // For 3000 minutes, days is 2 and 3000 % 2880 leaves 120, which gives 2 hours
                    // and 0 minutes; parts with a zero value are left out and each kept part ends
                    // in a space.
                    var minutes = (minutesState.value as Number).toLong()
                    if (minutes > 0L) {
                        val builder = StringBuilder()
                        val days = minutes / 1440L
                        if (days > 0L) {
                            // For days of 1 or more, minutes lies below 1440 times days plus one,
                            // so taking it modulo 1440 times days gives the same remainder as
                            // subtracting one day-count of minutes.
                            minutes %= 1440L * days
                        }
                        val hours = minutes / 60L
                        val remainingMinutes = minutes % 60L
                        if (days > 0L) {
                            builder.append(days)
                            builder.append(" ")
                            // The singular string is used only for exactly 1; the same rule
                            // applies to hours and minutes below.
                            builder.append(
                                if (days == 1L) context.getString(2131952024) else context.getString(2131952025)
                            )
                            builder.append(" ")
                        }
                        if (hours > 0L) {
                            builder.append(hours)
                            builder.append(" ")
                            builder.append(
                                if (hours == 1L) context.getString(2131952233) else context.getString(2131952234)
                            )
                            builder.append(" ")
                        }
                        if (remainingMinutes > 0L) {
                            builder.append(remainingMinutes)
                            builder.append(" ")
                            builder.append(
                                if (remainingMinutes == 1L) context.getString(2131952410)
                                else context.getString(2131952411)
                            )
                            builder.append(" ")
                        }
                        estimate = builder.toString()
                    }
                    // The text is written even when it is null for a non-positive estimate, so the
                    // block runs again on later compositions until a positive estimate arrives;
                    // after one is stored, it is not rebuilt.
                    questionViewModel.estimatedTimeText = estimate
                }
                // showSuccessScreen runs on every composition while submitted holds true, each
                // time with the stored estimate text, which may be null.
                if (submitted.value as Boolean) {
                    showSuccessScreen.invoke(questionViewModel.estimatedTimeText)
                }
                // r2_2.a receives a BackNavigationContent around onBackPressed and an
                // AskQuestionContent carrying both view models, the Context, four of the
                // launchers, the submitted and complete-later states, the question strings, the
                // close action and questionState.
                r2_2.a(
                    null,
                    androidx.compose.runtime.internal.g_2.d(-679913505, BackNavigationContent(3, onBackPressed), impl),
                    null, null, null, 0, 0L, 0L, null,
                    androidx.compose.runtime.internal.g_2.d(
                        1254205876,
                        AskQuestionContent(
                            questionViewModel, subscriptionLauncher, context, purchaseLauncher, idLauncher,
                            upgradeLauncher, submitted, showCompleteLater, searchViewModel, question,
                            questionDetails, onCloseAction, questionState
                        ),
                        impl
                    ),
                    impl, 805306416, 509
                )
            }
            val scope = impl.r()
            if (scope != null) {
                // The restart carries onCloseAction after the default substitution, together with
                // the original changed and defaults values.
                scope.d = AskQuestionScreenRestart(
                    question, questionDetails, onBackPressed, showSuccessScreen, moveToLibrary, onCloseAction,
                    changed, defaults
                )
            }
        }

        /**
         * A null value leaves the key absent instead of storing a JSON null, so readers using has
         * see no entry.
         */
        @JvmStatic
        fun putIfNotNull(json: JSONObject, key: String, value: Any?) {
            if (value != null) {
                json.put(key, value)
            }
        }

        @JvmStatic
        fun boxValue(value: Int) {
            java.lang.Integer(value)
        }

        /**
         * Every key must map to an array or getJSONArray throws; entries that cannot be read as
         * numbers become 0 through optInt, and duplicates across arrays collapse into one element
         * of the returned set.
         */
        @JvmStatic
        fun collectIntValues(json: JSONObject): Set<Int> {
            val values = ArrayList<Int>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val jsonArray = json.getJSONArray(keys.next())
                val ints = toIntArray(jsonArray)
                for (value in ints) {
                    values.add(value)
                }
            }
            return values.toSet()
        }

        @JvmStatic
        fun logIfLoggable(tag: String, format: String, arg: Any?) {
            if (Log.isLoggable("TRuntime.$tag", 3)) {
                String.format(format, arg)
            }
        }

        /**
         * Returns the other camera id when exactly the ids "0" and "1" are involved: for
         * lensFacing 1 it returns "1" if camera "0" reports 1, and for lensFacing 0 it returns "0"
         * if camera "1" reports 0. Any other input, including a null lensFacing, gives null.
         */
        @JvmStatic
        @Throws(CameraAccessError::class)
        fun findOppositeCameraId(
            cameraManager: CameraManagerWrapper,
            lensFacing: Int?,
            cameraIds: List<*>
        ): String? {
            var cameraId: String? = null
            if (lensFacing == null) {
                return null
            }
            // Both ids must be in cameraIds before any characteristics are read; a list with only
            // "0", or with other ids, returns null without touching cameraManager.
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (lensFacing == 1) {
                    if ((cameraManager.characteristics("0").get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                        cameraId = "1"
                    }
                } else if (lensFacing == 0 &&
                    (cameraManager.characteristics("1").get(CameraCharacteristics.LENS_FACING) as Int) == 0
                ) {
                    cameraId = "0"
                }
            }
            return cameraId
        }

        /**
         * Finds the Application behind context.applicationContext, either directly or by following
         * baseContext through wrappers, and asks UiSupport.entryPoint for the requested type.
         */
        @JvmStatic
        fun entryPointFromApplication(context: Context, entryPoint: Class<*>): Any? {
            val applicationContext = context.applicationContext
            val application: Application
            if (applicationContext is Application) {
                application = applicationContext
            } else {
                var current: Context? = applicationContext
                // The first pass checks applicationContext itself, which is known not to be an
                // Application here; any Context in the chain that is not a ContextWrapper ends the
                // search with IllegalStateException.
                do {
                    if (current !is ContextWrapper) {
                        throw IllegalStateException(
                            "Could not find an Application in the given context: $applicationContext"
                        )
                    }
                    current = current.baseContext
                } while (current !is Application)
                application = current
            }
            return UiSupport.entryPoint(entryPoint, application)
        }

        /**
         * Returns the nested Bundle stored under key; a missing key, or one that getBundle cannot
         * return as a Bundle, raises IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle =
            bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " +
                            "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
    }
}
