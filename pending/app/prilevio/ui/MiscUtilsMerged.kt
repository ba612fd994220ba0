@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.prilevio.ui






import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedUnspecified
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.F1_2
import androidx.compose.material3.r2_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.State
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

fun getSelectedText(textFieldValue: androidx.compose.ui.text.input.TextFieldValue): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(androidx.compose.ui.text.TextRange.e(selection), androidx.compose.ui.text.TextRange.d(selection))
}

/**
 * The end is capped at the text length. With length 12, a selection end of 10 and maxChars 5, the
 * span is 10 to 12.
 */
fun getTextAfterCursor(textFieldValue: androidx.compose.ui.text.input.TextFieldValue, maxChars: Int): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(
    androidx.compose.ui.text.TextRange.d(selection),
    Math.min(androidx.compose.ui.text.TextRange.d(selection) + maxChars, textFieldValue.a.c.length))
}

/**
 * The start is floored at 0. A selection start of 3 with maxChars 10 gives 0 to 3.
 */
fun getTextBeforeCursor(textFieldValue: androidx.compose.ui.text.input.TextFieldValue, maxChars: Int): androidx.compose.ui.text.h_2 {
  val text = textFieldValue.a
  val selection = textFieldValue.b
  return text.subSequence(
    Math.max(0, androidx.compose.ui.text.TextRange.e(selection) - maxChars),
    androidx.compose.ui.text.TextRange.e(selection))
}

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
 * The input must be a single element. Anything after it except end of document throws w_2, unless
 * the element is an s_2. Syntax and number errors become w_2 and I/O errors become r_2.
 */
