/*
 * Models a question's lifecycle state, with error details and tutor-lock fields, as read from
 * JSON. compareTo works as an equality test: it gives 0 for matching snapshots and -1 otherwise,
 * never 1.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

class QuestionLifeCycleStateResponse : Comparable<QuestionLifeCycleStateResponse> {

    /**
     * Defaults to 0, so a response without an error key equals one that sends 0.
     */
    @Expose
    @SerializedName("error")
    var error = 0

    @Expose
    @SerializedName("errorReason")
    var errorReason: String? = null

    @Expose
    @SerializedName("findingAnotherTutor")
    var findingAnotherTutor: Boolean? = null

    @Expose
    @SerializedName("state")
    var state: String = ""

    @Expose
    @SerializedName("mainState")
    var mainState: String = ""

    @Expose
    @SerializedName("subState")
    var subState: String = ""

    @Expose
    @SerializedName("lockedByTutorSince")
    var lockedByTutorSince: String = ""

    /**
     * Checks the four string fields and findingAnotherTutor first, then error, then errorReason;
     * two null findingAnotherTutor values match. Example: two identical states whose error values
     * are 0 and 2 return -1 at the error check.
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
