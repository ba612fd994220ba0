/*
 * Declares an empty object, giving a namespace that holds no members.
 */
package com.mitevel.falcon.constants

object ABTestConstants {
}
