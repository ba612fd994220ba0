/*
 * Runs a multi-step ask-a-question flow inside one fragment container, swapping in screens for the
 * camera, the question form, tagging, course creation, the math solver, similar questions and a
 * success screen. Most show methods use the fragment's tag as its back-stack name, so the
 * pop-until methods can return to a named step. Picture and permission results only set fields
 * (shouldAddCamera, shouldAddForm, galleryImageUri), and onPostResume consumes them to run the
 * fragment transactions. CombinedEntryAAQViewModel carries the cropped image path and the chosen
 * department between steps.
 */
package com.mitevel.mitevel.Activities.AAQ

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.mitevel.mitevel.API.Models.Search.AnswerCard.Department
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.AddCourseDetailsFragment
import com.mitevel.mitevel.Fragments.AAQ.AddCourseFragment
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionFormFragment
import com.mitevel.mitevel.Fragments.AAQ.AskQuestionPictureFragment
import com.mitevel.mitevel.Fragments.AAQ.MathSolverFragment
import com.mitevel.mitevel.Fragments.AAQ.QASubmitSuccessFragment
import com.mitevel.mitevel.Fragments.AAQ.SimilarQuestionsStandAloneFragment
import com.mitevel.mitevel.Fragments.AAQ.SolverHistoryFragment
import com.mitevel.mitevel.Fragments.AAQ.TagQuestionFragment
import com.mitevel.mitevel.Fragments.AAQ.TagSelectCourseFragment
import com.mitevel.mitevel.Fragments.AAQ.TagSelectSchoolFragment
import com.mitevel.mitevel.Fragments.AAQ.TagSubjectFragment
import com.mitevel.mitevel.Models.Filter
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.PermissionUtils
import com.mitevel.mitevel.ViewModels.STI.CombinedEntryAAQViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection backs the viewModels() delegate below, and the picture fragment reports its close
 * button through the listener interface implemented here.
 */
