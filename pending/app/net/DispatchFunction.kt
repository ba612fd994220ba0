/*
 * Routes a two-argument call to one of seven behaviours chosen by kind, casting target and both
 * arguments to the types that branch expects. Kinds 0, 1 and 5 copy a name and its list of values
 * into a values builder, a header writer or a router. Kind 4 forwards headers to an appender, kind
 * 2 opens the crop screen and kind 3 saves an A/B test bucket. Any other kind acts as a fold step
 * over coroutine context elements and checks that an emission stays inside the collector's job.
 */
package app.net

import account.AccountState
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.a0_2
import app.core.AbstractRouter
import app.device.HeaderWriter
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Activities.Onboarding.ComposeContentLambda
import com.mitevel.mitevel.Persistence.Database.Models.DevOptionsABTestBucketDO
import com.mitevel.mitevel.Repositories.ActionHandler
import com.mitevel.mitevel.ui.Components.camera.CameraNavHostView
import com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute
import com.mitevel.mitevel.ui.common.ImageSource
import io.ktor.client.engine.m_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.o_2
import kotlinx.coroutines.s0_2
import scope.ScopedCoroutine

/** Two-argument callback whose behaviour is selected by [kind]. */
class DispatchFunction(val target: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(first: Any?, second: Any?): Any {
    if (kind == 0) {
      val str = first as String
      val value = second as List<String>
      (target as DocumentState).valuesBuilder.addAll(str, value)
      return Unit
    }
    if (kind == 1) {
      val value = first as String
      val headerInfo = second as  List<String>
      (target as HeaderWriter).setHeader(value, java.lang.String.join(",", headerInfo))
      return Unit
    }
    if (kind == 2) {
      val uri = first as Uri
      val source = second as ImageSource
      // Only ImageSource.PHOTO sets the flag; every other source passes false.
      val isPhoto = source == ImageSource.PHOTO
      val router = target as CameraNavHostView
      router.navigateTo(FullScreenCropImageRoute(uri.toString(), isPhoto))
      return Unit
    }
    if (kind == 3) {
      val value = first as String
      val str = second as String
      (target as MutableState<Boolean>).value = false
      val actionHandler: ActionHandler = RealmManager.getInstance().userStore
      // Both strings must hold a non-whitespace code point; an empty or all-blank string leads to
      // the exception.
      if (containsNonWhitespace(value) && containsNonWhitespace(str)) {
        val realm = actionHandler.target as io.realm.v_2
        // Keep the a(), L(...), l() order around the stored bucket, and do it before the current
        // user is refreshed.
        realm.a()
        realm.L(DevOptionsABTestBucketDO(value, str))
        realm.l()
        AccountState.updateCurrentUser(false)
        return Unit
      }
      throw IllegalArgumentException(a0_2.m("Invalid arguments ", value, "or", str))
    }
    if (kind == 4) {
      val str = first as String
      val value = second as List<String>
      // Content-Length and Content-Type are dropped here and never reach the appender.
      if ("Content-Length" == str) {
        return Unit
      }
      if ("Content-Type" == str) {
        return Unit
      }
      val appender = target as ComposeContentLambda
      if (m_2.a.contains(str)) {
        // These headers are passed on one value at a time.
        value.forEach { appender.invoke(str, it) }
      } else {
        // Cookie values are joined with "; " and all others with ",", so ["a=1","b=2"] gives "a=1;
        // b=2" for Cookie.
        val separator = if ("Cookie" == str) "; " else ","
        appender.invoke(str, value.joinToString(separator))
      }
      return Unit
    }
    if (kind == 5) {
      val str = first as String
      val value = second as List<String>
      (target as AbstractRouter).addAll(str, value as Iterable<String>)
      return Unit
    }
    // Fallback for any other kind: count is the running tally and element is the next context
    // element, compared with the element under the same key in the collector's context.
    val count = first as Int
    val element = second as CoroutineContext.Element
    val key = element.key
    val element2 = (target as kotlinx.coroutines.flow.internal.y_2).collectContext[key]
    val result: Int
    if (key === j0_2.b) {
      val job = element2 as k0_2?
      var job2 = element as k0_2?
      // Walk up through scoped coroutines until the collector's job is reached.
      while (true) {
        if (job2 == null) {
          break
        }
        // Stops at the expected job, at null, or at the first job that is not a ScopedCoroutine.
        if (job2 === job || job2 !is ScopedCoroutine) {
          break
        }
        job2 = (s0_2.c.get(job2) as o_2?)?.parent
      }
      if (job2 !== job) {
        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
        throw IllegalStateException(message)
      }
      // A matching job is counted only when the collector has one, so a count of 2 stays 2 if job
      // is null.
      result = if (job != null) count + 1 else count
    } else {
      // Any element not identical to the collector's returns Int.MIN_VALUE; a match with a count
      // of 2 gives 3.
      result = if (element !== element2) Int.MIN_VALUE else count + 1
    }
    return result
  }

  /**
   * Walks by code point so that surrogate pairs advance two chars; null, empty or all-whitespace
   * text returns false.
   */
  private fun containsNonWhitespace(text: String?): Boolean {
    if (text == null) {
      return false
    }
    var index = 0
    while (index < text.length) {
      val codePoint = text.codePointAt(index)
      if (!Character.isWhitespace(codePoint)) {
        return true
      }
      index += Character.charCount(codePoint)
    }
    return false
  }
}
