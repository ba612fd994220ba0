/*
 * Holds one untyped target with an integer kind: 0 for a LoginRemoteDataSource, 1 for a
 * DocumentRepository, 2 for a UserRepository and 5 for a Regex.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSource
import java.util.LinkedHashMap

open class ContentHolder {

    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(loginRemoteDataSource: LoginRemoteDataSource) {
        kind = 0
        target = loginRemoteDataSource
    }

    constructor(documentRepository: DocumentRepository) {
        kind = 1
        this.target = documentRepository
    }

    constructor(userRepository: UserRepository) {
        kind = 2
        this.target = userRepository
    }

    /**
     * Only the Regex is kept as the target; the map argument is not stored.
     */
    constructor(expression: Regex, indexes: LinkedHashMap<*, *>) {
        kind = 5
        target = expression
    }
}