@AndroidEntryPoint
class AskQuestionActivity : BaseActivity(),
    AskQuestionPictureFragment.OnPictureFragmentInteractionListener {
    /**
     * Activity-scoped, so it outlives configuration changes. showQuestionForm(callOrigin) reads
     * its cropped image path and updateAddCourseFragment writes its department.
     */
    private val combinedEntryAAQViewModel: CombinedEntryAAQViewModel by viewModels()

    /**
     * Read from the "Source" extra in onCreate, falling back to "Unknown", and passed to the form
     * and tag fragments; it must be set before any show method runs.
     */
    lateinit var source: String
    /**
     * Set when a gallery or camera permission ends up denied; openQuestionFormIfApplicable clears
     * it in onPostResume.
     */
    var shouldAddForm = false
    /**
     * Set after a permission grant or an image choice; lazyLoadGalleryImage consumes and clears it
     * in onPostResume.
     */
    var shouldAddCamera = false
    /**
     * Image waiting to reach the picture fragment; it is cleared together with shouldAddCamera.
     */
    var galleryImageUri: Uri? = null

    /**
     * Each holds the last instance its show method created and is replaced on every call. In
     * lazyLoadGalleryImage a non-null pictureFragment means the existing instance is reused
     * instead of a new one being added.
     */
    var formFragment: AskQuestionFormFragment? = null
    var pictureFragment: AskQuestionPictureFragment? = null
    var tagFragment: TagQuestionFragment? = null
    var addCourseFragment: AddCourseFragment? = null
    var mathFragment: MathSolverFragment? = null
    /**
     * Filled only when source is "AnswerCard"; for every other source it stays null.
     */
    var filter: Filter? = null
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_question)
        screenName = "Ask QA Initial"
        // A missing extra becomes "Unknown", so source is never null afterwards.
        source = intent.getStringExtra("Source") ?: "Unknown"

        if (source == "AnswerCard") {
            filter = intent.getParcelableExtra("filter")
        }

        // Registers a photo picker activity launcher in single-select mode.
        pickMediaLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: $uri")
                    // Only stores the URI and sets the flag. The picture fragment receives it
                    // later in onPostResume through lazyLoadGalleryImage.
                    performPostImageSelectionTasks(uri)
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }

        // Start with the camera when it can be used, otherwise with the question form
        if (savedInstanceState == null && PermissionUtils.deviceHasFeature(PackageManager.FEATURE_CAMERA) &&
            (PermissionUtils.isPermissionGranted(
                Manifest.permission.CAMERA
            ) || CurrentUser.get().canRequestCamera())
        ) {
            // savedInstanceState is null only on first creation; after recreation the fragment
            // manager restores the back stack itself, and adding a screen again would duplicate
            // it. The camera path is taken even without the permission, as long as it can still be
            // requested.
            showCameraFragment(null)
        } else if (savedInstanceState == null) {
            showQuestionForm(null, screenName)
        }
        // Marked on every creation of the flow, whichever first screen is shown.
        PreferencesManager.get().setHasSeenAAQOnboarding(true)
    }

    private fun launchPhotoPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // ImageOnly limits the picker to images, and the choice arrives in the callback
            // registered in onCreate.
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }


    fun showCameraFragment(uri: Uri?) {
        // uri is null for a fresh camera screen, or the chosen gallery image when called from
        // lazyLoadGalleryImage.
        pictureFragment = AskQuestionPictureFragment.newInstance(uri)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_left_out, R.anim.slide_left_in)
        // add, not replace, keeps earlier fragments in the container beneath this one.
        fm.add(R.id.fragment_container, pictureFragment!!, "AskQAPictureFragment")
        // The back-stack name matches the fragment tag, so popAllUntilCameraFragment can find it.
        fm.addToBackStack("AskQAPictureFragment")
        fm.commit()
    }

    fun showStandAloneSimilarQuestionsFragment() {
        val fragment = SimilarQuestionsStandAloneFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        // Its tag is one of the two callOrigin values that make showQuestionForm replace instead
        // of add.
        fm.add(R.id.fragment_container, fragment, SimilarQuestionsStandAloneFragment.LOG_TAG)
        fm.addToBackStack(SimilarQuestionsStandAloneFragment.LOG_TAG)
        fm.commit()
    }

    fun showSolverHistory() {
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.add(R.id.fragment_container, SolverHistoryFragment.newInstance(), SolverHistoryFragment.LOG_TAG)
        fm.addToBackStack(SolverHistoryFragment.LOG_TAG)
        fm.commit()
    }

    /**
     * The two overloads differ only in whether a questionId is handed to the solver. Both use the
     * name "MathSolverFragment", which showQuestionForm checks as a callOrigin.
     */
    fun showMathResults(shouldAddToHistory: Boolean, isBookmarked: Boolean) {
        mathFragment = MathSolverFragment.newInstance(shouldAddToHistory, isBookmarked)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.add(R.id.fragment_container, mathFragment!!, "MathSolverFragment")
        fm.addToBackStack("MathSolverFragment")
        fm.commit()
    }

    fun showMathResults(
        shouldAddToHistory: Boolean,
        isBookmarked: Boolean,
        questionId: Long
    ) {
        mathFragment =
            MathSolverFragment.newInstance(shouldAddToHistory, isBookmarked, questionId)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.add(R.id.fragment_container, mathFragment!!, "MathSolverFragment")
        fm.addToBackStack("MathSolverFragment")
        fm.commit()
    }

    // Call origin is the fragment that shows the form
    fun showQuestionForm(callOrigin: String) {
        // Uses the path kept in the view model, so callers after cropping don't pass it again.
        showQuestionForm(combinedEntryAAQViewModel.croppedImagePath, callOrigin)
    }

    // Call origin is the fragment that shows the form
    fun showQuestionForm(path: String?, callOrigin: String) {
        formFragment = AskQuestionFormFragment.newInstance(path, source)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        // Coming from the math solver or the similar-questions screen, replace removes whatever is
        // in the container, so the form is not layered over them. Any other origin, for example
        // screenName "Ask QA Initial", adds the form on top and keeps the screen beneath it.
        if (callOrigin == "MathSolverFragment" || callOrigin == SimilarQuestionsStandAloneFragment.LOG_TAG) {
            fm.replace(R.id.fragment_container, formFragment!!, AskQuestionFormFragment.LOG_TAG)
        } else {
            fm.add(R.id.fragment_container, formFragment!!, AskQuestionFormFragment.LOG_TAG)
        }
        // The entry is named with the form's tag so popAllUntilFormFragment can pop back to it.
        fm.addToBackStack(AskQuestionFormFragment.LOG_TAG)
        fm.commit()
    }


    fun showTagForm(path: String?) {
        tagFragment = TagQuestionFragment.newInstance(path, source)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        // Replaces the current screen. Popping this entry reverses the replace and brings the
        // previous screen back.
        fm.replace(R.id.fragment_container, tagFragment!!, TagQuestionFragment.LOG_TAG)
        fm.addToBackStack(TagQuestionFragment.LOG_TAG)
        fm.commit()
    }

    fun showSchoolSelect() {
        val fragment = TagSelectSchoolFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out, R.anim.slide_left_in,
                R.anim.slide_right_out, R.anim.slide_right_in
            )
        // The tagging steps from here to the course steps each replace the container and name
        // their entry by tag, so bringTagQuestionFragmentToFront can unwind them all at once.
        fm.replace(R.id.fragment_container, fragment, TagSelectSchoolFragment.LOG_TAG)
        fm.addToBackStack(TagSelectSchoolFragment.LOG_TAG)
        fm.commit()
    }

    fun showSubjectFragment() {
        val fragment = TagSubjectFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out, R.anim.slide_left_in,
                R.anim.slide_right_out, R.anim.slide_right_in
            )
        fm.replace(R.id.fragment_container, fragment, TagSubjectFragment.LOG_TAG)
        fm.addToBackStack(TagSubjectFragment.LOG_TAG)
        fm.commit()
    }

    fun showCourseFragment() {
        val fragment = TagSelectCourseFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.replace(R.id.fragment_container, fragment, TagSelectCourseFragment.LOG_TAG)
        fm.addToBackStack(TagSelectCourseFragment.LOG_TAG)
        fm.commit()
    }


    fun showCreateCourseFragment() {
        addCourseFragment = AddCourseFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.replace(R.id.fragment_container, addCourseFragment!!, AddCourseFragment.LOG_TAG)
        fm.addToBackStack(AddCourseFragment.LOG_TAG)
        fm.commit()
    }

    fun showAddCourseDetailsFragment() {
        val fragment = AddCourseDetailsFragment.newInstance()
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        fm.replace(R.id.fragment_container, fragment!!, AddCourseDetailsFragment.LOG_TAG)
        fm.addToBackStack(AddCourseDetailsFragment.LOG_TAG)
        fm.commit()
    }


    fun updateAddCourseFragment(department: Department) {
        // The department is stored before the pop, so the screen beneath can read it from
        // departmentLiveData when it returns.
        combinedEntryAAQViewModel.departmentLiveData.value = department
        supportFragmentManager.popBackStack()
    }

    fun showSuccessScreen(subjectName: String?, waitTimeInMinutes: Long?) {
        // Both arguments may be null and are passed on unchanged.
        val fragment = QASubmitSuccessFragment.newInstance(subjectName, waitTimeInMinutes)
        val fm = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in
            )
        // No back-stack entry is added, so no entry is named for this screen and the back-press
        // count is not raised by it.
        fm.replace(R.id.fragment_container, fragment!!, QASubmitSuccessFragment.LOG_TAG)
        fm.commit()
    }

    /**
     * Closes the AskQuestionActivity
     */
    override fun onCloseButtonClicked() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With more than one entry the top step is popped and the keyboard closed. With
                // one or none the activity finishes, so the first screen is never popped into an
                // empty container; for example, the camera alone (count 1) finishes.
                if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                    FormUtils.closeKeyboard(this)
                } else {
                    finish()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // This is the same rule as the toolbar home button, but without closing the keyboard.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun openGalleryOrRequestPermission() {
        // On the photo-picker path no read permission is needed; otherwise the method picks
        // between opening the gallery, showing a rationale, and asking for the permission.
        if (PermissionUtils.shouldUsePhotoPicker()) {
            launchPhotoPicker()
        } else {
            if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) {
                chooseFromGallery()
            } else if (!CurrentUser.get().canRequestGalleryAccess()) {
                val message: String = getString(R.string.gallery)
                val rationaleDialog = PermissionUtils
                    .getRationaleDialogForPermission(
                        this,
                        String.format(getString(R.string.permission_rationale_text, message)),
                        1110
                    ) { dialog, _ ->
                        if (supportFragmentManager.backStackEntryCount == 0) {
                            showQuestionForm(null, screenName)
                        } else {
                            dialog.dismiss()
                        }
                    }
                rationaleDialog.show()
            } else {
                // The outcome comes back in onRequestPermissionsResult under the same request
                // code, 1110.
                requestPermission(
                    PermissionUtils.getReadImagePermission(),
                    1110
                )
            }
        }
        // This runs after whichever branch was taken, including while the picker or the permission
        // prompt is still open.
        supportFragmentManager.popBackStack()
    }

    private fun chooseFromGallery() {
        // The event is recorded before the chooser opens. The chosen image comes back in
        // onActivityResult under request code 1106.
        MyApplication.getAnalyticsTracker()
            .trackAmplitudeEventWithoutProperties("Photo Library")
        try {
            this.startActivityForResult(Intent.createChooser(
                Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), getString(R.string.attach_picture_from)
            ), 1106)
        } catch (e: Exception) {
        }
    }

    private fun lazyLoadGalleryImage() {
        // Runs only when a grant or an image choice has set the flag. With no picture fragment
        // yet, one is added with the pending URI, which may be null and gives a plain camera
        // screen; an existing one just loads the URI if there is one.
        if (shouldAddCamera) {
            if (pictureFragment == null) {
                showCameraFragment(galleryImageUri)
            } else if (galleryImageUri != null && pictureFragment != null) {
                pictureFragment!!.loadImageIntoTarget(galleryImageUri!!)
            }
            // Both fields are cleared, so each grant or choice is handled only once.
            galleryImageUri = null
            shouldAddCamera = false
        }
    }

    fun bringCameraToFront() {
        // A camera system prompt is made only while requests are allowed and the permission is
        // still missing; otherwise a rationale dialog with the same dismiss-or-show-form callback
        // appears.
        if (CurrentUser.get().canRequestCamera()) {
            if (!PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                requestPermission(Manifest.permission.CAMERA, 1105)
            }
        } else {
            val rationaleDialog = PermissionUtils.getRationaleDialogForPermission(
                this,
                String.format(
                    getString(
                        R.string.permission_rationale_text,
                        getString(R.string.camera)
                    )
                ),
                1105
            ) { dialog, _ ->
                if (supportFragmentManager.backStackEntryCount == 0) {
                    showQuestionForm(null, screenName)
                } else {
                    dialog.dismiss()
                }
            }
            rationaleDialog.show()
        }

        // With three entries on the back stack, pop one extra
        if (supportFragmentManager.backStackEntryCount == 3) {
            // backStackEntryCount is read before any pop runs. Starting from 3 entries, two pops
            // leave 1; starting from 2, the single pop below also leaves 1.
            supportFragmentManager.popBackStack()
        }
        supportFragmentManager.popBackStack()
    }

    fun bringFormFragmentToFront() {
        // Pops just the top entry, which is whatever screen sits directly beneath it.
        supportFragmentManager.popBackStack()
    }

    fun popAllUntilFormFragment() {
        // Flag 0 pops every entry above the most recent one named with the form's tag and keeps
        // that entry itself.
        supportFragmentManager.popBackStack(AskQuestionFormFragment.LOG_TAG, 0)
    }

    fun popAllUntilCameraFragment() {
        // Pops to the camera entry named in showCameraFragment and keeps it.
        supportFragmentManager.popBackStack("AskQAPictureFragment", 0)
    }

    fun bringTagQuestionFragmentToFront() {
        supportFragmentManager.popBackStack(TagQuestionFragment.LOG_TAG, 0)
    }

    fun popBackStackTwice() {
        supportFragmentManager.popBackStack()
        supportFragmentManager.popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // For 1110 and 1105 the outcome is judged by the current permission state, not by
            // resultCode. A grant is recorded on CurrentUser and leads to the camera step; a
            // denial leads to the form in onPostResume.
            1110 -> if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) {
                CurrentUser.get().allowGalleryAccess()
                shouldAddCamera = true
            } else {
                shouldAddForm = true
            }
            // Only a result carrying a URI counts; a cancelled pick returns no data and changes
            // nothing.
            1106 -> if (data != null && data.data != null) {
                val uri = data.data
                performPostImageSelectionTasks(uri!!)
            }
            1105 -> if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                CurrentUser.get().allowCameraRequests()
                shouldAddCamera = true
            } else {
                shouldAddForm = true
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun performPostImageSelectionTasks(uri: Uri) {
        // Only state is stored. The fragment work waits for onPostResume, because onActivityResult
        // and the picker callback arrive before the activity has resumed, and committing fragment
        // transactions then risks state loss.
        shouldAddCamera = true
        galleryImageUri = uri
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // An empty grantResults means the request was interrupted, and it falls through to super.
        if (requestCode == 1110 && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_DENIED -> {
                    // After a denial, a false from shouldShowRequestPermissionRationale means the
                    // system will no longer prompt. The user is then marked so later attempts show
                    // the rationale dialog instead.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, PermissionUtils.getReadImagePermission()
                        )
                    ) {
                        CurrentUser.get().preventGalleryAccess()
                    }
                    shouldAddForm = true
                }
                PackageManager.PERMISSION_GRANTED -> {
                    // The gallery opens right away on a grant, without waiting for onPostResume.
                    chooseFromGallery()
                }
            }
        } else if (requestCode == 1105 && grantResults.isNotEmpty()) {
            // Only the denial is handled here for the camera, using the same rationale check and
            // form fallback as for the gallery.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.CAMERA
                    )
                ) {
                    CurrentUser.get().preventCameraRequests()
                }
                shouldAddForm = true
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openQuestionFormIfApplicable() {
        if (shouldAddForm) {
            shouldAddForm = false
            // The flag is cleared either way, but the form is added only when the back stack is
            // empty, so it is never stacked over an existing screen.
            if (supportFragmentManager.backStackEntryCount == 0) {
                showQuestionForm(null, screenName) }
        }
    }

    fun goToLibrary() {
        val intent = Intent(this, QuestionsLibraryActivity::class.java)
        // REORDER_TO_FRONT brings an existing library activity forward instead of starting
        // another. This activity then finishes, which closes the whole ask flow.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("questionSubmitted",false)
        startActivity(intent)
        finish()
    }

    override fun onPostResume() {
        super.onPostResume()
        // The pending picture work runs first, then the form fallback, both after the fragment
        // state has been restored.
        lazyLoadGalleryImage()
        openQuestionFormIfApplicable()
    }
}
