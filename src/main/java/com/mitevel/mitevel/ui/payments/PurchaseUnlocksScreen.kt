package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton

/**
 * Buy-unlocks screen (BuyUnlocksActivity): loads the in-app unlock packs, lists them with one
 * selected, and buys the selected one through the billing flow.
 */
@Composable
fun PurchaseUnlocksScreen() {
    val context = LocalContext.current
    val billingViewModel: PaymentViewModel2 = hiltViewModel()
    LaunchedEffect(Unit) { BillingLoadCoroutine(billingViewModel).invoke(this) }
    val products by billingViewModel.productsFlow.collectAsState()
    val unlocks = products.filterIsInstance<ProductDetails>()
    if (unlocks.isEmpty()) return
    val selectedUnlock = remember(unlocks) { mutableStateOf(unlocks.first()) }

    Column(Modifier.fillMaxSize()) {
        Text(text = stringResource(R.string.purchase_unlocks), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.purchase_unlocks_subtext), style = MaterialTheme.typography.bodyMedium)
        LazyColumn(Modifier.weight(1f)) {
            item(content = SpacerItemContent.leadingSpacer)
            items(unlocks.size, contentType = ItemContentTypeMapper(unlocks), itemContent = UnlockItemContent(unlocks, selectedUnlock))
            item(content = SpacerItemContent.trailingSpacer)
        }
        PrimaryBlueButton(
            onClick = ProductPurchaseAction(context, billingViewModel, selectedUnlock),
            text = stringResource(R.string.unlock)
        )
    }
}
