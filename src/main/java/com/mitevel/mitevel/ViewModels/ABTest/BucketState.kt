/*
 * Pairs a bucket name with the test it was assigned in.
 */
package com.mitevel.mitevel.ViewModels.ABTest

data class BucketState(val bucketName: String, val testName: String)
