/*
 * Renders one unlock product from items as an option card in a lazy list, followed by a 16 dp gap.
 * Selection is shared through the selectedUnlock state. A card counts as selected when its
 * productId equals that of the selected product, and tapping it writes its product into the state,
 * so readers of the state recompose.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R

import app.util.CommonUtils
import com.android.billingclient.api.ProductDetails

class UnlockItemContent(
    private val items: List<ProductDetails>,
    private val selectedUnlock: MutableState<ProductDetails>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        val offer = items[index]
        val planId = offer.productId

        // Only unlock_20, unlock_10 and unlock_5 have strings; any other productId gets an empty
        // title and an empty sub.
        val title = when (planId) {
            "unlock_20" -> stringResource(id = R.string.msg_unlock_20_title)
            "unlock_10" -> stringResource(id = R.string.msg_unlock_10_title)
            "unlock_5" -> stringResource(id = R.string.msg_unlock_5_title)
            else -> ""
        }

        val price = CommonUtils.formatPrice(offer)

        val sub = when (planId) {
            "unlock_20" -> stringResource(id = R.string.msg_unlock_20_sub)
            "unlock_10" -> stringResource(id = R.string.msg_unlock_10_sub)
            "unlock_5" -> stringResource(id = R.string.msg_unlock_5_sub)
            else -> ""
        }

        // Matching is by productId: for example, a selected unlock_10 marks only the card whose
        // productId is unlock_10.
        val isSel = (selectedUnlock.value.productId == planId)

        UnlockOptionCard(title, price, sub, isSel, { selectedUnlock.value = offer })
        Spacer(modifier = Modifier.height(16.dp))
    }
}
