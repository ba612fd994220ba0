/*
 * Click action that opens the full-screen image activity for a message and passes the image path
 * in the "path" extra.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context
import android.content.Intent

import com.mitevel.mitevel.API.Models.AICA.AICAAttachment
import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.FullImageActivity

class OpenFullImageAction(private val context: Context, private val aicaItem: AICAItem) :
    () -> Unit {
    override fun invoke() {
        val intent = Intent(context, FullImageActivity::class.java)
        // The item must be a message result with an image set; any other item type or a null image
        // throws here.
        intent.putExtra("path", (aicaItem as AICAMessageResult).image.value!!.path)
        context.startActivity(intent)
    }
}
