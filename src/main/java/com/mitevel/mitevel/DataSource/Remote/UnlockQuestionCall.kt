/*
 * Asks the user service to unlock the question with the given ID.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun unlockQuestionCall(userService: UserServiceKotlin, questionId : Long) = userService.unlockQuestion(questionId)
