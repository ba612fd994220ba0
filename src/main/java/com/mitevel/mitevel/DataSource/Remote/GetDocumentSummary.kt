package com.mitevel.mitevel.DataSource.Remote

/**
 * Passes documentId to the data source unchanged and returns its result as Any?.
 */
suspend fun GetDocumentSummary(documentId: Long, dataSource: DocumentRemoteDataSource): Any? {
	return dataSource.getDocumentSummary(documentId)
}
