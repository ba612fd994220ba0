/*
 * Turns light markup into display data: bold and link tags become TextAndURL runs, HTML is reduced
 * to plain text, a Markdown subset becomes HTML, and ISO dates are reworded. toTextAndURLList
 * reuses toBoldedTextList, and gfmToHtml applies its helpers in a fixed order.
 */
package com.mitevel.falcon

import com.mohamedrejeb.ksoup.entities.KsoupEntities
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser
import kotlinx.datetime.LocalDate

/**
 * Splits on <b>…</b> pairs into plain and bold runs, dropping empty plain pieces; "a<b>b</b>c"
 * gives "a", bold "b", "c".
 */
internal fun String.toBoldedTextList(): List<BoldedText> {
    if (!this.contains("<b>")) return listOf(BoldedText(this))

    val ret = mutableListOf<BoldedText>()
    val pattern = Regex("(.*?)<b>(.*?)</b>", RegexOption.DOT_MATCHES_ALL)
    pattern.findAll(this).forEach {
        val (pre, bolded) = it.destructured
        if (pre.isNotEmpty()) ret.add(BoldedText(pre))
        ret.add(BoldedText(bolded, true))
    }
    // The last piece of a split by the same pattern is the text after the final match; an unclosed
    // "<b>" matches nothing, so the whole string stays one plain run.
    val post = pattern.split(this).last()
    if (post.isNotEmpty()) ret.add(BoldedText(post))
    return ret
}

/**
 * Only the link text gets the url; surrounding text keeps its bold runs without one. Empty input
 * gives an empty list.
 */
internal fun String.toTextAndURLList(): List<TextAndURL> {
    val ret = mutableListOf<TextAndURL>()
    val pattern = Regex("(.*?)<a\\s+href=\"(.*?)\"\\s*>(.*?)</a>", RegexOption.DOT_MATCHES_ALL)
    pattern.findAll(this).forEach {
        val (pre, url, txt) = it.destructured
        if (pre.isNotEmpty()) {
            ret.addAll(pre.toBoldedTextList().map { bt -> TextAndURL(bt.text, bt.bolded) })
        }
        if (txt.isNotEmpty()) {
            ret.addAll(txt.toBoldedTextList().map { bt -> TextAndURL(bt.text, bt.bolded, url) })
        }
    }
    val post = pattern.split(this).last()
    if (post.isNotEmpty()) ret.addAll(post.toBoldedTextList().map { TextAndURL(it.text, it.bolded) })
    return ret
}

/**
 * Keeps only text-node content, dropping tags, then decodes entities in the joined text.
 */
internal fun String.htmlToText(): String {
    var str = ""
    val parser = KsoupHtmlParser(
        handler = KsoupHtmlHandler.Builder()
            .onText { str += it }
            .build()
    )
    parser.write(this)
    parser.end()
    return KsoupEntities.decodeHtml(str)
}

// Turns escaped "\$" into "$", except inside \[ \] and \( \) math blocks.
private fun replaceUnboundedDollarSigns(str: String): String {
    val sb = StringBuilder()
    var i = 0
    // These are flags, not counters, so one closing delimiter ends a block however many openers
    // came before it.
    var inEnv = 0
    var inParen = 0
    while (i < str.length) {
        if (i < str.length - 1) {
            when (str.substring(i, i + 2)) {
                "\\[" -> inEnv = 1
                "\\]" -> inEnv = 0
                "\\(" -> inParen = 1
                "\\)" -> inParen = 0
            }
        }
        if (
            i < str.length - 1 &&
            str.substring(i, i + 2) == "\\$" &&
            inEnv == 0 &&
            inParen == 0
        ) {
            sb.append("$")
            // Also skips the dollar sign, since two input characters become one.
            i++
        } else sb.append(str[i])
        i++
    }
    return sb.toString()
}

private fun formatCodeBlocks(str: String): String {
    var txt = str
    val tripleTick = Regex("""```([\s\S]*?)```""")
    // Triple ticks are replaced first so their backticks aren't paired as single-tick spans, which
    // can't cross lines.
    txt = txt.replace(tripleTick, "<code>$1</code>")
    txt = txt.replace(Regex("`(.*?)`"), "<code>$1</code>")
    return txt
}

internal fun String.gfmToHtml(): String {
    var txt = this
    // Literal backslash-n sequences become real newlines before any line-based rule runs.
    txt = txt.replace("\\n", "\n")
    txt = txt.replace("\n\n", "<br>\n<br>\n")
    // A heading needs a newline on both sides, so one on the very first line is left as is.
    txt = txt.replace(Regex("\\n(#{1,6})(.*?)\\n")) {
        val level = it.groupValues[1].length
        "\n<h$level>" + it.groupValues[2] + "</h$level>\n"
    }
    // Bold runs before italic so that "**" is not read as two italic markers. Neither marker may lie
    // inside a `code` span or ```block```: an even number of backticks must follow each.
    val outsideCode = "(?=(?:[^`]*`[^`]*`)*[^`]*$)"
    txt = txt.replace(Regex("\\*\\*$outsideCode(.*?)\\*\\*$outsideCode"), "<b>$1</b>")
    txt = txt.replace(Regex("\\*$outsideCode(.*?)\\*$outsideCode"), "<i>$1</i>")
    // Puts a break before each dash list item, keeping its indentation.
    txt = txt.replace(Regex("\\n(\\s*)-"), "\n<br>$1-")
    txt = replaceUnboundedDollarSigns(txt)
    // Runs after bold and italic, whose patterns need the backticks still in place.
    txt = formatCodeBlocks(txt)
    return txt
}

/**
 * Any parse failure, such as text not in ISO year-month-day form, gives null instead of throwing.
 */
internal fun String.toLocalDateOrNull(): LocalDate? = try {
    LocalDate.parse(this)
} catch (e: Throwable) {
    null
}

internal fun String.toLegalFormat(): String? {
    val date = this.toLocalDateOrNull()
    // Writes the month name with only its first letter capital, then day and year.
    return date?.run {
        "${month.name.lowercase().replaceFirstChar { it.uppercase() }} $dayOfMonth, $year"
    }
}
