/*
 * Gson model that holds one nullable flag, read from the JSON key unlocked.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserData (
  @Expose
  @SerializedName("unlocked")
  var unlocked : Boolean?
)
