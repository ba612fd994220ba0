/*
 * Resumes a suspended saveSelectedCourses call in SaveSelectedCoursesUseCase; its fields hold the
 * saved state between suspensions, and invokeSuspend stores the result and re-enters that method.
 */
package com.mitevel.mitevel.UseCase.Course;

public final class CourseSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SaveSelectedCoursesUseCase outer;

    public CourseSyncContinuation(SaveSelectedCoursesUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this call as a resumption, not a fresh invocation of
        // saveSelectedCourses.
        label |= Integer.MIN_VALUE;
        return outer.saveSelectedCourses(null, 0L, null, null, this);
    }
}
