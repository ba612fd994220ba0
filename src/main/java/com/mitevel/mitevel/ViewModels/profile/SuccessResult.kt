/*
 * ProfileStatusBase success holding nullable user info; toString prints Success(userInfo=…).
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Models.UserInfo

data class SuccessResult(val userInfo: UserInfo?) : ProfileStatusBase() {
    override fun toString(): String = "Success(userInfo=$userInfo)"
}
