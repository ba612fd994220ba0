/*
 * Holds a local file source, a remote config source and a user repository for the lambdas that
 * read them.
 */
package com.mitevel.mitevel.Repositories

import app.library.FileRepository
import com.mitevel.mitevel.DataSource.Remote.AppConfigRemoteSource

class ConfigurationRepository(val configurationLocalDataSource: FileRepository, val configurationRemoteDataSource: AppConfigRemoteSource, val userRepository: UserRepository) {
}
