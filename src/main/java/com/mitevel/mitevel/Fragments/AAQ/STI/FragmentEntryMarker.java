package com.mitevel.mitevel.Fragments.AAQ.STI;

/**
 * Empty interface. HiltBaseDialogFragment kind 0 casts the result of c() to this type.
 */
public interface FragmentEntryMarker {
}
