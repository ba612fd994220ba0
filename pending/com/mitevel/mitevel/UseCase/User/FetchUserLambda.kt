package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse

class FetchUserLambda(private val fetchUserUseCase: FetchUserUseCase) {
    /**
     * invoke always returns Unit; whatever unwrapResponse yields is dropped, so callers only see
     * whether it throws.
     */
    suspend operator fun invoke() {
        unwrapResponse {
            fetchUserUseCase.userRepository.remoteDataSource.getPausedSubCall()
        }
    }
}
