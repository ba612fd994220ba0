/*
 * Passes the stored version number to the remote source's checkUpdateRequired and returns its
 * untyped result.
 */
package com.mitevel.mitevel.Repositories

class FetchVersionConfigLambda(
    val repository: ConfigurationRepository,
    val versionNumber: String
) {
    suspend operator fun invoke(): Any? {
        return repository.configurationRemoteDataSource.checkUpdateRequired(versionNumber)
    }
}
