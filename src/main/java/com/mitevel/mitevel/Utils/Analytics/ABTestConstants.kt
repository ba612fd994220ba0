package com.mitevel.mitevel.Utils.Analytics

object ABTestConstants {

    const val ORIGINAL_BUCKET = "original"
    const val HOME_V2_BUCKET = "home_v2"
    const val BUCKETS_SUFFIX = "_BUCKETS"
    const val HOME_V2_TEST = "home_v2_android_test"

    val HOME_V2_BUCKETS_NAMES = arrayOf(ORIGINAL_BUCKET, HOME_V2_BUCKET)

    /**
     * Every test listed here also has an entry in testAndFallBackBucketMapping, and that fallback
     * is one of its bucket names.
     */
    val testAndBucketMapping = mutableMapOf<String, Array<String>>().apply {
        put(HOME_V2_TEST, HOME_V2_BUCKETS_NAMES)
    }

    val testAndFallBackBucketMapping = mutableMapOf<String,String>().apply {
        put(HOME_V2_TEST, ORIGINAL_BUCKET)
    }
}
