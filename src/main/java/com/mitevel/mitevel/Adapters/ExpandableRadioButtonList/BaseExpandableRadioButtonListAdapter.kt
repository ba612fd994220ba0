/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package com.mitevel.mitevel.Adapters.ExpandableRadioButtonList

class BaseExpandableRadioButtonListAdapter
