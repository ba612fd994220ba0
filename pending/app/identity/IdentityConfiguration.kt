/*
 * Holds the settings for one identity instance. Equality, hashing and text output are written out
 * by hand over every property, including experimentApiKey, which is not a constructor parameter.
 */
package app.identity

import logging.Logger
import app.media.NetworkHelper
import java.io.File

class IdentityConfiguration(
    val instanceName: String,
    val apiKey: String?,
    val identityStorageProvider: NetworkHelper,
    val storageDirectory: File,
    val fileName: String,
    val logger: Logger?,
) {
    /**
     * Declared read-only and initialised to null with no constructor parameter, so it is always
     * null. It still takes part in equals, hashCode and toString.
     */
    val experimentApiKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityConfiguration) return false
        if (instanceName != other.instanceName) return false
        if (apiKey != other.apiKey) return false
        if (experimentApiKey != other.experimentApiKey) return false
        if (identityStorageProvider != other.identityStorageProvider) return false
        if (storageDirectory != other.storageDirectory) return false
        if (fileName != other.fileName) return false
        if (logger != other.logger) return false
        return true
    }

    /**
     * Combines the same seven properties that equals compares, multiplying by 31 at each step and
     * using 0 for null ones, so equal configurations give equal hashes.
     */
    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        result = 31 * result + (apiKey?.hashCode() ?: 0)
        result = 31 * result + (experimentApiKey?.hashCode() ?: 0)
        result = 31 * result + identityStorageProvider.hashCode()
        result = 31 * result + storageDirectory.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + (logger?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IdentityConfiguration(instanceName=" + instanceName + ", apiKey=" + apiKey +
            ", experimentApiKey=" + experimentApiKey + ", identityStorageProvider=" + identityStorageProvider +
            ", storageDirectory=" + storageDirectory + ", fileName=" + fileName + ", logger=" + logger + ")"
    }
}
