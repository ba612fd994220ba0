/*
 * Renders markdown with LaTeX formulas into this text view, with the rendering pipeline assembled
 * by hand. configureRenderer collects plugins, lets each one configure a parser builder, a theme,
 * a render config, a visitor builder and a span registry, and stores the finished pieces in
 * markdownRenderer. setMarkdownText reads those pieces back through the renderer's fields. It
 * feeds the text line by line into a DocumentReader, parses inlines, and visits the document into
 * a SpanTextBuilder. It then passes the spanned result to setText, with plugin hooks around each
 * stage. Text is ignored while markdownRenderer is null, so configureRenderer has to run first.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import builders.DefaultBlockHandler
import builders.DefaultResolver
import builders.PluginOptions
import colors.ColorResources
import com.bumptech.glide.f_2
import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.falcon.PayloadWrapper
import com.google.android.gms.internal.measurement.E4_2
import com.google.firebase.messaging.x_2
import com.squareup.picasso.y_2
import delimiter.DelimiterRule
import errors.Failures
import inlines.InlineReaderFactory
import latex.DefaultFactory
import latex.LatexPlugin
import latex.LatexThemeBuilder
import layout.SpacingSpec
import loading.DefaultLoader
import nodes.MarkdownNode
import processing.MarkdownProcessor
import providers.DefaultProvider
import reader.DocumentReader
import registry.SpanRegistry
import render.MarkdownSpannable
import render.PluginRegistry
import render.RenderConfig
import render.RenderPlugin
import render.SpanTextBuilder
import setup.LatexConfig
import state.RenderState
import styleable.LatexStyleable
import syntax.EmphasisInlinePlugin
import syntax.ImageInlinePlugin
import syntax.InlinePlugin
import syntax.LatexPatterns
import syntax.LinkInlinePlugin
import syntax.ListInlinePlugin
import syntax.MarkdownPlugin
import syntax.StrikethroughInlinePlugin
import syntax.TableInlinePlugin
import syntax.TaskListInlinePlugin
import syntax.ThematicBreakInlinePlugin
import theme.TextStylePlugin
import theme.ThemeSpec
import java.util.Collections

class LatexTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Null until configureRenderer completes; setMarkdownText silently does nothing while it is
     * null.
     */
    private var markdownRenderer: x_2? = null

    /**
     * Reads index 1 as the top margin (default -20) and index 0 as the spacing (default 15),
     * truncated to whole pixels by toInt, so 7.8 becomes 7. configureRenderer runs inside the try,
     * so if reading or configuring throws, the renderer is built again with the defaults. The
     * typed array is recycled either way, and without attrs the defaults are used directly.
     */
    init {
        attrs?.let { set ->
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(
                    set,
                    LatexStyleable.ATTRS,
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

    /**
     * Plugins are added in a fixed order and then iterated in whatever order
     * registry.orderedPlugins yields, so that order decides which plugin configures each builder
     * last.
     */
    fun configureRenderer(context: Context, marginTop: Int, spacing: Int) {
        val plugins = ArrayList<RenderPlugin>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        plugins.add(TextStylePlugin(0))
        val pattern = LatexPatterns.PATTERN

        val markdownOptions = PluginOptions()
        // The casts below rely on PluginOptions exposing these collections as ArrayList; any other
        // list type fails with ClassCastException.
        markdownOptions.enabled = true
        (markdownOptions.inlinePlugins as ArrayList<InlinePlugin>).addAll(
            listOf<InlinePlugin>(
                EmphasisInlinePlugin(),
                StrikethroughInlinePlugin(),
                TableInlinePlugin(),
                ListInlinePlugin(0),
                TaskListInlinePlugin(),
                ImageInlinePlugin(),
                LinkInlinePlugin(),
                ThematicBreakInlinePlugin(),
                ListInlinePlugin(1)
            )
        )
        (markdownOptions.delimiterRules as ArrayList<DelimiterRule>).addAll(
            listOf(DelimiterRule(0), DelimiterRule(1))
        )
        plugins.add(MarkdownPlugin(markdownOptions))
        plugins.add(TextStylePlugin(context))

        // LaTeX theme: colors and the insets passed from the view attributes
        val themeBuilder = LatexThemeBuilder()
        val latexConfig = LatexConfig(themeBuilder)
        latexConfig.inlineEnabled = true
        // The same color resource is used for general, inline and block formula text.
        themeBuilder.textColor = ColorResources.getColor(context, 2131099690)
        // This is the only place marginTop and spacing from the attributes, or their defaults,
        // reach the formula layout.
        themeBuilder.insets = SpacingSpec(marginTop, spacing, 2)
        themeBuilder.inlineTextColor = ColorResources.getColor(context, 2131099690)
        themeBuilder.blockTextColor = ColorResources.getColor(context, 2131099690)
        val latexOptions = PluginOptions(latexConfig)
        plugins.add(LatexPlugin(latexOptions))
        plugins.add(LatexPlugin())

        // Sizes are converted from dp to pixels by adding 0.5 and truncating: at density 1.5, 4dp
        // gives 6.5 and becomes 6, and 1dp gives 2.0 and becomes 2.
        val density = context.resources.displayMetrics.density
        val listSpacing = SpacingSpec(3)
        listSpacing.lineWidth = -1
        listSpacing.size = (4 * density + 0.5f).toInt()
        listSpacing.lineWidth = (1 * density + 0.5f).toInt()
        val listStyle = SpacingSpec(listSpacing)
        plugins.add(TextStylePlugin(listStyle))
        plugins.add(TextStylePlugin(2))

        if (plugins.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }
        val registry = PluginRegistry(plugins)
        for (plugin in plugins) {
            registry.register(plugin)
        }
        val orderedPlugins = registry.orderedPlugins as ArrayList<RenderPlugin>

        val parserBuilder = y_2(2)
        val density1 = context.resources.displayMetrics.density
        // These are the starting theme values in pixels, which plugins may still change in
        // configureTheme below.
        val theme = ThemeSpec()
        theme.dividerHeight = -1
        theme.headingBreakHeight = -1
        theme.codePadding = (8 * density1 + 0.5f).toInt()
        theme.blockMargin = (24 * density1 + 0.5f).toInt()
        theme.quoteWidth = (4 * density1 + 0.5f).toInt()
        theme.bulletWidth = (1 * density1 + 0.5f).toInt()
        theme.dividerHeight = (1 * density1 + 0.5f).toInt()
        theme.headingBreakHeight = (4 * density1 + 0.5f).toInt()

        val configBuilder = RenderConfig()
        val visitorBuilder = f_2(1)
        val spanRegistry = SpanRegistry(2)
        // Each plugin configures every builder in turn
        for (plugin in orderedPlugins) {
            // One plugin finishes all five steps before the next starts, so a later plugin sees,
            // and can override, anything earlier plugins set in any builder.
            plugin.configureParser(parserBuilder)
            plugin.configureTheme(theme)
            plugin.configureRendering(configBuilder)
            plugin.configureVisitors(visitorBuilder)
            plugin.configureSpans(spanRegistry)
        }

        // The theme is copied field by field after all plugins have run, so only these eight
        // fields carry into the render config.
        val builtTheme = ThemeSpec()
        builtTheme.blockMargin = theme.blockMargin
        builtTheme.quoteWidth = theme.quoteWidth
        builtTheme.bulletWidth = theme.bulletWidth
        builtTheme.codePadding = theme.codePadding
        builtTheme.dividerHeight = theme.dividerHeight
        builtTheme.codeTextSize = theme.codeTextSize
        builtTheme.headingTextSize = theme.headingTextSize
        builtTheme.headingBreakHeight = theme.headingBreakHeight

        // The payload gets a read-only view of the registry's map, so holders of the payload
        // cannot modify it.
        val spanFactories = Collections.unmodifiableMap(spanRegistry.factories)
        val payload = PayloadWrapper(spanFactories)
        configBuilder.theme = builtTheme
        configBuilder.payload = payload
        // Defaults are filled in only where no plugin set a value during configureRendering, so
        // plugin choices take precedence.
        if (configBuilder.loader == null) {
            configBuilder.loader = DefaultLoader()
        }
        if (configBuilder.handler == null) {
            configBuilder.handler = ConfigurableHandler(8)
        }
        if (configBuilder.resolver == null) {
            configBuilder.resolver = DefaultResolver(4)
        }
        if (configBuilder.provider == null) {
            configBuilder.provider = DefaultProvider(1)
        }
        if (configBuilder.factory == null) {
            configBuilder.factory = DefaultFactory(2)
        }
        // A fresh RenderConfig receives the finished values, which keeps the built config apart
        // from the builder used during configuration.
        val config = RenderConfig()
        config.theme = configBuilder.theme
        config.loader = configBuilder.loader
        config.handler = configBuilder.handler
        config.resolver = configBuilder.resolver
        config.provider = configBuilder.provider
        config.factory = configBuilder.factory
        config.payload = configBuilder.payload

        val renderSetup = E4_2(visitorBuilder, config)
        val parser = MarkdownProcessor(parserBuilder)
        val pluginList = Collections.unmodifiableList(orderedPlugins)
        // The spannable buffer type, the parser, the render setup and the read-only plugin list
        // stored here are what setMarkdownText reads back.
        markdownRenderer = x_2(bufferType, parser, renderSetup, pluginList, 14)
    }

    /**
     * Runs the stages in a fixed order: block parsing, closing open blocks, inline parsing,
     * rendering, then setting the text.
     */
    fun setMarkdownText(text: String) {
        markdownRenderer?.let { renderer ->
            val plugins = renderer.f as List<RenderPlugin>
            val processor = renderer.d as MarkdownProcessor
            if (text == null) {
                throw NullPointerException("input must not be null")
            }
            val defaults = DocumentReader.DEFAULTS
            val blockParsers = processor.blockParsers
            val delimiterRules = processor.delimiterRules
            val inlineFactory = processor.element as InlineReaderFactory
            // A new reader is made for every call, so no block state carries over from previously
            // shown text.
            val reader = DocumentReader(blockParsers, inlineFactory, delimiterRules)

            // Feed the input line by line; "\r\n" counts as a single line break
            var start = 0
            while (true) {
                val length = text.length
                var lineEnd = start
                while (true) {
                    if (lineEnd >= length) {
                        lineEnd = -1
                        break
                    }
                    val ch = text[lineEnd]
                    if (ch == '\n' || ch == '\r') {
                        break
                    }
                    lineEnd++
                }
                // At the end of input, the rest after the last break is parsed unless it is empty.
                // Text "a\n" therefore parses only "a", and empty input parses no line at all.
                if (lineEnd == -1) {
                    if (text.length > 0 && (start == 0 || start < text.length)) {
                        reader.parseLine(text.substring(start))
                    }
                    // Blocks that are still open are closed first, so each block reader has its
                    // final content before inlines are read.
                    reader.closeBlocks(reader.openBlocks)
                    val definitions = reader.definitions
                    val delimiters = reader.delimiters
                    val inlineContext = E4_2(delimiters, definitions)
                    // A single inline reader, built from the collected delimiters and definitions,
                    // is shared by every block reader.
                    val inlineReader = reader.inlineReaderFactory.create(inlineContext)
                    for (blockReader in reader.blockReaders) {
                        blockReader.readInlines(inlineReader)
                    }
                    val document = reader.rootReader.block as MarkdownNode
                    val postProcessors = processor.postProcessors.iterator()
                    if (postProcessors.hasNext()) {
                        throw Failures.fromNext(postProcessors)
                    }

                    // Hooks bracket each stage: beforeRender here, afterRender after the visit,
                    // and beforeSetText and afterSetText around setText.
                    for (plugin in plugins) {
                        plugin.beforeRender()
                    }
                    val renderSetup = renderer.e as E4_2
                    // The render state, span builder and block handler are created fresh on each
                    // call, so spans from an earlier text cannot leak in.
                    val renderState = RenderState(1)
                    val visitorBuilder = renderSetup.b as f_2
                    val blockHandler = DefaultBlockHandler(4)
                    val spanBuilder = SpanTextBuilder()
                    val visitors = Collections.unmodifiableMap(visitorBuilder.a)
                    val config = renderSetup.c as RenderConfig
                    val visitor = MarkdownProcessor(config, renderState, spanBuilder, visitors, blockHandler)
                    visitor.visit(document)
                    for (plugin in plugins) {
                        plugin.afterRender(visitor)
                    }

                    val output = visitor.element as SpanTextBuilder
                    val content = output.text
                    var builder: SpannableStringBuilder = MarkdownSpannable(content)
                    // Each recorded span is applied with its own start, end and flags to a
                    // spannable copy of the collected text.
                    for (entry in output.spans) {
                        builder.setSpan(entry.span, entry.start, entry.end, entry.flags)
                    }
                    // If rendering produced nothing from non-empty input, the raw input is shown
                    // unstyled rather than leaving the view blank.
                    if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(text)) {
                        builder = SpannableStringBuilder(text)
                    }

                    for (plugin in plugins) {
                        plugin.beforeSetText(this, builder)
                    }
                    setText(builder, renderer.c as TextView.BufferType)
                    for (plugin in plugins) {
                        plugin.afterSetText(this)
                    }
                    // This return is the only way out of the outer loop.
                    return
                }
                reader.parseLine(text.substring(start, lineEnd))
                start = lineEnd + 1
                // For "a\r\nb", the first scan stops at index 1 and "a" is parsed, with start set
                // to 2. Because text[1] is '\r' and text[2] is '\n', lineEnd and start both move
                // to 3, and the next scan runs off the end and parses "b". For "a\n\nb", an empty
                // line is parsed between "a" and "b".
                if (start < text.length && text[lineEnd] == '\r' && text[start] == '\n') {
                    lineEnd += 2
                    start = lineEnd
                }
            }
        }
    }
}
