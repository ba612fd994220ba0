/*
 * Maps a kind code to one UI callback, each acting on the payload cast to its own type. The
 * callbacks toggle an expandable panel with paired animations, close a screen, dismiss a fragment,
 * clear a loading flag, request the camera permission, append a sample item or bump a counter.
 * Kinds not listed here, 1 to 5 among them, fall through to the else branch.
 */
package app.callbacks3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mitevel.falcon.aica.model.AICAResponseType
import com.mitevel.falcon.aica.model.AICASourceType
import prefs.UserPrefs
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Activities.FullImageActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Activities.Payments.PaymentConfirmationActivity
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Fragments.ReportUrlFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

/**
 * Runs one of several actions chosen by kind. Each kind expects its own payload type, and a
 * mismatch throws ClassCastException. The branches R8 merged in from library code, and kind 23
 * (the loading flag of Fragments/NotificationsFragment, a second copy of the tab), wait in TaskActionMerged.kt.
 */
class TaskAction(
    val payload: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
// The else branch expects a PagerState and returns its currentPage, so an unlisted kind paired
// with any other payload throws.
return when (kind) {
    0 -> {
    val controller = payload as ExpandablePanelController
    // isInitial flips on each call, so calls alternate between expanding and collapsing. The
    // animators are built once, on the first expand, and the collapse path depends on them.
    if (controller.isInitial) {
        controller.chevronView.text = controller.context.getText(2131952958)
        if (!controller.isOpen) {
            controller.ratio = controller.messageView.y.toFloat()
            // roundToInt rounds ties toward positive infinity, so an offset of 60.5 becomes 61
            // before it is stored as a Long.
            controller.lastUpdateTime = (
                (controller.headerLayout.height - controller.messageView.height) / 2.0f - controller.ratio
            ).roundToInt().toLong()
            val width = controller.contentLayout.width
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, 0)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            controller.contentLayout.measure(widthSpec, unspecified)
            controller.currentState = controller.contentLayout.measuredHeight
            controller.firstFadeAnimator = ObjectAnimator.ofFloat(
                controller.bottomLayout,
                View.ALPHA,
                *floatArrayOf(1.0f, 0.0f)
            ).setDuration(controller.animationDuration)
            // Given a single value, ObjectAnimator reads its start from the view's current
            // translationY, so the move begins wherever the message currently sits.
            controller.secondFadeAnimator = ObjectAnimator.ofFloat(
                controller.messageView,
                View.TRANSLATION_Y,
                controller.lastUpdateTime.toFloat()
            ).setDuration(controller.animationDuration)
            controller.moveDownSet = AnimatorSet()
            controller.moveDownSet.playSequentially(
                controller.firstFadeAnimator,
                controller.secondFadeAnimator
            )
            controller.expandAnimator = ValueAnimator.ofInt(
                controller.collapsedHeightPx,
                controller.currentState
            )
            controller.expandAnimator.setInterpolator(null)
            controller.expandAnimator.setDuration(controller.animationDuration * 3)
            controller.expandAnimator.addUpdateListener(HeightUpdateListener(controller, 0))
            controller.thirdFadeAnimator = ObjectAnimator.ofFloat(
                controller.bottomLayout,
                View.ALPHA,
                *floatArrayOf(0.0f, 1.0f)
            ).setDuration(controller.animationDuration)
            // Returns the message to translation 0 from whatever translation it has when started;
            // in moveUpSet this step runs before the pills fade back in.
            controller.fourthFadeAnimator = ObjectAnimator.ofFloat(
                controller.messageView,
                View.TRANSLATION_Y,
                0f
            ).setDuration(controller.animationDuration)
            controller.moveUpSet = AnimatorSet()
            controller.moveUpSet.playSequentially(
                controller.fourthFadeAnimator,
                controller.thirdFadeAnimator
            )
            controller.collapseAnimator = ValueAnimator.ofInt(
                controller.currentState,
                controller.collapsedHeightPx
            )
            controller.collapseAnimator.setInterpolator(null)
            controller.collapseAnimator.setDuration(controller.animationDuration * 3)
            controller.collapseAnimator.addUpdateListener(HeightUpdateListener(controller, 1))
            controller.isOpen = true
        }
        controller.moveDownSet.start()
        // The delay matches the two sequential move-down steps plus 50 ms, so a 150 ms duration
        // gives 350 ms; Handler() attaches to the calling thread's looper.
        Handler().postDelayed(
            ToggleAnimationRunnable(controller, 0),
            controller.animationDuration * 2 + 50
        )
        controller.isInitial = false
    } else {
        controller.chevronView.text = controller.context.getText(2131952067)
        controller.collapseAnimator.start()
        Handler().postDelayed(
            ToggleAnimationRunnable(controller, 1),
            400L
        )
        controller.isInitial = true
    }
    Unit
}
    6 -> {
    val activity = payload as NewCourseActivity
    // Going through the back-pressed dispatcher lets registered callbacks handle the press before
    // the default back handling.
    activity.onBackPressedDispatcher.onBackPressed()
    Unit
}
    7 -> {
    val activity = payload as BuySubscriptionActivity
    activity.finish()
    Unit
}
    8 -> {
    val activity = payload as BuyUnlocksActivity
    activity.finish()
    Unit
}
    9 -> {
    val activity = payload as PaymentConfirmationActivity
    activity.finish()
    Unit
}
    10 -> {
    val activity = payload as PauseOrResumeActivity
    activity.finish()
    Unit
}
    19 -> {
    val activity = payload as FullImageActivity
    activity.finish()
    Unit
}
    20 -> {
    val activity = payload as NewOnboardingActivity
    // The !! throws if getInstance returns null. apply writes the flag asynchronously, so finish
    // does not wait for the disk write.
    UserPrefs.getInstance()!!.preferences.edit().putBoolean("firstTimeUser", false).apply()
    activity.finish()
    Unit
}
    22 -> {
    val fragment = payload as ReportUrlFragment
    fragment.dismiss()
    Unit
}
    24 -> {
    val fragment = payload as MyQuestionsFragment
    fragment.visibilityLiveData.value = java.lang.Boolean.FALSE
    Unit
}
    25 -> {
    val callback = payload as ManagedActivityResultLauncher<Any?, *>
    // Launches the registered contract with the camera permission string as input, and the result
    // arrives at the launcher's registered callback.
    callback.launch("android.permission.CAMERA")
    Unit
}
    26 -> {
    // Each new item is numbered by the list size before it is added, so an empty list gets Item 0;
    // answer and explanation both take the TUTOR source.
    val list = payload as SnapshotStateList<AICAMessageResult>
    val size = list.size
    val item = AICAMessageResult(0L)
    item.title = "Item $size"
    item.questionText = "This is question $size"
    item.answer = MutableStateFlow("This is answer $size")
    val responseType: MutableStateFlow<Any?> = item.responseType
    responseType.value = AICAResponseType.ANSWER_CARD
    val answerSource = AICASourceType.TUTOR
    item.answerSource = answerSource
    item.explanation = MutableStateFlow("This is an explanation $size")
    item.explanationSource = answerSource
    list.add(item)
    Unit
}
    28 -> {
    val state = payload as MutableIntState
    // Adds one to the state, so 3 becomes 4; Int.MAX_VALUE wraps to Int.MIN_VALUE.
    val value = state.intValue + 1
    state.intValue = value
    Unit
}
    else -> (payload as PagerState).currentPage
}
    }
}
