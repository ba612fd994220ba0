/*
 * Lets the user pick a department and type a course number, then sends a request to create that
 * course. The department arrives through combinedEntryAAQViewModel.departmentLiveData, is kept in
 * the department field and shown in departmentInput, and toggleButton enables submitting only once
 * both a department and a number exist. The request's callback is given LOG_TAG, the same tag the
 * VoidResponseEvent handler filters on; success stores the new course on tagViewModel and
 * navigates back, while failure shows a snackbar. Behaviour branches on whether the host is
 * AskQuestionActivity or CameraFirstMainActivity. The fragment stays registered on EventBus from
 * onCreate to onDestroy, which can outlast its view.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.mitevel.mitevel.API.Callbacks.QA.AddCourseCallback
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults
import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Events.DepartmentCodeEvent
import com.mitevel.mitevel.Models.Events.VoidResponseEvent
import com.mitevel.mitevel.Models.QA.TagViewModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.ChIcons
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import com.mitevel.mitevel.databinding.FragmentAddCourseBinding
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus

@AndroidEntryPoint
class AddCourseFragment : Hilt_AddCourseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentAddCourseBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by loadDepartmentCode; while it is null the submit button stays disabled.
     */
    private var department: Department? = null

    companion object {
        /**
         * Doubles as the screen tag that incoming events must match before this fragment reacts to
         * them.
         */
        val LOG_TAG: String = "AddCourseFragment"
        @JvmStatic fun newInstance() = AddCourseFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here rather than with the view means events can arrive while no view exists,
        // so handlers that touch views must allow for a null _binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        screenName = "Add Course Fragment"
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
        _binding = FragmentAddCourseBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addCourseAppbarLayout.toolbarView.setTitleTextColor(
            resources.getColor(
                R.color.neutral_700
            )
        )
        currentActivity.setSupportActionBar(binding.addCourseAppbarLayout.toolbarView)

        currentActivity.supportActionBar?.title = getString(R.string.course_fragment_header)

        // Under AskQuestionActivity the toolbar shows a plain up arrow, while under
        // CameraFirstMainActivity it is tied to the navigation controller and the title is set
        // again on the toolbar itself.
        if (currentActivity is AskQuestionActivity) {
            currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else if (currentActivity is CameraFirstMainActivity) {
            NavigationUI.setupWithNavController(
                binding.addCourseAppbarLayout.toolbarView,
                findNavController()
            )
            binding.addCourseAppbarLayout.toolbarView.title =
                    getString(R.string.course_fragment_header)
        }
        // Makes the window resize rather than pan when the keyboard opens.
        currentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setUpUI()
    }

    fun setUpUI() {
        binding.submitButtonLayout.primaryButton.setText(R.string.add_course)
        // The click can only fire while toggleButton has enabled the button, which requires a
        // non-null department, so the department non-null assertion relies on that.
        binding.submitButtonLayout.primaryButton.setOnClickListener(View.OnClickListener {
            RestClient.get()
                .getQAService()
                .createNewCourse(
                    CurrentUser.get().getUserInformation().getUserId(),
                    department!!.deptId!!.toLong()
                )
                .enqueue(AddCourseCallback(LOG_TAG))
        })
        // Applies the starting state, which is disabled because the number field starts empty.
        toggleButton()
        // Hands department selection to the host activity; the keyboard is closed so it does not
        // cover the next screen.
        binding.departmentContainer.setOnClickListener(View.OnClickListener {
            if (activity is AskQuestionActivity) {
                (currentActivity as AskQuestionActivity).showAddCourseDetailsFragment()
            } else {
                (currentActivity as CameraFirstMainActivity).showAddCourseDetailsFragment()
            }

            // Close Keyboard
            FormUtils.closeKeyboard(currentActivity)
        })
        binding.numberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Don't need
            }

            // Re-checks the button on every edit. For example, typing "1" into an empty field
            // gives length 1, which shows the clear icon and enables the button if a department is
            // already set.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toggleButton()
                if (s.toString().length == 0) {
                    binding.clearNumberInput.visibility = View.GONE
                } else {
                    binding.clearNumberInput.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                //Don't need
            }
        })
        // Clearing the text fires onTextChanged, which hides this icon and disables the button
        // again.
        binding.clearNumberInput.setOnClickListener(View.OnClickListener {
            binding.numberInput.text.clear()
        })

        // Scoped to viewLifecycleOwner so updates stop after onDestroyView; each emitted
        // department must be non-null.
        combinedEntryAAQViewModel.departmentLiveData.observe(
            viewLifecycleOwner
        ) { department -> loadDepartmentCode(department!!) }
    }

    /**
     * Disabled with grey colours unless both a department and a non-empty number exist; enabled
     * uses magenta on white.
     */
    fun toggleButton() {
        if (department == null || binding.numberInput.text.length == 0) {
            binding.submitButtonLayout.primaryButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.neutral_400
                )
            )
            binding.submitButtonLayout.primaryButton.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.neutral_500
                )
            )
            binding.submitButtonLayout.primaryButton.setEnabled(false)
            binding.submitButtonLayout.primaryButton.setClickable(false)
        } else {
            binding.submitButtonLayout.primaryButton.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.magenta
                )
            )
            binding.submitButtonLayout.primaryButton.setTextColor(
                ContextCompat.getColor(requireActivity(), R.color.white)
            )
            binding.submitButtonLayout.primaryButton.setEnabled(true)
            binding.submitButtonLayout.primaryButton.setClickable(true)
        }
    }

    /**
     * The safe call on _binding lets this run harmlessly when the view has already been destroyed.
     */
    fun onEvent(event: DepartmentCodeEvent) {
        if (event.screen == LOG_TAG) {
            _binding?.departmentInput?.setText(event.departmentCode)
        }
    }

    fun onEvent(event: VoidResponseEvent) {
        if (event.screenName == LOG_TAG) {
            if (event.success) {
                Toast.makeText(
                    currentActivity,
                    resources.getString(R.string.course_create_success),
                    Toast.LENGTH_LONG
                ).show()
                // Clears any picked course and records the new one as an empty first value, the
                // department acronym and the typed number.
                tagViewModel!!.course = CourseAutocompleteResults.CourseAutocompleteResult()
                tagViewModel!!.newCourse = (
                    TagViewModel.NewCourse(
                        "",
                        department!!.deptAcro,
                        binding.numberInput.getText().toString()
                    )
                )
                // Returns to the question-tagging screen in whichever host activity is showing
                // this fragment.
                if (currentActivity is AskQuestionActivity) {
                    (currentActivity as AskQuestionActivity).bringTagQuestionFragmentToFront()
                } else {
                    (currentActivity as CameraFirstMainActivity).popAllUntilQuestionTagFragment()
                }
            } else {
                // The button stays enabled on failure, so the user can retry with the same input.
                FormUtils.showRedSnackbar(
                    binding.addCourseParent,
                    resources.getString(R.string.course_create_fail)
                )
            }
        }
    }

    /**
     * Stores the department before calling toggleButton, because toggleButton reads the field.
     */
    fun loadDepartmentCode(department: Department) {
        this.department = department
        binding.departmentInput.setText(this.department?.deptAcro)
        toggleButton()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the fragment stops being visible, so it does not stay open over
        // the next screen.
        FormUtils.closeKeyboard(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exit_flow_menu, menu)

        // Draws the exit item as a ch_remove font icon in neutral_700 at size 14.
        ViewUtils.loadMenuIconWithColorAndSize(
            menu,
            R.id.exit_flow,
            ChIcons.ch_remove,
            R.color.neutral_700,
            14
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Exiting closes AskQuestionActivity entirely, but in CameraFirstMainActivity it pops back
        // to the take-photo screen.
        if (item.itemId == R.id.exit_flow) { //handle on item click
            if (activity is AskQuestionActivity) {
                activity?.finish()
            } else if (activity is CameraFirstMainActivity) {
                (activity as CameraFirstMainActivity).popAllUntilTakePhotoFragment()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
