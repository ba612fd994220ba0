/*
 * Groups many one-argument callbacks in one class, with the branch chosen by id. Each branch casts
 * arg to a fixed type, so a mismatched argument throws ClassCastException. Ids 1 and 6 return an
 * AppCompatTextView for the given Context, and 16 returns a ComposeView with a software layer. Id
 * 3 calls f(360f) on its argument, 17 to 19 print a message, 26 configures a navigation builder,
 * and unlisted ids set up an argument builder. The remaining ids only cast their argument.
 */
package com.mitevel.mitevel.ui.Components

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.falcon.search.ContentType

class UiCallback(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {

        // The when is a statement, so branches 0 and 17 to 25, which have no return of their own,
        // fall through to the final return Unit.
        when(id) {
            0 -> {
                val text = arg as String
            }
            1 -> {
                val it = arg as Context
                return AppCompatTextView(it, null)
            }
            2 -> {
                val it = arg as f.a_2
                return Unit
            }
            3 -> {
                val draw = arg as androidx.compose.ui.graphics.L_2
                draw.f(360f)
                return Unit
            }
            4 -> {
                val it = arg as androidx.compose.ui.text.P_2
                return Unit
            }
            5 -> {
                val it = arg as Int
                return Unit
            }
            6 -> {
                val it = arg as Context
                return AppCompatTextView(it, null)
            }
            7 -> {
                val value = arg as Int
                return Unit
            }
            8, 9 -> {
                val item = arg as AICAMessageResult
                return Unit
            }
            10 -> {
                val answerIndex = arg as Int
                return Unit
            }

            11 -> {
                val height = arg as Int
                return Unit
            }
            12 -> {
                val index = arg as Int
                return Unit
            }
            13 -> {
                val index = arg as Int
                return Unit
            }
            14 -> {
                val answerIndex = arg as Int
                return Unit
            }
            15 -> {
                val index = arg as Int
                return Unit
            }
            16 -> {
                val ctx = arg as Context
                val composeView = ComposeView(ctx)
                // A software layer makes this view draw without hardware acceleration.
                composeView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                return composeView
            }

            17 -> {
               val doc = arg as h5.d_2
                println("Document clicked")

            }
            18 -> {
                val course = arg as h5.c_2
                println("Course clicked")

            }
            19 -> {
                val question = arg as h5.e_2
                println("Question clicked")
            }
            20 -> {
                val stage = arg as String
                Unit
            }
            21 -> {
                val item = arg as h5.c_2
                Unit
            }
            22 -> {
                val contentType = arg as ContentType
                Unit
            }
            23 -> {
                val item = arg as h5.e_2
                Unit
            }
            24 -> {
                val item = arg as h5.d_2
                Unit
            }
            25 -> {
                val navigation = arg as Q5.n_2
                Unit
            }
            26 -> {
                val navController = arg as androidx.navigation.h0_2
                val startDest = "signup"
                // Calls a with "signup" and a new UiCallback(28), then sets b to true. Branch 28
                // only casts its argument, so the nested callback changes nothing.
                navController.a(startDest, UiCallback(28))
                navController.b = true
                return Unit
            }
            27 -> {
                val loginDest = arg as androidx.navigation.w0_2
                return Unit
            }
            28 -> {
                val signUpDest = arg as androidx.navigation.w0_2
                return Unit
            }
            else -> {
                // Every id not listed, including negatives and ids above 28, ends here and needs a
                // navigation j argument. It writes four fields of its a builder: d to p0.o, a and
                // b to true, and e to an empty string.
                val navArgument = arg as androidx.navigation.j
                val argumentType = androidx.navigation.p0.o
                val builder = navArgument.a
                builder.d = argumentType
                builder.a = true
                builder.e = ""
                builder.b = true
                return Unit
            }
        }
        return Unit
    }

}
