/*
 * Hosts the Compose CourseScreen and passes it the "schoolId", "courseId" and "source" extras,
 * which fall back to 0, 0 and an empty string when missing.
 */
package com.mitevel.mitevel.Activities.Courses

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import com.mitevel.mitevel.ui.course.CourseScreen
import com.mitevel.mitevel.Utils.setStatusBarColor
import com.mitevel.mitevel.Activities.Core.BaseActivity

class NewCourseActivity : BaseActivity() {

    @JvmField
    var injected = false

    /**
     * The listener fires once the context is available during super.onCreate, and the injected
     * flag stops a repeated call from injecting twice.
     */
    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        // Inject only once
        if (!this.injected) {
            this.injected = true
            (this.generatedComponent() as NewCourseActivity_GeneratedInjector).injectNewCourseActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "Course Screen"
        super.onCreate(savedInstanceState)

        setStatusBarColor(Color.WHITE)

        this.course(
            intent?.getLongExtra("schoolId", 0L) ?: 0L,
            intent?.getLongExtra("courseId", 0L) ?: 0L,
            intent?.getStringExtra("source") ?: ""
        )
    }

    private fun course(schoolId: Long, courseId: Long, source: String) {
        this.setContent {
            // The screen's back button goes through onBackPressedDispatcher, so registered back
            // callbacks handle it the same way as a system back press.
            CourseScreen(id = schoolId, courseId = courseId, source = source, backButtonClickCallback = { onBackPressedDispatcher.onBackPressed() })
        }
    }
}
