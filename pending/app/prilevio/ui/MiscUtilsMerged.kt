/*
 * Holds text-field slicing helpers, JSON and HTTP date parsing, header, stream and credential
 * utilities, and a set of Compose functions that draw an AI answer card. The card path runs from
 * AICAMessageCard to AICAMessageContent to AnswerBodyContent. Along the way renderActionButtons,
 * LoadingPlaceholder, LoadingHeader and dateItem fill in parts of the card. Each composable casts
 * the composer to androidx.compose.runtime.t_2 and builds its own dirty masks from changed. It
 * repacks those masks so each parameter slot lines up with the callee's parameter order. When it
 * finishes, it hands the scope from impl.r() an object that holds its arguments. parseHttpDate
 * depends on requireValue, and coilImageToPainter depends on toPainter.
 */
package app.prilevio.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.D2_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r2_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.v1
import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.AICAExperience.ImageZoomRecomposer
import com.mitevel.mitevel.ui.Components.ActionButtonsRecomposer
import com.mitevel.mitevel.ui.Components.AnswerBodyRecomposer
import com.mitevel.mitevel.ui.Components.AnswerSourceMappings
import com.mitevel.mitevel.ui.Components.DefaultAction
import com.mitevel.mitevel.ui.Components.DefaultLinkAction
import com.mitevel.mitevel.ui.Components.InfoRowRecomposer
import com.mitevel.mitevel.ui.Components.LinkClickAction
import com.mitevel.mitevel.ui.Components.MessageCallbackAction
import com.mitevel.mitevel.ui.Components.MessageCardRecomposer
import com.mitevel.mitevel.ui.Components.MessageContentRecomposer
import com.mitevel.mitevel.ui.Components.RatingSelectionAction
import com.mitevel.mitevel.ui.Components.ShowSheetAction
import com.mitevel.mitevel.ui.Components.StyledTextRecomposer
import com.mitevel.mitevel.ui.common.ImageZoomContent
import com.mitevel.mitevel.ui.payments.CallbackAction
import com.mitevel.mitevel.ui.payments.ReadChannelBody
import com.mitevel.mitevel.ui.profile.WriteChannelBody
import com.mitevel.mitevel.ui.rating.FeedbackSheetContent
import com.mitevel.mitevel.ui.rating.FeedbackSheetRecomposer
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.f1_2
import io.ktor.util.date.GMTDate
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.io.StringReader
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject

const val ZERO: Int = 0

/**
 * Returns the text between T_2.e(selection) and T_2.d(selection); field a of the value is the text
 * and field b is the selection.
 */
fun getSelectedText(textFieldValue: androidx.compose.ui.text.input.B_2): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(androidx.compose.ui.text.T_2.e(selection), androidx.compose.ui.text.T_2.d(selection))
}

/**
 * Takes up to maxChars characters starting at T_2.d(selection), with the end capped at the text
 * length: with length 10, a start of 7 and maxChars 5, the slice is 7..10 and does not run past
 * the end.
 */
fun getTextAfterCursor(textFieldValue: androidx.compose.ui.text.input.B_2, maxChars: Int): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(
    androidx.compose.ui.text.T_2.d(selection),
    Math.min(androidx.compose.ui.text.T_2.d(selection) + maxChars, textFieldValue.a.c.length))
}

/**
 * Takes up to maxChars characters ending at T_2.e(selection), with the start floored at 0: an end
 * of 3 and maxChars 5 give the slice 0..3.
 */
fun getTextBeforeCursor(textFieldValue: androidx.compose.ui.text.input.B_2, maxChars: Int): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(
    Math.max(0, androidx.compose.ui.text.T_2.e(selection) - maxChars),
    androidx.compose.ui.text.T_2.e(selection))
}

/**
 * Passes the url's field i to i4.d_2.l, asks the result for an "MD5" digest and returns the string
 * from f(); NoSuchAlgorithmException is declared for the digest step.
 */
@Throws(NoSuchAlgorithmException::class)
fun md5Hash(url: Uc.C_2): String {
  return i4.d_2.l(url.i).c("MD5").f()
}

fun findViewParent(connection: InputConnection?, info: EditorInfo?, view: TextView?) {
  if (connection != null && info!!.hintText == null) {
    // Walks up the parents without acting on them
    var parent: ViewParent? = view!!.parent
    while (parent is View) {
      parent = parent.parent
    }
  }
}

/**
 * Parses a whole JSON string by reading one element through readJsonElement and then requiring the
 * reader to sit at END_DOCUMENT, unless the element is an s_2. Syntax-level failures (H9.d_2 and
 * malformed numbers) become w_2, while I/O failures become r_2, so callers can tell bad input from
 * a broken source.
 */
fun parseJsonElement(json: String): com.google.gson.q_2 {
  val reader = StringReader(json)
  try {
    val jsonReader = H9.a_2(reader)
    val element: com.google.gson.q_2 = readJsonElement(jsonReader)
    // For input such as "{} x", the first value parses but the next token is not END_DOCUMENT, so
    // the trailing text is rejected.
    if (element !is com.google.gson.s_2 && jsonReader.n0() != H9.b_2.END_DOCUMENT) {
      throw com.google.gson.w_2("Did not consume the entire document.")
    }
    return element
  } catch (e: H9.d_2) {
    throw com.google.gson.w_2(e)
  } catch (e: NumberFormatException) {
    throw com.google.gson.w_2(e)
  } catch (e: IOException) {
    throw com.google.gson.r_2(e)
  }
}

/**
 * Parses an HTTP-style date by cutting the source into tokens and filling a builder: c, b and a
 * with hours, minutes and seconds, d with the day, e with the month and f with the year. Each
 * token is tried against the still-empty fields in a fixed order (time, day, month, year) and
 * fills the first one it fits. Once a field is set, later tokens of that shape fall through to the
 * next kind. After the scan, two-digit years are widened, every field must be present and in
 * range, and the values go to gb.a_2.a.
 */
fun parseHttpDate(source: String): GMTDate {
  val parser = Za.T_2(source)
  val builder = Za.l_2()
  parser.c(Fc.j(11))
  while (true) {
    // The loop stops once the position parser.b reaches the length of the source text parser.c.
    val position = parser.b
    val text = parser.c
    if (position >= text.length) {
      break
    }
    if (parser.d(Fc.j(12))) {
      val tokenStart = parser.b
      parser.c(Fc.j(13))
      // The token is the substring between the position before and after parser.c(Fc.j(13)).
      val token = text.substring(tokenStart, parser.b)
      run tokenHandled@{
        // time: hh:mm:ss
        if (builder.c == null || builder.b == null || builder.a == null) {
          val tokenParser = Za.T_2(token)
          val hoursStart = tokenParser.b
          if (tokenParser.b(Za.q_2.k)) {
            tokenParser.b(Za.q_2.l)
            val hours = token.substring(hoursStart, tokenParser.b).toInt()
            if (tokenParser.b(Za.q_2.g)) {
              val minutesStart = tokenParser.b
              if (tokenParser.b(Za.q_2.m)) {
                tokenParser.b(Za.q_2.n)
                val minutes = token.substring(minutesStart, tokenParser.b).toInt()
                if (tokenParser.b(Za.q_2.h)) {
                  val secondsStart = tokenParser.b
                  if (tokenParser.b(Za.q_2.o)) {
                    tokenParser.b(Za.q_2.p)
                    val seconds = token.substring(secondsStart, tokenParser.b).toInt()
                    // The part checked with Za.q_2.i and Za.q_2.j after the seconds is accepted
                    // but not stored.
                    if (tokenParser.b(Za.q_2.i)) {
                      tokenParser.c(Za.q_2.j)
                    }
                    builder.c = hours
                    builder.b = minutes
                    builder.a = seconds
                    return@tokenHandled
                  }
                }
              }
            }
          }
        }
        // day of month
        if (builder.d == null) {
          val tokenParser = Za.T_2(token)
          val dayStart = tokenParser.b
          if (tokenParser.b(Za.q_2.e)) {
            tokenParser.b(Za.q_2.f)
            val day = token.substring(dayStart, tokenParser.b).toInt()
            if (tokenParser.b(Za.q_2.c)) {
              tokenParser.c(Za.q_2.d)
            }
            builder.d = day
            return@tokenHandled
          }
        }
        // month
        if (builder.e == null && token.length >= 3) {
          for (month in gb.f_2.d) {
            month as gb.f_2
            if (kotlin.text.y_2.q(token, month.a(), true)) {
              builder.e = month
              return@tokenHandled
            }
          }
        }
        // year: two required digits, up to two more
        if (builder.f == null) {
          val tokenParser = Za.T_2(token)
          val yearStart = tokenParser.b
          // With fewer than two matches of Za.q_2.s, the loop breaks with the year still unset.
          // After two matches, up to two further Za.q_2.t matches are allowed before the year text
          // is cut and converted.
          var digits = 0
          while (true) {
            if (digits >= 2) {
              for (optional in 0 until 2) {
                tokenParser.b(Za.q_2.t)
              }
              val yearEnd = tokenParser.b
              val year = tokenParser.c.substring(yearStart, yearEnd).toInt()
              if (tokenParser.b(Za.q_2.q)) {
                tokenParser.c(Za.q_2.r)
              }
              builder.f = year
              break
            }
            if (!tokenParser.b(Za.q_2.s)) {
              break
            }
            digits++
          }
        }
      }
      // A token that fits no empty field is discarded, and scanning resumes after
      // parser.c(Fc.j(14)).
      parser.c(Fc.j(14))
    }
  }
  // Two-digit years: 70-99 map to 19xx, 0-69 to 20xx
  val year = builder.f
  // For example, 94 becomes 1994 and 5 becomes 2005. Values of 100 or more are left as they are,
  // so a three-digit year such as 100 later fails the 1601 check.
  if (year != null && year in 70..99) {
    builder.f = builder.f!! + 1900
  } else if (year != null && year in 0..69) {
    builder.f = builder.f!! + 2000
  }
  // All six fields must be set before any range check runs. A missing minutes or seconds value is
  // reported with the same "time" label as hours.
  requireValue(source, "day-of-month", builder.d)
  requireValue(source, "month", builder.e)
  requireValue(source, "year", builder.f)
  requireValue(source, "time", builder.c)
  requireValue(source, "time", builder.b)
  requireValue(source, "time", builder.a)
  val day = builder.d
  // Only the 1..31 range is enforced here; this function makes no check against the length of the
  // chosen month.
  if (day == null || day !in 1..31) {
    throw Za.L_2(source, "day-of-month not in [1,31]")
  }
  if (builder.f!! < 1601) {
    throw Za.L_2(source, "year >= 1601")
  }
  if (builder.c!! > 23) {
    throw Za.L_2(source, "hours > 23")
  }
  if (builder.b!! > 59) {
    throw Za.L_2(source, "minutes > 59")
  }
  if (builder.a!! > 59) {
    throw Za.L_2(source, "seconds > 59")
  }
  return gb.a_2.a(builder.a!!, builder.b!!, builder.c!!, builder.d!!, builder.e!!, builder.f!!)
}

/**
 * Reads one JSON element with the reader's strictness field p lowered from 2 to 1 for the call.
 * The saved value is restored in finally, so the caller's reader keeps its mode even when the read
 * throws. Input that exhausts the stack or heap is reported as u_2, with the reader in the
 * message, instead of escaping as an Error.
 */
