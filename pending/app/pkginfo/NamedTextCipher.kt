/*
 * Declares a PairMapFactory subclass that exposes its constructor string as a property.
 */
package app.pkginfo

import app.base.PairMapFactory

class NamedTextCipher(val text: String) : PairMapFactory()
