/*
 * Requests download details for one attachment from the QA service, using its ID.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.QAServiceKotlin

suspend fun attachmentDownloadInfoCall(service: QAServiceKotlin, attachmentId: String) =
    service.getAttachmentDownloadInfo(attachmentId)
