package com.mitevel.mitevel.ViewModels

/** Posted to relatedDocuments when the related-documents request fails. */
object RelatedDocumentsErrorState : SearchState()
