/*
 * Pairs a nullable download URL with its nullable salt, compared by value.
 */
package com.mitevel.mitevel.Models.QA

data class FileDownloadInfoObject(@JvmField val url: String?, @JvmField val salt: String?)
