/*
 * Abstract base for search screen events; SearchUiAction extends it.
 */
package com.mitevel.mitevel.ui.search;

public abstract class SearchUiEvent {
}
