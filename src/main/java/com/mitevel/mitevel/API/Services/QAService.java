/*
 * Declares Retrofit calls behind asking and following questions. They cover image OCR, phone
 * verification, creating, updating and cancelling questions, subject, school, department and
 * course lookups, ratings and moderation flags, attachment upload, workflow and life-cycle state,
 * answer threads and comments, and card payment. Question ids go in the path, and form-encoded
 * questions use bracketed keys such as question[price]. Each Call is run by its caller and parsed
 * from JSON into the named model, or discarded for Void.
 */
package com.mitevel.mitevel.API.Services;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Payments.BraintreePaymentResponse;
import com.mitevel.mitevel.API.Models.QA.AskedQuestions;
import com.mitevel.mitevel.API.Models.QA.BonusTQs;
import com.mitevel.mitevel.API.Models.QA.ExpiringTQs;
import com.mitevel.mitevel.API.Models.QA.CourseAutocompleteResults;
import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo;
import com.mitevel.mitevel.API.Models.QA.ModifyQuestionResponse;
import com.mitevel.mitevel.API.Models.QA.OCRResponse;
import com.mitevel.mitevel.API.Models.QA.QACommentResponse;
import com.mitevel.mitevel.API.Models.QA.QAInfo;
import com.mitevel.mitevel.API.Models.QA.QAUpdateResponse;
import com.mitevel.mitevel.API.Models.QA.QAWaitTime;
import com.mitevel.mitevel.API.Models.QA.QuestionData;
import com.mitevel.mitevel.API.Models.QA.SubjectTaxonomy;
import com.mitevel.mitevel.API.Models.QA.SchoolAutocompleteResult;
import com.mitevel.mitevel.API.Models.QA.Rejections;
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse;
import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerRequestBody;
import com.mitevel.mitevel.API.Models.QA.STI.ReplaceAnswerResponseBody;
import com.mitevel.mitevel.API.Models.QA.STI.ViewedByExpertResponse;
import com.mitevel.mitevel.API.Models.QA.TextCheck;
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment;
import com.mitevel.mitevel.Models.QA.QuestionRequest;

import java.util.List;

