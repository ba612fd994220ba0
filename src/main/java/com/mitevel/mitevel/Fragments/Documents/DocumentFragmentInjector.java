/*
 * Declares an empty interface; generatedComponent() in BaseDocumentFragment is cast to it.
 */
package com.mitevel.mitevel.Fragments.Documents;

public interface DocumentFragmentInjector {}
