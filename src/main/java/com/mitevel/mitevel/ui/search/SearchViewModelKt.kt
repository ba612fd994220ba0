/*
 * Declares a shared Long constant, SEARCH_MESSAGE_ID, fixed at negative one.
 */
package com.mitevel.mitevel.ui.search

const val SEARCH_MESSAGE_ID = -1L