fun readJsonElement(jsonReader: H9.a_2): com.google.gson.q_2 {
  val previousStrictness = jsonReader.p
  if (previousStrictness == 2) {
    jsonReader.p = 1
  }
  try {
    return com.google.gson.internal.g_2.i(jsonReader)
  } catch (e: StackOverflowError) {
    throw com.google.gson.u_2("Failed parsing JSON source: $jsonReader to Json", e)
  } catch (e: OutOfMemoryError) {
    throw com.google.gson.u_2("Failed parsing JSON source: $jsonReader to Json", e)
  } finally {
    jsonReader.q0(previousStrictness)
  }
}

/**
 * Accepts only a value from source.c() in 0..2147483647 (Int.MAX_VALUE), and only when
 * source.B(Long.MAX_VALUE) returns an empty string. Otherwise the message joins both: 12 followed
 * by "ab" gives expected an int but was "12ab". A NumberFormatException is rethrown as IOException
 * with the same message.
 */
fun readIntOrThrow(source: kd.A_2): Int {
  try {
    val value = source.c()
    val trailing = source.B(Long.MAX_VALUE)
    if (value < 0L || value > 2147483647L || trailing.length > 0) {
      throw IOException("expected an int but was \"$value$trailing\"")
    }
    return value.toInt()
  } catch (e: NumberFormatException) {
    throw IOException(e.message)
  }
}

/**
 * Collects the field names from every header whose name (headers.b(i)) equals Vary in any case;
 * the value comes from headers.k(i) and is split on commas and trimmed. The TreeSet ignores case,
 * so "Vary: Accept-Encoding, User-Agent" plus "vary: accept-encoding" gives {Accept-Encoding,
 * User-Agent}. With no Vary header, the empty set is returned and no set is allocated.
 */
fun parseVaryFields(headers: Uc.A_2): Set<String> {
  val size = headers.size()
  var result: MutableSet<String>? = null
  for (i in 0 until size) {
    if ("Vary".equals(headers.b(i), ignoreCase = true)) {
      val value = headers.k(i)
      if (result == null) {
        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
      }
      for (varyField in value.split(',')) {
        result.add(varyField.trim())
      }
    }
  }
  return result ?: emptySet()
}

/**
 * Checks the first size slots and throws for the first null, e.g. [a, null, b] with size 3 fails
 * with "at index 1". A size of 0 checks nothing.
 */
fun checkElementsNotNull(size: Int, elements: Array<Any?>?) {
  for (index in 0 until size) {
    if (elements!![index] == null) {
      throw NullPointerException("at index $index")
    }
  }
}

/**
 * Rounds up to the next multiple of four by adding 3 and clearing the two low bits: 5 gives 8, 8
 * stays 8 and 0 stays 0.
 */
fun roundUpToFour(i: Int): Int {
  return (i + 3) and -4
}

/**
 * Lays out a row of buttons spaced 16 apart. While isResponseLoading is true, it shows two
 * 133-by-40 shapes clipped with the theme shape e instead of buttons. Otherwise, when
 * isFeedbackSubmitted is false, it adds a first button only when isClaimable is true, then a
 * button calling onGetCitationsReportClicked, then a 0.5-weight spacer when isClaimable is false.
 * When isFeedbackSubmitted is true, the row stays empty.
 */
fun renderActionButtons(
  modifier: androidx.compose.ui.s_2?,
  isResponseLoading: Boolean,
  isFeedbackSubmitted: Boolean,
  isClaimable: Boolean,
  onDownloadCitationsReport: Function0<*>?,
  onGetCitationsReportClicked: Function0<*>?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(22043368)
  // Each parameter owns a three-bit slot, with parameter n at bits 3n+1 to 3n+3. A slot the caller
  // left at 0 becomes 4 when impl.g, h or i returns true for the argument and 2 when it returns
  // false; a non-zero slot from the caller is kept. For example, with changed 0, a false result
  // for modifier and a true result for isResponseLoading give 2 or 32 = 34 so far.
  var dirty = if ((changed and 6) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.h(isResponseLoading)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.h(isFeedbackSubmitted)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.h(isClaimable)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.i(onDownloadCitationsReport)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (impl.i(onGetCitationsReportClicked)) 131072 else 65536)
  }
  // 0x12493 keeps bit 0 and the low bit of each of the six slots. The result equals 74898
  // (0x12492) only when bit 0 is clear and every slot holds 2 or 6; all six at 2 give
  // 2+16+128+1024+8192+65536 = 74898. Only then, and only when impl.x() is true, does the body
  // reduce to impl.N().
  if ((0x12493 and dirty) == 74898 && impl.x()) {
    impl.N()
  } else {
    val rowPolicy = androidx.compose.foundation.layout.o0.a(
      androidx.compose.foundation.layout.k_2.g(16f), androidx.compose.ui.c_2.k, impl, 6)
    // This node set-up repeats for every layout in this file. The policy, local map, hash and
    // materialized modifier are read first. impl.l(factory) runs when impl.O is true and impl.g0()
    // runs otherwise, and the values are written with b_2.x. The hash is written again only when
    // impl.O is true or impl.H() differs from it.
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, modifier)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, rowPolicy, androidx.compose.ui.node.l_2.e)
    androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
    // Each branch is wrapped in impl.S with its own key and closed by impl.p(false); these pairs
    // must stay balanced on every path.
    if (isResponseLoading) {
      impl.S(1737951918)
      val modifierCompanion = androidx.compose.ui.p_2.b
      val shapes: v1 = w2_2.a
      val clipped = androidx.compose.ui.draw.h_2.b(modifierCompanion, (impl.k(shapes) as v2_2).e)
      val height = 40f
      val sized = androidx.compose.foundation.layout.s0_2.d(clipped, height)
      val width = 133f
      org.slf4j.helpers.n_2.c(androidx.compose.foundation.layout.s0_2.n(sized, width), impl, 0)
      org.slf4j.helpers.n_2.c(
        androidx.compose.foundation.layout.s0_2.n(
          androidx.compose.foundation.layout.s0_2.d(
            androidx.compose.ui.draw.h_2.b(modifierCompanion, (impl.k(shapes) as v2_2).e), height),
          width),
        impl, 0)
      impl.p(false)
    } else {
      impl.S(1738397047)
      if (!isFeedbackSubmitted) {
        impl.S(-1052299869)
        if (isClaimable) {
          val label = J3.a_2.C(2131952726, impl)
          impl.S(-1052296942)
          // The wrapper is rebuilt only when slot 4 (bits 13..15) holds exactly 4, i.e. 4 shl 12 =
          // 16384, or when the cache still holds l_2.a. A slot value of 2 or 6 reuses the cached
          // Uc.x_2 object.
          val invalid = (dirty and 0xe000) == 16384
          var cached = impl.H()
          if (invalid || cached === androidx.compose.runtime.l_2.a) {
            cached = Uc.x_2(2, onDownloadCitationsReport)
            impl.d0(cached)
          }
          val onClick = cached as Function0<*>
          impl.p(false)
          R.e_2.d(null, null, null, label, onClick, impl, 0, 7)
        }
        impl.p(false)
        // This button appears whether or not isClaimable is set. dirty shr 3 moves the
        // onGetCitationsReportClicked slot from bits 16..18 down to bits 13..15 for the callee.
        R.e_2.d(null, null, null, J3.a_2.C(2131952422, impl), onGetCitationsReportClicked, impl,
          (dirty shr 3) and 0xe000, 7)
        if (!isClaimable) {
          if (!(0.5f > 0.0)) {
            l0.a_2.a("invalid weight; must be greater than zero")
          }
          androidx.compose.foundation.layout.b_2.d(impl,
            LayoutWeightElement(kc.k_2.c(0.5f, Float.MAX_VALUE), true))
        }
      }
      impl.p(false)
    }
    impl.p(true)
  }
  // The scope object gets the original arguments and the caller's changed value, not the computed
  // dirty mask.
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = ActionButtonsRecomposer(modifier, isResponseLoading, isFeedbackSubmitted, isClaimable,
      onDownloadCitationsReport, onGetCitationsReportClicked, changed)
  }
}

/**
 * Draws a column spaced 16 apart, holding the fontSize text as a heading and a clickable row. The
 * row is built by a1_2.e from timeStamp and dashIcon in the link colour, with a drawing modifier
 * from K5.a_2. Clicking the row runs a ShowSheetAction made from a cached coroutine scope and the
 * sheet state. That same state is passed, with linkText and buttonText, to G.g_2.a.
 */
fun dateItem(
  timeStamp: A0.c_2?,
  fontSize: String?,
  dashIcon: String?,
  linkText: String?,
  buttonText: String?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(2103462960)
  var dirty = if ((changed and 6) == 0) (if (impl.i(timeStamp)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(fontSize)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(dashIcon)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.g(linkText)) 2048 else 1024)
  }
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.g(buttonText)) 16384 else 8192) else dirty
  if ((dirtyAll and 0x2493) == 9362 && impl.x()) {
    impl.N()
  } else {
    // The coroutine scope is created from EmptyCoroutineContext only when impl.H() returns l_2.a,
    // then stored with impl.d0. Later passes therefore reuse the same scope for the click action.
    val sheetState: D2_2 = F1_2.f(false, null, impl, 0, 3)
    var cachedScope = impl.H()
    val empty = androidx.compose.runtime.l_2.a
    if (cachedScope === empty) {
      cachedScope = androidx.compose.runtime.b_2.n(EmptyCoroutineContext, impl)
      impl.d0(cachedScope)
    }
    val coroutineScope = cachedScope as kotlinx.coroutines.C_2
    // (dirtyAll shr 6) and 0x3f0 moves the linkText and buttonText slots from bits 10..15 down to
    // bits 4..9, matching the second and third parameters of G.g_2.a.
    G.g_2.a(sheetState, linkText, buttonText, impl, (dirtyAll shr 6) and 0x3f0)
    val arrangement = androidx.compose.foundation.layout.k_2.i(16f, androidx.compose.ui.c_2.k)
    val modifierCompanion = androidx.compose.ui.p_2.b
    val columnPolicy = androidx.compose.foundation.layout.B_2.a(arrangement, androidx.compose.ui.c_2.n, impl, 6)
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
    androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
    val typography: v1 = s3_2.a
    i3_2.b(fontSize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      androidx.compose.ui.text.U_2.a((impl.k(typography) as r3_2).j, O5.a_2.q, 0L,
        androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210),
      impl, (dirtyAll shr 3) and 0xe, 0, 65534)
    val transparent = androidx.compose.ui.graphics.r_2.h
    val bodyStyle = (impl.k(typography) as r3_2).k
    val linkColor = O5.a_2.m
    val linkStyle = androidx.compose.ui.text.U_2.a(bodyStyle, linkColor, 0L, null, null, null, 0L, 0, 0L,
      null, null, 16777214)
    impl.S(-1828311961)
    // The action is rebuilt when impl.i(coroutineScope) or impl.g(sheetState) returns true, or
    // when nothing is cached yet. Using or instead of || makes both calls run every time.
    val invalid = impl.i(coroutineScope) or impl.g(sheetState)
    var cachedShow = impl.H()
    if (invalid || cachedShow === empty) {
      cachedShow = ShowSheetAction(coroutineScope, sheetState, 0)
      impl.d0(cachedShow)
    }
    val onShowSheet = cachedShow as Function0<*>
    impl.p(false)
    val clickable = androidx.compose.foundation.t_2.l(modifierCompanion, false, null, onShowSheet, 7)
    val underline = 2f
    // The mask moves timeStamp's slot from bits 1..3 (shl 9) to bits 10..12 and dashIcon's slot
    // from bits 7..9 (shl 6) to bits 13..15, plus a fixed 0xc00000.
    a1_2.e(clickable, null,
      androidx.compose.ui.draw.h_2.d(modifierCompanion, K5.a_2(underline, underline, 5f, 1f, linkColor)),
      timeStamp, dashIcon, linkStyle, 0, transparent, impl,
      ((dirtyAll shl 9) and 0x1c00) or 0xc00000 or (0xe000 and (dirtyAll shl 6)), 66)
    impl.p(true)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = InfoRowRecomposer(timeStamp, fontSize, dashIcon, linkText, buttonText, changed, 0)
  }
}

