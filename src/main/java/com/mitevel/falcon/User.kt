/*
 * Holds user data; logged-in means a token exists, and free means logged in without premier.
 */
package com.mitevel.falcon

import androidx.compose.runtime.Immutable

@Immutable
data class User(
    private val oauthToken: String?,
    val isPremier: Boolean,
    val userId: Long,
    val abTests: AbTestMap
) {
    val isLoggedIn: Boolean = oauthToken != null
    val isFreeUser: Boolean = isLoggedIn && !isPremier
}
