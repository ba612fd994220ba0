package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.Notifications.CHNotificationAPIObject
import com.mitevel.mitevel.API.Models.Notifications.SeenCountRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationService {
  /**
   * Acknowledge a notification
   *
   * @param notificationID     id of notification to acknowledge
   * @return nothing
   */
  @POST("/api/v1/users/notifications/{notificationId}/acknowledge/")
  suspend fun acknowledgeNotification(
    @Path("notificationId") notificationID: Long
  ): Response<Unit>

  /**
   * delete notification by ID
   *
   * @param notificationId        id of notification to delete
   */
  @DELETE("/api/v1/users/notifications/{notificationId}/")
  suspend fun deleteNotification(
    @Path("notificationId") notificationId: Long
  ): Response<Unit>

  /**
   * get notifications received by user
   *
   * @param before        get notifications earlier than this time
   * @param since         get notifications later than this time
   * @param id            filter by notification id
   *
   * @return    List of notification array
   */
  @GET("/api/v1/users/notifications/")
  suspend fun getNotificationsReceivedByUser(
    @Query("before") before: Long?,
    @Query("since") since: Long?,
    @Query("id") id: Long?
  ): Response<List<CHNotificationAPIObject>>

  /**
   * Marks all notifications prior to timestamp as seen
   *
   * @param body    SeenCountRequestBody
   */
  @POST("/api/v1/users/notifications/seen/")
  suspend fun markNotificationsAsSeen(
    @Body body: SeenCountRequestBody
  ): Response<Unit>
}
