/*
 * Declares an empty PairMapFactory subclass built from a single string argument.
 */
package app.pkginfo

import app.base.PairMapFactory

class TextCipherHolder(data: String) : PairMapFactory()
