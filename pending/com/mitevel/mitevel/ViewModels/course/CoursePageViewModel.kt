/*
 * Holds the course page's content-type filter and selected item, and logs an analytics event when
 * course content is tapped. The filter starts at ContentType.All and is written through
 * mutableFilter while observers read the same flow through filter. trackContentTapped is static,
 * so callers can log without an instance.
 */
package com.mitevel.mitevel.ViewModels.course

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.falcon.search.ContentType
import com.mitevel.falcon.search.CourseSearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.HashMap

class CoursePageViewModel(userInformationUseCase: GetUserInformationUseCase) : ViewModel() {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coursePageService: CourseSearchViewModel

    init {
        // A state flow of the current user is built here but not kept
        MutableStateFlow(userInformationUseCase())
    }

    val mutableFilter = MutableStateFlow(ContentType.All)
    /**
     * This is the same object as mutableFilter, typed as read-only, so every value set through
     * mutableFilter reaches collectors of filter.
     */
    val filter: StateFlow<ContentType> = mutableFilter
    lateinit var selectedItem:CourseFlowCollector

    companion object{
        @JvmStatic
        fun trackContentTapped(courseId: Long, targetId: Long, contentType: String){
            val params:MutableMap<String,String> = HashMap<String,String>()
            params["Course ID"] = courseId.toString()
            params["Action Target Type"] = contentType
            params["Action Target Id"] = targetId.toString()
            MyApplication.analyticsManager!!.logEvent("Course Page - Content Tapped", params)
        }
    }

}
