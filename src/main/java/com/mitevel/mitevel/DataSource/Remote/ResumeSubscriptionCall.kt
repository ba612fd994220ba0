/*
 * Asks the user service to resume the subscription, passing no arguments.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun resumeSubscriptionCall(userService: UserServiceKotlin) =
    userService.resumeSubscription()
