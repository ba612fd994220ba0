package com.mitevel.mitevel.Activities.Documents

import android.os.Bundle
import android.widget.Toast
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ActivityUnlockedDocumentBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Opens a PDF packaged with the app (the "PDFAsset" extra, with its "PDFPswd") in the unlocked
 * document view: the asset is copied to the cache and handed to [UnlockedDocFragment] as its path.
 */
@AndroidEntryPoint
class UnlockedDocumentActivity : Hilt_UnlockedDocumentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnlockedDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState != null) return
        val asset = intent.getStringExtra("PDFAsset") ?: ""
        val file = File(cacheDir, asset)
        try {
            assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            Toast.makeText(this, R.string.attachment_load_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val fragment = UnlockedDocFragment()
        fragment.arguments = Bundle().apply {
            putString("PDFPath", file.path)
            putString("PDFPswd", intent.getStringExtra("PDFPswd"))
        }
        supportFragmentManager.beginTransaction().replace(binding.unlockedDoc.id, fragment).commit()
    }
}
