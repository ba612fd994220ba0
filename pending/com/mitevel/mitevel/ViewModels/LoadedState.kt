package com.mitevel.mitevel.ViewModels

/**
 * A DownloadState that carries the list of ExamReason entries.
 */
data class LoadedState(val reasons: ArrayList<ExamReason>) : DownloadState()