/**
 * Lays out one message as a column spaced 16 apart. It shows AICAMessageContent first, then an
 * action-button row when isRunningInTestHarness is true and the card is unlocked, then a loading
 * placeholder for search answer cards that are still loading. The defaults mask marks omitted
 * parameters by position, with bit n standing for parameter n: 0x10 is onRetryClick (parameter 4)
 * and 0x4000 is onBubbleLinkClicked (parameter 14).
 */
fun AICAMessageCard(
  message: AICAMessageResult,
  onRewriteClicked: Function1<*, *>,
  onMoreExplanationClicked: Function1<*, *>,
  isRunningInTestHarness: Boolean,
  onRetryClick: Function0<*>?,
  onCancelClick: Function0<*>?,
  onSourceClick: Function0<*>?,
  trackRatingCallback: Function1<*, *>,
  htmlFileAsString: String,
  userInfo: h5.n_2,
  onQuoteReferenceClick: Function0<*>?,
  onFeedbackDialogOpened: Function0<*>?,
  onFeedbackUnlockCallback: Function0<*>?,
  getCitationsReport: Function0<*>?,
  onBubbleLinkClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-478111835)
  var dirty = if ((changed and 6) == 0) (if (impl.i(message)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(onRewriteClicked)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(onMoreExplanationClicked)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.h(isRunningInTestHarness)) 2048 else 1024)
  }
  // An omitted parameter forces its slot to 6 (here 6 shl 12 = 0x6000), which the skip test
  // accepts as unchanged. A cached default replaces the parameter further down.
  val defaultRetry = defaults and 0x10
  if (defaultRetry != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.i(onRetryClick)) 16384 else 8192)
  }
  val defaultCancel = defaults and 0x20
  if (defaultCancel != 0) {
    dirty = dirty or 0x30000
  } else if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (impl.i(onCancelClick)) 131072 else 65536)
  }
  val defaultSource = defaults and 0x40
  var sourceClick = onSourceClick
  if (defaultSource != 0) {
    dirty = dirty or 0x180000
  } else if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (impl.i(onSourceClick)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (impl.i(trackRatingCallback)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.g(htmlFileAsString)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (impl.i(userInfo)) 536870912 else 268435456)
  }
  val defaultQuote = defaults and 0x400
  // Parameters 10 to 14 do not fit into one Int of three-bit slots, since parameter 10 would need
  // bits 31..33. They use dirty1 instead, starting again at bits 1..3 with onQuoteReferenceClick.
  var dirty1 = if (defaultQuote != 0) {
    changed1 or 6
  } else if ((changed1 and 6) == 0) {
    changed1 or (if (impl.i(onQuoteReferenceClick)) 4 else 2)
  } else {
    changed1
  }
  val defaultFeedback = defaults and 0x800
  if (defaultFeedback != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.i(onFeedbackDialogOpened)) 32 else 16)
  }
  val defaultUnlock = defaults and 0x1000
  if (defaultUnlock != 0) {
    dirty1 = dirty1 or 0x180
  } else if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (impl.i(onFeedbackUnlockCallback)) 256 else 128)
  }
  val defaultCitations = defaults and 0x2000
  if (defaultCitations != 0) {
    dirty1 = dirty1 or 0xc00
  } else if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (impl.i(getCitationsReport)) 2048 else 1024)
  }
  val defaultLink = defaults and 0x4000
  if (defaultLink != 0) {
    dirty1 = dirty1 or 0x6000
  } else if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (impl.i(onBubbleLinkClicked)) 16384 else 8192)
  }
  val cancelClick: Function0<*>?
  val quoteClick: Function0<*>?
  val feedbackOpened: Function0<*>?
  val retryClick: Function0<*>?
  val unlockClick: Function0<*>?
  val citationsClick: Function0<*>?
  val linkClick: Function1<*, *>?
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && impl.x()) {
    impl.N()
    cancelClick = onCancelClick
    quoteClick = onQuoteReferenceClick
    feedbackOpened = onFeedbackDialogOpened
    retryClick = onRetryClick
    unlockClick = onFeedbackUnlockCallback
    citationsClick = getCitationsReport
    linkClick = onBubbleLinkClicked
  } else {
    // Each omitted callback gets an object built once, when the cache still holds l_2.a, and
    // reused afterwards; the cache check ignores the arguments.
    val empty = androidx.compose.runtime.l_2.a
    if (defaultRetry != 0) {
      impl.S(1988724102)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(17)
        impl.d0(cached)
      }
      retryClick = cached as Function0<*>
      impl.p(false)
    } else {
      retryClick = onRetryClick
    }
    if (defaultCancel != 0) {
      impl.S(1988725254)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(25)
        impl.d0(cached)
      }
      cancelClick = cached as Function0<*>
      impl.p(false)
    } else {
      cancelClick = onCancelClick
    }
    if (defaultSource != 0) {
      impl.S(1988726534)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(26)
        impl.d0(cached)
      }
      sourceClick = cached as Function0<*>
      impl.p(false)
    }
    if (defaultQuote != 0) {
      impl.S(1988730694)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(27)
        impl.d0(cached)
      }
      quoteClick = cached as Function0<*>
      impl.p(false)
    } else {
      quoteClick = onQuoteReferenceClick
    }
    if (defaultFeedback != 0) {
      impl.S(1988731910)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(28)
        impl.d0(cached)
      }
      feedbackOpened = cached as Function0<*>
      impl.p(false)
    } else {
      feedbackOpened = onFeedbackDialogOpened
    }
    if (defaultUnlock != 0) {
      impl.S(1988733094)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(29)
        impl.d0(cached)
      }
      unlockClick = cached as Function0<*>
      impl.p(false)
    } else {
      unlockClick = onFeedbackUnlockCallback
    }
    if (defaultCitations != 0) {
      impl.S(1988734278)
      var cached = impl.H()
      if (cached === empty) {
        cached = DefaultAction(0)
        impl.d0(cached)
      }
      citationsClick = cached as Function0<*>
      impl.p(false)
    } else {
      citationsClick = getCitationsReport
    }
    if (defaultLink != 0) {
      impl.S(1988735846)
      var cached = impl.H()
      if (cached === empty) {
        cached = DefaultLinkAction(0)
        impl.d0(cached)
      }
      linkClick = cached as Function1<*, *>
      impl.p(false)
    } else {
      linkClick = onBubbleLinkClicked
    }
    val isWaiting: u1_2 = androidx.compose.runtime.b_2.m(message.isWaitingForAnswer, impl)
    val hasStreamEnded: u1_2 = androidx.compose.runtime.b_2.m(message.hasStreamEnded, impl)
    val hasErrored: u1_2 = androidx.compose.runtime.b_2.m(message.hasMessageErrored, impl)
    val answerSource = message.answerSource
    val explanationSource = message.explanationSource
    // showLoading is false only when the message is no longer waiting and its stream has ended.
    // Still waiting, or a stream that is still open, keeps it true.
    val showLoading = if (!(isWaiting.value as Boolean) && (hasStreamEnded.value as Boolean)) false else true
    val answerCardUnlocked: u1_2 = androidx.compose.runtime.b_2.m(message.answerCardUnlocked, impl)
    val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
    val modifierCompanion = androidx.compose.ui.p_2.b
    val columnPolicy = androidx.compose.foundation.layout.B_2.a(arrangement, androidx.compose.ui.c_2.n, impl, 6)
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
    androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
    // Repacks the masks for AICAMessageContent. dirty shr 9 moves slots 4..9 (onRetryClick through
    // userInfo) to the callee's slots 1..6, so onRetryClick at bits 13..15 lands on bits 4..6.
    // dirty1 shl 21 moves quote, feedback and unlock (slots 0..2) to slots 7..9. (dirty1 shr 9)
    // and 0x7e moves the citations and link slots 3..4 to the callee's dirty1 slots 0..1.
    val shifted = dirty shr 9
    val shifted1 = dirty1 shl 21
    AICAMessageContent(message, retryClick, cancelClick, sourceClick, trackRatingCallback, htmlFileAsString,
      userInfo, quoteClick, feedbackOpened, unlockClick, citationsClick, linkClick, impl,
      (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted)
        or (0x70000 and shifted) or (shifted and 0x380000) or (0x1c00000 and shifted1) or (0xe000000 and shifted1)
        or (shifted1 and 0x70000000),
      (dirty1 shr 9) and 0x7e, 0)
    impl.S(999505629)
    if (isRunningInTestHarness && (answerCardUnlocked.value as Boolean)) {
      val buttonsModifier = androidx.compose.foundation.layout.b_2.s(modifierCompanion, 0f,
        if (hasStreamEnded.value as Boolean) 0f else 8f, 0f, 0f, 13)
      // renderActionButtons receives hasMessageErrored as isFeedbackSubmitted, so an errored
      // message gets an empty row once loading is over. It receives "answer or explanation source
      // is AI" as isClaimable. Top padding is 0 after the stream ends and 8 before that.
      val errored = hasErrored.value as Boolean
      val aiSource = P5.c_2.AI
      val isAiAnswer = answerSource == aiSource || explanationSource == aiSource
      impl.S(999519716)
      // Each wrapper is rebuilt when impl.i(message) returns true or the matching callback slot
      // holds exactly 4. That value is 32 for onRewriteClicked at bits 4..6 and 256 for
      // onMoreExplanationClicked at bits 7..9.
      val rewriteChanged = (dirty and 0x70) == 32
      val invalidRewrite = impl.i(message) or rewriteChanged
      var cachedRewrite = impl.H()
      if (invalidRewrite || cachedRewrite === empty) {
        cachedRewrite = MessageCallbackAction(onRewriteClicked, message, 1)
        impl.d0(cachedRewrite)
      }
      val onRewrite = cachedRewrite as Function0<*>
      impl.p(false)
      impl.S(999523244)
      val explanationChanged = (dirty and 0x380) == 256
      val invalidExplanation = impl.i(message) or explanationChanged
      var cachedExplanation = impl.H()
      if (invalidExplanation || cachedExplanation === empty) {
        cachedExplanation = MessageCallbackAction(onMoreExplanationClicked, message, 0)
        impl.d0(cachedExplanation)
      }
      val onMoreExplanation = cachedExplanation as Function0<*>
      impl.p(false)
      // The row gets changed 0, so every slot is filled inside renderActionButtons.
      renderActionButtons(buttonsModifier, showLoading, errored, isAiAnswer, onRewrite, onMoreExplanation, impl, 0)
    }
    impl.p(false)
    impl.S(999526733)
    // The placeholder appears only for a SearchAnswerCard with a null requestType while
    // showLoading is true.
    if (message.itemType == AICAItemType.SearchAnswerCard && message.requestType == null && showLoading) {
      LoadingPlaceholder(0, impl)
    }
    impl.p(false)
    impl.p(true)
  }
  // The scope object gets the resolved callbacks, with defaults already substituted, together with
  // the original changed, changed1 and defaults.
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = MessageCardRecomposer(message, onRewriteClicked, onMoreExplanationClicked, isRunningInTestHarness,
      retryClick, cancelClick, sourceClick, trackRatingCallback, htmlFileAsString, userInfo, quoteClick,
      feedbackOpened, unlockClick, citationsClick, linkClick, changed, changed1, defaults)
  }
}

