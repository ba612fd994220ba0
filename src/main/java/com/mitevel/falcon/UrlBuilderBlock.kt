package com.mitevel.falcon

import com.mitevel.mitevel.API.ApiHosts
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.path
import io.ktor.http.takeFrom

internal class UrlBuilderBlock(
    val path: String,
    val encodeSlashes: Boolean,
    val queryParams: Parameters
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        // Protocol, host and port are read from the API URL setting (ApiHosts) on every request.
        builder.takeFrom(ApiHosts.apiUrl())
        // path() encodes the given path. Otherwise the path is assumed to be encoded already.
        if (encodeSlashes) {
            builder.path(path)
        }
        else {
            builder.encodedPath = path
        }
        // Query parameters are added to any the builder already has.
        builder.parameters.appendAll(queryParams)
    }
}
