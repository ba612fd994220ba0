/*
 * Names each A/B test and its bucket values, and maps every test to its allowed bucket names and
 * to its fallback bucket. All three tests list the original bucket first and fall back to it. Both
 * maps are mutable, so entries can be added or replaced at runtime.
 */
package com.mitevel.mitevel.Utils.Analytics

object ABTestConstants {

    const val ORIGINAL_BUCKET = "original"
    const val HOME_V2_BUCKET = "home_v2"
    const val BUCKETS_SUFFIX = "_BUCKETS"
    const val HOME_V2_TEST = "home_v2_android_test"
    // the AI assistant's message limit (AbTestRateLimitCheck, ABTestViewModel.isRateLimited)
    const val AICA_RATE_LIMIT_TEST = "aica_rate_limit_android_test"
    const val RATE_LIMIT_BUCKET = "rate_limit_5"
    // the search tab's AI assistant test (SearchScreen's onSearch places the user into it)
    const val AICA_V1_TEST = "aica_v1_android_test"
    const val AICA_V1_BUCKET = "aica_v1"

    val HOME_V2_BUCKETS_NAMES = arrayOf(ORIGINAL_BUCKET, HOME_V2_BUCKET)
    val AICA_RATE_LIMIT_BUCKETS_NAMES = arrayOf(ORIGINAL_BUCKET, RATE_LIMIT_BUCKET)
    val AICA_V1_BUCKETS_NAMES = arrayOf(ORIGINAL_BUCKET, AICA_V1_BUCKET)

    /**
     * Keys are test names. Each value lists the bucket names valid for that test, with original
     * first.
     */
    val testAndBucketMapping = mutableMapOf<String, Array<String>>().apply {
        put(HOME_V2_TEST, HOME_V2_BUCKETS_NAMES)
        put(AICA_RATE_LIMIT_TEST, AICA_RATE_LIMIT_BUCKETS_NAMES)
        put(AICA_V1_TEST, AICA_V1_BUCKETS_NAMES)
    }

    /**
     * Gives the bucket used for each test when no other is chosen; every test here uses original.
     */
    val testAndFallBackBucketMapping = mutableMapOf<String,String>().apply {
        put(HOME_V2_TEST, ORIGINAL_BUCKET)
        put(AICA_RATE_LIMIT_TEST, ORIGINAL_BUCKET)
        put(AICA_V1_TEST, ORIGINAL_BUCKET)
    }
}