/**
 * Renders an answer body inside a column, a full-width box and an inner column spaced 16 apart.
 * isStillThinking shows LoadingHeader, and hasError shows f1_2.E with onWrongAnswerTap. Otherwise
 * an optional dateItem is chosen by inputType, followed either by the locked view, which returns
 * early, or by the answer through nd.a_2.b. AICAMessageContent fills explanation with the answer
 * text, answer and rewrittenExplanation with the normalized answer and explanation, errorType with
 * the explanation source, and responseText with the explanation text. It passes the unlocked flags
 * for canGetCitationsReport and isDownloadingCitationsReport.
 */
fun AnswerBodyContent(
  inputType: P5.c_2?,
  explanation: String?,
  answer: String?,
  rewrittenExplanation: String?,
  errorType: P5.c_2?,
  responseText: String?,
  isStillThinking: Boolean,
  hasError: Boolean,
  onWrongAnswerTap: Function0<*>?,
  htmlFileAsString: String?,
  deviceUserProfile: h5.n_2?,
  canGetCitationsReport: Boolean,
  isDownloadingCitationsReport: Boolean,
  onBubbleLinkIntercepted: Function0<*>?,
  onBubbleClose: Function0<*>?,
  onTimerReset: Function0<*>?,
  onGetCitationsReportClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
  changed1: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-543897813)
  // Group position on entry, used to close the open groups on the early return below
  val entryGroup = if (impl.O) -impl.H.v else impl.F.i
  var dirty = if ((changed and 6) == 0) changed or (if (impl.g(inputType)) 4 else 2) else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(explanation)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.g(answer)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.g(rewrittenExplanation)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.g(errorType)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (impl.g(responseText)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (impl.h(isStillThinking)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (impl.h(hasError)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.i(onWrongAnswerTap)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (impl.g(htmlFileAsString)) 536870912 else 268435456)
  }
  var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.i(deviceUserProfile)) 4 else 2) else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.h(canGetCitationsReport)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (impl.h(isDownloadingCitationsReport)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (impl.i(onBubbleLinkIntercepted)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (impl.i(onBubbleClose)) 16384 else 8192)
  }
  if ((0x30000 and changed1) == 0) {
    dirty1 = dirty1 or (if (impl.i(onTimerReset)) 131072 else 65536)
  }
  if ((changed1 and 0x180000) == 0) {
    dirty1 = dirty1 or (if (impl.i(onGetCitationsReportClicked)) 1048576 else 524288)
  }
  // 0x92493 covers bit 0 and the seven slots of dirty1; the all-unchanged pattern is 599186
  // (0x92492).
  if ((dirty and 0x12492493) == 306783378 && (0x92493 and dirty1) == 599186 && impl.x()) {
    impl.N()
  } else {
    val empty = androidx.compose.runtime.l_2.a
    val modifierCompanion = androidx.compose.ui.p_2.b
    val topArrangement = androidx.compose.foundation.layout.k_2.c
    val start = androidx.compose.ui.c_2.n
    val columnPolicy = androidx.compose.foundation.layout.B_2.a(topArrangement, start, impl, 0)
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.l_2.e
    androidx.compose.runtime.b_2.x(impl, columnPolicy, setMeasurePolicy)
    val setLocalMap = androidx.compose.ui.node.l_2.d
    androidx.compose.runtime.b_2.x(impl, localMap, setLocalMap)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    val setModifier = androidx.compose.ui.node.l_2.c
    androidx.compose.runtime.b_2.x(impl, materialized, setModifier)
    impl.S(-1886063597)
    val boxModifier = androidx.compose.foundation.t_2.f(
      androidx.compose.foundation.layout.s0_2.c(modifierCompanion, 1.0f),
      androidx.compose.ui.graphics.r_2.d, androidx.compose.ui.graphics.y_2.a)
    val boxPolicy = androidx.compose.foundation.layout.r_2.d(androidx.compose.ui.c_2.b, false)
    val boxHash = impl.P
    val boxLocalMap = impl.m()
    val boxMaterialized = androidx.compose.ui.a_2.d(impl, boxModifier)
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, boxPolicy, setMeasurePolicy)
    androidx.compose.runtime.b_2.x(impl, boxLocalMap, setLocalMap)
    if (impl.O || impl.H() != boxHash) {
      ComposeOutlines.setCompositeKeyHash(boxHash, impl, boxHash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, boxMaterialized, setModifier)
    impl.S(-430802996)
    val innerPolicy = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.g(16f),
      start, impl, 6)
    val innerHash = impl.P
    val innerLocalMap = impl.m()
    val innerMaterialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, innerPolicy, setMeasurePolicy)
    androidx.compose.runtime.b_2.x(impl, innerLocalMap, setLocalMap)
    if (impl.O || impl.H() != innerHash) {
      ComposeOutlines.setCompositeKeyHash(innerHash, impl, innerHash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, innerMaterialized, setModifier)
    impl.S(1837738597)
    if (isStillThinking) {
      impl.S(1837523797)
      LoadingHeader(0, impl)
      impl.p(false)
    } else if (hasError) {
      impl.S(1837618068)
      f1_2.E(onWrongAnswerTap, impl, (dirty shr 24) and 0xe)
      impl.p(false)
    } else {
      impl.S(1837922147)
      // inputType is mapped through AnswerSourceMappings to 1, 2 or 3, each choosing its own
      // drawable and string set for dateItem. Null gives -1, which, like any other unmatched
      // value, leaves only an empty group.
      val answerSourceIndex = if (inputType == null) -1 else AnswerSourceMappings.`$SwitchMap$P5$c_2`[inputType.ordinal]
      when (answerSourceIndex) {
        1 -> {
          impl.S(1837797217)
          dateItem(x2.h_2.y(2131231182, impl, 6), J3.a_2.C(2131951690, impl), J3.a_2.C(2131952908, impl),
            J3.a_2.C(2131951768, impl), J3.a_2.C(2131951765, impl), impl, 0)
          impl.p(false)
        }
        2 -> {
          impl.S(1838444218)
          dateItem(x2.h_2.y(2131231038, impl, 6), J3.a_2.C(2131951690, impl), J3.a_2.C(2131952059, impl),
            J3.a_2.C(2131951767, impl), J3.a_2.C(2131951764, impl), impl, 0)
          impl.p(false)
        }
        3 -> {
          impl.S(1839091250)
          dateItem(x2.h_2.y(2131231037, impl, 6), J3.a_2.C(2131951690, impl), J3.a_2.C(2131952235, impl),
            J3.a_2.C(2131951766, impl), J3.a_2.C(2131951763, impl), impl, 0)
          impl.p(false)
        }
        else -> {
          impl.S(-79202674)
          impl.p(false)
        }
      }
      // The locked branch runs when canGetCitationsReport is false. If
      // isDownloadingCitationsReport is true, only the explanation text is shown; otherwise a
      // centered box shows the explanation and one action button.
      if (!canGetCitationsReport) {
        impl.S(1840161029)
        if (isDownloadingCitationsReport) {
          impl.S(1840160006)
          android.support.v4.media.session.a_2.c(explanation,
            androidx.compose.ui.text.U_2.a((impl.k(s3_2.a) as r3_2).k, O5.a_2.q, 0L, null, null, null,
              0L, 0, 0L, null, null, 16777214),
            null, 0.0f, 0, impl, (dirty shr 3) and 0xe, 28)
          impl.p(false)
        } else {
          impl.S(1840453421)
          val centerPolicy = androidx.compose.foundation.layout.r_2.d(androidx.compose.ui.c_2.f, false)
          val centerHash = impl.P
          val centerLocalMap = impl.m()
          val centerMaterialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
          impl.W()
          if (impl.O) {
            impl.l(factory)
          } else {
            impl.g0()
          }
          androidx.compose.runtime.b_2.x(impl, centerPolicy, setMeasurePolicy)
          androidx.compose.runtime.b_2.x(impl, centerLocalMap, setLocalMap)
          if (impl.O || impl.H() != centerHash) {
            ComposeOutlines.setCompositeKeyHash(centerHash, impl, centerHash, setHash)
          }
          androidx.compose.runtime.b_2.x(impl, centerMaterialized, setModifier)
          val typography: v1 = s3_2.a
          J3.a_2.a(explanation, null,
            androidx.compose.ui.text.U_2.a((impl.k(typography) as r3_2).k, O5.a_2.q, 0L, null, null, null, 0L,
              0, 0L, null, null, 16777214),
            0, false, impl, (dirty shr 3) and 0xe)
          impl.S(1820216525)
          // The button's action and label are chosen in this order. An empty r() gives
          // onBubbleLinkIntercepted, and a positive p() gives onTimerReset. A true x() gives a
          // LinkClickAction around onGetCitationsReportClicked, rebuilt when its slot holds 4 (4
          // shl 18 = 1048576). Anything else gives onBubbleClose. deviceUserProfile must be
          // non-null on this path.
          val username: String = deviceUserProfile!!.r()
          val action: Pair<Function0<*>?, Int>
          if (username.length == 0) {
            action = Pair(onBubbleLinkIntercepted, 2131952989)
          } else if (deviceUserProfile.p() > 0L) {
            action = Pair(onTimerReset, 2131952937)
          } else if (deviceUserProfile.x()) {
            impl.S(1820230595)
            val invalid = (dirty1 and 0x380000) == 1048576
            var cached = impl.H()
            if (invalid || cached === empty) {
              cached = LinkClickAction(0, onGetCitationsReportClicked)
              impl.d0(cached)
            }
            val onLinkClick = cached as Function0<*>
            impl.p(false)
            action = Pair(onLinkClick, 2131952843)
          } else {
            action = Pair(onBubbleClose, 2131952843)
          }
          impl.p(false)
          val onActionClick = action.first
          val actionLabel = J3.a_2.C(action.second, impl)
          val actionStyle = (impl.k(typography) as r3_2).k
          x2.h_2.e(onActionClick,
            androidx.compose.foundation.layout.s0_2.r(androidx.compose.foundation.layout.s0_2.d(modifierCompanion,
              36f)), false, actionLabel, actionStyle, 0, impl, 48, 36)
          impl.p(true)
          impl.p(false)
        }
        // Closes the groups opened since entry before leaving early
        if (entryGroup < 0) {
          val target = -entryGroup
          val writer: d1_2 = impl.H
          while (true) {
            val current = writer.v
            if (current <= target) {
              break
            }
            impl.p(writer.w(current))
          }
        } else {
          if (impl.O) {
            val writer: d1_2 = impl.H
            while (impl.O) {
              impl.p(writer.w(writer.v))
            }
          }
          val reader: Z0_2 = impl.F
          while (true) {
            val current = reader.i
            if (current <= entryGroup) {
              break
            }
            impl.p(reader.i(current))
          }
        }
        val earlyScope: G0_2? = impl.r()
        if (earlyScope != null) {
          earlyScope.d = AnswerBodyRecomposer(inputType, explanation, answer, rewrittenExplanation, errorType,
            responseText, isStillThinking, hasError, onWrongAnswerTap, htmlFileAsString, deviceUserProfile,
            canGetCitationsReport, isDownloadingCitationsReport, onBubbleLinkIntercepted, onBubbleClose,
            onTimerReset, onGetCitationsReportClicked, changed, changed1, 0)
        }
        return
      }
      impl.S(1839765159)
      val answerModifier = androidx.compose.foundation.layout.b_2.s(modifierCompanion, 0f, 5f, 0f, 0f, 13)
      // htmlFlags moves the htmlFileAsString slot from bits 28..30 down to bits 10..12.
      // explanation and answer keep slots 1 and 2, and slot 0 is fixed at 6.
      val htmlFlags = (dirty shr 18) and 0x1c00
      nd.a_2.b(answerModifier, explanation, answer, htmlFileAsString, impl,
        (dirty and 0x70) or 6 or (dirty and 0x380) or htmlFlags, 0)
      impl.p(false)
      // responseText must be non-null here. An empty string skips the second heading and the
      // second body.
      if (responseText!!.length > 0) {
        val explanationSourceIndex =
          if (errorType == null) -1 else AnswerSourceMappings.`$SwitchMap$P5$c_2`[errorType.ordinal]
        // errorType picks the heading through the same mapping as inputType. Values other than
        // 1..3 fall back to a plain styled text heading.
        when (explanationSourceIndex) {
          1 -> {
            impl.S(1842381404)
            dateItem(x2.h_2.y(2131231182, impl, 6), J3.a_2.C(2131952126, impl), J3.a_2.C(2131952908, impl),
              J3.a_2.C(2131951768, impl), J3.a_2.C(2131951765, impl), impl, 0)
            impl.p(false)
          }
          2 -> {
            impl.S(1843733717)
            dateItem(x2.h_2.y(2131231038, impl, 6), J3.a_2.C(2131952126, impl), J3.a_2.C(2131952059, impl),
              J3.a_2.C(2131951767, impl), J3.a_2.C(2131951764, impl), impl, 0)
            impl.p(false)
          }
          3 -> {
            impl.S(1843062381)
            dateItem(x2.h_2.y(2131231037, impl, 6), J3.a_2.C(2131952126, impl), J3.a_2.C(2131952235, impl),
              J3.a_2.C(2131951766, impl), J3.a_2.C(2131951763, impl), impl, 0)
            impl.p(false)
          }
          else -> {
            impl.S(1844401829)
            i3_2.b(J3.a_2.C(2131952126, impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null,
              androidx.compose.ui.text.U_2.a((impl.k(s3_2.a) as r3_2).k, O5.a_2.q, 0L,
                androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210),
              impl, 0, 0, 65534)
            impl.p(false)
          }
        }
        // The second body gets responseText in slot 1 (bits 16..18 shr 12) and
        // rewrittenExplanation in slot 2 (bits 10..12 shr 3), with the same html slot.
        nd.a_2.b(null, responseText, rewrittenExplanation, htmlFileAsString, impl,
          ((dirty shr 12) and 0x70) or ((dirty shr 3) and 0x380) or htmlFlags, 1)
      }
      impl.p(false)
    }
    // These calls close, in reverse order, the groups and nodes opened for the outer column, the
    // box and the inner column.
    impl.p(false)
    impl.p(true)
    impl.p(false)
    impl.p(true)
    impl.p(false)
    impl.p(true)
  }
  // The normal exit passes 1 as the last argument, while the early exit passes 0.
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = AnswerBodyRecomposer(inputType, explanation, answer, rewrittenExplanation, errorType, responseText,
      isStillThinking, hasError, onWrongAnswerTap, htmlFileAsString, deviceUserProfile, canGetCitationsReport,
      isDownloadingCitationsReport, onBubbleLinkIntercepted, onBubbleClose, onTimerReset,
      onGetCitationsReportClicked, changed, changed1, 1)
  }
}

