// Stand-in for katexview's KatexView (JitPack only, not served here): a TextView that shows LaTeX
// as plain Unicode math (fractions, roots, powers, Greek letters, common operators).
package com.judemanutd.katexview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's KatexView, which typesets with KaTeX inside a WebView, this stub is a
 * TextView, so fractions, roots and scripts come out flattened onto one line of Unicode text.
 */
public class KatexView extends TextView {
    private static final Map<String, String> SYMBOLS = new HashMap<>();
    private static final String SUPERSCRIPTS = "⁰¹²³⁴⁵⁶⁷⁸⁹⁺⁻⁼⁽⁾ⁿⁱ";
    private static final String SUPERSCRIPT_KEYS = "0123456789+-=()ni";
    private static final String SUBSCRIPTS = "₀₁₂₃₄₅₆₇₈₉₊₋₌₍₎";
    private static final String SUBSCRIPT_KEYS = "0123456789+-=()";

    static {
        String[] pairs = {
            "alpha", "α", "beta", "β", "gamma", "γ", "delta", "δ", "epsilon", "ε", "theta", "θ",
            "lambda", "λ", "mu", "μ", "pi", "π", "rho", "ρ", "sigma", "σ", "tau", "τ", "phi", "φ",
            "omega", "ω", "Delta", "Δ", "Sigma", "Σ", "Omega", "Ω", "Pi", "Π", "Theta", "Θ",
            "cdot", "·", "times", "×", "div", "÷", "pm", "±", "mp", "∓", "le", "≤", "leq", "≤",
            "ge", "≥", "geq", "≥", "neq", "≠", "ne", "≠", "approx", "≈", "infty", "∞", "to", "→",
            "rightarrow", "→", "leftarrow", "←", "Rightarrow", "⇒", "sum", "∑", "int", "∫",
            "partial", "∂", "circ", "°", "degree", "°", "in", "∈", "cup", "∪", "cap", "∩",
            "quad", " ", "qquad", "  ", ",", " ", ";", " ", "!", "", " ", " ", "sin", "sin",
            "cos", "cos", "tan", "tan", "log", "log", "ln", "ln", "lim", "lim", "left", "", "right", "",
        };
        for (int i = 0; i < pairs.length; i += 2) {
            SYMBOLS.put(pairs[i], pairs[i + 1]);
        }
    }

    public KatexView(Context context) {
        super(context);
    }

    public KatexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KatexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text whose math sits between $…$, $$…$$, \(…\) or \[…\]. */
    public void setText(String text) {
        super.setText(toPlainMath(text == null ? "" : text));
    }

    /** Turns LaTeX into plain Unicode text: \frac{a}{b} → (a)/(b), \sqrt{x} → √(x), x^{2} → x². */
    public static String toPlainMath(String tex) {
        String s = tex.replace("$$", "").replace("$", "")
            .replace("\\(", "").replace("\\)", "").replace("\\[", "").replace("\\]", "");
        return new Parser(s).group(false);
    }

    private static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        /** Reads until the end, or until the closing brace when inBraces. */
        String group(boolean inBraces) {
            StringBuilder out = new StringBuilder();
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '}' && inBraces) {
                    i++;
                    break;
                }
                if (c == '{') {
                    i++;
                    out.append(group(true));
                } else if (c == '\\') {
                    out.append(command());
                } else if (c == '^' || c == '_') {
                    i++;
                    out.append(script(argument(), c == '^'));
                } else {
                    out.append(c);
                    i++;
                }
            }
            return out.toString();
        }

        private String argument() {
            if (i >= s.length()) {
                return "";
            }
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                return group(true);
            }
            if (c == '\\') {
                return command();
            }
            i++;
            return String.valueOf(c);
        }

        private String command() {
            i++; // the backslash
            int start = i;
            while (i < s.length() && Character.isLetter(s.charAt(i))) {
                i++;
            }
            if (i == start && i < s.length()) {
                i++; // a one-symbol command such as \, or \{
            }
            String name = s.substring(start, i);
            switch (name) {
                case "frac":
                case "dfrac":
                case "tfrac":
                    return wrap(argument()) + "/" + wrap(argument());
                case "sqrt":
                    return "√" + wrap(argument());
                case "text":
                case "mathrm":
                case "mathbf":
                case "operatorname":
                    return argument();
                case "{":
                case "}":
                    return name;
                default:
                    String symbol = SYMBOLS.get(name);
                    // A command missing from SYMBOLS prints as its bare name without the
                    // backslash, so \alpha gives α but \xi gives "xi", where KaTeX would draw the
                    // Greek letter.
                    return symbol != null ? symbol : name;
            }
        }

        private static String wrap(String part) {
            return part.length() <= 1 ? part : "(" + part + ")";
        }

        private static String script(String part, boolean up) {
            String keys = up ? SUPERSCRIPT_KEYS : SUBSCRIPT_KEYS;
            String glyphs = up ? SUPERSCRIPTS : SUBSCRIPTS;
            StringBuilder out = new StringBuilder();
            for (char c : part.toCharArray()) {
                int k = keys.indexOf(c);
                if (k < 0) {
                    // One character without a glyph makes the whole script fall back: x^{2} gives
                    // x², but x^{2a} gives x^(2a).
                    return (up ? "^" : "_") + wrap(part);
                }
                out.append(glyphs.charAt(k));
            }
            return out.toString();
        }
    }
}
