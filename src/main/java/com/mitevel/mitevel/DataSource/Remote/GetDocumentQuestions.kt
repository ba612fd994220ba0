package com.mitevel.mitevel.DataSource.Remote

/**
 * The page range and flag go to the data source unchanged; the result is returned as Any?.
 */
suspend fun GetDocumentQuestions(documentId: Long, includeUQAnswers: Boolean, startPage: Int, endPage: Int, dataSource: DocumentRemoteDataSource): Any? {
	return dataSource.getDocumentQuestions(documentId, includeUQAnswers, startPage, endPage)
}
