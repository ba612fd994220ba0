package com.mitevel.mitevel.API.Models.Update

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// An update is required unless the response says otherwise
@Keep
data class VersionCheckResponse(
  @Expose
  @SerializedName("update_required")
  val isUpdateRequired: Boolean = true
)