/**
 * Builds the main column of a message: an optional title, an optional attached image, the body
 * through AnswerBodyContent, and a rating row once the answer is complete and unlocked. It reads
 * the message's answer, explanation, state flags and image through b_2.m, then reads each through
 * value. Omitted callbacks are resolved to cached defaults in the same way as in AICAMessageCard,
 * and the masks are repacked for AnswerBodyContent and for the rating call.
 */
fun AICAMessageContent(
  message: AICAMessageResult,
  onRetryClick: Function0<*>?,
  onCancelClick: Function0<*>?,
  onSourceClick: Function0<*>?,
  trackRatingCallback: Function1<*, *>,
  htmlFileAsString: String,
  userInfo: h5.n_2,
  onQuoteReferenceClick: Function0<*>?,
  onFeedbackDialogOpened: Function0<*>?,
  onFeedbackUnlockCallback: Function0<*>?,
  getCitationsReport: Function0<*>?,
  onBubbleLinkClicked: Function1<*, *>?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
  changed1: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-1262057143)
  var dirty = if ((changed and 6) == 0) (if (impl.i(message)) 4 else 2) or changed else changed
  // Defaults bits are parameter positions again, from 2 for onRetryClick (parameter 1) up to 0x800
  // for onBubbleLinkClicked (parameter 11). message, trackRatingCallback, htmlFileAsString and
  // userInfo cannot be omitted.
  val defaultRetry = defaults and 2
  var retryClick = onRetryClick
  if (defaultRetry != 0) {
    dirty = dirty or 0x30
  } else if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(onRetryClick)) 32 else 16)
  }
  val defaultCancel = defaults and 4
  var cancelClick = onCancelClick
  if (defaultCancel != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(onCancelClick)) 256 else 128)
  }
  val defaultSource = defaults and 8
  if (defaultSource != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.i(onSourceClick)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.i(trackRatingCallback)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (impl.g(htmlFileAsString)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (impl.i(userInfo)) 1048576 else 524288)
  }
  val defaultQuote = defaults and 0x80
  if (defaultQuote != 0) {
    dirty = dirty or 0xc00000
  } else if ((0xc00000 and changed) == 0) {
    dirty = dirty or (if (impl.i(onQuoteReferenceClick)) 8388608 else 4194304)
  }
  val defaultFeedback = 0x100 and defaults
  if (defaultFeedback != 0) {
    dirty = dirty or 0x6000000
  } else if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (impl.i(onFeedbackDialogOpened)) 67108864 else 33554432)
  }
  val defaultUnlock = defaults and 0x200
  if (defaultUnlock == 0) {
    if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (impl.i(onFeedbackUnlockCallback)) 536870912 else 268435456)
    }
  } else {
    // 805306368 is 0x30000000, which puts 6 in slot 9 (bits 28..30) when onFeedbackUnlockCallback
    // is omitted.
    dirty = dirty or 805306368
  }
  val defaultCitations = 0x400 and defaults
  var dirty1 = if (defaultCitations != 0) {
    changed1 or 6
  } else if ((changed1 and 6) == 0) {
    changed1 or (if (impl.i(getCitationsReport)) 4 else 2)
  } else {
    changed1
  }
  val defaultLink = 0x800 and defaults
  if (defaultLink != 0) {
    dirty1 = dirty1 or 0x30
  } else if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (impl.i(onBubbleLinkClicked)) 32 else 16)
  }
  val sourceClick: Function0<*>?
  val quoteClick: Function0<*>?
  val feedbackOpened: Function0<*>?
  val unlockClick: Function0<*>?
  val citationsClick: Function0<*>?
  val linkClick: Function1<*, *>?
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && impl.x()) {
    impl.N()
    sourceClick = onSourceClick
    quoteClick = onQuoteReferenceClick
    feedbackOpened = onFeedbackDialogOpened
    unlockClick = onFeedbackUnlockCallback
    citationsClick = getCitationsReport
    linkClick = onBubbleLinkClicked
  } else {
    val empty = androidx.compose.runtime.l_2.a
    if (defaultRetry != 0) {
      impl.S(-1517064384)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(18)
        impl.d0(cached)
      }
      retryClick = cached as Function0<*>
      impl.p(false)
    }
    if (defaultCancel != 0) {
      impl.S(-1517063232)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(19)
        impl.d0(cached)
      }
      cancelClick = cached as Function0<*>
      impl.p(false)
    }
    if (defaultSource != 0) {
      impl.S(-1517061952)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(20)
        impl.d0(cached)
      }
      sourceClick = cached as Function0<*>
      impl.p(false)
    } else {
      sourceClick = onSourceClick
    }
    if (defaultQuote != 0) {
      impl.S(-1517057792)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(21)
        impl.d0(cached)
      }
      quoteClick = cached as Function0<*>
      impl.p(false)
    } else {
      quoteClick = onQuoteReferenceClick
    }
    if (defaultFeedback != 0) {
      impl.S(-1517056576)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(22)
        impl.d0(cached)
      }
      feedbackOpened = cached as Function0<*>
      impl.p(false)
    } else {
      feedbackOpened = onFeedbackDialogOpened
    }
    if (defaultUnlock != 0) {
      impl.S(-1517055392)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(23)
        impl.d0(cached)
      }
      unlockClick = cached as Function0<*>
      impl.p(false)
    } else {
      unlockClick = onFeedbackUnlockCallback
    }
    if (defaultCitations != 0) {
      impl.S(-1517054208)
      var cached = impl.H()
      if (cached === empty) {
        cached = Kc.n_2(24)
        impl.d0(cached)
      }
      citationsClick = cached as Function0<*>
      impl.p(false)
    } else {
      citationsClick = getCitationsReport
    }
    if (defaultLink != 0) {
      impl.S(-1517052640)
      var cached = impl.H()
      if (cached === empty) {
        // This default, unlike the others, comes from Fc.j(29) and is cast to a one-argument
        // function.
        cached = Fc.j(29)
        impl.d0(cached)
      }
      linkClick = cached as Function1<*, *>
      impl.p(false)
    } else {
      linkClick = onBubbleLinkClicked
    }
    val answer: u1_2 = androidx.compose.runtime.b_2.m(message.answer, impl)
    val explanation: u1_2 = androidx.compose.runtime.b_2.m(message.explanation, impl)
    val isWaiting: u1_2 = androidx.compose.runtime.b_2.m(message.isWaitingForAnswer, impl)
    val hasErrored: u1_2 = androidx.compose.runtime.b_2.m(message.hasMessageErrored, impl)
    val hasStreamEnded: u1_2 = androidx.compose.runtime.b_2.m(message.hasStreamEnded, impl)
    val thumbsUpSelected: u1_2 = androidx.compose.runtime.b_2.m(message.thumbsUpSelected, impl)
    val thumbsDownSelected: u1_2 = androidx.compose.runtime.b_2.m(message.thumbsDownSelected, impl)
    val unlockInProgress: u1_2 = androidx.compose.runtime.b_2.m(message.answerCardUnlockInProgress, impl)
    val answerCardUnlocked: u1_2 = androidx.compose.runtime.b_2.m(message.answerCardUnlocked, impl)
    val image: u1_2 = androidx.compose.runtime.b_2.m(message.image, impl)
    val arrangement = androidx.compose.foundation.layout.k_2.g(16f)
    val modifierCompanion = androidx.compose.ui.p_2.b
    val columnPolicy = androidx.compose.foundation.layout.B_2.a(arrangement, androidx.compose.ui.c_2.n, impl, 6)
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, modifierCompanion)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
    androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
    impl.S(92767137)
    if (message.title.length > 0) {
      i3_2.b(message.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        androidx.compose.ui.text.U_2.a((impl.k(s3_2.a) as r3_2).f, androidx.compose.ui.graphics.r_2.b, 0L,
          androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210),
        impl, 0, 0, 65534)
    }
    impl.p(false)
    // An image is drawn only when both the attachment and its compressedBitmap are non-null.
    val attachment = image.value as AICAAttachment?
    val compressedBitmap: Bitmap? = attachment?.compressedBitmap
    val imageBitmap = if (compressedBitmap != null) androidx.compose.ui.graphics.e_2(compressedBitmap) else null
    impl.S(92778729)
    if (imageBitmap != null) {
      val painter = A0.a_2(imageBitmap)
      val contentScale = androidx.compose.ui.layout.i_2.c
      // The image modifier adds spacing through b_2.s and the bounds 0 and 200 through s0_2.e. It
      // then gets a click handler, a 1-wide border in colour i and a clip with theme shape d.
      val imageModifier = androidx.compose.foundation.layout.s0_2.e(
        androidx.compose.foundation.layout.b_2.s(modifierCompanion, 0.0f, 0.0f, 0.0f, 8f, 7), 0f, 200f)
      impl.S(886626608)
      // Tapping the image runs a Uc.x_2 wrapper around citationsClick. The wrapper is rebuilt when
      // dirty1 slot 0 holds exactly 4.
      val invalid = (dirty1 and 0xe) == 4
      var cached = impl.H()
      if (invalid || cached === empty) {
        cached = Uc.x_2(1, citationsClick)
        impl.d0(cached)
      }
      val onImageClick = cached as Function0<*>
      impl.p(false)
      val clickableImage = androidx.compose.foundation.layout.s0_2.c(
        androidx.compose.foundation.t_2.l(imageModifier, false, null, onImageClick, 7), 1.0f)
      val borderColor = O5.a_2.i
      val shapes: v1 = w2_2.a
      androidx.compose.foundation.t_2.c(painter, "Camera icon",
        androidx.compose.ui.draw.h_2.b(
          androidx.compose.foundation.t_2.g(clickableImage, 1f, borderColor, (impl.k(shapes) as v2_2).d),
          (impl.k(shapes) as v2_2).d),
        null, contentScale, 0.0f, null, impl, 24624, 104)
    }
    impl.p(false)
    val answerSource = message.answerSource
    val answerValue = answer.value as String?
    val normalizedAnswerAfterStreaming = message.normalizedAnswerAfterStreaming
    val normalizedExplanationAfterStreaming = message.normalizedExplanationAfterStreaming
    val explanationSource = message.explanationSource
    val explanationValue = explanation.value as String?
    val waitingValue = isWaiting.value as Boolean
    val erroredValue = hasErrored.value as Boolean
    val unlockedValue = answerCardUnlocked.value as Boolean
    val unlockInProgressValue = unlockInProgress.value as Boolean
    // Repacks slots for AnswerBodyContent. onRetryClick (slot 1) shl 21 becomes slot 8, the
    // onWrongAnswerTap slot, and htmlFileAsString (slot 5) shl 12 becomes slot 9. userInfo (slot
    // 6) shr 18 becomes profile slot 0, and quote, feedback and unlock (slots 7..9) shr 12 become
    // slots 3..5. The link slot in dirty1 shl 15 becomes slot 6. Slots for values read from state
    // stay 0 and are filled inside the callee.
    val dirtyShl12 = dirty shl 12
    val dirtyShr12 = dirty shr 12
    AnswerBodyContent(answerSource, answerValue, normalizedAnswerAfterStreaming,
      normalizedExplanationAfterStreaming, explanationSource, explanationValue, waitingValue, erroredValue,
      retryClick, htmlFileAsString, userInfo, unlockedValue, unlockInProgressValue, quoteClick, feedbackOpened,
      unlockClick, linkClick, impl,
      ((dirty shl 21) and 0xe000000) or (0x70000000 and dirtyShl12),
      ((dirty shr 18) and 0xe) or (dirtyShr12 and 0x1c00) or (0xe000 and dirtyShr12) or (dirtyShr12 and 0x70000)
        or ((dirty1 shl 15) and 0x380000))
    impl.S(92829202)
    // The rating row requires all four conditions: not waiting, not errored, stream ended and
    // unlocked. userInfo.w() is passed as the second argument.
    if (!(isWaiting.value as Boolean) && !(hasErrored.value as Boolean) && (hasStreamEnded.value as Boolean)
      && (answerCardUnlocked.value as Boolean)) {
      val ratingEnabled = userInfo.w()
      val thumbsUp = thumbsUpSelected.value as Boolean
      val thumbsDown = thumbsDownSelected.value as Boolean
      impl.S(92840648)
      // Both thumb actions are rebuilt whenever impl.i(message) returns true.
      // RatingSelectionAction gets 1 for the first action and 0 for the second.
      val invalidUp = impl.i(message)
      var cachedUp = impl.H()
      if (invalidUp || cachedUp === empty) {
        cachedUp = RatingSelectionAction(message, 1)
        impl.d0(cachedUp)
      }
      val onThumbsUp = cachedUp as Function1<*, *>
      impl.p(false)
      impl.S(92844362)
      val invalidDown = impl.i(message)
      var cachedDown = impl.H()
      if (invalidDown || cachedDown === empty) {
        cachedDown = RatingSelectionAction(message, 0)
        impl.d0(cachedDown)
      }
      val onThumbsDown = cachedDown as Function1<*, *>
      impl.p(false)
      // The mask keeps the message slot at 0. It moves cancelClick (slot 2) shl 12 to bits 19..21,
      // trackRatingCallback (slot 4) shl 9 to bits 22..24, and sourceClick (slot 3) shl 15 to bits
      // 25..27, matching the callee's parameters 6, 7 and 8.
      com.facebook.appevents.cloudbridge.c_2.e(message, ratingEnabled, thumbsUp, thumbsDown, onThumbsUp,
        onThumbsDown, cancelClick, trackRatingCallback, sourceClick, impl,
        (dirtyShl12 and 0x380000) or (dirty and 0xe) or ((dirty shl 9) and 0x1c00000)
          or ((dirty shl 15) and 0xe000000))
    }
    impl.p(false)
    impl.p(true)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = MessageContentRecomposer(message, retryClick, cancelClick, sourceClick, trackRatingCallback,
      htmlFileAsString, userInfo, quoteClick, feedbackOpened, unlockClick, citationsClick, linkClick, changed,
      changed1, defaults)
  }
}

