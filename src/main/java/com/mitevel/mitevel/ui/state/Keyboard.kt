/*
 * Two-value flag for whether the on-screen keyboard is shown, produced by keyboardAsState.
 */
package com.mitevel.mitevel.ui.state

enum class Keyboard { OPEN, CLOSED }
