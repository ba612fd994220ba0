/*
 * Gson-mapped pair of the dept_acro string and the numeric dept_id keys, both nullable.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Department (
    @Expose
    @SerializedName("dept_acro")
    var deptAcro: String?,

    @Expose
    @SerializedName("dept_id")
    var deptId: Int?
)
