@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.util3






import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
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
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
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

abstract class AppUtilsMerged {
    companion object {
        /**
         * Applies optionsBuilder to a fresh h0_2, copies its fields into builder.a and builds a
         * g0_2 from them.
         */
        @JvmStatic
        fun navOptions(optionsBuilder: (androidx.navigation.h0_2) -> Unit): androidx.navigation.g0_2 {
            val builder = androidx.navigation.h0_2()
            optionsBuilder.invoke(builder)
            val singleTop = builder.b
            val inner = builder.a
            inner.a = singleTop
            inner.b = builder.c
            val popUpToRoute = builder.e
            // popUpToRoute wins over popUpToId. With a route, the id field is reset to -1. Without
            // one, the id is passed on as set and the route stays null.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                inner.d = popUpToRoute
                inner.c = -1
                // inner.e is set to false in both branches, whatever the builder held.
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

        @JvmStatic
        fun resetLeading(target: ValueSink) {
            target.setLeading(ValueKind.ZERO)
        }

        @JvmStatic
        fun resetTrailing(target: ValueSink) {
            target.setTrailing(ValueKind.ZERO)
        }

        @JvmStatic
        fun jsonObjectOrNull(key: String, json: JSONObject): JSONObject? {
            if (json.has(key)) {
                return json.getJSONObject(key)
            }
            return null
        }

        @JvmStatic
        fun stringOrNull(key: String, json: JSONObject): String? {
            if (json.has(key)) {
                return json.getString(key)
            }
            return null
        }

        /**
         * A ClassNotFoundException becomes an IllegalArgumentException. The four reflective
         * failures from the no-arg constructor go through throwInstantiateGlideModuleException,
         * whose Nothing return type lets each catch branch serve as a value of the try expression.
         */
        @JvmStatic
        fun parseGlideModule(className: String) {
            val moduleClass: Class<*> = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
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
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        /**
         * Finds a registry owner, keeps the holder and launcher across passes and returns the
         * launcher. Throws IllegalStateException when no owner can be found.
         */
        @JvmStatic
        fun rememberLauncherForActivityResult(
            contract: ActivityResultContract<*, *>,
            onResult: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ): androidx.activity.compose.ManagedActivityResultLauncher<Any?, *> {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startReplaceableGroup(-1408504823)
            callComposable(impl) { rememberUpdatedState(contract) }
            val currentOnResult = callComposable(impl) { rememberUpdatedState(onResult) }
            val key = SaveableStates.rememberSaveable(
                arrayOf<Any>(), null, null, androidx.activity.compose.d_2.i, impl, 3072, 6
            ) as String
            impl.startReplaceableGroup(1418020823)
            var registryOwner = impl.consume(androidx.activity.compose.j.a) as ResultRegistryOwner?
            if (registryOwner == null) {
                var context: Context? = impl.consume(AndroidCompositionLocals_androidKt.b) as Context?
                // Walk the wrapper chain until an owner is found.
                while (context is ContextWrapper) {
                    if (context is ResultRegistryOwner) {
                        break
                    }
                    context = context.baseContext
                }
                // context is still a ContextWrapper only when the loop broke on an owner, so the
                // cast holds. A chain ending at a non-wrapper yields null, even when that last
                // context implements ResultRegistryOwner.
                registryOwner = if (context is ContextWrapper) context as ResultRegistryOwner else null
            }
            impl.endReplaceableGroup()
            // There is no owner from the local value or from the context chain, so this fails at
            // once rather than returning a launcher with no registry.
            if (registryOwner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = registryOwner.activityResultRegistry
            impl.startReplaceableGroup(-1672765924)
            // The holder and the launcher are each built only when impl.rememberedValue() returns empty, so
            // later passes return the same launcher wrapping the same holder.
            var holderValue = impl.rememberedValue()
            val empty = Composer.Empty
            if (holderValue === empty) {
                holderValue = androidx.activity.compose.a_2()
                impl.updateRememberedValue(holderValue)
            }
            val holder = holderValue as androidx.activity.compose.a_2
            impl.endReplaceableGroup()
            impl.startReplaceableGroup(-1672765850)
            var launcherValue = impl.rememberedValue()
            if (launcherValue === empty) {
                launcherValue = androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>(holder)
                impl.updateRememberedValue(launcherValue)
            }
            val launcher = launcherValue as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>
            impl.endReplaceableGroup()
            impl.startReplaceableGroup(-1672765582)
            // Using `or` instead of `||` runs every impl.g call on each pass, whatever the earlier
            // results. The effect is rebuilt when any of holder, registry, key, contract or
            // currentOnResult is flagged.
            val effectChanged = impl.changed(holder) or impl.changed(registry) or impl.changed(key) or impl.changed(contract) or
                impl.changed(currentOnResult)
            var effectValue = impl.rememberedValue()
            if (effectChanged || effectValue === empty) {
                val effect = androidx.activity.compose.c_2(holder, registry, key, contract, currentOnResult)
                impl.updateRememberedValue(effect)
                effectValue = effect
            }
            val effectFunction = effectValue as Function1<*, *>
            impl.endReplaceableGroup()
            // The M_2 object is rebuilt on a change of registry, key or contract, but not of
            // currentOnResult.
            val registryChanged = impl.changed(registry) or impl.changed(key)
            val disposableChanged = impl.changed(contract) or registryChanged
            var disposableValue = impl.rememberedValue()
            if (disposableChanged || disposableValue === empty) {
                disposableValue = androidx.compose.runtime.M_2(effectFunction)
                impl.updateRememberedValue(disposableValue)
            }
            impl.endReplaceableGroup()
            return launcher
        }

        /**
         * resolveRefs is true, so a reference is followed to its final value before typedValue is
         * returned. Null means the theme has no value for the attribute.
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
         * Returns the data field of the resolved value. The message names componentName and the
         * attribute's resource name. getResourceName itself throws Resources.NotFoundException for
         * an id it cannot find, which then replaces that message.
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
         * Only IllegalAccessException is swallowed, leaving obj unchanged with no signal. A type
         * mismatch, or a null obj for an instance field, still throws.
         */
        @JvmStatic
        fun setFieldValue(field: Field, obj: Any, value: Any?) {
            try {
                field.set(obj, value)
            } catch (e: IllegalAccessException) {
            }
        }

        /**
         * Declared to return Nothing so it can stand in expression position. It always throws,
         * with e as the cause.
         */
        @JvmStatic
        fun throwInstantiateGlideModuleException(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }

        /**
         * "event_type" is required: getString throws JSONException when it is missing, failing the
         * whole conversion. Every other field is optional and stays null when its key is absent. A
         * key present with the wrong type, such as "time" holding text that isn't a number, makes
         * getLong or getDouble throw.
         */
        @JvmStatic
        fun toBaseEvent(json: JSONObject): AnalyticsEvent {
            val event = AnalyticsEvent()
            val eventType = json.getString("event_type")
            event.eventType = eventType
            event.userId = stringOrNull("user_id", json)
            event.deviceId = stringOrNull("device_id", json)
            var ingestionInfo: IngestionInfo? = null
            event.timestamp = if (json.has("time")) json.getLong("time") else null
            val eventProperties = jsonObjectOrNull("event_properties", json)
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
            // quantity goes through getInt, so a fractional value is truncated toward zero; 2.7
            // becomes 2.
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
            // appSetId uses optString with a null fallback instead of stringOrNull. For an absent
            // key both give null.
            event.appSetId = json.optString("android_app_set_id", null)
            event.eventId = if (json.has("event_id")) json.getLong("event_id") else null
            event.sessionId = if (json.has("session_id")) json.getLong("session_id") else null
            event.insertId = stringOrNull("insert_id", json)
            event.library = if (json.has("library")) json.getString("library") else null
            event.partnerId = stringOrNull("partner_id", json)
            // "plan" must be an object when present, or getJSONObject throws. Each of its four
            // fields is null when missing.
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
            // "ingestion_metadata" must also be an object when present. Without it, ingestionInfo
            // stays null.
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
         * One element that isn't an object, or that fails toBaseEvent, throws and discards the
         * whole list. An empty array gives an empty list.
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
         * optInt never throws: a non-numeric element becomes 0 and a fraction is truncated, so [1,
         * "x", 3.9] gives [1, 0, 3].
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
         * getJSONObject throws on the first element that isn't an object.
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
         * Reports each scrollable semantics node under node to consumer, with its depth. A
         * scrollable node is handed to a recursive call, so this loop does not walk its children.
         * Depth rises only at scrollable nodes: starting from 0, an outer scroller is reported at
         * 1 and one nested inside it at 2, however many plain nodes lie between.
         */
        @JvmStatic
        fun collectScrollableNodes(
            node: androidx.compose.ui.semantics.p_2,
            depth: Int,
            consumer: androidx.compose.ui.scrollcapture.k_2
        ) {
            val stack = androidx.compose.runtime.collection.e_2(arrayOfNulls<androidx.compose.ui.semantics.p_2>(16))
            var children = node.g(false, false, false)
            while (true) {
                stack.e(stack.d, children)
                while (true) {
                    val size = stack.d
                    if (size == 0) {
                        return
                    }
                    val child = stack.l(size - 1) as androidx.compose.ui.semantics.p_2
                    // Nodes for which e0_2.j returns true, and nodes whose config has s_2.i, are
                    // passed over together with their children.
                    if (!androidx.compose.ui.platform.e0_2.j(child)) {
                        val config = child.d
                        val props = config.b
                        if (props.c(androidx.compose.ui.semantics.s_2.i)) {
                            continue
                        }
                        // Every node that gets here must have a coordinator. A missing one throws
                        // rather than being skipped.
                        val coordinator = child.c()
                            ?: throw Exceptions.illegalState("Expected semantics node to have a coordinator.")
                        val bounds = RectConversions.toBounds(androidx.compose.ui.layout.u_2.e(coordinator))
                        // Empty or inverted bounds are skipped along with their whole subtree.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollAction = config.b.g(androidx.compose.ui.semantics.h_2.e) as Function2<*, *, *>?
                            val scrollRange =
                                props.g(androidx.compose.ui.semantics.s_2.t) as androidx.compose.ui.semantics.g_2?
                            if (scrollAction != null && scrollRange != null &&
                                ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0.0F
                            ) {
                                // A node counts as scrollable only with both the h_2.e action and
                                // the s_2.t range, and only when the range's b value is above 0.
                                val childDepth = depth + 1
                                consumer.invoke(
                                    androidx.compose.ui.scrollcapture.l_2(child, childDepth, bounds, coordinator)
                                )
                                collectScrollableNodes(child, childDepth, consumer)
                                continue
                            }
                            // A visible node that doesn't scroll has its children taken for the
                            // next round of the outer loop.
                            children = child.g(false, false, false)
                            break
                        }
                    }
                }
            }
        }

        /**
         * Valid when 0 <= index < size; index 5 with size 5 fails as not less than size. A
         * negative index is reported first, even with a negative size. A non-negative index with a
         * negative size throws IllegalArgumentException instead of IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException(p2_2.e(size, "negative size: "))
                }
                message = com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * Unlike checkElementIndex, index == size passes: (5, 5) is accepted and (6, 5) is not.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        /**
         * Requires 0 <= start <= end <= size. The message checks start first, then end, then their
         * order: (3, 2, 5) reports end below start, while (-1, 2, 5) reports the start index.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            com.google.common.base.Strings.lenientFormat(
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
         * Builds the message only. A negative size throws IllegalArgumentException here, but only
         * once a negative index has been ruled out.
         */
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            if (index < 0) {
                return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException(p2_2.e(size, "negative size: "))
            }
            return com.google.common.base.Strings.lenientFormat(
                "%s (%s) must not be greater than size (%s)", description, index, size
            )
        }

        /**
         * A null value leaves the key out, so a reader sees an absent key rather than a JSON null.
         * Any existing entry under key is kept.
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
         * Every value in json must be an array, or getJSONArray throws. Values from all arrays are
         * merged; duplicates collapse and first-seen order is kept, so {"a":[1,2],"b":[2,3]} gives
         * {1, 2, 3}. Non-numeric elements turn into 0 through toIntArray.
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

        /**
         * The tag checked is "TRuntime." plus tag. Log.isLoggable rejects tags longer than 23
         * characters on older Android releases, which leaves 14 characters for tag.
         */
        @JvmStatic
        fun logIfLoggable(tag: String, format: String, arg: Any?) {
            if (Log.isLoggable("TRuntime.$tag", 3)) {
                String.format(format, arg)
            }
        }

        /**
         * Only ids "0" and "1" are considered, and only when both are listed. Any other layout, a
         * null lensFacing, or a facing other than 0 or 1 returns null. With lensFacing 1, "1" is
         * returned when camera "0" reports facing 1; with lensFacing 0, "0" is returned when
         * camera "1" reports facing 0. A camera without a LENS_FACING value makes the Int cast
         * throw.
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
         * Follows baseContext from the application context until an Application appears. A null
         * application context, or a chain ending at a non-wrapper, throws IllegalStateException
         * naming the starting context.
         */
        @JvmStatic
        fun entryPointFromApplication(context: Context, entryPoint: Class<*>): Any? {
            val applicationContext = context.applicationContext
            val application: Application
            if (applicationContext is Application) {
                application = applicationContext
            } else {
                var current: Context? = applicationContext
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
         * getBundle returns null both for a missing key and for a value of another type, and both
         * end in IllegalArgumentException.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle =
            bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. " +
                            "This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )

        /**
         * A full-width bordered card showing the course name, the item count line, a1_2.e with the
         * icon painter and schoolName, then a course label. Spacers of 4, 32 and 16 separate them.
         */
        @JvmStatic
        fun CourseCard(
            modifier: androidx.compose.ui.Modifier,
            courseName: String,
            itemCount: Long,
            schoolName: String,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-669127722)
            // Slots are modifier at mask 6, courseName at 0x30, itemCount at 0x180 and schoolName
            // at 0xc00.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(courseName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(itemCount)) 256 else 128)
            }
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (impl.changed(schoolName)) 2048 else 1024) else dirty
            // 0x493 is bit 0 plus the low bits of the four slots; 1170 = 0x492.
            if ((fullDirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val fillWidth = modifier.fillMaxWidth(1.0F)
                val borderColor = Colors.border
                val shapes = LocalShapes
                val cardModifier = fillWidth.border(Dp(1f), Color(borderColor.toULong()), (impl.consume(shapes) as Shapes).b).background(Color(packedWhite.toULong()), (impl.consume(shapes) as Shapes).b)
                val padding = 16f
                val paddedModifier = cardModifier.padding(Dp(padding))
                val columnPolicy = callComposable(impl) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = impl.materialize(paddedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val typography = LocalTypography
                val titleStyle = androidx.compose.ui.text.TextStyle.a(
                    (impl.consume(typography) as Typography).k, Colors.textPrimary, 0L,
                    androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210
                )
                val base = Modifier
                // fullDirty shr 3 and 0xe moves courseName's slot (bits 4-6) down to the first
                // slot, because the text is the first argument of i3_2.b. 0x30 presets that call's
                // second slot.
                ComposeJ.Text(
                    courseName, base.fillMaxWidth(1.0F), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, titleStyle, impl, fullDirty shr 3 and 0xe or 0x30, 3072,
                    57340
                )
                callComposable(impl) { Spacer(base.height(Dp(4f))) }
                val formatArgs = arrayOfNulls<Any>(1)
                // toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE wraps; for
                // example, 4294967297L becomes 1. The same int picks the plural form and fills the
                // placeholder.
                val count = itemCount.toInt()
                formatArgs[0] = count
                val quantityString = ComposeSupport.resources(impl)
                    .getQuantityString(2131820544, count, *Arrays.copyOf(formatArgs, 1))
                val countStyle = androidx.compose.ui.text.TextStyle.a(
                    (impl.consume(typography) as Typography).l, Colors.textSecondary, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                ComposeJ.Text(
                    quantityString, base.fillMaxWidth(1.0F), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, countStyle, impl, 48, 3072, 57340
                )
                callComposable(impl) { Spacer(base.height(Dp(32f))) }
                // (fullDirty shl 3) and 0xe000 moves schoolName's slot (bits 10-12) up to the
                // fifth slot, which is schoolName's position in this call.
                a1_2.e(
                    null, null, null, PainterResources.painterResource(2131231110, impl, 6), schoolName, null, 1,
                    packedBlack, impl, (0xe000 and (fullDirty shl 3)) or 0xd80000, 39
                )
                callComposable(impl) { Spacer(base.height(Dp(padding))) }
                Labels.TypeLabel(null, StringResources.stringResource(2131952001, impl), LabelType.COURSE, impl, 384)
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseCardRestart(modifier, courseName, itemCount, schoolName, changed, 0))
            }
        }

        @JvmStatic
        fun CourseCardCompact(
            modifier: androidx.compose.ui.Modifier,
            courseName: String,
            itemCount: Long,
            schoolName: String,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val impl = composer as androidx.compose.runtime.Composer
            impl.startRestartGroup(-1513941832)
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(courseName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(itemCount)) 256 else 128)
            }
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (impl.changed(schoolName)) 2048 else 1024) else dirty
            if ((fullDirty and 0x493) == 1170 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                val fillWidth = modifier.fillMaxWidth(1.0F)
                // smallGap (1f) serves both as the border width and as the height of the two
                // spacers below.
                val smallGap = 1f
                val borderColor = Colors.border
                val shapes = LocalShapes
                val cardModifier = fillWidth.border(Dp(smallGap), Color(borderColor.toULong()), (impl.consume(shapes) as Shapes).d).background(Color(packedWhite.toULong()), (impl.consume(shapes) as Shapes).d).padding(Dp(16f))
                val columnPolicy = callComposable(impl) { columnMeasurePolicy(Arrangement.spacedBy(Dp(4f)), Alignment.Start) }
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val materialized = impl.materialize(cardModifier)
                val nodeFactory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(compositeKeyHash, impl, compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val typography = LocalTypography
                val smallStyle = (impl.consume(typography) as Typography).l
                val primaryColor = Colors.textPrimary
                val titleStyle = androidx.compose.ui.text.TextStyle.a(
                    smallStyle, primaryColor, 0L, androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null,
                    null, 16777210
                )
                val base = Modifier
                ComposeJ.Text(
                    courseName, base.fillMaxWidth(1.0F), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, titleStyle, impl, fullDirty shr 3 and 0xe or 0x30, 3072,
                    57340
                )
                callComposable(impl) { Spacer(base.height(Dp(smallGap))) }
                val formatArgs = arrayOfNulls<Any>(1)
                val count = itemCount.toInt()
                formatArgs[0] = count
                val quantityString = ComposeSupport.resources(impl)
                    .getQuantityString(2131820544, count, *Arrays.copyOf(formatArgs, 1))
                val countStyle = androidx.compose.ui.text.TextStyle.a(
                    (impl.consume(typography) as Typography).l, Colors.textSecondary, 0L, null, null, null, 0L, 0, 0L, null,
                    null, 16777214
                )
                ComposeJ.Text(
                    quantityString, base.fillMaxWidth(1.0F), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 1, 0, null, countStyle, impl, 48, 3072, 57340
                )
                callComposable(impl) { Spacer(base.height(Dp(smallGap))) }
                val schoolStyle = androidx.compose.ui.text.TextStyle.a(
                    (impl.consume(typography) as Typography).l, primaryColor, 0L, null, null, null, 0L, 0, 0L, null, null,
                    16777214
                )
                // fullDirty shr 9 and 0xe moves schoolName's slot (bits 10-12) down to the first
                // slot, since schoolName is the text argument here.
                ComposeJ.Text(
                    schoolName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    schoolStyle, impl, fullDirty shr 9 and 0xe, 3072, 57342
                )
                Labels.TypeLabel(null, StringResources.stringResource(2131952001, impl), LabelType.COURSE, impl, 384)
                impl.endNode()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseCardRestart(modifier, courseName, itemCount, schoolName, changed, 1))
            }
        }
    }
}
