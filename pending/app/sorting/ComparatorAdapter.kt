/*
 * Bundles several unrelated orderings in one Comparator, choosing the rule by kind and reading its
 * parameter from target, which each branch casts to the type it needs. Kinds 2 and 3 defer to a
 * wrapped comparator and only break ties, so adapters can be chained to add tie-breakers. The
 * others rank aspect ratios by closeness, toggle-group buttons, files by trimmed names, billing
 * products by plan size, map entries by key and SNTP samples by clock offset.
 */
package app.sorting

import android.util.Rational
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import app.file.FileNameParser
import app.util.Tuples
import com.android.billingclient.api.ProductDetails
import com.amplitude.core.utilities.i_2
import com.google.android.gms.internal.fido.s_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.instacart.truetime.sntp.SntpImpl
import java.io.File
import java.util.Comparator

class ComparatorAdapter(
    val target: Any?,
    val kind: Int,
) : Comparator<Any?> {
    constructor(comparator: Comparator<*>) : this(
        target = comparator,
        kind = 2,
    )

    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        0 -> {
            // The ratio closest to the target ratio sorts first.
            val scaleA = (first as Rational).toFloat()
                .let { ratio -> (target as Rational).toFloat().let { reference -> if (ratio > reference) reference / ratio else ratio / reference } }
            val scaleB = (second as Rational).toFloat()
                .let { ratio -> (target as Rational).toFloat().let { reference -> if (ratio > reference) reference / ratio else ratio / reference } }
            scaleB.compareTo(scaleA)
        }
        1 -> {
            // Ties on o fall to isPressed, where false orders before true, and then to child
            // position in the group.
            val priority = (first as MaterialButton).o.compareTo((second as MaterialButton).o)
            if (priority != 0) {
                priority
            } else {
                val pressed = (first as MaterialButton).isPressed.compareTo((second as MaterialButton).isPressed)
                if (pressed != 0) {
                    pressed
                } else {
                    val parent = target as MaterialButtonToggleGroup
                    parent.indexOfChild(first as MaterialButton).compareTo(parent.indexOfChild(second as MaterialButton))
                }
            }
        }
        2 -> {
            // Ties from the wrapped comparator are broken by LayoutNode.T on each node's c.
            val delegate = (target as Comparator<Any?>).compare(first, second)
            if (delegate == 0) {
                LayoutNode.T.compare(
                    (first as SemanticsNode).c,
                    (second as SemanticsNode).c,
                )
            } else {
                delegate
            }
        }
        3 -> {
            val delegate = (target as ComparatorAdapter).compare(first, second)
            if (delegate == 0) {
                Tuples.compare((first as SemanticsNode).g, (second as SemanticsNode).g)
            } else {
                delegate
            }
        }
        4 -> {
            // Every occurrence of target.b followed by a dash is removed, then the part before the
            // first dash is cut to 10 characters: with b "ab", "ab-123456789012-x" becomes
            // "1234567890-x"; a name with no dash is simply cut to 10.
            val left = FileNameParser.fileName(first as File).replace("${((target as i_2)).b}-", "")
            val leftIndex = left.indexOf('-')
            val leftSort = if (leftIndex >= 0) {
                left.substring(0, leftIndex).take(10) + left.substring(leftIndex)
            } else {
                left.take(10)
            }
            val right = (FileNameParser.fileName(second as File)).replace("${target.b}-", "")
            val rightIndex = right.indexOf('-')
            val rightSort = if (rightIndex >= 0) {
                right.substring(0, rightIndex).take(10) + right.substring(rightIndex)
            } else {
                right.take(10)
            }
            Tuples.compare(leftSort, rightSort)
        }
        5 -> {
            // Larger plans sort first.
            val type = target as String?
            val right = if (type == "subs") {
                when ((second as ProductDetails).productId) {
                    "subscription_v2_monthly" -> 1
                    "subscription_v2_quarterly" -> 3
                    "subscription_v2_yearly" -> 12
                    else -> 0
                }
            } else {
                when ((second as ProductDetails).productId) {
                    "unlock_5" -> 5
                    "unlock_10" -> 10
                    "unlock_20" -> 20
                    else -> 0
                }
            }
            val left = if (type == "subs") {
                when ((first as ProductDetails).productId) {
                    "subscription_v2_monthly" -> 1
                    "subscription_v2_quarterly" -> 3
                    "subscription_v2_yearly" -> 12
                    else -> 0
                }
            } else {
                when ((first as ProductDetails).productId) {
                    "unlock_5" -> 5
                    "unlock_10" -> 10
                    "unlock_20" -> 20
                    else -> 0
                }
            }
            Tuples.compare(right, left)
        }
        6 -> {
            val left = first as Map.Entry<*, *>
            val right = second as Map.Entry<*, *>
            (target as s_2).compare(left.key, right.key)
        }
        else -> {
            // Each sample array is reduced to an offset by the SntpImpl in target before the two
            // offsets are compared.
            val left = (target as SntpImpl).computeClockOffset(first as LongArray)
            val right = target.computeClockOffset(second as LongArray)
            Tuples.compare(left, right)
        }
    }
}
