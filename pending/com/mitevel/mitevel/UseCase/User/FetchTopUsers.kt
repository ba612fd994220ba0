/*
 * Returns at most the first eight users from fetchDiscoverUsers, keeping their order.
 */
package com.mitevel.mitevel.UseCase.User

import com.mitevel.mitevel.Repositories.UserRepository

class FetchTopUsers(val userRepository: UserRepository)
{
    suspend operator fun invoke() = userRepository.fetchDiscoverUsers().take(8)
}
