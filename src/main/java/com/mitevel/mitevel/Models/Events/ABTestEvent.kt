/*
 * Holds an A/B test result; bucket starts at -1 until assigned.
 */
package com.mitevel.mitevel.Models.Events

class ABTestEvent(val abTest: String, val responseCode: Int) {
    var bucket = -1
}
