/*
 * Abstract root for search screen states, declaring no members.
 */
package com.mitevel.mitevel.ui.search;

public abstract class SearchUiState {
}
