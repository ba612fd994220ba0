/*
 * NavigationEvent carrying only the URL of a file to open.
 */
package com.mitevel.mitevel.ViewModels

data class OpenFileOnWebState(val url: String): NavigationEvent()
