package com.mitevel.falcon.aica

const val EXPLANATION = "explanation"

/**
 * Ends in a space so text placed right after it stays separated.
 */
const val REWORD_ANSWER = "Reword the following answer: "
