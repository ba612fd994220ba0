package com.mitevel.falcon

import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.path

internal class UrlBuilderBlock(
    val path: String,
    val encodeSlashes: Boolean,
    val queryParams: Parameters
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        // Protocol, host and optional port are read from the current API environment on every
        // request.
        builder.protocol = AppGlobals.getApiEnvironment().protocol
        builder.host = AppGlobals.getApiEnvironment().host
        val port = AppGlobals.getApiEnvironment().port
        if (port != null) {
            builder.port = port.toInt()
        }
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
