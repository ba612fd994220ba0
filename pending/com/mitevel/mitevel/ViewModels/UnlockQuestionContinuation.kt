/*
 * Unlocks a question through the use case. On success it refreshes the tab's unlock state and logs
 * an analytics event, and on error it emits a navigation event.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Common.Result

internal suspend fun QuestionViewModel.unlockQuestion(questionId:Long) {
       when(questionUnlockUseCase.unlock(questionId)){
           is Result.Success<*> ->  {
               questionTabModel?.let { handleUnlock(it.questionDataObject.id, true) }
               val args = HashMap<String,String>()
               // With no questionTabModel the map stays empty, but the event is still logged.
               questionTabModel?.apply {
                   args["school"] = taxonomyObject.schoolName
                   args["course"] = taxonomyObject.courseName()
                   args["questionId"] = questionDataObject.id.toString()
                   args["questionCategoryId"] = questionDataObject.categoryId.toString()
                   args["questionCategoryName"] = questionDataObject.categoryName
               }

               // The analytics manager is asserted non-null and throws if it is unset.
               MyApplication.analyticsManager!!.logEvent("QA Page Unlocked" ,args)

           }
           is Result.Error->{
               unlockQuestionEvents.value = NavigationEvent
           }
       }
}
