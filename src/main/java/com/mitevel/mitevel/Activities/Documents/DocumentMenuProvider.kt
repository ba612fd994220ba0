package com.mitevel.mitevel.Activities.Documents

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The document screen's menu: the up button leaves the screen.
 */
class DocumentMenuProvider(private val activity: DocumentActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity.onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }
}
