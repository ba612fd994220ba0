/*
 * Draws one entry of a lazy subscription list from its index. It looks up the ProductDetails and
 * derives the price, promotion price, per-month price, duration, name, description, a promotion or
 * savings label, accent colors and a selection flag, then hands them to SubscriptionOptionCard
 * followed by a 16 dp Spacer. Every text choice branches on productId inside replace groups that
 * are started and ended in pairs on the composer. The click and learn-more callbacks are kept in
 * the composer's remembered slots, and the monthly product from productsDelegate is the baseline
 * for savings.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.payments



import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Application.AppSession
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import app.util.CommonUtils
import app.compose.theme.AppColors
import com.android.billingclient.api.ProductDetails

/** Item content drawing one subscription option of the products list. */
class SubscriptionItemContent(
    private val items: List<ProductDetails>,
    private val coroutineScope: CoroutineScope,
    private val learnMoreBottomSheetState: SheetState,
    productsDelegate: MutableState<List<ProductDetails>>,
    private val selectedSubscriptionDelegate: MutableState<ProductDetails>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Stored as read-only State, and the body only reads its value, to find the monthly product.
     */
    private val productsDelegate: State<List<ProductDetails>> = productsDelegate

    // Group start/end calls on the composer are written out by hand, keyed as in the compiled UI.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val i = p2
        var i2 = p4
        val composer = p3 as Composer
        // When the caller gives no flag for p1 in the bits under mask 6, the flag comes from
        // composer.changed: 4 if p1 changed, else 2. The mask 48 step does the same for the index,
        // using 32 or 16.
        if (p4 and 6 == 0) {
            i2 = (if (composer.changed(p1)) 4 else 2) or p4
        }
        if (p4 and 48 == 0) {
            i2 = i2 or if (composer.changed(i)) 32 else 16
        }
        // The body is skipped only when i2 and 147 equals 146. Example: with p4 = 0 and neither
        // argument changed, i2 = 2 or 16 = 18, and 18 and 147 = 18, so the item is still drawn.
        if (!composer.shouldExecute(i2 and 147 != 146, i2 and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // The index must lie within items. The group opened next is closed only at the end of
        // invoke, and the early return above happens before it opens, which keeps starts and ends
        // paired.
        val product = items[i]
        composer.startReplaceGroup(-992458584)
        val productId = product.productId
        composer.startReplaceGroup(-1968188608)
        // Quarterly gets two AppColors accents, yearly gets an accent with white, and any other id
        // gets a null pair, which is passed on unchanged to the card.
        val (gradientStart: Color?, gradientEnd: Color?) = when (productId) {
            "subscription_v2_quarterly" -> Color(AppColors.quarterlyAccent.toULong()) to Color(AppColors.quarterlyAccentSecondary.toULong())
            "subscription_v2_yearly" -> Color(AppColors.yearlyAccent.toULong()) to Color.White
            else -> null to null
        }
        composer.endReplaceGroup()

        val priceText = CommonUtils.formatPrice(product)

        // While a promotion runs, show the first price of the first offer whose `c` list is empty.
        val promotion = AppSession.isPromotionActive()
        val promotionPrice: String? = if (promotion) {
            // The chosen offer is the first one with no offer tags. The formatted price of its
            // first pricing phase is parsed back to a number and formatted again.
            val offer = product.subscriptionOfferDetails?.firstOrNull { it.offerTags.isEmpty() }
            if (offer != null) {
                val zeroCost = offer.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice ?: ""
                val numberFormat = NumberFormat.getInstance(Locale.getDefault())
                // Parsing starts at the first digit, so a leading currency sign is skipped.
                // Example: "$4.99" gives index 1 and, in a locale with dot decimals, 4.99.
                val digitIndex = zeroCost.indexOfFirst { Character.isDigit(it) }
                val number: Double? =
                    numberFormat.parse(zeroCost, ParsePosition(digitIndex))?.toDouble()
                val currencySymbol = CommonUtils.getCurrencySymbol(product)
                // The number is formatted with grouping and two decimals after this product's
                // currency symbol, so 1234.5 becomes the symbol plus "1,234.50". When no offer
                // matches, the literal "0.0" is used instead.
                currencySymbol + java.lang.String.format("%,.2f", number)
            } else {
                "0.0"
            }
        } else {
            null
        }

        composer.startReplaceGroup(294991038)
        // Monthly gets no per-month price. Other products pass their parsed amount divided by
        // CommonUtils.subscriptionMonths(productId) to a format string, so an amount of 30 over 3
        // months gives 10. Each branch closes the group opened just above.
        val actualPrice: String? = when (productId) {
            "subscription_v2_monthly" -> {
                composer.endReplaceGroup()
                null
            }
            else -> {
                val monthlyPriceValue = CommonUtils.parsePriceAmount(product)
                val months = CommonUtils.subscriptionMonths(productId)
                val formattedPrice = callComposable(composer) { stringResource(2131951744, "", monthlyPriceValue / months) }
                composer.endReplaceGroup()
                formattedPrice
            }
        }

        val productId2 = productId
        composer.startReplaceGroup(-810518415)
        // Duration, name and description each open an outer group and then one inner group per
        // branch. This way every id, known or not, pairs each start with an end, and an unknown id
        // yields an empty string.
        val productDuration = when (productId2) {
            "subscription_v2_monthly" -> composer.run { startReplaceGroup(648393046); callComposable(this) { stringResource(2131952420) }.also { endReplaceGroup() } }
            "subscription_v2_quarterly" -> composer.run { startReplaceGroup(648396312); callComposable(this) { stringResource(2131952635) }.also { endReplaceGroup() } }
            "subscription_v2_yearly" -> composer.run { startReplaceGroup(648399541); callComposable(this) { stringResource(2131951686) }.also { endReplaceGroup() } }
            else -> {
                composer.startReplaceGroup(648401054)
                composer.endReplaceGroup()
                ""
            }
        }
        composer.endReplaceGroup()

        val productId3 = productId2
        composer.startReplaceGroup(1410893866)
        val productName = when (productId3) {
            "subscription_v2_monthly" -> composer.run { startReplaceGroup(-129134013); callComposable(this) { stringResource(2131952421) }.also { endReplaceGroup() } }
            "subscription_v2_quarterly" -> composer.run { startReplaceGroup(-129130491); callComposable(this) { stringResource(2131952636) }.also { endReplaceGroup() } }
            "subscription_v2_yearly" -> composer.run { startReplaceGroup(-129127006); callComposable(this) { stringResource(2131951687) }.also { endReplaceGroup() } }
            else -> {
                composer.startReplaceGroup(-129125245)
                composer.endReplaceGroup()
                ""
            }
        }
        composer.endReplaceGroup()

        val productId4 = productId3
        composer.startReplaceGroup(-1075400217)
        val productDescription = when (productId4) {
            "subscription_v2_monthly" -> composer.run { startReplaceGroup(133980193); callComposable(this) { stringResource(2131951710) }.also { endReplaceGroup() } }
            "subscription_v2_quarterly" -> composer.run { startReplaceGroup(133983745); callComposable(this) { stringResource(2131951711) }.also { endReplaceGroup() } }
            "subscription_v2_yearly" -> composer.run { startReplaceGroup(133987201); callComposable(this) { stringResource(2131951712) }.also { endReplaceGroup() } }
            else -> {
                composer.startReplaceGroup(133989024)
                composer.endReplaceGroup()
                ""
            }
        }
        composer.endReplaceGroup()

        // The monthly product is looked up in the full products list, not in items, and serves as
        // the baseline for the savings label.
        val monthlyProduct = productsDelegate.value.find {
            it.productId == "subscription_v2_monthly"
        }
        // Requires the monthly product to be loaded; if find returns null, !! throws a
        // NullPointerException and this item is not drawn.
        val monthlyProductDetails = monthlyProduct!!

        composer.startReplaceGroup(-877017541)

        // During a promotion only the yearly product gets the promotion label. Otherwise quarterly
        // and yearly get a savings label, and monthly gets null.
        val promotionLabel: String? =
            if (AppSession.isPromotionActive() &&
                productId4 == "subscription_v2_yearly"
            ) {
                composer.run { startReplaceGroup(-111243939); callComposable(this) { stringResource(2131952042) }.also { endReplaceGroup() } }
            } else {
                composer.startReplaceGroup(-111154008)
                val savingsLabel: String? = if (productId4 != "subscription_v2_monthly") {
                    val currencySymbol2 = CommonUtils.getCurrencySymbol(product)
                    // Savings are the monthly price times this product's month count minus this
                    // product's own price, truncated by toInt. Example: a monthly price of 10, 12
                    // months from subscriptionMonths and a price of 90 give 120 - 90 = 30, shown
                    // as the symbol plus "30".
                    val monthlyAmount = CommonUtils.parsePriceAmount(monthlyProductDetails) *
                        CommonUtils.subscriptionMonths(productId4)
                    // Quarterly picks one duration string, while yearly and any other non-monthly
                    // id share the other one.
                    val durationText = when (productId4) {
                        "subscription_v2_quarterly" -> composer.run { startReplaceGroup(-834859159); callComposable(this) { stringResource(2131952634) }.also { endReplaceGroup() } }
                        else -> composer.run { startReplaceGroup(-834857338); callComposable(this) { stringResource(2131953007) }.also { endReplaceGroup() } }
                    }
                    val yearlyAmount = CommonUtils.parsePriceAmount(product)
                    callComposable(composer) { stringResource(2131952734, currencySymbol2 + (monthlyAmount - yearlyAmount).toInt(), durationText) }
                } else {
                    null
                }
                composer.endReplaceGroup()
                savingsLabel
            }

        composer.endReplaceGroup()

        // Selection compares product ids, not object identity.
        val isSelected = selectedSubscriptionDelegate.value.productId == productId4

        composer.startReplaceGroup(106565032)
        val sub = product
        // The click callback is rebuilt only when the product instance changes or nothing is
        // remembered yet. It is built from the product, selectedSubscriptionDelegate and 0.
        val clickLambda = composer.changedInstance(sub)
        var clickResult = composer.rememberedValue()
        if (clickLambda || clickResult === Composer.Empty) {
            val preCaptured = product
            clickResult = SetValueAndNotify(preCaptured, selectedSubscriptionDelegate, 0)
            composer.updateRememberedValue(clickResult)
        }
        val onClick = clickResult as Function0<Unit>
        composer.endReplaceGroup()

        composer.startReplaceGroup(106572228)
        // The learn-more callback is rebuilt when the scope instance or the sheet state changes.
        // Calling it launches LearnMoreSheetCoroutine in coroutineScope, which calls show() on the
        // sheet state.
        val learnMoreLambda = composer.changedInstance(coroutineScope) or composer.changed(
            learnMoreBottomSheetState,
        )
        var learnMoreResult = composer.rememberedValue()
        if (learnMoreLambda || learnMoreResult === Composer.Empty) {
            learnMoreResult = { coroutineScope.launch(block = LearnMoreSheetCoroutine(learnMoreBottomSheetState)); Unit }
            composer.updateRememberedValue(learnMoreResult)
        }
        val onLearnMore = learnMoreResult as Function0<Unit>
        composer.endReplaceGroup()

        // The card takes positional arguments: duration comes first, and the two accent colors
        // come after the label, ahead of the selection flag and the callbacks.
        callComposable(composer) { SubscriptionOptionCard(
            productDuration,
            priceText,
            promotionPrice,
            actualPrice,
            productName,
            productDescription,
            promotionLabel,
            gradientStart,
            gradientEnd,
            isSelected,
            onClick,
            onLearnMore,
        ) }
        callComposable(composer) { Spacer(Modifier.height(Dp(16f))) }
        // Closes the group opened right after the item lookup, after the card and its 16 dp spacer
        // have been emitted.
        composer.endReplaceGroup()
    }
}
