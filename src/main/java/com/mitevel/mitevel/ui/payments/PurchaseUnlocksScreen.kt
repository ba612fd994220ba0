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
import com.mitevel.mitevel.ViewModels.PurchaseSuccessState
import com.mitevel.mitevel.ViewModels.ShowSignupState
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton

/**
 * Buy-unlocks screen (BuyUnlocksActivity): loads the in-app unlock packs, lists them with one
 * selected, and buys the selected one through the billing flow. A pack the store delivered is
 * sent to the backend (acknowledgePurchases processes the owned unlock purchases); when the backend
 * took it, [onUnlocksPurchased] gets the success state.
 */
@Composable
fun PurchaseUnlocksScreen(onUnlocksPurchased: (PurchaseSuccessState) -> Any?) {
    val context = LocalContext.current
    val billingViewModel: PaymentViewModel2 = hiltViewModel()
    LaunchedEffect(Unit) { BillingLoadCoroutine(billingViewModel).invoke(this) }
    val paymentResult by billingViewModel.paymentResultFlow.collectAsState()
    LaunchedEffect(paymentResult) {
        when (val state = paymentResult) {
            // The store delivered a one-time product (ObserveFlowCoroutine): the backend adds its unlocks.
            ShowSignupState -> billingViewModel.acknowledgePurchases()
            is PurchaseSuccessState -> onUnlocksPurchased(state)
            else -> {}
        }
    }
    val products by billingViewModel.productsFlow.collectAsState()
    val unlocks = products.filterIsInstance<ProductDetails>()
    if (unlocks.isEmpty()) return
    val selectedUnlock = remember(unlocks) { mutableStateOf(unlocks.first()) }
    val unlockItemContent = UnlockItemContent(unlocks, selectedUnlock)

    Column(Modifier.fillMaxSize()) {
        Text(text = stringResource(R.string.purchase_unlocks), style = MaterialTheme.typography.headlineSmall)
        Text(text = stringResource(R.string.purchase_unlocks_subtext), style = MaterialTheme.typography.bodyMedium)
        LazyColumn(Modifier.weight(1f)) {
            // The item contents are called as members: their classes lack the function-type bridge the lazy list would call.
            item { SpacerItemContent.leadingSpacer.invoke(this) }
            items(unlocks.size, contentType = ItemContentTypeMapper(unlocks)) { index -> unlockItemContent.invoke(this, index) }
            item { SpacerItemContent.trailingSpacer.invoke(this) }
        }
        PrimaryBlueButton(
            onClick = ProductPurchaseAction(context, billingViewModel, selectedUnlock),
            text = stringResource(R.string.unlock)
        )
    }
}
