/*
 * Renders markdown with LaTeX formulas into this text view using Markwon. The constructor reads
 * two dimension attributes and passes them to configureRenderer. configureRenderer builds one
 * Markwon instance with strikethrough, inline parsing, task lists, LaTeX math and tables, and
 * keeps it in markdownRenderer. setMarkdownText has that instance parse the string and set the
 * spanned result on this view.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat as ColorResources
import com.mitevel.mitevel.R
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.latex.JLatexMathTheme
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin

class LatexTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var markdownRenderer: Markwon? = null

    /**
     * Attribute index 1 is the top margin (default -20) and index 0 is the spacing (default 15),
     * both cut to whole pixels by toInt. An exception while reading or building falls back to the
     * defaults, and the typed array is recycled in every case.
     */
    init {
        attrs?.let { set ->
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(
                    set,
                    R.styleable.LatexTextView,
                    0,
                    0
                )

                val marginTop = typedArray.getDimension(1, -20f).toInt()
                val spacing = typedArray.getDimension(0, 15f).toInt()

                configureRenderer(context, marginTop, spacing)
            } catch (e: Exception) {
                configureRenderer(context, -20, 15)
            } finally {
                typedArray?.recycle()
            }
        } ?: configureRenderer(context, -20, 15)
    }

    fun configureRenderer(context: Context, marginTop: Int, spacing: Int) {
        // LaTeX theme: colors and the insets passed from the view attributes
        val latexColor = ColorResources.getColor(context, 2131099690)
        markdownRenderer = Markwon.builder(context)
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(JLatexMathPlugin.create(textSize) { builder ->
                builder.inlinesEnabled(true)
                builder.theme()
                    .textColor(latexColor)
                    .inlineTextColor(latexColor)
                    .blockTextColor(latexColor)
                    .blockPadding(JLatexMathTheme.Padding.symmetric(marginTop, spacing))
            })
            .usePlugin(TablePlugin.create(context))
            .bufferType(TextView.BufferType.SPANNABLE)
            .build()
    }

    fun setMarkdownText(text: String) {
        // Does nothing if the renderer was never built; otherwise it replaces the view's text with
        // the rendered markdown.
        markdownRenderer?.setMarkdown(this, text)
    }
}
