/*
 * Keeps only those characters of the inserted text that each match allowedPattern on their own,
 * dropping the rest.
 */
package app.text;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class PatternInputFilter implements InputFilter {
    public StringBuilder buffer;
    public Pattern allowedPattern;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = this.buffer;
        sb.setLength(0);
        int length = source.length();
        for (int index = 0; index < length; index++) {
            CharSequence subSequence = source.subSequence(index, index + 1);
            // Each character is tested alone; e.g. pattern [0-9] and source a1b2 return 12.
            if (this.allowedPattern.matcher(subSequence).matches()) {
                sb.append(subSequence);
            }
        }
        return sb.toString();
    }
}
