/*
 * Gson model for one category object, mapping the snake_case keys category_id and image_url onto
 * camelCase properties, while name and url keep their JSON names.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @Expose
    @SerializedName("category_id")
   val categoryId: Int,

    @Expose
    @SerializedName("image_url")
   val imageUrl: String,

    @Expose
    @SerializedName("name")
   val name: String,

    @Expose
    @SerializedName("url")
   val url: String
)
