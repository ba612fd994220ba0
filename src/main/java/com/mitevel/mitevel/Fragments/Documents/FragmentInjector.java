/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface FragmentInjector {
}
