/*
 * Compose building blocks, all kept in the companion: a navigation host starting at the aica_chat
 * route with 700 ms fades, a tappable annotated text, a 1 dp divider line, an empty-conversation
 * card with a centred illustration, headline, prompt and bottom button, three SpanStyle factories,
 * a cached 24 dp cart vector, a Keyboard state tied to the current view, and the SMS code screen.
 * Across calls, the state kept in the companion is shoppingCartIcon, filled on the first
 * loadShoppingCartIcon call and returned after that. The screen composables keep their own state
 * in remember blocks and hand it, with the view model and callbacks, to the content objects given
 * to NavHost and Scaffold.
 */
@file:JvmName("SplineCurveKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.support2




import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import com.mitevel.mitevel.ui.compose.composableContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import app.prilevio.ui2.NavHostContent
import app.prilevio.ui2.NavHostHolder
import app.lambdas.LambdaDispatcher
import androidx.compose.ui.res.stringResource
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.Activities.ActivityLambda
import com.mitevel.mitevel.ui.aica.AicaDefaultLambda
import com.mitevel.mitevel.ui.aica.TextButtonContent
import com.mitevel.mitevel.ui.sms.PaymentScreenContent
import com.mitevel.mitevel.ui.sms.RequestFocusCoroutine
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import com.mitevel.mitevel.ui.state.Keyboard
import app.compose.theme.AppColors
import com.mitevel.mitevel.ui.theme.fontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The app's SMS, AICA and text-style composables; the library code R8 merged in is in
 * SplineCurveMerged.kt.
 */
abstract class SplineCurve {

    companion object {
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_INDEX = 0

        @JvmField
        var shoppingCartIcon: ImageVector? = null

        /**
         * Hosts the navigation graph: navController drives it, NavHostContent supplies the
         * destinations, and the four remembered fades are the host's defaults for forward and back
         * moves.
         */
        @Composable
        @JvmStatic
        fun AicaChatRoute(
            navController: NavHostController,
            aicaNavigationActions: NavHostHolder,
            onBackPressed: () -> Unit,
            onTransactionDetailsClick: () -> Unit,
            onNewCaptchaClick: () -> Unit,
            openDrawer: (Any?) -> Unit,
            viewModelStoreOwner: ViewModelStoreOwner,
        ) {
            // NavHost's own fades (700 ms), remembered without keys, so each transition keeps its
            // identity across recompositions.
            val enterTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition> { { fadeIn(tween(700)) } }
            val exitTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition> { { fadeOut(tween(700)) } }
            // The pop transitions repeat the same fades, so going back looks the same as going
            // forward.
            val popEnterTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition> { { fadeIn(tween(700)) } }
            val popExitTransition = remember<AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition> { { fadeOut(tween(700)) } }
            // The graph content is rebuilt only when one of these inputs changes. Callers that
            // pass new lambda instances on each recomposition rebuild it every time.
            val graph = remember(
                viewModelStoreOwner,
                aicaNavigationActions,
                onBackPressed,
                onTransactionDetailsClick,
                onNewCaptchaClick,
                openDrawer
            ) {
                // This object is NavHost's builder. Its six arguments are exactly the remember
                // keys, so the graph never holds a callback older than the ones last passed in.
                NavHostContent(
                    viewModelStoreOwner,
                    aicaNavigationActions,
                    onBackPressed,
                    onTransactionDetailsClick,
                    onNewCaptchaClick,
                    openDrawer
                )
            }

            // The start route declares query as an optional argument.
            NavHost(
                navController = navController,
                startDestination = "aica_chat?query={query}",
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = graph
            )
        }

        /**
         * ClickableText reports a tap as an Int character offset, not a String, so onClick is not
         * handed over directly. Instead, a dispatcher built from annotatedString and onClick
         * receives the offset.
         */
        @Composable
        @JvmStatic
        fun ClickableAnnotatedText(
            modifier: Modifier,
            annotatedString: AnnotatedString,
            textStyle: TextStyle,
            onClick: (String) -> Unit
        ) {

            ClickableText(
                text = annotatedString,
                modifier = modifier,
                style = textStyle,
                onClick = remember(annotatedString, onClick) {
                    // Keyed on both inputs, so a new text or a new handler gets a new dispatcher.
                    // Without these keys, taps would still go through the dispatcher that holds
                    // the old text and handler.
                    LambdaDispatcher(8, annotatedString, onClick) as (Int) -> Unit
                }
            )
        }

        // The passed modifier is not applied; the line always uses a fresh Modifier
        @Composable
        @JvmStatic
        fun drawGreenBackground(modifier: Modifier) {
            Spacer(
                Modifier.height(1.dp).fillMaxWidth(1.0f)
                    .background(AppColors.divider, RectangleShape)
            )
        }

        /**
         * Fills the available space with a centred illustration, a headline, a prompt and a button
         * pinned to the bottom end. When no handler is passed, the default one is remembered, so
         * it stays the same object across recompositions.
         */
        @Composable
        @JvmStatic
        fun sendMessageCard(
            newConversation: String?,
            onStartNewConversationWithQuestion: () -> Unit = remember { AicaDefaultLambda(21) as () -> Unit }
        ) {

            // The base prompt. It is a var because the sentence below may be appended to it.
            var addQuestion = stringResource(2131952917)

            // The extra sentence is added only for non-null, non-blank text, with newConversation
            // substituted into that resource through String.format.
            if (newConversation != null && !newConversation.isBlank()) {
                // Example: with newConversation "Algebra", this resource is formatted with
                // "Algebra", and the result follows the base prompt after one space, giving base +
                // " " + formatted.
                val prefilledQuestion = stringResource(2131952663)
                // String.format uses the default locale. A resource with no format specifier
                // ignores the argument, and one that needs two or more arguments throws
                // MissingFormatArgumentException.
                val s = String.format(prefilledQuestion, newConversation)
                addQuestion = addQuestion + " " + s
            }

            // The Box keeps 16 dp on each side. Its column and button overlap, and the button,
            // composed later, is drawn on top.
            Box(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Because the column fills the Box, Arrangement.Center puts the image and texts in
                // the vertical middle. The button sits outside the column, so it does not shift
                // them.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The illustration has 32 dp below it before the headline.
                    Image(
                        painter = painterResource(2131231308),
                        contentDescription = "Send message with green background",
                        modifier = Modifier.padding(bottom = 32.dp)
                    )
                    // An exclamation mark is appended to the resource text, and weight 500
                    // replaces the headline style's own weight.
                    Text(
                        text = stringResource(2131952656) + "!",
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = Color(packedBlack.toULong()),
                        style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight(500))
                    )
                    // Shows the prompt built above, centred line by line in body style with 24 dp
                    // below.
                    Text(
                        text = addQuestion,
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = Color(packedBlack.toULong()),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Aligned to the Box's bottom end, 24 dp up from the bottom edge and 48 high. A
                // tap calls onStartNewConversationWithQuestion, or the default handler when none
                // was passed.
                PrimaryBlueButton(
                    onClick = onStartNewConversationWithQuestion,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 24.dp),
                    text = stringResource(2131952066),
                    height = 48
                )
            }
        }

        /**
         * Example: fontSize 14 gives 14 sp text in the primary colour and the app font family.
         * Color(ULong) reads its argument as Compose's packed colour bits, so
         * AppColors.primaryText has to hold such bits, not an ARGB Int.
         */
        @JvmStatic
        fun textStyleWithSize(fontSize: Int): SpanStyle =
            SpanStyle(
                color = Color(AppColors.primaryText.toULong()),
                fontSize = fontSize.sp,
                fontFamily = fontFamily,
            )

        /**
         * Unlike textStyleWithSize, the colour here is already a Color and is used as is, and the
         * size is fixed at 12 sp.
         */
        @JvmStatic
        fun defaultLabelTextStyle(): SpanStyle = SpanStyle(
            color = AppColors.labelText,
            fontSize = 12.sp,
            fontFamily = fontFamily,
        )

        /**
         * Black, from packedBlack's packed bits, at a fixed 16 sp.
         */
        @JvmStatic
        fun defaultBodyTextStyle(): SpanStyle = SpanStyle(
            color = Color(packedBlack.toULong()),
            fontSize = 16.sp,
            fontFamily = fontFamily,
        )

        @JvmStatic
        fun loadShoppingCartIcon(): ImageVector {
            // The icon is built on the first call and kept in shoppingCartIcon; later calls return
            // that same object.
            val cached = shoppingCartIcon
            // Cache hit: the icon built on an earlier call is returned unchanged.
            if (cached != null) {
                return cached
            }

            // The 24 by 24 viewport is drawn at 24 by 24 dp, so one path unit is one dp at default
            // size. With autoMirror false, the icon is not flipped in right-to-left layouts.
            val builder = ImageVector.Builder(
                name = "Outlined.ShoppingCart",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            // One solid black fill serves all four subpaths.
            val fill = SolidColor(Color(packedBlack.toULong()))
            // The commands below form four closed subpaths, each begun by moveTo: the cart outline
            // from (15.55, 13), an inner shape from (6.16, 6), and two round shapes around (7, 20)
            // and (17, 20).
            val path = PathBuilder()
            path.moveTo(15.55f, 13.0f)
            path.curveToRelative(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
            path.lineToRelative(3.58f, -6.49f)
            path.curveToRelative(0.37f, -0.66f, -0.11f, -1.48f, -0.87f, -1.48f)
            path.lineTo(5.21f, 4.0f)
            path.lineToRelative(-0.94f, -2.0f)
            path.lineTo(1.0f, 2.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineToRelative(3.6f, 7.59f)
            path.lineToRelative(-1.35f, 2.44f)
            path.curveTo(4.52f, 15.37f, 5.48f, 17.0f, 7.0f, 17.0f)
            path.horizontalLineToRelative(12.0f)
            path.verticalLineToRelative(-2.0f)
            path.lineTo(7.0f, 15.0f)
            path.lineToRelative(1.1f, -2.0f)
            path.horizontalLineToRelative(7.45f)
            path.close()
            path.moveTo(6.16f, 6.0f)
            path.horizontalLineToRelative(12.15f)
            path.lineToRelative(-2.76f, 5.0f)
            path.lineTo(8.53f, 11.0f)
            path.lineTo(6.16f, 6.0f)
            path.close()
            // From (7, 18), the curve and the reflective curves pass through (5.01, 20), (7, 22)
            // and (9, 20) and return to (7, 18). This traces a circle of radius about 2 around (7,
            // 20).
            path.moveTo(7.0f, 18.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            val nodes = path.nodes
            path.reflectiveCurveTo(5.9f, 22.0f, 7.0f, 22.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // The second round shape uses the same construction shifted 10 units right, passing
            // through (15.01, 20), (17, 22) and (19, 20).
            path.moveTo(17.0f, 18.0f)
            path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.reflectiveCurveToRelative(0.89f, 2.0f, 1.99f, 2.0f)
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            // All subpaths go into a single vector path with the one fill.
            builder.addPath(pathData = nodes, fill = fill)

            // The cache is set only after build returns, so a failure while building leaves
            // shoppingCartIcon null and the next call tries again.
            val icon = builder.build()
            shoppingCartIcon = icon
            return icon
        }

        /**
         * The returned object is the same one handed to the disposable effect, so callers see
         * whatever value that effect writes into it.
         */
        @Composable
        @JvmStatic
        fun rememberCloseState(): MutableState<Keyboard> {
            // The state starts CLOSED and survives recomposition.
            val closeState = remember {
                mutableStateOf(Keyboard.CLOSED)
            }
            // The view is read here so that the effect's key and the dispatcher's remember key
            // both follow the current view.
            val view = LocalView.current
            // The effect is disposed and started again whenever the view changes.
            DisposableEffect(
                view,
                remember(view) { LambdaDispatcher(3, view, closeState) as DisposableEffectScope.() -> DisposableEffectResult }
            )
            return closeState
        }

        /**
         * Collects the view model's state and keeps the code field's text, enabled flag, focus
         * requester and has-input flag in remembered state. It asks for focus once, then hands all
         * of it to PaymentScreenContent inside a Scaffold whose top bar is built from
         * onNavigateBack.
         */
        @Composable
        @JvmStatic
        fun SmsVerificationScreen(
            viewModel: VerifyCodeViewModel = hiltViewModel(),
            phoneNumber: String,
            onNavigateBack: () -> Unit
        ) {
            val context = LocalContext.current
            // The activity is looked up from the composition's context, and both are passed to the
            // content.
            val activity = context.findActivity()

            // The value is null until the flow emits.
            val codeVerificationState = viewModel.uiState.collectAsState(null)
            // The code field starts empty and enabled.
            val inputFieldValue = remember { mutableStateOf("") }
            val inputEnabled = remember { mutableStateOf(true) }
            // Remembered, so the focus coroutine and the content receive the same requester
            // object.
            val focusRequester = remember { FocusRequester() }
            // Passed to the content as a state object rather than a plain value, so the content
            // reads the value assigned just below.
            val hasInput = remember { mutableStateOf(false) }
            // This is recomputed on every recomposition from the field text; text made only of
            // whitespace counts as no input.
            hasInput.value = !inputFieldValue.value.isBlank()

            // Keyed on Unit, so it runs once when the screen enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) { RequestFocusCoroutine(focusRequester) }

            // Text is black on white whether focused or not. The disabled and error containers and
            // every indicator line are transparent, so the field shows no underline, and
            // placeholders use AppColors.fieldText.
            val textFieldColors = TextFieldDefaults.colors(
                focusedTextColor = Color(packedBlack.toULong()),
                unfocusedTextColor = Color(packedBlack.toULong()),
                focusedContainerColor = Color(packedWhite.toULong()),
                unfocusedContainerColor = Color(packedWhite.toULong()),
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = AppColors.fieldText,
                unfocusedPlaceholderColor = AppColors.fieldText
            )
            // The handler is rebuilt only when viewModel changes, and it keeps the same field and
            // enabled states.
            val onValueChange = remember(viewModel) {
                // The two states need not be keys: they come from keyless remember calls and stay
                // the same objects while the screen is composed.
                ActivityLambda(viewModel, inputFieldValue, inputEnabled, 17)
            }

            // Both slots are wrapped by rememberComposableLambda, each under its own fixed key, so
            // the same lambda instance is kept across recompositions. The content slot receives
            // the Scaffold's padding values.
            Scaffold(
                topBar = rememberComposableLambda(
                    -1338540889,
                    true,
                    TextButtonContent(13, onNavigateBack)
                ) as @Composable () -> Unit,
                content = composableContent<@Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit>(rememberComposableLambda(
                    -1262331022,
                    true,
                    PaymentScreenContent(
                        context,
                        activity,
                        hasInput,
                        onValueChange,
                        viewModel,
                        phoneNumber,
                        focusRequester,
                        inputFieldValue,
                        textFieldColors,
                        inputEnabled,
                        codeVerificationState
                    )
                ))
            )
        }
    }
}