/**
 * Wraps the bitmap of an e_2 image in an A0.a_2 covering the whole bitmap and stores
 * rotationDegrees in field j_2. The size puts width in the high 32 bits and height in the low 32,
 * so 640 by 480 gives (640 shl 32) or 480. The argument must be an e_2 or the cast throws.
 */
fun toPainter(image: androidx.compose.ui.graphics.A_2?, rotationDegrees: Int): A0.a_2 {
  val bitmap = (image as androidx.compose.ui.graphics.e_2).a
  val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
  val painter = A0.a_2(image, 0L, size)
  painter.j_2 = rotationDegrees
  return painter
}

/**
 * Hosts a zoomable image on a background of colour r_2.b. It caches a scale state starting at 1.0,
 * an offset state at zero, a container size starting at 0 and an image size taken from the
 * painter. Scale and offset are animated under the labels "scale" and "offset". Every state and
 * animated value is passed to ImageZoomContent inside r2_2.a.
 */
fun ImageZoomContainer(
  painter: A0.a_2,
  onNavigateBack: Function0<*>,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-1385061997)
  val dirty = if ((changed and 6) == 0) (if (impl.i(painter)) 4 else 2) or changed else changed
  val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (impl.i(onNavigateBack)) 32 else 16) else dirty
  if ((dirtyAll and 0x13) == 18 && impl.x()) {
    impl.N()
  } else {
    impl.S(-1519112981)
    var cachedScale = impl.H()
    val empty = androidx.compose.runtime.l_2.a
    if (cachedScale === empty) {
      cachedScale = androidx.compose.runtime.q0_2(1.0f)
      impl.d0(cachedScale)
    }
    val scaleState = cachedScale as androidx.compose.runtime.k0_2
    var cachedOffset = androidx.compose.ui.platform.a0_2.g(impl, false, -1519111214)
    if (cachedOffset === empty) {
      // Both halves are the raw bits of 0.0f, which are zero, so the packed offset is 0 on both
      // axes.
      val zeroOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
      cachedOffset = androidx.compose.runtime.b_2.t(x0.a_2(zeroOffset))
      impl.d0(cachedOffset)
    }
    val offsetState = cachedOffset as androidx.compose.runtime.m0_2
    impl.p(false)
    val animatedScale: u1_2 = androidx.compose.animation.core.i_2.b(
      (scaleState as androidx.compose.runtime.q0_2).h(), null, "scale", impl, 3072, 22)
    val offsetValue = (offsetState.value as x0.a_2).a
    val offsetSpec = androidx.compose.animation.core.i_2.b
    val animatedOffset: u1_2 = androidx.compose.animation.core.i_2.c(x0.a_2(offsetValue),
      androidx.compose.animation.core.d1_2.f, offsetSpec, null, "offset", null, impl, 24576, 8)
    impl.S(-1519103504)
    var cachedContainerSize = impl.H()
    if (cachedContainerSize === empty) {
      cachedContainerSize = androidx.compose.runtime.b_2.t(S0.l_2(0L))
      impl.d0(cachedContainerSize)
    }
    val containerSize = cachedContainerSize as androidx.compose.runtime.m0_2
    var cachedImageSize = androidx.compose.ui.platform.a0_2.g(impl, false, -1519101321)
    if (cachedImageSize === empty) {
      // The image size is computed only on the first pass, from painter.k. The high and low 32
      // bits of W5.l_2.D(...) are read as floats, truncated to whole numbers and repacked as
      // integers, so 640.0 by 480.5 becomes 640 by 480.
      val intrinsicSize = painter.k
      val width = Float.fromBits((W5.l_2.D(intrinsicSize) shr 32).toInt()).toInt()
      val packedSize = (Float.fromBits((W5.l_2.D(intrinsicSize) and 0xffffffffL).toInt()).toInt().toLong()
        and 0xffffffffL) or (width.toLong() shl 32)
      cachedImageSize = androidx.compose.runtime.b_2.t(S0.l_2(packedSize))
      impl.d0(cachedImageSize)
    }
    val imageSize = cachedImageSize as androidx.compose.runtime.m0_2
    impl.p(false)
    r2_2.a(
      androidx.compose.foundation.t_2.f(androidx.compose.ui.p_2.b, androidx.compose.ui.graphics.r_2.b,
        androidx.compose.ui.graphics.y_2.a),
      null, null, null, null, 0, 0L, 0L, null,
      androidx.compose.runtime.internal.g_2.d(1050911204,
        ImageZoomContent(animatedScale, animatedOffset, painter, onNavigateBack, scaleState, containerSize,
          imageSize, offsetState),
        impl),
      impl, 805306374, 510)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = ImageZoomRecomposer(painter, onNavigateBack, changed, 7)
  }
}