import retrofit2.Call;
import com.google.gson.JsonObject;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QAService {

    /**
     * The image travels as a JSON body, while the signature and expiry go as request headers;
     * Retrofit leaves out a header whose value is null.
     */
    @POST("/api/v1/ocr/image/")
    Call<OCRResponse> getQuestionOCR(
            @Body JsonObject imageObject,
            @Header("Ch-Signature") String signature,
            @Header("Ch-Expires") String expiration
    );

    /**
     * The phone number is a path segment, so it must not be null; the response body parses to a
     * single Long.
     */
    @GET("/api/v1/users/request-code/{phoneNumber}/")
    Call<Long> requestConfirmationCode(
            @Path("phoneNumber") String phoneNumber
    );

    /**
     * A GET that carries the code in the path and optedOut as true or false in the query.
     */
    @GET("/api/v1/users/verify-code/{confirmationCode}/")
    Call<Void> verifyConfirmationCode(
            @Path("confirmationCode") String confirmationCode,
            @Query("optedOut") boolean optedOut
    );

    /**
     * Shares its path with getUpdatedQuestions, which adds activity_since_date; passing null there
     * drops the parameter and makes the two requests identical.
     */
    @GET("/api/v1/users/questions/")
    Call<AskedQuestions> fetchUserAskedQuestions();

    /**
     * All question ids travel in a single question_ids form value rather than as a repeated list
     * field.
     */
    @POST("/api/v1/questions/update/users/")
    @FormUrlEncoded
    Call<Void> bindAskedQuestions(
            @Field("question_ids") String unBoundQuestionsForUser
    );

    @GET("/api/v1/questions/{questionId}/")
    Call<QuestionData> fetchQuestionFullView(
            @Path("questionId") long questionId
    );

    /**
     * The bracketed form keys nest question and course data. schoolId is a boxed Long, so null
     * omits course[schoolId], and each attachment id is repeated under question[attachments][].
     */
    @POST("/api/v1/questions/")
    @FormUrlEncoded
    Call<ModifyQuestionResponse> createBasicQuestionWithTags(
            @Field("question[questionText]") String questionText,
            @Field("question[price]") int price,
            @Field("question[categoryId]") long categoryId,
            @Field("question[type]") String type,
            @Field("question[sourceUrl]") String sourceUrl,
            @Field("course[courseId]") String courseId,
            @Field("course[courseNumber]") String courseNumber,
            @Field("course[schoolId]") Long schoolId,
            @Field("course[subjectId]") String subjectId,
            @Field("course[departmentAcronym]") String departmentAcro,
            @Field("question[attachments][]") List<String> attachmentIds
    );

    /**
     * A question with a subject but no course tags.
     */
    @POST("/api/v1/questions/")
    @FormUrlEncoded
    Call<ModifyQuestionResponse> createBasicQuestion(
            @Field("question[questionText]") String questionText,
            @Field("question[price]") int price,
            @Field("question[categoryId]") long categoryId,
            @Field("question[type]") String type,
            @Field("question[sourceUrl]") String sourceUrl,
            @Field("question[attachments][]") List<String> attachmentIds
    );

    /**
     * Uses the same courses path as CoursesService.createCourse, but sends only userId and
     * departmentId.
     */
    @POST("/api/v1/courses/")
    @FormUrlEncoded
    Call<Void> createNewCourse(
            @Field("userId") String userId,
            @Field("departmentId") long departmentId
    );

    /**
     * Parses the response as a list of the nested SubjectTaxonomy.Subject type.
     */
    @GET("/api/v1/subject-taxonomy/")
    Call<List<SubjectTaxonomy.Subject>> getSubjectTaxonomy();

    /**
     * The result type is Object, so Gson yields its generic form of maps, lists, strings, booleans
     * and doubles instead of a typed model.
     */
    @GET("/api/v1/schools/{schoolId}/departments/")
    Call<Object> getDepartmentAutocomplete(
            @Path("schoolId") String schoolId
    );

    /**
     * Same schools endpoint and q parameter as AutocompleteService.fetchSchoolSuggestions, parsed
     * into a different model.
     */
    @GET("/api/v1/schools/")
    Call<List<SchoolAutocompleteResult>> getSchoolAutocomplete(
            @Query("q") String query
    );

    /**
     * Same search path as AutocompleteService.fetchCourseNumberSuggestionsFromSchool, here with
     * only q.
     */
    @GET("/api/v1/courses/search/")
    Call<CourseAutocompleteResults> getCourseAutocomplete(
            @Query("q") String query
    );

    /**
     * The same request as createBasicQuestionWithTags minus course[courseId]; the other course
     * keys still go out when they are not null.
     */
    @POST("/api/v1/questions/")
    @FormUrlEncoded
    Call<ModifyQuestionResponse> createBasicQuestionWithTagsAndNewCourse(
            @Field("question[questionText]") String questionText,
            @Field("question[price]") int price,
            @Field("question[categoryId]") long categoryId,
            @Field("question[type]") String type,
            @Field("question[sourceUrl]") String sourceUrl,
            @Field("course[courseNumber]") String courseNumber,
            @Field("course[schoolId]") Long schoolId,
            @Field("course[subjectId]") String subjectId,
            @Field("course[departmentAcronym]") String departmentAcro,
            @Field("question[attachments][]") List<String> attachmentIds
    );

    /**
     * The whole QuestionRequest is serialized as a JSON body instead of as form fields.
     */
    @POST("/api/v1/questions/update-details/")
    Call<QAUpdateResponse> updateQuestion(
            @Body QuestionRequest questionRequest
    );

    /**
     * Rating calls mirror DocumentService: like and dislike are empty-body POSTs, and this DELETE
     * targets the ratings path.
     */
    @DELETE("/api/v1/questions/{questionId}/ratings/")
    Call<IgnoredResponse> deleteQuestionRating(
            @Path("questionId") long questionId
    );

    @POST("/api/v1/questions/{questionId}/like/")
    Call<IgnoredResponse> likeQuestion(
            @Path("questionId") long questionId
    );

    @POST("/api/v1/questions/{questionId}/dislike/")
    Call<IgnoredResponse> dislikeQuestion(
            @Path("questionId") long questionId
    );

    /**
     * The reason goes out under reason here, whereas thread flags in flagForModeration use
     * reasonText.
     */
    @FormUrlEncoded
    @POST("/api/v1/questions/{questionId}/request/moderator/")
    Call<IgnoredResponse> flagQuestionForModeration(
            @Path("questionId") long questionId,
            @Field("reason") String reason
    );

    /**
     * inline and description are named by their annotations, while the file part carries its own
     * name and headers, as Retrofit requires for MultipartBody.Part; a null part is skipped.
     */
    @Multipart
    @POST("/api/v1/attachments/")
    Call<UploadedAttachment> uploadInlineAttachment(
            @Part("inline") RequestBody inline,
            @Part("description") RequestBody description,
            @Part MultipartBody.Part attachmentFile
    );

    @GET("/api/v1/users/bonus-questions/")
    Call<BonusTQs> getBonusQuestions();

    /**
     * How many of the user's tutor questions expire soon, and in how many days.
     */
    @GET("/api/v1/users/expiring-questions/")
    Call<ExpiringTQs> getExpiringTutorQuestions();

    /**
     * Several reads share the questionId path slot but hit distinct endpoints: workflow state,
     * question info, life-cycle state, wait minutes, text check and rejections.
     */
    @GET("/api/v1/qa/{questionId}/workflow/currentStateInfo/")
    Call<CurrentStateInfo> getCurrentStateInfo(
            @Path("questionId") long questionId
    );

    /**
     * Same path as fetchQuestionFullView, parsed into QAInfo instead of QuestionData.
     */
    @GET("/api/v1/questions/{questionId}/")
    Call<QAInfo> getQuestionInfo(
            @Path("questionId") long questionId
    );

    @GET("/api/v1/questions/{questionId}/question-lifecycle-state/")
    Call<QuestionLifeCycleStateResponse> getQuestionLifeCycleState(
            @Path("questionId") long questionId
    );

    @GET("/api/v1/questions/{questionId}/time-to-answer-minutes/")
    Call<QAWaitTime> getWaitTimeForQuestion(
            @Path("questionId") long questionId
    );

    /**
     * An empty-body POST in which the question id alone names what is being paid for.
     */
    @POST("/api/v1/questions/{questionId}/pay/")
    Call<IgnoredResponse> payForQAWithTutorQuestion(
            @Path("questionId") long questionId
    );

    /**
     * Download info lives under the questions path, with the attachment id as a String segment.
     */
    @GET("/api/v1/questions/{attachmentId}/pdf/")
    Call<FileDownloadInfo> getAttachmentDownloadInfo(
            @Path("attachmentId") String attachmentId
    );

    @GET("/api/v1/questions/{questionId}/get-last-text-check/")
    Call<TextCheck> getTextCheck(
            @Path("questionId") long questionId
    );

    @GET("/api/v1/questions/{questionId}/rejections/")
    Call<Rejections> getRejections(
            @Path("questionId") long questionId
    );

    @GET("/api/v1/users/questions/")
    Call<AskedQuestions> getUpdatedQuestions(
            @Query("activity_since_date") String activitySinceDate
    );

    @FormUrlEncoded
    @POST("/api/v1/questions/{questionId}/cancel/")
    Call<IgnoredResponse> cancelQuestion(
            @Path("questionId") long questionId,
            @Field("reason") String reason
    );

    /**
     * checkIfAnswerThreadCanBeReplaced posts the same path and body; only the parsed response type
     * differs, ReplaceAnswerResponseBody here versus Boolean there.
     */
    @POST("/api/v1/questions/replace-unhelpful-answer/{answerIdToReplace}/")
    Call<ReplaceAnswerResponseBody> replaceAnswerThread(
            @Path("answerIdToReplace") long answerIdToReplace,
            @Body ReplaceAnswerRequestBody requestBody
    );

    /**
     * The request matches the one replaceAnswerThread sends, and Gson reads the body as a single
     * JSON boolean.
     */
    @POST("/api/v1/questions/replace-unhelpful-answer/{answerIdToReplace}/")
    Call<Boolean> checkIfAnswerThreadCanBeReplaced(
            @Path("answerIdToReplace") long answerIdToReplace,
            @Body ReplaceAnswerRequestBody requestBody
    );

    /**
     * Both ids are path segments, and the reason goes in the reasonText form field.
     */
    @FormUrlEncoded
    @POST("/api/v1/questions/{questionId}/threads/{threadId}/flag/")
    Call<IgnoredResponse> flagForModeration(
            @Path("questionId") long questionId,
            @Path("threadId") long threadId,
            @Field("reasonText") String reason
    );


    /**
     * The question id goes in the question_id query parameter rather than in the path.
     */
    @GET("/api/v1/qa/viewed-by-experts/")
    Call<ViewedByExpertResponse> getViewedByExpertInfo(
            @Query("question_id") long questionId);


    /**
     * Posts the comment text as the message form field to one answer thread of a question.
     */
    @FormUrlEncoded
    @POST("/api/v1/questions/{questionId}/threads/{threadId}/comment/")
    Call<QACommentResponse> postComment(
            @Path("questionId") long questionId,
            @Path("threadId") long threadId,
            @Field("message") String comment
    );

    /*** braintree payments ****/
    @FormUrlEncoded
    @POST("/api/v1/payments/customer/{userId}/auth/")
    Call<BraintreePaymentResponse> submitBraintreePayment(
            @Path("userId") String userId,
            @Field("productType") String productType,
            @Field("questionId") long questionId,
            @Field("credentialType") String credentialType,
            @Field("name") String name,
            @Field("nonce") String nonce
    );
}
