/*
 * Attachment state holding loaded rating info, which may be null.
 */
package com.mitevel.mitevel.ViewModels

import app.model2.RatingInfo2

data class RatingInfoLoadedState(val ratingInfoObject: RatingInfo2?) : AttachmentState()
