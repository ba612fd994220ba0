/*
 * Builds header values by wrapping the router's accumulated values in a HeaderValuesMap.
 */
package app.net

import app.core.AbstractRouter

class HeaderValuesBuilder(size: Int) : AbstractRouter(size), ValuesBuilder {
  override fun build(): HeaderValues {
    return HeaderValuesMap(values as Map<String, List<String>>, true)
  }
}
