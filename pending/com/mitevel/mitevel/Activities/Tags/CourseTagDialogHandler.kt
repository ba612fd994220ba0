/*
 * Handles the tags dialog's button and the result of adding a course for the question shown in
 * NewQAFullViewActivity, working on that activity's selected tags, adapter and dialogs. For kind 1
 * a click sends the course ids of tags with status 1 to TagsViewModel in its coroutine scope. For
 * other kinds it launches AddCourseActivity through the activity's result launcher. A result with
 * code 42 and a courseTag extra adds that tag, marked selected, to the front of the selected list
 * unless an equal tag is already there, refreshes the adapter and shows the tags dialog again.
 */
package com.mitevel.mitevel.Activities.Tags

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.ViewModels.Tags.TagContentToCourseLambda
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel
import com.afollestad.materialdialogs.DialogAction
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog

class CourseTagDialogHandler(
  @JvmField val activity: NewQAFullViewActivity,
  @JvmField val kind: Int,
) : ActivityResultCallback<ActivityResult>, MaterialDialog.SingleButtonCallback {
  public override fun onActivityResult(result: ActivityResult) {
    // Any other result code, including a cancelled launch, is ignored.
    if (result.resultCode == 42) {
      var matchingTag: CourseTag? = null
      val data: Intent? = result.data
      val courseTag: CourseTag? = data?.getParcelableExtra<CourseTag>("courseTag")
      // A tag counts as already selected when both its name and subtitle equal the returned tag's.
      // The first match ends the search.
      for (tag in activity.selectedTags) {
        if ((tag.getName() == courseTag?.getName()) && (tag.getSubtitle() == courseTag?.getSubtitle())) {
          matchingTag = tag
          break
        }
      }
      val courseReturned: CourseTag? = matchingTag
      // Only a tag not already selected is added to the front of the list.
      if (courseReturned == null) {
        // Status 1 marks a tag as selected, and onClick sends only tags with that status.
        courseTag?.setStatus(1)
        val updatedList = activity.selectedTags
        if (courseTag != null) {
          updatedList.add(0, courseTag)
        }
        activity.adapter?.setCourseLists(updatedList, activity.suggestedTags)
      }
      // This runs whether or not a tag was added, so picking a duplicate still brings the tags
      // dialog back.
      val tagsDialog = activity.tagsDialog
      if (tagsDialog != null && !tagsDialog.isShowing()) {
        tagsDialog.show()
      }
    }
  }

  public override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    // kind 1 saves the selected courses; any other kind opens AddCourseActivity.
    when (kind) {
      1 -> {
        val selectedCourse = activity.adapter?.tags?.filter{ tag -> tag.getStatus() == 1 }?.map{ tag -> tag.getCourseId()
        }
        // A null adapter or no selected tags skips the request, so no loading dialog appears.
        if (!(selectedCourse.isNullOrEmpty())) {
          activity.loadingDialog?.show()
          val tagsViewModel = activity.tagsViewModel.value as TagsViewModel
          tagsViewModel.viewModelScope.launch(block = TagContentToCourseLambda(tagsViewModel, "question",
              activity.getQuestionId(), selectedCourse, "question_landing", null))
        }
      }
      else -> {
        val intent: Intent = Intent(activity, AddCourseActivity::class.java)
        activity.resultLauncher.launch(intent)
      }
    }
  }
}
