/*
 * ProfileItemBase value carrying one non-null message, as optInResult can hold.
 */
package com.mitevel.mitevel.ViewModels.profile

data class ErrorUploadPhotoState(val message: String): ProfileItemBase()
