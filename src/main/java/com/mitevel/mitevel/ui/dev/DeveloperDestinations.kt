/*
 * Route strings for the developer navigation graph; the question-submit route carries a wait-time
 * placeholder after its "?".
 */
package com.mitevel.mitevel.ui.dev

object DeveloperDestinations {
    const val DEV_SCREEN_ROUTE = "dev_screen"
    const val QUESTION_SUBMIT_SCREEN = "question_submit_screen"
    const val QUESTION_SUBMIT_ROUTE = "question_submit_screen?{wait_Time}"
    const val AB_TEST_ROUTE = "ab_test"
    const val TAG_SCREEN_ROUTE = "tag_screen"
}
