/*
 * Holds a count of questions asked together with a list of question models, with value equality
 * over both. The count is stored separately from the list, so nothing here keeps
 * totalQuestionsAsked equal to the list size.
 */
package com.mitevel.mitevel.Models.QA

class UserAskedQuestions(totalQuestionsAsked: Int = 0, askedQuestionsList: List<QuestionModel> = listOf()) {

    var totalQuestionsAsked: Int = totalQuestionsAsked
    var askedQuestionsList: List<QuestionModel> = askedQuestionsList

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAskedQuestions) return false

        if (totalQuestionsAsked != other.totalQuestionsAsked) return false
        // List equality compares elements in order, so it relies on QuestionModel's own equals.
        if (askedQuestionsList != other.askedQuestionsList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalQuestionsAsked
        result = 31 * result + askedQuestionsList.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAskedQuestions(totalQuestionsAsked=$totalQuestionsAsked, askedQuestionsList=$askedQuestionsList)"
    }


}
