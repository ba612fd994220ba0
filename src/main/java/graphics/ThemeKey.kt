/*
 * Pairs a Resources.Theme with an integer id, with data-class equality, and prints itself as
 * Key(...).
 */
package graphics

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int,
) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
