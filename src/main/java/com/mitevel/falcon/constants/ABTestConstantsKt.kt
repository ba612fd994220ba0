@file:JvmName("ABTestConstantsKt")

package com.mitevel.falcon.constants

/** Name of the original bucket of an A/B test */
const val ORIGINAL_BUCKET = "original"
