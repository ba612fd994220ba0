/*
 * An AicaEvent holding the latest AICAMessage, with equality, hashing and text all based on that
 * message. latestAicaMessage must be assigned first, because hashCode and toString throw on an
 * unset lateinit property.
 */
package com.mitevel.falcon.aica

import com.mitevel.falcon.aica.model.AICAMessage

class AicaStreamStarted : AicaEvent() {
    lateinit var latestAicaMessage: AICAMessage

    override fun hashCode(): Int {
        return latestAicaMessage.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AicaStreamStarted) return false
        if (latestAicaMessage != other.latestAicaMessage) return false
        return true
    }

    override fun toString(): String {
        return "AICAStreamStarted(latestAICAMessage=$latestAicaMessage)"
    }
}
