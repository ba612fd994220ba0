/*
 * Builds a single regex when the object initializes, from a grammar tree that combines a dotted
 * digit form with a bracketed form of hex digits and colons.
 */
package app.net

import com.mitevel.mitevel.Repositories.ContentHolder
import grammar.CharRangeGrammar
import grammar.DigitGrammar
import grammar.LiteralGrammar
import grammar.RepeatedGrammar
import org.slf4j.helpers.n_2
import regex.RegexCompiler

/** Matches a dotted IPv4 address or an IPv6 address in square brackets. */
object Ipv6Patterns {
  val patterns: ContentHolder

  init {
    // Four repeated-digit groups are combined with three "." strings.
    val ipv4 =
        n_2.t(
            n_2.u(
                n_2.t(
                    n_2.u(
                        n_2.t(n_2.u(RepeatedGrammar(DigitGrammar()), "."), RepeatedGrammar(DigitGrammar())),
                        ".",
                    ),
                    RepeatedGrammar(DigitGrammar()),
                ),
                ".",
            ),
            RepeatedGrammar(DigitGrammar()),
        )
    // A repeated unit drawn from decimal digits, A-F, a-f and the ":" literal.
    val hexDigits =
        RepeatedGrammar(
            n_2.s(
                n_2.s(n_2.s(DigitGrammar(), CharRangeGrammar('A', 'F')), CharRangeGrammar('a', 'f')),
                LiteralGrammar(":"),
            ))
    val address = n_2.s(ipv4, n_2.u(n_2.t(LiteralGrammar("["), hexDigits), "]"))
    // The RegexCompiler output is recompiled as a Kotlin Regex and stored with an empty
    // LinkedHashMap.
    patterns = ContentHolder(Regex(RegexCompiler.toRegex(address, 1, false).pattern), LinkedHashMap())
  }
}
