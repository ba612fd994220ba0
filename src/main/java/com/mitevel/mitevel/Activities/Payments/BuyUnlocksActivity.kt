package com.mitevel.mitevel.Activities.Payments

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.mitevel.mitevel.ui.payments.PurchaseUnlocksScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BuyUnlocksActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PurchaseUnlocksScreen()
        }
    }

}
