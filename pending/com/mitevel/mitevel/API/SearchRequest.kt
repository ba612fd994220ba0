/*
 * Holds the body of a search call as Gson-mapped fields: callers set the query and the fixed
 * client, trigger and view labels through setters, and fill the nested filters' type list in
 * place. Offset and limit start at 0 and 1, and the reset methods put them back to those values.
 */
package com.mitevel.mitevel.API

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SearchRequest {
    @Expose
    @SerializedName("query")
    private var query: String? = null
    @Expose
    @SerializedName("client")
    private var client: String? = null
    @Expose
    @SerializedName("trigger")
    private var trigger: String? = null
    @Expose
    @SerializedName("view")
    private var view: String? = null
    @Expose
    @SerializedName("offset")
    private var offset: Int = 0
    @Expose
    @SerializedName("limit")
    private var limit: Int = 1
    @Expose
    @SerializedName("filters")
    private var filters: Filters = Filters()

    fun getFilters(): Filters {
        return filters
    }

    fun setClientAndroid() {
        client = "android"
    }

    fun resetLimit() {
        limit = 1
    }

    fun resetOffset() {
        offset = 0
    }

    fun setQuery(value: String?) {
        query = value
    }

    fun setTriggerAndroidApp() {
        trigger = "android_app"
    }

    fun setViewListM() {
        view = "list_m"
    }

    class Filters {
        @Expose
        @SerializedName("type")
        private var type: MutableList<String> = ArrayList<String>()

        /**
         * Returns the live list held by the field, so types a caller adds go straight into the
         * serialized request.
         */
        fun getType(): MutableList<String> {
            return type
        }
    }
}
