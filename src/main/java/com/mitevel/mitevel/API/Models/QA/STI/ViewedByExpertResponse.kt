/*
 * Parses expert-view status: an optional lock naming a user by id and username, and an expert
 * count that defaults to 0.
 */
package com.mitevel.mitevel.API.Models.QA.STI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ViewedByExpertResponse {

    @Expose
    @SerializedName("lock")
    var expertLock: ExpertLock? = null

    @Expose
    @SerializedName("numExperts")
    var numExperts = 0

    class ExpertLock {

        @Expose
        @SerializedName("user_id")
        var userId: String? = null

        @Expose
        @SerializedName("username")
        var userName: String? = null

    }
}
