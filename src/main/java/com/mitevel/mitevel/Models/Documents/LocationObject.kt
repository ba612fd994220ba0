/*
 * Serializable rectangle (x, y, width, height) tied to its page.
 */
package com.mitevel.mitevel.Models.Documents

import java.io.Serializable

data class LocationObject(
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int,
        val page: PageObject
): Serializable
