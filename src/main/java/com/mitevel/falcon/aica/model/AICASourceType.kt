/*
 * Labels the origin of an AICAMessage's answer or explanation.
 */
package com.mitevel.falcon.aica.model

enum class AICASourceType {
    TUTOR,
    DOCUMENT,
    AI
}
