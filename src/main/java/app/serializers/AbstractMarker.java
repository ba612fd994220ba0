/*
 * Empty abstract base with no members, usable only as a supertype.
 */
package app.serializers;

public abstract class AbstractMarker {
}
