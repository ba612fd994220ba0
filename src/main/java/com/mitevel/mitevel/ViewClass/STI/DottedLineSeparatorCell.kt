package com.mitevel.mitevel.ViewClass.STI

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Separator row (view type 17) of the STI list; its layout draws the dotted line.
 */
class DottedLineSeparatorCell(var view: View) : RecyclerView.ViewHolder(view) {

    // Dashed strokes are drawn only in software layers
    fun setUpUI() {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
