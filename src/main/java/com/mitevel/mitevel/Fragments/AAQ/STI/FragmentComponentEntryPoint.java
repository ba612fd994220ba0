/*
 * An empty interface. HiltBaseFragment casts its generated component to this type during attach.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI;

public interface FragmentComponentEntryPoint {
}
