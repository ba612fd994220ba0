package com.mitevel.mitevel.ViewModels.QA

/**
 * Public top-level constants; any file can import them by package name.
 */
const val MODE: String = "Tutor Question"
const val PAGE_NAME: String = "TagQAFragment"
const val WORKFLOW_RETRY_LIMIT = 3
