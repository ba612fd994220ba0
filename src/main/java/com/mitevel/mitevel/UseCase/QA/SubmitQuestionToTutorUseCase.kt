/*
 * Declares SubmitQuestionToTutorUseCase with no constructor parameters or members.
 */
package com.mitevel.mitevel.UseCase.QA

class SubmitQuestionToTutorUseCase