fun parseJsonElement(json: String): com.google.gson.q_2 {
  val reader = StringReader(json)
  try {
    val jsonReader = H9.a_2(reader)
    val element: com.google.gson.q_2 = readJsonElement(jsonReader)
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
 * Parses a date token by token into hours, minutes, seconds, day, month and year, then
 * range-checks them. Each token fills the first still-empty field whose pattern it matches, tried
 * in the order time, day of month, month, year. A number that fits the day pattern is therefore
 * taken as the year only after the day is set.
 */
fun parseHttpDate(source: String): GMTDate {
  val parser = Za.T_2(source)
  val builder = Za.l_2()
  parser.c(Fc.j(11))
  while (true) {
    val position = parser.b
    val text = parser.c
    if (position >= text.length) {
      break
    }
    if (parser.d(Fc.j(12))) {
      val tokenStart = parser.b
      parser.c(Fc.j(13))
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
            // The true argument makes the month comparison ignore case. Tokens shorter than three
            // characters never reach it.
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
          var digits = 0
          while (true) {
            if (digits >= 2) {
              // After the two required matches up to two optional ones follow, so the year span is
              // 2 to 4 characters. With fewer than two the loop breaks and the year stays open for
              // a later token.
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
      parser.c(Fc.j(14))
    }
  }
  // Two-digit years: 70-99 map to 19xx, 0-69 to 20xx
  val year = builder.f
  // Examples: 95 becomes 1995, 07 becomes 2007, and 1994 is left as is.
  if (year != null && year in 70..99) {
    builder.f = builder.f!! + 1900
  } else if (year != null && year in 0..69) {
    builder.f = builder.f!! + 2000
  }
  // Missing fields are reported in this order, so a string lacking both day and time names the
  // day.
  requireValue(source, "day-of-month", builder.d)
  requireValue(source, "month", builder.e)
  requireValue(source, "year", builder.f)
  requireValue(source, "time", builder.c)
  requireValue(source, "time", builder.b)
  requireValue(source, "time", builder.a)
  val day = builder.d
  if (day == null || day !in 1..31) {
    throw Za.L_2(source, "day-of-month not in [1,31]")
  }
  // Two-digit years have already become 1970 to 2069 and pass. Years 100 to 1600 are rejected. The
  // day check ignores the month.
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
 * Parses one element with the reader's strictness changed from 2 to 1 while it runs. finally
 * restores the caller's value even when parsing throws. Stack overflow and out-of-memory from very
 * deep or very large input are rethrown as u_2 with the reader in the message.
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
 * Accepts only 0 to 2147483647 with nothing after it. "42" gives 42, while "-1" and "42x" throw
 * with the text read echoed in the message. Number format errors are turned into IOException so
 * callers handle one type.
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
 * Merges the comma-separated names of every Vary header into one case-insensitive set.
 * "Accept-Encoding" and "accept-encoding" count once, and the first spelling seen is kept. With no
 * Vary header an empty set is returned.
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
 * Packs width into the high 32 bits and height into the low 32; the mask stops height
 * sign-extending over width. 640 by 480 gives 0x00000280_000001E0. image must be an e_2 or the
 * cast throws.
 */
fun toPainter(image: androidx.compose.ui.graphics.A_2?, rotationDegrees: Int): A0.a_2 {
  val bitmap = (image as androidx.compose.ui.graphics.e_2).a
  val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
  val painter = A0.a_2(image, 0L, size)
  painter.j_2 = rotationDegrees
  return painter
}

/**
 * The builder starts as a field-by-field copy of d.a's settings and d.b's module, then
 * builderAction edits it.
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
  if (builder.p) {
    if (classDiscriminator != "type") {
      throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
    }
    if (classDiscriminatorMode != Kc.a_2.POLYMORPHIC) {
      throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
    }
  }
  if (!builder.e) {
    if (prettyPrintIndent != "    ") {
      throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
    }
  } else if (prettyPrintIndent != "    ") {
    for (index in 0 until prettyPrintIndent.length) {
      val symbol = prettyPrintIndent[index]
      if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
        throw IllegalArgumentException(
          "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $prettyPrintIndent")
      }
    }
  }
  // Arguments follow Kc.j's parameter order, not the builder's letter order, and must stay aligned
  // when a field is added.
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
 * Reuses the first existing j child, so repeated calls add only one per ViewGroup. Otherwise a new
 * one is built from the group's context and appended.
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
 * Returns the view itself when it is a ViewGroup, otherwise its nearest ViewGroup ancestor. A null
 * parent or a non-View parent throws IllegalArgumentException.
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
 * placeholder is passed on as toPainter's rotationDegrees. context is needed only for e_2 images,
 * where a null one throws.
 */
fun coilImageToPainter(image: coil3.l_2?, context: Context?, placeholder: Int): A0.c_2 {
  val painter: A0.c_2
  if (image is coil3.a_2) {
    val bitmap = image.a
    painter = toPainter(androidx.compose.ui.graphics.e_2(bitmap), placeholder)
  } else {
    painter = if (image is coil3.e_2) {
      // mutate() gives this drawable its own state, so changes made through the painter don't
      // reach other holders of the same drawable.
      com.google.accompanist.drawablepainter.b_2(coil3.p_2.b(image, context!!.resources).mutate())
    } else {
      coil3.compose.v_2(image)
    }
  }
  return painter
}

fun requireValue(source: String, rangeName: String, fetchedValue: Any?) {
  if (fetchedValue == null) {
    throw Za.L_2(source, "Could not find $rangeName")
  }
}

/**
 * Converts by subtype. An sse t_2 unwraps its a and converts that recursively, and any other
 * unlisted type throws Sb.p_2(0).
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
    // Xa.b_2 produces a zero-length body with no media type.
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
 * Copies in chunks of at most 8192. Each read must fill its chunk exactly or IOException is
 * thrown. 20000 bytes go as 8192, 8192, 3616, and a byteCount of 0 or less copies nothing.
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
 * Picks the response by type string. Any B1.a_2 raised inside, whether from an unknown type or
 * from missing password or public-key fields, falls back to x1.l_2(type, data) instead of failing.
 */
fun createCredentialResponse(data: Bundle, type: String): Za.w_2 {
  try {
    when (type) {
      "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> return E0.c_2.r(data)
      "androidx.credentials.TYPE_RESTORE_CREDENTIAL" -> {
        // A missing restore response raises y1.h_2. One present but empty or not parseable as a
        // JSON object raises IllegalArgumentException.
        val responseJson = data.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
          ?: throw y1.h_2(3, "The device does not contain a restore credential.")
        val credential = x1.m_2("androidx.credentials.TYPE_RESTORE_CREDENTIAL", data)
        if (responseJson.length != 0) {
          try {
            // Parsed only to validate; the credential is built from the whole bundle.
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
          // Both id and password must be present. A missing one throws inside try and becomes
          // B1.a_2, which reaches the fallback.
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

fun Jc.b_2.deserializePolymorphic(
  decoder: Ic.a_2,
  klassName: String?,
): Fc.a_2<*> {
  return f(decoder, klassName) ?: Jc.f0_2.k(klassName, h())
}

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
/**
 * Scale starts at 1.0, offset at zero and container size at 0L, all stored across passes. Both raw
 * and animated scale and offset reach ImageZoomContent.
 */
fun ImageZoomContainer(
  painter: A0.a_2,
  onNavigateBack: Function0<*>,
  composer: androidx.compose.runtime.Composer?,
  changed: Int,
) {
  val impl = composer as androidx.compose.runtime.Composer
  impl.startRestartGroup(-1385061997)
  val dirty = if ((changed and 6) == 0) (if (impl.changedInstance(painter)) 4 else 2) or changed else changed
  val dirtyAll = if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onNavigateBack)) 32 else 16) else dirty
  if ((dirtyAll and 0x13) == 18 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    impl.startReplaceGroup(-1519112981)
    var cachedScale = impl.rememberedValue()
    val empty = Composer.Empty
    if (cachedScale === empty) {
      cachedScale = androidx.compose.runtime.q0_2(1.0f)
      impl.updateRememberedValue(cachedScale)
    }
    val scaleState = cachedScale as androidx.compose.runtime.k0_2
    var cachedOffset = impl.run { endReplaceGroup(); startReplaceGroup(-1519111214); rememberedValue() }
    if (cachedOffset === empty) {
      // Two 0f bit patterns packed side by side give 0L.
      val zeroOffset = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
      cachedOffset = mutableStateOf(x0.a_2(zeroOffset))
      impl.updateRememberedValue(cachedOffset)
    }
    val offsetState = cachedOffset as androidx.compose.runtime.MutableState<Any?>
    impl.endReplaceGroup()
    val animatedScale: State = androidx.compose.animation.core.i_2.b(
      (scaleState as androidx.compose.runtime.q0_2).h(), null, "scale", impl, 3072, 22)
    val offsetValue = (offsetState.value as x0.a_2).a
    val offsetSpec = androidx.compose.animation.core.i_2.b
    val animatedOffset: State = androidx.compose.animation.core.i_2.c(x0.a_2(offsetValue),
      androidx.compose.animation.core.d1_2.f, offsetSpec, null, "offset", null, impl, 24576, 8)
    impl.startReplaceGroup(-1519103504)
    var cachedContainerSize = impl.rememberedValue()
    if (cachedContainerSize === empty) {
      cachedContainerSize = mutableStateOf(S0.l_2(0L))
      impl.updateRememberedValue(cachedContainerSize)
    }
    val containerSize = cachedContainerSize as androidx.compose.runtime.MutableState<Any?>
    var cachedImageSize = impl.run { endReplaceGroup(); startReplaceGroup(-1519101321); rememberedValue() }
    if (cachedImageSize === empty) {
      val intrinsicSize = painter.k
      // Intrinsic size floats are truncated and repacked, width high and height low: 300.7 by
      // 200.2 becomes 300 by 200. It is computed only when the stored value is empty, from the
      // painter seen then.
      val width = Float.fromBits((W5.l_2.D(intrinsicSize) shr 32).toInt()).toInt()
      val packedSize = (Float.fromBits((W5.l_2.D(intrinsicSize) and 0xffffffffL).toInt()).toInt().toLong()
        and 0xffffffffL) or (width.toLong() shl 32)
      cachedImageSize = mutableStateOf(S0.l_2(packedSize))
      impl.updateRememberedValue(cachedImageSize)
    }
    val imageSize = cachedImageSize as androidx.compose.runtime.MutableState<Any?>
    impl.endReplaceGroup()
    // 805306374 is 0x30000006: 6 in slot 0 and in slot 9, the content lambda.
    r2_2.a(
      Modifier.background(Color(packedBlack.toULong()), androidx.compose.ui.graphics.y_2.a),
      null, null, null, null, 0, 0L, 0L, null,
      composableLambda(impl, 1050911204, true, ImageZoomContent(animatedScale, animatedOffset, painter, onNavigateBack, scaleState, containerSize,
          imageSize, offsetState)),
      impl, 805306374, 510)
  }
  val scope = impl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ImageZoomRecomposer(painter, onNavigateBack, changed, 7))
  }
}