/**
 * Builds a Kc.r_2 from the defaults in Kc.d_2.d. Every builder field is copied from the default
 * configuration, the caller's action may change the fields, and the result is validated before
 * Kc.j and Kc.r_2 are built with module q. Validation rejects array polymorphism combined with a
 * changed class discriminator or a non-POLYMORPHIC mode, a changed indent without pretty printing,
 * and indents containing anything but spaces, tabs, CR or LF.
 */
fun createJsonConfig(builderAction: (Kc.h_2) -> Unit): Kc.r_2 {
  val from = Kc.d_2.d
  val builder = Kc.h_2()
  val defaults = from.a
  builder.a = defaults.a
  builder.b = defaults.f
  builder.c = defaults.b
  builder.d = defaults.c
  builder.e = defaults.e
  val prettyPrintIndent = defaults.g
  builder.f = prettyPrintIndent
  builder.g = defaults.h
  val classDiscriminator = defaults.j
  builder.h = classDiscriminator
  val classDiscriminatorMode = defaults.p
  builder.i = classDiscriminatorMode
  builder.j = defaults.l
  builder.k = defaults.m
  builder.l = defaults.n
  builder.m = defaults.o
  builder.n = defaults.k
  builder.o = defaults.d
  builder.p = defaults.i
  builder.q = from.b
  builderAction.invoke(builder)
  val indent = builder.f
  // When builder.p is set, h must still be "type" and i must be POLYMORPHIC; a discriminator of
  // "kind" fails.
  if (builder.p) {
    if (builder.h != "type") {
      throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
    }
    if (builder.i != Kc.a_2.POLYMORPHIC) {
      throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
    }
  }
  // When builder.e is false, the indent must stay at four spaces. When it is true, a different
  // indent is checked character by character, so "\t" passes and "--" fails.
  if (!builder.e) {
    if (indent != "    ") {
      throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
    }
  } else if (indent != "    ") {
    for (index in 0 until indent.length) {
      val symbol = indent[index]
      if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
        throw IllegalArgumentException(
          "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent")
      }
    }
  }
  val configuration = Kc.j(builder.a, builder.c, builder.d, builder.o, builder.e, builder.b, builder.f, builder.g,
    builder.p, builder.h, builder.n, builder.j, builder.k, builder.l, builder.m, builder.i)
  val module = builder.q
  val json = Kc.r_2(configuration, module)
  if (module != Lc.a_2.a) {
    kotlinx.serialization.json.internal.s_2()
  }
  return json
}

/**
 * Draws two placeholder lines separated by an 8-high spacer. Each line is an empty string drawn by
 * android.support.v4.media.session.a_2.c with the body style, 8 high on a rectangle in colour h,
 * with line height 16. changed is the only input, so the skip needs changed to be 0 and impl.x()
 * to return true.
 */
fun LoadingHeader(changed: Int, composer: androidx.compose.runtime.m_2?) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(1575301085)
  if (changed == 0 && impl.x()) {
    impl.N()
  } else {
    val typography: v1 = s3_2.a
    val bodyStyle = (impl.k(typography) as r3_2).k
    val textColor = O5.a_2.q
    val style = androidx.compose.ui.text.U_2.a(bodyStyle, textColor, 0L, null, null, null, 0L, 0, 0L,
      null, null, 16777214)
    val modifierCompanion = androidx.compose.ui.p_2.b
    val placeholderColor = O5.a_2.h
    val rectangleShape = androidx.compose.ui.graphics.y_2.a
    val background = androidx.compose.foundation.t_2.f(modifierCompanion, placeholderColor, rectangleShape)
    val height = 8f
    val lineModifier = androidx.compose.foundation.layout.s0_2.d(background, height)
    val lineHeight = 16f
    android.support.v4.media.session.a_2.c("", style, lineModifier, lineHeight, 4, impl, 28038, 0)
    androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(modifierCompanion, height))
    android.support.v4.media.session.a_2.c("",
      androidx.compose.ui.text.U_2.a((impl.k(typography) as r3_2).k, textColor, 0L, null, null, null, 0L, 0, 0L,
        null, null, 16777214),
      androidx.compose.foundation.layout.s0_2.d(
        androidx.compose.foundation.t_2.f(modifierCompanion, placeholderColor, rectangleShape), height),
      lineHeight, 4, impl, 28038, 0)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = J5.c_2(changed, 3)
  }
}

/**
 * Shows text on backgroundColor, clipped with theme shape d and padded by contentPadding. Defaults
 * bit 0 omits modifier and bit 4 omits contentPadding; between impl.P() and impl.q() these become
 * p_2.b and padding of 8, 4, 8, 4. The incoming values are kept instead when bit 0 of changed is
 * set and impl.w() is false.
 */
fun StyledText(
  modifier: androidx.compose.ui.s_2?,
  text: String,
  backgroundColor: Long,
  textStyle: androidx.compose.ui.text.U_2?,
  contentPadding: androidx.compose.foundation.layout.i0_2?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
  defaults: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(456394103)
  val defaultModifier = defaults and 1
  var dirty: Int
  var modifierValue = modifier
  if (defaultModifier != 0) {
    dirty = changed or 6
  } else if ((changed and 6) == 0) {
    dirty = (if (impl.g(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.g(text)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.f(backgroundColor)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.g(textStyle)) 2048 else 1024)
  }
  val defaultPadding = defaults and 0x10
  var paddingValue = contentPadding
  if (defaultPadding != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.g(contentPadding)) 16384 else 8192)
  }
  if ((dirty and 0x2493) == 9362 && impl.x()) {
    impl.N()
  } else {
    impl.P()
    if ((changed and 1) != 0 && !impl.w()) {
      impl.N()
    } else {
      if (defaultModifier != 0) {
        modifierValue = androidx.compose.ui.p_2.b
      }
      if (defaultPadding != 0) {
        val horizontal = 8f
        val vertical = 4f
        paddingValue = androidx.compose.foundation.layout.j0_2(horizontal, vertical, horizontal, vertical)
      }
    }
    impl.q()
    // The mask moves the text slot (slot 1, via shr 3) to slot 0 and the textStyle slot from bits
    // 10..12 (via shl 9) to bits 19..21.
    i3_2.b(text,
      androidx.compose.foundation.layout.b_2.n(
        androidx.compose.foundation.t_2.f(
          androidx.compose.ui.draw.h_2.b(modifierValue, (impl.k(w2_2.a) as v2_2).d), backgroundColor,
          androidx.compose.ui.graphics.y_2.a),
        paddingValue),
      0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, impl,
      (dirty shr 3) and 0xe, (dirty shl 9) and 0x380000, 65532)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = StyledTextRecomposer(modifierValue, text, backgroundColor, textStyle, paddingValue, changed, defaults)
  }
}

/**
 * Hosts FeedbackSheetContent in Nc.a_2.b with bottomSheetState and a dismiss action. It caches an
 * empty ArrayList and an ObjectRef starting as an empty string. Both are created on the first pass
 * and reused afterwards, so the content keeps the same selection list and text holder; reasons and
 * onSubmitFeedback are passed straight through.
 */
fun FeedbackSheet(
  isFeedbackAlreadySubmitted: Boolean,
  reasons: ArrayList<*>,
  onSubmitFeedback: Function2<*, *, *>,
  onDismissReques: Function0<*>,
  bottomSheetState: D2_2?,
  composer: androidx.compose.runtime.m_2?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-435873898)
  var dirty = if ((changed and 6) == 0) (if (impl.h(isFeedbackAlreadySubmitted)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.i(reasons)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.i(onSubmitFeedback)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.i(onDismissReques)) 2048 else 1024)
  }
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.g(bottomSheetState)) 16384 else 8192) else dirty
  if ((dirtyAll and 0x2493) == 9362 && impl.x()) {
    impl.N()
  } else {
    impl.P()
    if ((changed and 1) != 0 && !impl.w()) {
      impl.N()
    }
    impl.q()
    impl.S(338424207)
    var cachedReasons = impl.H()
    if (cachedReasons === androidx.compose.runtime.l_2.a) {
      cachedReasons = ArrayList<Any?>()
      impl.d0(cachedReasons)
    }
    @Suppress("UNCHECKED_CAST")
    val selectedReasons = cachedReasons as ArrayList<Any?>
    var cachedOther = impl.H()
    if (cachedOther === androidx.compose.runtime.l_2.a) {
      val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
      ref.element = ""
      cachedOther = ref
      impl.d0(cachedOther)
    }
    @Suppress("UNCHECKED_CAST")
    val otherReason = cachedOther as kotlin.jvm.internal.Ref.ObjectRef<Any?>
    // The dismiss wrapper CallbackAction(11, onDismissReques) is rebuilt when slot 3 holds exactly
    // 4 (4 shl 9 = 2048). The bottomSheetState slot (0xe000) is passed on unchanged.
    val invalid = (dirtyAll and 0x1c00) == 2048
    var cached = impl.H()
    if (invalid || cached === androidx.compose.runtime.l_2.a) {
      cached = CallbackAction(11, onDismissReques)
      impl.d0(cached)
    }
    val onDismiss = cached as Function0<*>
    impl.p(false)
    Nc.a_2.b(null, null, null, onDismiss, bottomSheetState, false, 0L, null, null,
      androidx.compose.runtime.internal.g_2.d(-336525386,
        FeedbackSheetContent(isFeedbackAlreadySubmitted, reasons, selectedReasons, otherReason, onSubmitFeedback),
        impl),
      impl, (0xe000 and dirtyAll) or 0x30000000, 487)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = FeedbackSheetRecomposer(isFeedbackAlreadySubmitted, reasons, onSubmitFeedback, onDismissReques,
      bottomSheetState, changed, 0)
  }
}

/**
 * Draws a full-width column on colour r_2.d with spacing values 0, 16, 0, 0 from b_2.s. The column
 * holds a 130-by-24 block, a 16-high spacer, and then three full-width 108-high blocks, each
 * followed by a 16-high spacer.
 */
fun LoadingPlaceholder(changed: Int, composer: androidx.compose.runtime.m_2?) {
  val impl = composer as androidx.compose.runtime.t_2
  impl.U(-1948845868)
  if (changed == 0 && impl.x()) {
    impl.N()
  } else {
    val modifierCompanion = androidx.compose.ui.p_2.b
    val background = androidx.compose.foundation.t_2.f(modifierCompanion, androidx.compose.ui.graphics.r_2.d,
      androidx.compose.ui.graphics.y_2.a)
    val spacing = 16f
    val columnModifier = androidx.compose.foundation.layout.s0_2.c(
      androidx.compose.foundation.layout.b_2.s(background, 0.0f, spacing, 0.0f, 0.0f, 13), 1.0f)
    val columnPolicy = androidx.compose.foundation.layout.B_2.a(androidx.compose.foundation.layout.k_2.c,
      androidx.compose.ui.c_2.n, impl, 0)
    val hash = impl.P
    val localMap = impl.m()
    val materialized = androidx.compose.ui.a_2.d(impl, columnModifier)
    val factory = androidx.compose.ui.node.l_2.b
    impl.W()
    if (impl.O) {
      impl.l(factory)
    } else {
      impl.g0()
    }
    androidx.compose.runtime.b_2.x(impl, columnPolicy, androidx.compose.ui.node.l_2.e)
    androidx.compose.runtime.b_2.x(impl, localMap, androidx.compose.ui.node.l_2.d)
    val setHash = androidx.compose.ui.node.l_2.f
    if (impl.O || impl.H() != hash) {
      ComposeOutlines.setCompositeKeyHash(hash, impl, hash, setHash)
    }
    androidx.compose.runtime.b_2.x(impl, materialized, androidx.compose.ui.node.l_2.c)
    org.slf4j.helpers.n_2.c(
      androidx.compose.foundation.layout.s0_2.d(androidx.compose.foundation.layout.s0_2.n(modifierCompanion, 130f), 24f),
      impl, 6)
    androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(modifierCompanion, spacing))
    val fullWidth = androidx.compose.foundation.layout.s0_2.c(modifierCompanion, 1.0f)
    val blockHeight = 108f
    org.slf4j.helpers.n_2.c(androidx.compose.foundation.layout.s0_2.d(fullWidth, blockHeight), impl, 6)
    androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(modifierCompanion, spacing))
    org.slf4j.helpers.n_2.c(
      androidx.compose.foundation.layout.s0_2.d(androidx.compose.foundation.layout.s0_2.c(modifierCompanion, 1.0f),
        blockHeight),
      impl, 6)
    androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(modifierCompanion, spacing))
    org.slf4j.helpers.n_2.c(
      androidx.compose.foundation.layout.s0_2.d(androidx.compose.foundation.layout.s0_2.c(modifierCompanion, 1.0f),
        blockHeight),
      impl, 6)
    androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.s0_2.d(modifierCompanion, spacing))
    impl.p(true)
  }
  val scope: G0_2? = impl.r()
  if (scope != null) {
    scope.d = J5.c_2(changed, 2)
  }
}

