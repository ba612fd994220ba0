package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.LibraryServiceKotlin

/**
 *  LibraryRemoteDataSource
 *
 *  This class is the remote data source for fetching / sending data about libraries and saved information.
 *
 **/
@Suppress("ProvideIgnorableParameter", "KotlinConstantConditions")
class LibraryRemoteDataSource(val libraryServiceKotlin: LibraryServiceKotlin) {}
