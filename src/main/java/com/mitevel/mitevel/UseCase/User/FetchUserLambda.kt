package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Common.ApiCalls.unwrapResponse

class FetchUserLambda(private val fetchUserUseCase: FetchUserUseCase) {
    /**
     * invoke always returns Unit; the repository's pause call (the remote data source unwraps the
     * response and throws on a failed one) is all it does, so callers only see whether it throws.
     */
    suspend operator fun invoke() {
        run {
            fetchUserUseCase.userRepository.pauseSubscription()
        }
    }
}
