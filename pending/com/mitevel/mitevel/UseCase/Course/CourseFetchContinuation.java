/*
 * Resumes a coroutine of GetRecommendedCoursesUseCase: the Kotlin runtime calls invokeSuspend,
 * which saves the result and calls getRecommendedCourses again with this continuation.
 */
package com.mitevel.mitevel.UseCase.Course;

public final class CourseFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final GetRecommendedCoursesUseCase outer;

    public CourseFetchContinuation(GetRecommendedCoursesUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that tells the
        // re-entered function it is resuming.
        label |= Integer.MIN_VALUE;
        return outer.getRecommendedCourses(null, 0L, this);
    }
}
