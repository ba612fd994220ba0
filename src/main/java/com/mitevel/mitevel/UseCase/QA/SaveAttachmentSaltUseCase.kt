/*
 * Wraps the user repository passed to SetAttachmentSaltAction as its use case.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Repositories.UserRepository

class SaveAttachmentSaltUseCase(val userRepository: UserRepository) {
}
