package com.mitevel.mitevel.ViewModels

import app.model2.ReportReason

/**
 * A DownloadState that carries the list of ReportReason entries.
 */
data class LoadedState(val data: ArrayList<ReportReason>) : DownloadState()
