/*
 * Two effects drive the screen. The first runs SubscriptionsLoader once to fill productsFlow. The
 * second reacts to each new paymentResult: it sends a store-delivered purchase to purchaseRetry,
 * and it calls back once the verified state arrives. The plan list is drawn only when it is
 * non-empty. SubscriptionItemContent and ProductPurchaseAction share one selection state, so the
 * button acts on the plan the list marks as selected. The sheet state and coroutine scope are also
 * passed to the item content. The learn-more sheet is drawn outside the Scaffold.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ViewModels.PurchaseSuccessState
import com.mitevel.mitevel.ViewModels.purchaseRetry
import com.android.billingclient.api.BillingClient
import app.util.CommonUtils
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import kotlinx.coroutines.launch

/**
 * Buy-subscription screen (BuySubscriptionActivity): loads the subscription plans, lists them
 * with one selected (SubscriptionItemContent), explains the plan in a learn-more sheet and buys
 * the selected plan through the billing flow. Back closes the activity. A plan the store delivered
 * goes to the backend (purchaseRetry); once the backend took it (the verified state names the
 * type "subs"), [onSubscriptionPurchased] gets the renewal date, price, billing period and no hero bundle.
 */
@Composable
fun BuySubscriptionScreen(onSubscriptionPurchased: (String, String, String, Boolean) -> Unit) {
    val context = LocalContext.current
    // With no owner given, hiltViewModel scopes the view model to the nearest ViewModelStoreOwner
    // of this composition.
    val billingViewModel: PaymentViewModel2 = hiltViewModel()
    // Because the key is Unit, the loader runs once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { SubscriptionsLoader(billingViewModel).invoke(this) }
    val paymentResult by billingViewModel.paymentResultFlow.collectAsState()
    // Keyed on the state itself, so the effect restarts for each new state the flow emits, and a
    // running retry is cancelled if another state arrives first.
    LaunchedEffect(paymentResult) {
        val state = paymentResult
        if (state is PurchaseSuccessState) {
            // The store's state carries the plan's billing period as its type; the backend's verified one "subs".
            if (state.type == BillingClient.ProductType.SUBS) {
                // productDetails is read when the verified state arrives. If it is null, the price
                // and the period both become empty strings instead of failing.
                val product = billingViewModel.productDetails
                onSubscriptionPurchased(state.expirationDate, product?.productDetails?.let { CommonUtils.formatPrice(it) }.orEmpty(), product?.productDuration.orEmpty(), false)
            } else billingViewModel.purchaseRetry(state.purchase)
        }
    }
    val products by billingViewModel.productsFlow.collectAsState()
    // Only ProductDetails entries are kept. An empty result leaves the Scaffold body blank,
    // because the body returns before any list is built.
    val subscriptions = products.filterIsInstance<ProductDetails>()
    val coroutineScope = rememberCoroutineScope()
    val learnMoreBottomSheetState = rememberModalBottomSheetState()

    Scaffold(topBar = {
        WhiteCenterAlignedTopBarWithBackIcon(onBackButtonPressed = { context.findActivity()?.finish() }, showDivider = false)
    }) { paddingValues ->
        if (subscriptions.isEmpty()) return@Scaffold
        // Both states are keyed on subscriptions, so a new product list resets the selection to
        // its first plan. The early return above guarantees that first() has an element.
        val productsState = remember(subscriptions) { mutableStateOf(subscriptions) }
        val selectedSubscription = remember(subscriptions) { mutableStateOf(subscriptions.first()) }
        // Rebuilt on each composition with the current list and states. Its invoke takes the lazy
        // item scope, index, composer and changed flags.
        val itemContent = SubscriptionItemContent(subscriptions, coroutineScope, learnMoreBottomSheetState, productsState, selectedSubscription)
        Column(Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.premier_buy_subscription), style = MaterialTheme.typography.headlineSmall)
            // The list takes the height between the title and the button, so the Continue button
            // stays on screen however many plans there are.
            LazyColumn(Modifier.weight(1f)) {
                // The spacers are called as members: their class lacks the function-type bridge the lazy list would call.
                item { SpacerItemContent.leadingSpacer.invoke(this) }
                // Passes currentComposer and 0 as the changed flags straight to the item content,
                // so every item is composed without skip hints.
                items(subscriptions.size, contentType = ItemContentTypeMapper(subscriptions)) { index ->
                    itemContent.invoke(this, index, currentComposer, 0)
                }
                item { SpacerItemContent.trailingSpacer.invoke(this) }
            }
            // Gets the same selection state the list items receive, along with the context and
            // view model.
            PrimaryBlueButton(
                onClick = ProductPurchaseAction(selectedSubscription, context, billingViewModel),
                text = stringResource(R.string.continue_text)
            )
        }
    }

    // The sheet is composed only while its state reports visible. Dismissal hides it through the
    // remembered scope, and the next composition then drops it.
    if (learnMoreBottomSheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { coroutineScope.launch { learnMoreBottomSheetState.hide() } },
            sheetState = learnMoreBottomSheetState
        ) {
            // The two arrays are paired by index.
            val titles = stringArrayResource(R.array.learn_more_titles)
            val subtitles = stringArrayResource(R.array.learn_more_subtitles)
            Column(Modifier.padding(16.dp)) {
                // Iterates over the titles' indices, so subtitles needs at least as many entries
                // as titles, or subtitles[step] throws.
                titles.indices.forEach { step ->
                    Text(text = titles[step], style = MaterialTheme.typography.titleMedium)
                    Text(text = subtitles[step], style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(bottom = 16.dp))
                }
            }
        }
    }
}
