/*
 * Declares an empty interface with no members, so implementing it adds no methods.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface DocumentsHostCallbacks {}
