package com.mitevel.mitevel.Adapters.QA.STI

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical layout manager of the student-tutor interaction list.
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
