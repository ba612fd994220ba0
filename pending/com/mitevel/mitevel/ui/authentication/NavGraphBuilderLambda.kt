package com.mitevel.mitevel.ui.authentication

import android.graphics.Bitmap

import androidx.navigation.h0_2
import androidx.navigation.j0_2
import androidx.navigation.p0
import androidx.navigation.w0_2

import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.p2_2

class NavGraphBuilderLambda(
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Every case casts input first, so a wrong input type throws ClassCastException before
        // anything else runs.
        when (caseIndex) {
            0 -> {
                // Cases 0, 3, 9, 24 and 25 ignore their input and return Unit.
                val it = input as Boolean
                return Unit
            }
            1 -> {
                // Pops back to the login route and navigates as single top
                val navOptionsBuilder = input as h0_2
                // Case 2 only reads the builder's class, so popUpTo keeps its default options.
                navOptionsBuilder.a("login", NavGraphBuilderLambda(2))

                navOptionsBuilder.b = true
                return Unit
            }
            2 -> {
                val popUpToBuilder = input as w0_2
                popUpToBuilder.javaClass
                return Unit
            }
            3 -> {
                val it = input as h5.c_2
                return Unit
            }
            4 -> {
                // Cases 4–7 return J, K, A, B in turn; cases 13, 16–23 and 27–28 repeat that
                // order, so they give identical results.
                input as androidx.compose.animation.x_2
                return a1_2.J()
            }
            5 -> {
                input as androidx.compose.animation.x_2
                return a1_2.K()
            }
            6 -> {
                input as androidx.compose.animation.x_2
                return a1_2.A()
            }
            7 -> {
                input as androidx.compose.animation.x_2
                return a1_2.B()
            }
            8 -> {
                // Nullable argument with an empty default value
                val navArgumentBuilder = input as androidx.navigation.j
                val argumentType: j0_2 = p0.o
                navArgumentBuilder.javaClass
                val argument = navArgumentBuilder.a
                argument.d = argumentType
                argument.a = true
                argument.e = ""
                argument.b = true
                return Unit
            }
            9 -> {
                val it = input as f.a_2
                return Unit
            }
            10 -> {
                input as androidx.compose.animation.x_2
                // Cases 10, 12 and 15 return f(Fc.j(28)); cases 11 and 14 return e with the same
                // argument.
                return androidx.compose.animation.h0_2.f(Fc.j(28))
            }
            11 -> {
                input as androidx.compose.animation.x_2
                return androidx.compose.animation.h0_2.e(Fc.j(28))
            }
            12 -> {
                input as androidx.compose.animation.x_2
                return androidx.compose.animation.h0_2.f(Fc.j(28))
            }
            13 -> {
                input as androidx.compose.animation.x_2
                return a1_2.J()
            }
            14 -> {
                input as androidx.compose.animation.x_2
                return androidx.compose.animation.h0_2.e(Fc.j(28))
            }
            15 -> {
                input as androidx.compose.animation.x_2
                return androidx.compose.animation.h0_2.f(Fc.j(28))
            }
            16 -> {
                input as androidx.compose.animation.x_2
                return a1_2.J()
            }
            17 -> {
                input as androidx.compose.animation.x_2
                return a1_2.K()
            }
            18 -> {
                input as androidx.compose.animation.x_2
                return a1_2.A()
            }
            19 -> {
                input as androidx.compose.animation.x_2
                return a1_2.B()
            }
            20 -> {
                input as androidx.compose.animation.x_2
                return a1_2.J()
            }
            21 -> {
                input as androidx.compose.animation.x_2
                return a1_2.K()
            }
            22 -> {
                input as androidx.compose.animation.x_2
                return a1_2.A()
            }
            23 -> {
                input as androidx.compose.animation.x_2
                return a1_2.B()
            }
            24 -> {
                val it = input as Boolean
                return Unit
            }
            25 -> {
                val it = input as Bitmap
                return Unit
            }
            26 -> {
                val act = input as f.a_2
                // Case 26 only prints the result code to stdout; nothing else reads it.
                println(p2_2.e(act.b, "Returned from webview, result code is "))
                return Unit
            }
            27 -> {
                input as androidx.compose.animation.x_2
                return a1_2.J()
            }
            28 -> {
                input as androidx.compose.animation.x_2
                return a1_2.K()
            }
        }
        // Negative indices and those above 28 end here and return the same result as case 6.
        input as androidx.compose.animation.x_2
        return a1_2.A()
    }
}
