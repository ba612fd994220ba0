/*
 * Shows a non-cancelable progress sheet, with a title, three pill bars and a status image, while a
 * question is prepared for sending to a tutor. updateState drives the steps: step 0 hides the host
 * dialog's frame and, one second later on mainHandler, step 1 runs; step 1 then posts the deposit
 * task for another second later. onStart arms a 90-second fallback on delayHandler that shows a
 * toast and calls showContent, which unhides the frame and dismisses. hostFragment must be set
 * before the view is created for the frame to be hidden, and onDestroyView clears both handlers so
 * no posted task runs after the view is gone.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mitevel.mitevel.databinding.PreparingToSendToTutorBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

class PreparingToSendToTutorDialog : DialogFragment() {
   /**
    * Holds only the 90-second fallback from onStart, kept apart from mainHandler so that the
    * removeCallbacksAndMessages calls in steps 1 and 2 do not cancel it.
    */
   final val delayHandler: Handler
   /**
    * Set in onCreateView only after every required child view is found; updateState dereferences
    * it with !!, so steps may run only after that.
    */
   var binding: PreparingToSendToTutorBinding? = null
   /**
    * Carries the step-to-step tasks; steps 1 and 2 clear it before going on.
    */
   final val mainHandler: Handler
   /**
    * Question fragment whose dialog frame is hidden and restored and whose view model receives the
    * deposit; when null, those parts are skipped.
    */
   var hostFragment: DocumentQuestionFragment? = null

   /**
    * Both handlers use the main looper, so posted tasks run on the UI thread where views and
    * LiveData values may be set.
    */
   init {
      this.mainHandler = Handler(Looper.getMainLooper())
      this.delayHandler = Handler(Looper.getMainLooper())
   }

   public override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      // attachToRoot is false because the dialog attaches the returned view itself.
      val rootView: View = inflater.inflate(2131558754, container, false)
      // missingId follows the lookup in progress, so the exception names the first absent view;
      // for example, if bar1 and bar2 are found but bar3 is not, it still holds bar3's id when the
      // throw is reached.
      var missingId: Int = 2131362850
      val bar1: View? = ViewBindings.findChildViewById<View>(rootView, 2131362850)
      if (bar1 != null) {
         missingId = 2131362851
         val bar2: View? = ViewBindings.findChildViewById<View>(rootView, 2131362851)
         if (bar2 != null) {
            missingId = 2131362852
            val bar3: View? = ViewBindings.findChildViewById<View>(rootView, 2131362852)
            if (bar3 != null) {
               missingId = 2131362854
               // This view is only checked for presence and is not kept.
               if ((ViewBindings.findChildViewById<View>(rootView, 2131362854) as LinearLayoutCompat?) != null) {
                  missingId = 2131363097
                  val icon: AppCompatImageView? = ViewBindings.findChildViewById<View>(rootView, 2131363097) as AppCompatImageView?
                  if (icon != null) {
                     missingId = 2131363191
                     val title: TextView? = ViewBindings.findChildViewById<View>(rootView, 2131363191) as TextView?
                     if (title != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        val layout: ConstraintLayout = rootView as ConstraintLayout
                        this.binding = PreparingToSendToTutorBinding.bind(
                           layout
                        )
                        return layout
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returns null; getResourceName turns the id into a readable
      // resource name for the message.
      throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId))
   }

   public override fun onDestroyView() {
      // Removes pending step and fallback tasks so none of them updates views or dismisses after
      // the view is torn down.
      this.mainHandler.removeCallbacksAndMessages(null)
      this.delayHandler.removeCallbacksAndMessages(null)
      super.onDestroyView()
   }

   public override fun onStart() {
      super.onStart()
      // Both the fragment flag and the dialog are made non-cancelable, so back presses and outside
      // touches cannot end the flow before a step or the fallback does.
      this.isCancelable = false
      val dialog: Dialog? = this.getDialog()
      if (dialog != null) {
         dialog.setCancelable(false)
      }

      // After 90 seconds, shows a toast and restores the content
      this.delayHandler.postDelayed(PreparingToSendToTutorTask(this, 0), 90000L)
   }

   public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Starts the step sequence once the view exists, which is after binding was set in
      // onCreateView.
      this.updateState(0)
   }

   /**
    * Restores the host dialog frame hidden in step 0 and then dismisses this sheet.
    */
   fun showContent() {
      // With no hostFragment, it only dismisses.
      val questionFragment: DocumentQuestionFragment? = this.hostFragment
      if (questionFragment != null) {
         val dialog: Dialog? = questionFragment.getDialog()
         var frame: FrameLayout? = null
         if (dialog != null) {
            frame = dialog.findViewById<FrameLayout>(2131362310)
         }

         // frame is dereferenced with !!, so the host dialog must exist and
         // hold that view.
         if (frame!!.getVisibility() != View.VISIBLE) {
            frame.setVisibility(View.VISIBLE)
         }
      }

      this.dismiss()
   }

   /**
    * Maps a step number to display changes. Steps 0, 1 and 2 retitle the sheet, change the status
    * image and give one more pill the tint pill1 has; step 3 only asks the host for its retry
    * dialog, and other values do nothing. Example: updateState(0) posts task 1 after 1000 ms,
    * which calls updateState(1), which posts task 2 after another 1000 ms to start the deposit.
    */
   fun updateState(i: Int) {
      val handler: Handler = this.mainHandler
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               if (i == 3) {
                  val questionFragment: DocumentQuestionFragment? = this.hostFragment
                  if (questionFragment != null) {
                     questionFragment.showRetryDialog()
                  }
               }
            } else {
               // Step 2: all three pills share one tint.
               this.binding!!.title.setText(this.requireContext().getString(2131952912))
               this.binding!!.pill1.setBackgroundTintList(
                  ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
               )
               this.binding!!.pill2.setBackgroundTintList(
                  ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
               )
               this.binding!!.pill3.setBackgroundTintList(
                  ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
               )
               this.binding!!.statusImage.setImageResource(2131231323)
               // Clears pending step tasks, but the fallback on delayHandler stays armed.
               handler.removeCallbacksAndMessages(null)
            }
         } else {
            // Step 1: pill3 keeps the tint the later pills had in step 0.
            this.binding!!.title.setText(this.requireContext().getString(2131952758))
            this.binding!!.pill1.setBackgroundTintList(
               ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
            )
            this.binding!!.pill2.setBackgroundTintList(
               ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
            )
            this.binding!!.pill3.setBackgroundTintList(
               ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100448))
            )
            this.binding!!.statusImage.setImageResource(2131231320)
            // Clearing first keeps at most one pending task from earlier steps on mainHandler
            // before the deposit task is queued.
            handler.removeCallbacksAndMessages(null)
            // Task 2 falls into the deposit branch of PreparingToSendToTutorTask.
            handler.postDelayed(PreparingToSendToTutorTask(this, 2), 1000L)
         }
      } else {
         // Step 0: only pill1 has the advanced tint.
         this.binding!!.title.setText(this.requireContext().getString(2131952597))
         this.binding!!.pill1.setBackgroundTintList(
            ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100467))
         )
         this.binding!!.pill2.setBackgroundTintList(
            ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100448))
         )
         this.binding!!.pill3.setBackgroundTintList(
            ColorStateList.valueOf(this.requireContext().getResources().getColor(2131100448))
         )
         this.binding!!.statusImage.setImageResource(2131231290)
         val questionFragment: DocumentQuestionFragment? = this.hostFragment
         if (questionFragment != null) {
            val dialog: Dialog? = questionFragment.getDialog()
            var frame: FrameLayout? = null
            if (dialog != null) {
               frame = dialog.findViewById<FrameLayout>(2131362310)
            }
            // It hides the frame while the steps show, and showContent makes it
            // visible again.
            frame!!.setVisibility(View.GONE)
         }

         // Task 1 calls updateState(1) one second later on the main thread.
         handler.postDelayed(PreparingToSendToTutorTask(this, 1), 1000L)
      }
   }
}
