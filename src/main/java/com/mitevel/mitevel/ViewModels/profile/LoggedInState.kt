/*
 * ProfileActionBase value pairing user info with the notifications opt-in flag.
 */
package com.mitevel.mitevel.ViewModels.profile

import com.mitevel.mitevel.Models.UserInfo

data class LoggedInState(val userInformation: UserInfo, val optForNotifications: Boolean): ProfileActionBase()
