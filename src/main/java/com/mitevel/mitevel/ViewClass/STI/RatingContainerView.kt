/*
 * Wires a like button and a dislike button to one callback, which receives true for like and false
 * for dislike.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.view.View
import android.widget.TextView

import com.mitevel.mitevel.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RatingContainerView(var view:View, var listener: RatingOptionClicked) {
    val likeRating:FloatingActionButton = view.findViewById(R.id.like_answer)
    val dislikeRating:FloatingActionButton = view.findViewById(R.id.dislike_Answer)
    val ratingPrompt:TextView = view.findViewById(R.id.rating_prompt)

    init {
        // Each click calls the listener, so two taps report twice; the listener must handle
        // repeated calls itself.
        likeRating.setOnClickListener {
            listener.ratingOptionClicked(true)
        }
        dislikeRating.setOnClickListener {
            listener.ratingOptionClicked(false)
        }
    }

    interface RatingOptionClicked {
        fun ratingOptionClicked(like:Boolean)
    }
}
