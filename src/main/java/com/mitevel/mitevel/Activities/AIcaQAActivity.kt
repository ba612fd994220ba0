package com.mitevel.mitevel.Activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity

/**
 * Home's AI and math answer screen: the question (and its photo, if any) goes to the AI chat
 * assistant, [AICAExperienceActivity], which answers it; its result is handed back to home.
 */
class AIcaQAActivity : AppCompatActivity() {

    private val chat = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(it.resultCode, it.data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        chat.launch(Intent(this, AICAExperienceActivity::class.java).apply {
            putExtra("query", intent.getStringExtra(AICA_QUERY_TEXT_MODEL) ?: "")
            putExtra("attachment", intent.getStringExtra(AICA_QUERY_IMAGE_PATH))
        })
    }

    companion object {
        const val AICA_QUERY_TEXT_MODEL = "aica_query_text"
        const val AICA_QUERY_IMAGE_PATH = "aica_query_image_path"
        const val AICA_QUERY_IS_ACCOUNT_USER = "aica_query_is_account_user"
        const val AICA_STRUCTURED_QUERY_ITEM = "aica_structured_query_item"
    }
}
