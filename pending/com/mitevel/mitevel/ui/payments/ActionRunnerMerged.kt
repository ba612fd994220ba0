/*
 * Dispatches on priority to one of twelve branches applied to target. Each branch casts target to
 * the type it expects, so a mismatched pair fails with ClassCastException. Most branches run a
 * side effect and return Unit. Priorities 0, 4, 5, 6 and 7 return a value instead. Priority 6
 * scans the class loader held by its target, priority 9 builds and shows a dialog, and any
 * unmatched priority invokes the target.
 */
package com.mitevel.mitevel.ui.payments

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.D_2
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.ZoomableImageView
import com.mitevel.mitevel.ui.rating.RatingDialogHost
import com.mitevel.mitevel.ui.sms.SmsNavHostView
import java.io.File
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections

/**
 * Runs the action selected by [priority] against [target].
 */
public class ActionRunner(@JvmField val target: Any?, @JvmField val priority: Int) : () -> Any? {
    override fun invoke(): Any? {
        val t = this.target
        when (priority) {
            0 -> return (t as Array<String>).size
            1 -> {
                (t as RatingDialogHost).close()
                return Unit
            }
            2 -> {
                (t as i.g_2?)?.finish()
                return Unit
            }
            3 -> {
                (t as SmsNavHostView).close()
                return Unit
            }
            // Two successive casts, so the target must be an instance of both types before e() is
            // reached.
            4 -> return ((t as bb.f_2) as bb.d_2).e()
            5 -> return (t as Array<*>).iterator()
            6 -> {
                // Classpath roots: plain directories first, then jar files found through their manifests.
                val holder = t as ld.g_2
                val classLoader = holder.d
                // getResources("") returns an Enumeration of URLs, which is copied into a list so
                // it can be iterated.
                val resources = classLoader.getResources("")
                val list = Collections.list(resources)
                val arrayList = ArrayList<Pair<Any, Any>>()
                val quick = list.iterator()
                while (quick.hasNext()) {
                    val next = quick.next() as URL
                    // Only file: URLs become entries. Any other protocol yields null and is
                    // dropped, so a loader with no file roots contributes no directory pairs.
                    val pair = if (next.protocol != "file") null else Pair(holder.e, i4.e_2.i(
                        File(next.toURI())))
                    if (pair != null) {
                        arrayList.add(pair)
                    }
                }
                val resources2 = classLoader.getResources("META-INF/MANIFEST.MF")
                val list2 = Collections.list(resources2)
                val arrayList2 = ArrayList<Pair<Any, Any>>()
                for (url in list2) {
                    val obj = url.toString()
                    // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF the search for '!' starts at
                    // index 6, and substring(4, that index) drops the leading "jar:" to leave
                    // file:/a/b.jar, which URI.create turns into a File.
                    val separatorIndex = obj.indexOf("!", 6)
                    // Manifest URLs that do not start with jar:file: or have no '!' after index 6
                    // yield null and are skipped.
                    val pair2 = if (obj.startsWith("jar:file:") && separatorIndex != -1) {
                        val substring = obj.substring(4, separatorIndex)
                        Pair(ld.b_2.d(i4.e_2.i(
                            File(URI.create(substring))), holder.e, io.ktor.util.h_2(4)), ld.g_2.g)
                    } else null
                    if (pair2 != null) {
                        arrayList2.add(pair2)
                    }
                }
                // Directory pairs precede jar pairs in the returned list. With no matching
                // resources both lists are empty, and so is the result.
                return arrayList + arrayList2
            }
            // Returns the target itself, null included.
            7 -> return t
            8 -> {
                (t as p2.e_2).lifecycle.a(p2.a_2(t))
                return Unit
            }
            9 -> {
                // Dialog with a small rounded handle on top and an explanatory text below it.
                val device = t as D_2
                val context = device.requireContext()
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER
                linearLayout.background = f1.b_2.e(device.requireContext(), R.drawable.background_with_border)
                linearLayout.layoutParams = LinearLayout.LayoutParams(-2, -2)
                // The handle is 2 × v(16) wide and v(4) high with v(16) above it. The text gets 2
                // × v(16) at each side and v(16) above and below.
                val iDpToPx = T5.i_2.v(16)
                val context2 = device.requireContext()
                val view = View(context2)
                // The eight radii are x/y pairs for the four outer corners, 25 px each. There is
                // no inner rectangle, so the view is one filled rounded shape.
                val shapeDrawable = ShapeDrawable(RoundRectShape(floatArrayOf(25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f, 25.0f), null, null))
                shapeDrawable.getPaint().setColor(f1.b_2.c(device.requireContext(), R.color.divider))
                view.setBackground(shapeDrawable)
                val i = 2 * iDpToPx
                val layoutParams = LinearLayout.LayoutParams(i, T5.i_2.v(4))
                layoutParams.topMargin = iDpToPx
                layoutParams.gravity = Gravity.CENTER
                view.setLayoutParams(layoutParams)
                linearLayout.addView(view)

                val context3 = device.requireContext()
                val newParagraph = TextView(context3)
                newParagraph.setText(device.getString(R.string.location_permission_text))
                newParagraph.setTextSize(14.0f)
                // No extra spacing; lines are set at 1.618 times their normal height.
                newParagraph.setLineSpacing(0.0f, 1.618f)
                newParagraph.setTextColor(f1.b_2.c(device.requireContext(), R.color.black))
                // This second setGravity on the container replaces the CENTER gravity set when it
                // was created.
                linearLayout.setGravity(8388611)
                // Throws NullPointerException if regularFont has not been set.
                newParagraph.setTypeface(MyApplication.regularFont!!)
                val layoutParams1 = ViewGroup.MarginLayoutParams(-2, -2)
                layoutParams1.setMargins(i, iDpToPx, i, iDpToPx)
                newParagraph.setLayoutParams(layoutParams1)
                linearLayout.addView(newParagraph)
                val materials = S7.j(
                    device.requireContext(), R.style.LocationTracker_Dialog)
                // The container becomes the dialog's content before show(). The dialog is neither
                // stored nor returned.
                materials.setContentView(linearLayout)
                materials.show()
                return Unit
            }
            10 -> {
                val zoomableImageView = t as ZoomableImageView
                zoomableImageView.setClickable(true)
                zoomableImageView.centerImage()
                // Runs after centerImage() so that savedMatrix takes the already centred
                // currentMatrix.
                zoomableImageView.savedMatrix.set(zoomableImageView.currentMatrix)
                return Unit
            }
            else -> {
                (t as D5.r_2).invoke()
                return Unit
            }
        }
    }
}
