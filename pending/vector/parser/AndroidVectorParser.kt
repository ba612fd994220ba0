package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.dispatch2.MultiHandler
import xml.XmlAttributes

/**
 * Represents a parser for Android vector drawables.
 *
 * @property xmlParser The XmlResourceParser used for parsing the XML data.
 */
class AndroidVectorParser(val xmlParser: XmlResourceParser) {

    // Create a MultiHandler instance (mode 21)
    val handler = MultiHandler(21, false)

    // Give the handler a 64-element FloatArray target
    init {
        // This must stay below the handler declaration, because property initializers and init
        // blocks run in declaration order.
        handler.target = FloatArray(64)
    }

    // Initialize 'config' to 0
    /**
     * The changing configurations collected from the TypedArrays read so far.
     */
    var config = 0

    /**
     * Retrieves the named float attribute value from the given TypedArray.
     * If the xmlParser contains the specified attribute name, the corresponding float value is returned.
     * Otherwise, the provided defaultValue is returned.
     * The changing configurations of the TypedArray are also added to the local state of AndroidVectorParser.
     *
     * @param a           The TypedArray containing the attribute values.
     * @param name        The name of the attribute to retrieve.
     * @param index       The index of the attribute value in the TypedArray.
     * @param defaultValue The default float value to be returned if the attribute is not set.
     * @return The named float attribute value or the default value.
     */
    fun getNamedFloat(a: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // Check if the xmlParser contains the specified attribute name
        val hasAttr = XmlAttributes.hasAttribute(xmlParser, name)
        // If the attribute is present, get its float value, otherwise use the default value
        val value = if (hasAttr) a.getFloat(index, defaultValue) else defaultValue
        // Add the changing configurations of the TypedArray to the local state of AndroidVectorParser
        addConfig(a.changingConfigurations)
        // Return the named float attribute value
        return value
    }

    // Adds the given config to the local state of AndroidVectorParser
    /**
     * Adds the given configuration to the existing configuration state.
     *
     * @param config The configuration to be added.
     */
    fun addConfig(config: Int) {
        // Add the given config to the existing config state
        this.config = this.config or config
    }

    /**
     * Equality covers only xmlParser, compared with its own equals, and the OR-ed config bits.
     * Parsers that differ only in handler state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        if (config != other.config) {
            return false
        }
        return true
    }

    /**
     * This hashes the same two fields as equals. Each addConfig can add bits and change the hash,
     * so a parser stored in a hash-based collection and then read further may no longer be found.
     */
    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + Integer.hashCode(config)
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
    }

}
