package com.mitevel.mitevel.DataSource.Remote

/**
 * The page range and flag go to documentService unchanged; the result is returned as Any?.
 */
suspend fun GetDocumentQuestions(documentId: Long, includeUQAnswers: Boolean, startPage: Int, endPage: Int, dataSource: DocumentRemoteDataSource): Any? {
	return dataSource.documentService.getDocumentQuestions(documentId, includeUQAnswers, startPage, endPage)
}
