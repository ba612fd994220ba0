/*
 * Runs one of three actions chosen by priority. 2 finishes an activity, 3 navigates the SMS host
 * up, and any other value builds and shows a bottom sheet dialog from a Fragment. target is cast
 * to the type the chosen branch needs, so a mismatch throws ClassCastException. Each branch
 * returns Unit.
 */
package com.mitevel.mitevel.ui.payments

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.sms.SmsNavHostView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

/**
 * Runs the action selected by [priority] against [target].
 */
public class ActionRunner(@JvmField val target: Any?, @JvmField val priority: Int) : () -> Any? {
    override fun invoke(): Any? {
        val t = this.target
        when (priority) {
            2 -> {
                (t as AppCompatActivity?)?.finish()
                return Unit
            }
            3 -> {
                (t as SmsNavHostView).navigateUp()
                return Unit
            }
            else -> {
                // Dialog with a small rounded handle on top and an explanatory text below it.
                val device = t as Fragment
                val context = device.requireContext()
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER
                linearLayout.background = ContextCompat.getDrawable(device.requireContext(), R.drawable.background_with_border)
                linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Base unit: the handle is i = twice this wide, 4.dpToPx() high, with one unit of
                // top margin. The text gets i at each side and one unit above and below.
                val iDpToPx = 16.dpToPx()
                val context2 = device.requireContext()
                val view = View(context2)
                // The eight radii are x/y pairs for the four outer corners, 25 px each. With no
                // inner rectangle the shape is filled.
                val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f), null, null))
                shapeDrawable.getPaint().setColor(ContextCompat.getColor(device.requireContext(), R.color.divider))
                view.setBackground(shapeDrawable)
                val i = 2 * iDpToPx
                val layoutParams = LinearLayout.LayoutParams(i, 4.dpToPx())
                layoutParams.topMargin = iDpToPx
                layoutParams.gravity = Gravity.CENTER
                view.setLayoutParams(layoutParams)
                linearLayout.addView(view)

                val context3 = device.requireContext()
                val newParagraph = TextView(context3)
                newParagraph.setText(device.getString(R.string.location_permission_text))
                newParagraph.setTextSize(14.0f)
                // No extra spacing; line height is 1.618 times normal.
                newParagraph.setLineSpacing(0.0f, 1.618f)
                newParagraph.setTextColor(ContextCompat.getColor(device.requireContext(), R.color.black))
                // Gravity.START replaces the CENTER gravity set when the layout was created.
                linearLayout.setGravity(Gravity.START)
                // Throws NullPointerException if regularFont is still null.
                newParagraph.setTypeface(MyApplication.regularFont!!)
                val layoutParams1 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams1.setMargins(i, iDpToPx, i, iDpToPx)
                newParagraph.setLayoutParams(layoutParams1)
                linearLayout.addView(newParagraph)
                // The dialog uses the given style and receives the container before show(). It is
                // neither kept nor returned, so this call offers no handle to dismiss it.
                val materials = BottomSheetDialog(
                    device.requireContext(), R.style.LocationTracker_Dialog)
                materials.setContentView(linearLayout)
                materials.show()
                return Unit
            }
        }
    }
}
