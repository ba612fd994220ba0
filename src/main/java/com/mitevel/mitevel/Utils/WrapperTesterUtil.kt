/*
 * Calls A/B test, course and document service endpoints with fixed arguments, wrapping each in
 * safeApiCall and discarding every result.
 */
package com.mitevel.mitevel.Utils

import com.mitevel.mitevel.API.Models.Courses.ContentTaggingRequest
import com.mitevel.mitevel.API.Services.ABTestServiceKotlin
import com.mitevel.mitevel.API.Services.CoursesServiceKotlin
import com.mitevel.mitevel.API.Services.DocumentServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import javax.inject.Inject

/**
 * The three services come through constructor injection, so the dependency graph must be able to
 * supply each of them.
 */
class WrapperTesterUtil @Inject constructor(val abTestService: ABTestServiceKotlin, val courseService:CoursesServiceKotlin,val documentServiceKotlin: DocumentServiceKotlin) {


    /**
     * Must be called from a coroutine or another suspend function; it returns nothing, so its only
     * effects are those of the service calls.
     */
    suspend fun testingSomething(){
            safeApiCall {abTestService.checkIfBucketInfoIsAvailableOnServer("")}
            safeApiCall { courseService.getSuggestedCourses("gdfkjgh","gkdfgkdf",2324L) }
            safeApiCall { courseService.getTaggedToCourses("gdfkjgh","gkdfgkdf",2324L) }
            // The request gets a fresh empty ArrayList as its first argument.
            safeApiCall { courseService.tagContentToCourse("gdfkjgh","gkdfgkdf",2324L, ContentTaggingRequest(ArrayList(),
                "57")) }
            safeApiCall { documentServiceKotlin.getRelatedDocuments("") }
            safeApiCall { documentServiceKotlin.getDocument("545")}
            safeApiCall {documentServiceKotlin.getDocumentPreviewInfo(0L)  }
            safeApiCall {documentServiceKotlin.unlockDocument(0L) }
            safeApiCall {documentServiceKotlin.getDocumentDownloadInfo(0L)}
            safeApiCall {documentServiceKotlin.getDocumentSummary(0)}
            safeApiCall { documentServiceKotlin.getDocumentQuestions(0,false,0,10)}

    }


}
