package com.mitevel.mitevel.ViewModels

/**
 * Posted while a rating loads or is being submitted; the document question sheet rebinds the
 * answer view for questions still waiting for an answer.
 */
object ShowLoadingState : AttachmentState()
