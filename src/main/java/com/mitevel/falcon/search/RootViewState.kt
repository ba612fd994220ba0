/*
 * Three states a search root view can be in.
 */
package com.mitevel.falcon.search

enum class RootViewState {
    Loading,
    Aica,
    ResultsOnly,
}
