/*
 * Fetches the config that AppConfigRemoteSource.fetchVersionInfo parses into a VersionInfo.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.AssetsService

suspend fun talsecConfigFetch(assetsService: AssetsService) =
    assetsService.getTalsecConfig()
