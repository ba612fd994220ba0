/*
 * Syncs the asked-question list from the remote source into the app session, and sets a new-user
 * preference flag when zero questions were asked.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.DataSource.Remote.QARemoteDataSource
import prefs.UserPrefs

class QuestionRepository(
  val questionRemoteDataSource: QARemoteDataSource
) {

  suspend fun syncQAState() {
    val response = questionRemoteDataSource.getAskedQuestions()
    AppSession.getInstance().apply {
      syncQuestions(response?.askedQuestionsList)
      // A null response still passes a null list to syncQuestions, but it never sets the flag.
      if (response != null && response.totalQuestionsAsked == 0) {
        UserPrefs.getInstance().preferences.edit().putBoolean("isUserNewToQAExperience", true).apply()
      }
    }
  }
}
