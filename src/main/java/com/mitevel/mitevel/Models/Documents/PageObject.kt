/*
 * Serializable page number with the page's width and height.
 */
package com.mitevel.mitevel.Models.Documents

import java.io.Serializable

data class PageObject(
        val pageNumber: Int,
        val width: Int,
        val height: Int
): Serializable
