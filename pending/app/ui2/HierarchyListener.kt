/*
 * Keeps a view group's children in step with other state, in one of two modes fixed by the
 * constructor used. In mode 0 it mirrors a ChipGroup's chips into the group's selection helper
 * (group.i): added chips get an id if they lack one, are registered by id, are recorded as checked
 * if already checked, and get an internal checked-change listener; removed chips lose that
 * listener and both registrations. In both chip callbacks, any listener stored in delegate is told
 * of the change afterwards. In mode 1 it watches the activity's decor view for a SplashScreenView
 * and unregisters itself from the decor view once one is added.
 */
package app.ui2

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.lifecycle.d0_2
import app.callbacks3.ChipSelectionExchange
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import handlers.ChipCheckedListener
import splash.SplashScreenController
import viewsupport.ViewCompatHelper
import widgets.Chip2
import java.util.WeakHashMap

/**
 * Mode 0 tracks the chips added to or removed from a [ChipGroup];
 * mode 1 waits for the splash screen view of a [CameraFirstMainActivity].
 */
public class HierarchyListener : ViewGroup.OnHierarchyChangeListener {
   /**
    * 0 for the chip-group constructor and 1 for the splash constructor; any value other than 0
    * takes the splash path in both callbacks.
    */
   @JvmField
   public val mode: Int

   @JvmField
   public val owner: KeyEvent.Callback

   /**
    * Holds the splash controller in mode 1; in mode 0 it stays null unless assigned from outside,
    * and if set it must be a ViewGroup.OnHierarchyChangeListener, since both callbacks cast it to
    * one before forwarding.
    */
   @JvmField
   public var delegate: Any? = null

   public constructor(splashController: SplashScreenController, activity: CameraFirstMainActivity) {
      mode = 1
      delegate = splashController
      owner = activity
   }

   public constructor(group: ChipGroup) {
      mode = 0
      owner = group
   }

   private fun ignoreChildChange(parent: View?, child: View?) {
   }

   override fun onChildViewAdded(parent: View?, child: View?) {
      val target = owner
      when (mode) {
         0 -> {
            val group = target as ChipGroup
            // Only Chips whose direct parent is this group are tracked; other views and nested
            // chips go straight to the forwarding step.
            if (parent === group && child is Chip) {
               // -1 is View.NO_ID; the chip needs a real id because the helper's chipsById map is
               // keyed by it.
               if (child.id == -1) {
                  val viewMap: WeakHashMap<*, *> = ViewCompatHelper.viewMap
                  child.id = View.generateViewId()
               }

               val checkables: ChipSelectionExchange = group.i
               val chip: Chip = child
               checkables.chipsById.put(chip.id, chip)
               // A chip that arrives already checked is recorded at once, so the selection
               // includes it without any click.
               if (chip.isChecked) {
                  checkables.markChecked(chip)
               }

               chip.setInternalOnCheckedChangeListener(ChipCheckedListener(checkables, 24))
            }

            val passThrough = delegate as ViewGroup.OnHierarchyChangeListener?
            passThrough?.onChildViewAdded(parent, child)
         }
         else -> {
            if (child is SplashScreenView) {
               val insets: WindowInsets = d0_2.f().build()
               val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
               if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                  rect.isEmpty
               }

               // Stop listening once the splash screen view has been added.
               ((target as CameraFirstMainActivity).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
         }
      }
   }

   override fun onChildViewRemoved(parent: View?, child: View?) {
      when (mode) {
         0 -> {
            val group = owner as ChipGroup
            if (parent === group && child is Chip) {
               val checkables: ChipSelectionExchange = group.i
               val checkable: Chip2 = child
               // Clearing the listener first stops the removed chip from reporting later check
               // changes into a selection it has left.
               checkable.setInternalOnCheckedChangeListener(null)
               checkables.chipsById.remove(checkable.id)
               // Dropping the id from checkedIds as well means a checked chip that leaves the
               // group no longer counts as selected.
               checkables.checkedIds.remove(checkable.id)
            }

            val passThrough = delegate as ViewGroup.OnHierarchyChangeListener?
            passThrough?.onChildViewRemoved(parent, child)
         }
         else -> return
      }
   }
}
