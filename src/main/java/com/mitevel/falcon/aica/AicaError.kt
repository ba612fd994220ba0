/*
 * An AicaEvent with an optional error code and message and value equality. Two instances are equal
 * when both fields match, and hashCode is the code hash times 31 plus the message hash, with a
 * null counting as 0.
 */
package com.mitevel.falcon.aica

class AicaError : AicaEvent() {
    var code: Int? = null
    var message: String? = null

    override fun hashCode(): Int {
        return (code?.hashCode() ?: 0) * 31 + (message?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AicaError) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun toString(): String {
        return "Error(code=$code, message=$message)"
    }
}
