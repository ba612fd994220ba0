package com.mitevel.mitevel.Activities.Documents

import android.view.Menu
import com.mitevel.mitevel.R
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * The document screen's menu (summary actions, where the summary tooltip points); the up button
 * leaves the screen.
 */
class DocumentMenuProvider(private val activity: DocumentActivity) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.document_preview_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity.onBackPressedDispatcher.onBackPressed()
            return true
        }
        return false
    }
}
