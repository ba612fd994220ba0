package com.mitevel.mitevel.API.Models.QA.STI

import B9.a_2
import B9.c_2

class ViewedByExpertResponse {

    /**
     * expertLock may be null; numExperts defaults to 0.
     */
    @a_2
    @c_2("lock")
    var expertLock: ExpertLock? = null

    @a_2
    @c_2("numExperts")
    var numExperts = 0

    class ExpertLock {

        @a_2
        @c_2("user_id")
        var userId: String? = null

        @a_2
        @c_2("username")
        var userName: String? = null

    }
}
