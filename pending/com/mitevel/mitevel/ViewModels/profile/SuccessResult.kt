package com.mitevel.mitevel.ViewModels.profile

import app.model2.UserProfile

/**
 * userInfo may be null; prints as "Success(...)" rather than "SuccessResult".
 */
data class SuccessResult(val userInfo: UserProfile?) : ProfileStatusBase() {
    override fun toString(): String = "Success(userInfo=$userInfo)"
}
