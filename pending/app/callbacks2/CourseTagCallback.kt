/*
 * Reacts to a Retrofit response in one of two modes chosen by kind. With kind 0, a response whose
 * a.e is 200 is read as a CourseTagsWrapper, and its tags and courseId go into a CourseTagsEvent.
 * A tagged-to-courses request is then queued with that event attached to its callback. Any other
 * kind treats the response as a question payment result: on 200 it refreshes session state, queues
 * refetches, posts a success event and logs analytics, and otherwise it posts a failure event.
 * courseId and screenName are read only when a response or failure arrives, so they must be set
 * before then.
 */
package app.callbacks2

import Uc.S_2

import de.greenrobot.event.EventBus

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.API.Models.Courses.CourseTagsWrapper
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse
import com.mitevel.mitevel.API.Services.CoursesService
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication

import java.util.HashMap

import events.CourseTagsEvent
import events.PaymentFailedEvent

import callbacks.MultiCallback
import app.support.MultiHandler

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.mitevel.mitevel.Application.CurrentUser

/**
 * kind is fixed at construction and picks the branch in both onResponse and onFailure: 0 means the
 * tag flow, and every other value means the payment flow.
 */
class CourseTagCallback(@JvmField val kind: Int) : Callback<Any> {
    @JvmField
    var courseId: Long = 0

    @JvmField
    var screenName: String? = null

    private fun ignoreFailure(call: Call<Any>, th: Throwable) {}

    /**
     * Kind 0 ignores failures entirely. Every other kind reports a failure the same way as a
     * payment response whose a.e is not 200, tagged qaPaymentFailed.
     */
    override fun onFailure(call: Call<Any>, th: Throwable) {
        when (this.kind) {
            0 -> {}
            else -> EventBus.getDefault().post(
                PaymentFailedEvent(
                    this.screenName,
                    "qaPaymentFailed"
                )
            )
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                if (response.a.e == 200) {
                    val service: CoursesService = RestClient.getInstance().getCoursesService()
                    val id = courseId
                    val taggedToCourses: Call<CoursesTaggedToResponse> = service.getTaggedToCourses(
                        CurrentUser.get().userInformation.userId,
                        screenName,
                        id
                    )
                    // Throws ClassCastException if the body is not a CourseTagsWrapper.
                    val wrapper = response.b as CourseTagsWrapper
                    val myTags: List<CourseTag> = wrapper.getMyTags()
                    val suggestedTags: List<CourseTag> = wrapper.getSuggestedTags()
                    val event = CourseTagsEvent().apply {
                        this.myTags = myTags
                        this.suggestedTags = suggestedTags
                        this.courseId = id
                    }
                    // Nothing is posted here for kind 0; the event leaves only as the payload of
                    // the second request's callback.
                    val callback = MultiCallback(3, false)
                    callback.payload = event
                    taggedToCourses.enqueue(callback)
                }
            }

            else -> {
                val raw: S_2 = response.a
                val str = screenName
                val id = courseId
                if (raw.e == 200) {
                    AppSession.getInstance()
                        .refresh()
                    AppSession.getInstance()
                        .markQuestionViewed(id)
                    RestClient.getInstance().getQAService()
                        .fetchUserAskedQuestions().enqueue(
                            MultiHandler(8)
                        )
                    RestClient.getInstance().getUserService().getUserInfo()
                        .enqueue(ResponseCallback("", "", "", 2))
                    // Success also travels as a PaymentFailedEvent; only the qaPaymentSuccess tag
                    // tells it apart from a failure.
                    EventBus.getDefault().post(
                        PaymentFailedEvent(
                            str,
                            "qaPaymentSuccess"
                        )
                    )
                    // The Page value comes from the screen name. AddCreditCardActivity logs QA
                    // Card Payment Form and MyQuestionsFragment logs My Questions. Any other
                    // screen, or a null one, logs the event with an empty map.
                    val hashMap = HashMap<String, String>()
                    if (str != "AddCreditCardActivity") {
                        if (str == "MyQuestionsFragment") {
                            hashMap.put("Page", "My Questions")
                        }
                    } else {
                        hashMap.put("Page", "QA Card Payment Form")
                    }
                    // Throws NullPointerException if analyticsManager has not been set.
                    MyApplication.analyticsManager!!
                        .logEvent("Payment Successful", hashMap)
                } else {
                    EventBus.getDefault().post(
                        PaymentFailedEvent(
                            str,
                            "qaPaymentFailed"
                        )
                    )
                }
            }
        }
    }
}