/**
 * Uses integer division by 1000: 1500 gives "1k", 999999 gives "999k", and 1000000 or more gives
 * "999k+". Values below 1000 are printed unchanged, so 999 gives "999" and -5000 also falls
 * through as "-5000".
 */
fun formatCountShort(like: Long): String {
  val thousands = like / 1000L
  if (1L <= thousands && thousands < 1000L) {
    return "${thousands}k"
  }
  if (thousands >= 1000L) {
    return "999k+"
  }
  return like.toString()
}

/**
 * Returns 0 when maximumScale is exactly 1. Otherwise each axis may move by half the gap between
 * the container scaled by maximumScale and the child, both read as integers from the packed
 * halves. For example, container width 400, scale 2 and child width 400 give |800 − 400| / 2 =
 * 200, so x is clamped to −200..200. x and y come from x0.a_2.f(pivotFraction, scale) and are
 * repacked as float bits, with x high and y low.
 */
fun clampOffsetWithin(
  childEdge: Long,
  containerEdge: Long,
  maximumScale: Float,
  pivotFraction: Long,
  scale: Long,
): Long {
  val result: Long
  if (maximumScale == 1.0f) {
    result = 0L
  } else {
    val overflowX = Math.abs((containerEdge shr 32).toInt() * maximumScale - (childEdge shr 32).toInt())
    val half = 2f
    val maxX = overflowX / half
    val maxY = Math.abs((containerEdge and 0xffffffffL).toInt() * maximumScale - (childEdge and 0xffffffffL).toInt()) / half
    val sum = x0.a_2.f(pivotFraction, scale)
    val x = kc.k_2.e(Float.fromBits((sum shr 32).toInt()), -maxX, maxX)
    val y = kc.k_2.e(Float.fromBits((sum and 0xffffffffL).toInt()), -maxY, maxY)
    result = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
  }
  return result
}

/**
 * Returns the first child that is a ripple.j. A new one is created with the view's context and
 * added only when none exists, so repeated calls on one ViewGroup share one instance.
 */
fun getOrCreateRippleHost(view: ViewGroup): androidx.compose.material.ripple.j {
  val childCount = view.childCount
  for (i in 0 until childCount) {
    val child = view.getChildAt(i)
    if (child is androidx.compose.material.ripple.j) {
      return child
    }
  }
  val container = androidx.compose.material.ripple.j(view.context)
  view.addView(container)
  return container
}

/**
 * Returns the view itself when it is a ViewGroup, or else its nearest ViewGroup ancestor. A parent
 * that is not a View, including a null parent, throws IllegalArgumentException.
 */
fun findViewGroupAncestor(view: View): ViewGroup {
  var current: Any? = view
  while (current !is ViewGroup) {
    val parent = (current as View).parent
    if (parent !is View) {
      throw IllegalArgumentException("Couldn't find a valid parent for " + current +
        ". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?")
    }
    current = parent
  }
  return current as ViewGroup
}

/**
 * Chooses a painter by image type. An a_2 image's bitmap goes through toPainter, with placeholder
 * stored as its j_2. An e_2 image becomes a drawable from the context's resources and is mutated,
 * so the painter does not share drawable state; this case needs a non-null context. Anything else
 * goes to coil3.compose.v_2.
 */
fun coilImageToPainter(image: coil3.l_2?, context: Context?, placeholder: Int): A0.c_2 {
  val painter: A0.c_2
  if (image is coil3.a_2) {
    val bitmap = image.a
    painter = toPainter(androidx.compose.ui.graphics.e_2(bitmap), placeholder)
  } else {
    painter = if (image is coil3.e_2) {
      com.google.accompanist.drawablepainter.b_2(coil3.p_2.b(image, context!!.resources).mutate())
    } else {
      coil3.compose.v_2(image)
    }
  }
  return painter
}

/**
 * Throws Za.L_2 naming the missing part, e.g. "Could not find month", when fetchedValue is null.
 * Any non-null value passes.
 */
fun requireValue(source: String, rangeName: String, fetchedValue: Any?) {
  if (fetchedValue == null) {
    throw Za.L_2(source, "Could not find $rangeName")
  }
}

/**
 * A null argument is ignored. A RuntimeException from close is rethrown, while any other exception
 * is dropped.
 */
fun closeQuietly(closeable: Closeable?) {
  if (closeable != null) {
    try {
      closeable.close()
    } catch (e: RuntimeException) {
      throw e
    } catch (e: Exception) {
      // checked exceptions from close are ignored
    }
  }
}

/**
 * An IntArray is widened into a new LongArray of the same length, and a LongArray is returned as
 * the same instance. Any other value, including null, gives null.
 */
fun Serializable?.toLongArray(): LongArray? {
  if (this is IntArray) {
    val list = LongArray(this.size)
    for (index in this.indices) {
      list[index] = this[index].toLong()
    }
    return list
  }
  if (this is LongArray) {
    return this
  }
  return null
}

/**
 * Maps request content to a body by type. For c_2, the bytes get a media type parsed by Nc.a_2.y
 * from b().toString(). d_2 goes through a ReadChannelBody, e_2 through a WriteChannelBody tied to
 * callContext, and Xa.b_2 becomes an empty byte body. An sse t_2 converts its wrapped content a
 * recursively, and any other type throws Sb.p_2(0).
 */
fun bb.f_2.toOutgoingContent(callContext: CoroutineContext): Uc.P_2 {
  val body: Uc.P_2
  if (this is bb.c_2) {
    val bytes = e()
    val mediaType = Nc.a_2.y((b() as Any?).toString())
    body = R5.h_2.i(0, bytes.size, mediaType, bytes)
  } else if (this is bb.d_2) {
    body = io.ktor.client.engine.okhttp.l_2(a(), ReadChannelBody(this, 4))
  } else if (this is bb.e_2) {
    body = io.ktor.client.engine.okhttp.l_2((this as bb.a_2).d, WriteChannelBody(6, callContext, this))
  } else if (this is Xa.b_2) {
    body = R5.h_2.i(0, 0, null, ByteArray(0))
  } else {
    if (this !is io.ktor.client.plugins.sse.t_2) {
      throw Sb.p_2(0)
    }
    body = this.a.toOutgoingContent(callContext)
  }
  return body
}

/**
 * Copies exactly byteCount bytes in chunks of at most 8192, so 20000 bytes go as 8192, 8192 and
 * 3616. Any read that returns a count other than the one requested throws IOException, whether
 * from end of stream or a short read; bytes already written stay in output. A byteCount of 0 or
 * less copies nothing.
 */
@Throws(IOException::class)
fun R1.b_2.copyExactly(output: F.c_2, byteCount: Int) {
  val buffer = ByteArray(8192)
  var remainingBytes = byteCount
  while (remainingBytes > 0) {
    val copySize = Math.min(remainingBytes, 8192)
    val bytesRead = read(buffer, 0, copySize)
    if (bytesRead != copySize) {
      throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
    }
    remainingBytes -= bytesRead
    output.write(buffer, 0, bytesRead)
  }
}

/**
 * Copies in 8192-byte chunks until read returns -1; neither stream is closed or flushed here.
 */
@Throws(IOException::class)
fun InputStream.copyStream(output: OutputStream) {
  val buffer = ByteArray(8192)
  var bytesRead: Int
  while (read(buffer).also { bytesRead = it } != -1) {
    output.write(buffer, 0, bytesRead)
  }
}

/**
 * Builds a response from a credential Bundle according to the type string. Digital credentials go
 * to E0.c_2.r. Restore credentials need a JSON string under the restore key: a missing string
 * throws y1.h_2, and an empty or unparsable one throws IllegalArgumentException. Password and
 * public-key credentials need their keys; missing keys and unknown types raise B1.a_2, which the
 * outer catch turns into x1.l_2(type, data).
 */
fun createCredentialResponse(data: Bundle, type: String): Za.w_2 {
  try {
    when (type) {
      "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> return E0.c_2.r(data)
      "androidx.credentials.TYPE_RESTORE_CREDENTIAL" -> {
        val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
          ?: throw y1.h_2(3, "The device does not contain a restore credential.")
        val credential = x1.m_2("androidx.credentials.TYPE_RESTORE_CREDENTIAL", data)
        if (responseJson.length != 0) {
          try {
            // The parsed object is discarded; building it only tests that the string is valid
            // JSON.
            JSONObject(responseJson)
            return credential
          } catch (e: Exception) {
            // falls through to the invalid JSON error
          }
        }
        throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
      }
      "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
        try {
          val id = data.getString("androidx.credentials.BUNDLE_KEY_ID")
          val password = data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")
          // These checks make a missing id or password throw inside the try, where the failure is
          // replaced by B1.a_2.
          id!!
          password!!
          return x1.m_2(1, data, password)
        } catch (e: Exception) {
          throw B1.a_2()
        }
      }
      "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
        try {
          val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")
          return x1.m_2(2, data, responseJson!!)
        } catch (e: Exception) {
          throw B1.a_2()
        }
      }
      else -> throw B1.a_2()
    }
  } catch (e: B1.a_2) {
    return x1.l_2(type, data)
  }
}

/**
 * Looks up a serializer for klassName with f; when f returns null, Jc.f0_2.k is called with the
 * name and the base class from h().
 */
fun Jc.b_2.deserializePolymorphic(
  decoder: Ic.a_2,
  klassName: String?,
): Fc.a_2<*> {
  return f(decoder, klassName) ?: Jc.f0_2.k(klassName, h())
}

/**
 * When g finds no serializer for value, Jc.f0_2.k is called with the class name from c(), or the
 * class's toString when c() is null, together with h().
 */
fun Jc.b_2.serializePolymorphic(
  encoder: d6.b_2,
  value: Any,
): Fc.a_2<*> {
  val serializer = g(encoder, value)
  if (serializer == null) {
    val subClass: kotlin.jvm.internal.i_2 = kotlin.jvm.internal.J_2.a(value.javaClass)
    val baseClass = h()
    val name = subClass.c()
    Jc.f0_2.k(name ?: subClass.toString(), baseClass)
  }
  return serializer
}
