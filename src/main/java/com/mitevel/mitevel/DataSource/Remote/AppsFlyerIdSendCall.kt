/*
 * Sends a user ID and token to the device service, wrapped in an AppsFlyerRequestBody.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.AppsFlyerRequestBody
import com.mitevel.mitevel.API.Services.DeviceService

suspend fun appsFlyerIdSendCall(deviceService: DeviceService, userId: String, token: String) =
    deviceService.sendAppsFlyerId(AppsFlyerRequestBody(userId,token))
