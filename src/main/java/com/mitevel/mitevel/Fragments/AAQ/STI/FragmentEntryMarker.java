package com.mitevel.mitevel.Fragments.AAQ.STI;

/**
 * Empty interface (R8's merged marker for StudentTutorInteractionFragment_GeneratedInjector, which HiltBaseDialogFragment kind 0 casts to).
 */
public interface FragmentEntryMarker {
}
