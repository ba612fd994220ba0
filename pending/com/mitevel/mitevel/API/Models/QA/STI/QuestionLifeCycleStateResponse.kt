package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2
import java.util.Objects

class QuestionLifeCycleStateResponse : Comparable<QuestionLifeCycleStateResponse> {

    @a_2
    @c_2("error")
    var error = 0

    @a_2
    @c_2("errorReason")
    var errorReason: String? = null

    @a_2
    @c_2("findingAnotherTutor")
    var findingAnotherTutor: Boolean? = null

    @a_2
    @c_2("state")
    var state: String = ""

    @a_2
    @c_2("mainState")
    var mainState: String = ""

    @a_2
    @c_2("subState")
    var subState: String = ""

    @a_2
    @c_2("lockedByTutorSince")
    var lockedByTutorSince: String = ""

    /**
     * Works as an equality test. It returns 0 only when state, mainState, subState,
     * lockedByTutorSince, findingAnotherTutor, error and errorReason all match. Otherwise it
     * returns -1, never a positive value.
     */
    override fun compareTo(other: QuestionLifeCycleStateResponse): Int {
        return if (Objects.equals(state, other.state)
            && Objects.equals(other.state, state)
            && Objects.equals(mainState, other.mainState)
            && Objects.equals(other.mainState, mainState)
            && Objects.equals(subState, other.subState)
            && Objects.equals(other.subState, subState)
            && Objects.equals(lockedByTutorSince, other.lockedByTutorSince)
            && Objects.equals(other.lockedByTutorSince, lockedByTutorSince)
            && Objects.equals(findingAnotherTutor, other.findingAnotherTutor)
            && Objects.equals(other.findingAnotherTutor, findingAnotherTutor)
        ) {
            // error is checked only once every other field has matched.
            if (error != other.error) {
                return -1
            }
            if (Objects.equals(errorReason, other.errorReason)
                && Objects.equals(other.errorReason, errorReason)
            ) {
                0
            } else {
                -1
            }
        } else {
            -1
        }
    }

}
