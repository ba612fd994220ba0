/*
 * Asks the user service to pause the subscription, always passing 30.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun pauseSubscriptionCall(userService: UserServiceKotlin) =
    userService.pauseSubscription(30)
