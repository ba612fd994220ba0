/*
 * Runs a bottom sheet that the user cannot dismiss and that steps through sending a question to
 * tutors, tinting three pills and swapping a status image for each state. onViewCreated starts at
 * the prepare state; initView tells the listener, moves itself to the sending state one second
 * later, and asks the listener to send the question one second after that. Nothing in the class
 * passes the sent or error states, so those calls come from outside. A timeout posted in each
 * onStart shows a generic error and hides the sheet after 90 seconds unless onStop removes it
 * first.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.PreparingToSendToTutorBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrepareToSendToTutorsBottomSheet : BottomSheetDialogFragment() {
    companion object {

        fun newInstance() = PrepareToSendToTutorsBottomSheet()
    }

    private var _binding: PreparingToSendToTutorBinding? = null
    val binding get() = _binding!!
    /**
     * Null until setListener is called; each callback uses ?., so with no listener they are
     * skipped.
     */
    private var listener: OnStateChangeListener? = null
    /**
     * Set only in onViewCreated; initView takes its state as a parameter and never updates this
     * field.
     */
    private var currentState: Int = -1
    /**
     * Holds the one-second step between states; the sending and sent states clear it, so at most
     * one step is pending after them.
     */
    private val delayByOneSecondHandler = Handler(Looper.getMainLooper())
    private val selfDestructHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = PreparingToSendToTutorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentState = PREPARE_TO_SEND_TO_TUTOR_STATE
        initView(currentState)
    }

    override fun onStart() {
        super.onStart()
        // Set on each start so back presses and outside taps do not close the sheet; hideView and
        // the timeout close it here.
        isCancelable = false
        // Fires SELF_DESTRUCT_DELAY_MILLISECONDS after this onStart unless onStop or onDestroyView
        // removes it first.
        selfDestructHandler.postDelayed({
            Toast.makeText(requireContext(), getString(R.string.generic_error), Toast.LENGTH_SHORT)
                    .show()
            hideView()
        }, SELF_DESTRUCT_DELAY_MILLISECONDS)
    }

    override fun onStop() {
        // onStart posts the timeout again when the sheet returns.
        selfDestructHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    fun setListener(listener: OnStateChangeListener) {
        this.listener = listener
    }

    /**
     * Example: PREPARE at 0 s calls prepareToSendToTutorsInitiated, shows SENDING at about 1 s,
     * and calls sendQuestionToTutors at about 2 s. Values matching no state do nothing. Every
     * state except ERROR uses binding and requireContext, which throw once the view or context is
     * gone.
     */
    fun initView(currentState: Int) {
        when (currentState) {
            PREPARE_TO_SEND_TO_TUTOR_STATE -> {
                binding.title.text = requireContext().getString(R.string.preparing_to_send_to_tutors)
                binding.pill1.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue))
                binding.pill2.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.super_light_gray))
                binding.pill3.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.super_light_gray))
                binding.statusImage.setImageResource(R.drawable.prepare_question_state)
                // initiate sending to tutors
                listener?.prepareToSendToTutorsInitiated()
                delayByOneSecondHandler.postDelayed(
                        {
                            initView(SENDING_TO_TUTOR_STATE)
                        },
                        1000
                )
            }
            SENDING_TO_TUTOR_STATE -> {
                binding.title.text = requireContext().getString(R.string.sending_to_tutor)
                binding.pill1.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue)
                )
                binding.pill2.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue)
                )
                binding.pill3.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.super_light_gray)
                )
                binding.statusImage.setImageResource(R.drawable.waiting_for_answer_state)
                // Clearing first means repeated SENDING calls leave one pending
                // sendQuestionToTutors, due one second after the last call.
                delayByOneSecondHandler.removeCallbacksAndMessages(null)
                delayByOneSecondHandler.postDelayed({
                    listener?.sendQuestionToTutors()
                },
                        1000
                )
            }
            SENT_TO_TUTOR_STATE -> {
                binding.title.text = requireContext().getString(R.string.tutor_is_working_on_answer)
                binding.pill1.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue))
                binding.pill2.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue))
                binding.pill3.backgroundTintList = ColorStateList.valueOf(
                        requireContext().resources.getColor(R.color.tooltip_blue))
                binding.statusImage.setImageResource(R.drawable.working_on_answer_state)
                // A pending sendQuestionToTutors is dropped if SENT arrives within that second;
                // the 90-second timeout keeps running.
                delayByOneSecondHandler.removeCallbacksAndMessages(null)
            }
            ERROR_SENDING_TO_TUTOR -> {
                // Changes no views and clears neither handler.
                listener?.errorSendingToTutor()
            }
        }
    }

    private fun killHandlers() {
        delayByOneSecondHandler.removeCallbacksAndMessages(null)
        selfDestructHandler.removeCallbacksAndMessages(null)
    }

    fun hideView() {
        // Notifies before dismissing, so the listener hears both a timeout and a direct hideView
        // call.
        listener?.prepareToSendToTutorHidden()
        dismiss()
    }

    override fun onDestroyView() {
        // Removes the pending step and the timeout so neither runs after the view is destroyed.
        killHandlers()
        super.onDestroyView()
    }

    /**
     * Raised in this order: initiated when the prepare state starts, send one second into the
     * sending state, error from the error state, and hidden from hideView.
     */
    interface OnStateChangeListener {
        fun prepareToSendToTutorsInitiated()
        fun sendQuestionToTutors()
        fun prepareToSendToTutorHidden()
        fun errorSendingToTutor()
    }
}
