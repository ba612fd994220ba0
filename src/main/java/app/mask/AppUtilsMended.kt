/*
 * Provides static Android helpers built directly on platform and library classes: view alpha and
 * private view flags, styled snackbars, Compose text and search pieces, an async Handler factory,
 * dialogs, conversions from database objects, and screen launches. The abstract class's open
 * methods share companion flags that only ever move to their fallback value, so after one failure
 * every later call takes the fallback path. The Compose helpers remember lambdas by key, so
 * AndroidView and LazyColumn get new ones only when an input changes. Upgrade routing builds its
 * dialog through buildDialog and then attaches button callbacks to the built dialog's builder.
 */
@file:JvmName("AppUtilsKt")
package app.mask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import com.mitevel.mitevel.API.Models.Courses.Course
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.ClickableTextWithTooltip
import com.mitevel.mitevel.ui.Components.SectionTitle
import androidx.core.text.HtmlCompat
import com.mitevel.mitevel.ui.Components.sectionTitleIcon
import com.rey.material.widget.RadioButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.util.DialogUtils
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Persistence.DOConversion.DocumentConverter
import com.mitevel.mitevel.Utils.TimeUtils
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import com.google.android.material.snackbar.Snackbar
import androidx.compose.foundation.text.input.TextFieldState as SearchFieldState
import com.mitevel.mitevel.ui.theme.secondaryText as EmptySearchTextColor
import com.mitevel.mitevel.ui.theme.primaryBlue as LinkTextColor
import com.mitevel.mitevel.ui.theme.gray60 as NoticeTextColor
import com.mitevel.mitevel.ui.theme.gray70 as PlaceholderBackgroundColor
import app.util.CommonUtils
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

abstract class AppUtils {

    /**
     * Tries transitionAlpha first. The first NoSuchMethodError clears the shared flag for every
     * later call, and the value comes from alpha from then on.
     */
    open fun getViewAlpha(view: View): Float {
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * On the first failure the catch clears the flag and still writes alpha, so the requested
     * value is applied.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (useTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
                view.alpha = alpha
            }
        } else {
            view.alpha = alpha
        }
    }

    /**
     * Finds mViewFlags once and caches it. When the field doesn't exist, the fetched flag still
     * ends up true and this method does nothing from then on.
     */
    open fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // ignored
            }
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let {
            try {
                val oldFlags = it.getInt(view)
                // replaces the visibility bits (0xc) with the given flags
                it.setInt(view, oldFlags and 0xc.inv() or flags)
            } catch (e: IllegalAccessException) {
                // ignored
            }
        }
    }

    companion object {
        // constants
        const val NO_FLAGS = 0
        const val NO_OPTIONS = 0

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched = false

        @JvmField
        var useTransitionAlpha = true

        // snackbar utils
        @JvmStatic
        fun showErrorSnackbar(view: View, msg: String) {
            // Both colours come from MyApplication.context, and its !! throws when that context is
            // null.
            showStyledSnackbar(view, msg, MyApplication.context!!.resources.getColor(R.color.Red), MyApplication.context!!.resources.getColor(R.color.White))
        }

        /**
         * view and msg must be non-null, because !! throws before Snackbar.make. The snackbar
         * shows for LENGTH_LONG and is restyled with background, text colour, 1.618 line spacing
         * and at most 4 lines.
         */
        @JvmStatic
        fun showStyledSnackbar(view: View?, msg: String?, backgroundColor: Int, textColor: Int) {
            val snackbar = Snackbar.make(view!!, msg!!, Snackbar.LENGTH_LONG)
            val snackbarContentView = snackbar.view
            snackbarContentView.setBackgroundColor(backgroundColor)
            val textView = snackbarContentView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(textColor)
            textView.setLineSpacing(0f, 1.618f)
            textView.maxLines = 4
            snackbar.show()
        }

        @Composable
        @JvmStatic
        fun getString(id: Int): String = stringResource(id)

        @Composable
        @JvmStatic
        fun getStringFormatted(id: Int, vararg formatArgs: Any): String {
            return stringResource(id, *formatArgs)
        }

        /**
         * Uses the first checked entry of groupCheckList at index 1, 2 or 3, in that order, and
         * checks only the matching list; index 0 is never read. With none of them checked the
         * answer is false.
         */
        @JvmStatic
        fun isAnyRadioChecked(
            groupCheckList: List<RadioButton>,
            subTypeList: List<RadioButton>,
            modeList: List<RadioButton>,
            courseList: List<RadioButton>,
        ): Boolean {
            if (groupCheckList[1].isChecked) {
                for (rb in subTypeList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else if (groupCheckList[2].isChecked) {
                for (rb in modeList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else if (groupCheckList[3].isChecked) {
                for (rb in courseList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else {
                return false
            }
        }

        /**
         * Margin is subtracted twice, once for each side: total 100, margin 8 and content 60 give
         * 24.
         */
        @JvmStatic
        fun remainingSpace(margin: Int, content: Int, total: Int): Int {
            return total - (margin * 2 + content)
        }

        /**
         * Resolves the Typeface from the style once per resolver and style. It then hands
         * AndroidView a remembered TextView factory and an update lambda that is rebuilt only when
         * the text, typeface, style or maxLines changes.
         */
        @Composable
        @JvmStatic
        fun HtmlText(
            htmlText: String,
            modifier: Modifier,
            style: TextStyle,
            maxLines: Int,
            enableTextAutoSize: Boolean
        ) {
            val fontFamilyResolver = LocalFontFamilyResolver.current
            val typeface = remember(fontFamilyResolver, style) {
                fontFamilyResolver.resolve(
                    style.fontFamily,
                    style.fontWeight ?: FontWeight.Normal,
                    style.fontStyle ?: FontStyle.Normal,
                    style.fontSynthesis ?: FontSynthesis.All
                )
            }.value as Typeface

            // Remembered without keys, so the same factory is used for the whole time this
            // composable stays in the composition.
            val factory = remember { { context: Context -> TextView(context) } }
            // enableTextAutoSize is not applied
            val update = remember(htmlText, typeface, style, maxLines) {
                { textView: TextView ->
                    textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    textView.typeface = typeface
                    // COMPACT mode separates block elements with single line breaks.
                    // setTextSize(float) reads its value as sp, so 14.sp becomes 14sp; a size not
                    // given in sp, or an unspecified colour, leaves the TextView's own value.
                    if (style.fontSize.isSp) textView.textSize = style.fontSize.value
                    if (style.color.isSpecified) textView.setTextColor(style.color.toArgb())
                    textView.maxLines = maxLines
                }
            }
            AndroidView(factory = factory, modifier = modifier, update = update)
        }

        /**
         * Centres a 76 dp image above full-width text, with 24 dp between them.
         */
        @Composable
        @JvmStatic
        fun EmptySearchState(modifier: Modifier) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131231162),
                    contentDescription = "No search",
                    modifier = Modifier.size(76.dp)
                )
                Text(
                    text = getString(2131952493),
                    modifier = Modifier.fillMaxWidth(),
                    color = EmptySearchTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        /**
         * Builds the annotated notice: two "URL"-tagged links and a "TOOLTIP"-tagged span. A
         * non-null style replaces both the default link colour and the default underline.
         */
        @Composable
        @JvmStatic
        fun LegalNoticeText(modifier: Modifier, style: SpanStyle?) {
            Row(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                SectionTitle(getString(2131952041), sectionTitleIcon)
                val termsText = getString(2131952230)
                val privacyText = getString(2131951995)
                val annotatedText = buildAnnotatedString {
                    append(getString(2131951668))
                    append(getString(2131952804))
                    val linkStyle = style ?: SpanStyle(color = LinkTextColor)
                    withStyle(linkStyle) {
                        pushStringAnnotation("URL", getString(2131952269))
                        append(termsText)
                    }
                    append(getString(2131951675))
                    withStyle(linkStyle) {
                        pushStringAnnotation("URL", getString(2131952267))
                        append(privacyText)
                    }
                    append(" ")
                    append(". ")
                    append(getString(2131952641))
                    append(" ")
                    val tooltipText = getString(2131952272)
                    withStyle(style ?: SpanStyle(textDecoration = TextDecoration.Underline)) {
                        pushStringAnnotation("TOOLTIP", tooltipText)
                        append(tooltipText)
                    }
                    append(getString(2131952273))
                }
                val context = LocalContext.current
                val contentDescription = getString(2131952876)
                val textStyle = MaterialTheme.typography.bodySmall.copy(color = NoticeTextColor)
                // Keyed on content-equal AnnotatedString and context, so an equal rebuilt string
                // keeps the same lambda. A tap looks up "URL" annotations at that exact offset;
                // taps elsewhere, including the tooltip span, launch nothing from this lambda.
                val onClick = remember(annotatedText, context) {
                    { offset: Int ->
                        annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                            // Opens the annotation's value as a URI with ACTION_VIEW, in whichever
                            // app handles it.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.item)))
                        }
                        // Makes Unit the lambda's last expression, so its type is (Int) -> Unit
                        // whether or not a URL was found.
                        Unit
                    }
                }
                ClickableTextWithTooltip(
                    contentDescription,
                    annotatedText,
                    style = textStyle,
                    onClick = onClick
                )
            }
        }

        /**
         * An empty list shows EmptySearchState and returns early. Otherwise the item lambda is
         * rebuilt only when one of its four inputs changes.
         */
        @Composable
        @JvmStatic
        fun SearchSuggestions(
            modifier: Modifier,
            searchState: SearchFieldState,
            query: String?,
            recentSearches: ArrayList<*>,
            onSearch: (String) -> Unit
        ) {
            if (recentSearches.isEmpty()) {
                EmptySearchState(modifier)
                return
            }
            val content = remember(query, recentSearches, onSearch, searchState) {
                val recentItems: LazyListScope.() -> Unit = {
                    // A tapped search fills the search field and runs again.
                    items(recentSearches.size) { index ->
                        val recent = recentSearches[index].toString()
                        // Each entry is shown by its toString().
                        Text(text = recent, modifier = Modifier.fillMaxWidth().clickable {
                            // The field text is set, with the cursor at its end, before onSearch
                            // runs, so the callback sees the field already holding the chosen
                            // text.
                            searchState.setTextAndPlaceCursorAtEnd(recent)
                            onSearch(recent)
                        })
                    }
                }
                recentItems
            }
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content
            )
        }

        /**
         * Shows a 18 dp gap above a rounded, padded row with a white icon and white title text.
         */
        @Composable
        @JvmStatic
        fun SearchPlaceholder() {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PlaceholderBackgroundColor, MaterialTheme.shapes.small)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val tint = Color.White
                    Icon(painterResource(2131231099), null, tint = tint)
                    Text(
                        text = getString(2131952742),
                        style = MaterialTheme.typography.titleSmall.copy(color = tint)
                    )
                }
            }
        }

        /**
         * Without a focused view there is no window token to use, so nothing happens.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val currentFocus = activity.currentFocus
            currentFocus?.let {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }

        /**
         * From API 28 this calls the public Handler.createAsync. Before that, the hidden
         * constructor is reached by reflection with async set to true. An unreachable constructor
         * falls back to a plain Handler. Exceptions thrown by the constructor itself are rethrown,
         * with checked ones wrapped.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler.createAsync(looper)
            } else {
                return try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: IllegalAccessException) {
                    Handler(looper)
                } catch (e: InstantiationException) {
                    Handler(looper)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                } catch (e: InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else if (cause is Error) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
            }
        }

        /**
         * Builds and returns the dialog at once, so callers attach further callbacks through its
         * builder. Both buttons use the same colour resource, turned into an action-text
         * ColorStateList.
         */
        @JvmStatic
        fun buildDialog(context: Activity, title: String?, message: String, positiveText: String, negativeText: String): MaterialDialog {
            val mDialogBuilder = MaterialDialog.Builder(context)
            mDialogBuilder.content(message)
            if (!TextUtils.isEmpty(title)) {
                // TextUtils.isEmpty is true for null, so title is non-null wherever !! is reached.
                mDialogBuilder.title(title!!)
            }
            mDialogBuilder.positiveText(positiveText)
            // positiveColor(ColorStateList) also marks the colour as set
            mDialogBuilder.positiveColor(DialogUtils.getActionTextStateList(context, context.resources.getColor(2131100220)))
            mDialogBuilder.negativeText(negativeText)
            mDialogBuilder.negativeColor(DialogUtils.getActionTextStateList(context, context.resources.getColor(2131100220)))
            // material-dialogs 0.9.6 has no corner radius setting; the dialog keeps its theme's corners
            return mDialogBuilder.build()
        }

        /**
         * Copies each field across, and realCourseId is stored as the folder type id.
         */
        @JvmStatic
        fun toCourse(lcdo: LibraryCourseDO): Course {
            val course = Course()
            course.setArchived(lcdo.isArchived)
            course.setCourseId(lcdo.courseId)
            course.setSchoolId(lcdo.schoolId)
            course.setFolderTypeId(lcdo.realCourseId)
            course.setUserId(lcdo.userId)
            course.setName(lcdo.name)
            course.setSubtitle(lcdo.subtitle)
            // The stored unix timestamp is converted through TimeUtils.getDate before being set.
            course.setLastModifiedOn(TimeUtils.getDate(lcdo.lastModifiedOnUnix))
            course.setUnarchivedContentCount(lcdo.unarchivedContentCount)
            course.setArchivedContentCount(lcdo.archivedContentCount)
            course.setTimeDocumentsLastSynced(lcdo.timeDocumentsLastSynced)
            course.setTimeQuestionsLastSynced(lcdo.timeQuestionsLastSynced)
            course.setTimeUploadedDocumentsLastSynced(lcdo.timeUploadedDocumentsLastSynced)
            return course
        }

        /**
         * Copies each field across. The timestamp goes through TimeUtils.getDate, as in toCourse.
         */
        @JvmStatic
        fun toLibraryDocument(ccdo: CourseContentDO): LibraryDocument {
            val document = LibraryDocument()
            document.setCourseContentId(ccdo.courseContentId)
            document.setCourseId(ccdo.courseId)
            document.setUserId(ccdo.userId)
            document.setContentType(ccdo.contentType)
            document.setContentTypeId(ccdo.contentTypeId)
            document.setArchived(ccdo.isArchived)
            document.setLastModifiedOn(TimeUtils.getDate(ccdo.lastModifiedOnUnix))
            // The stored document is turned into the API form by
            // DocumentConverter.getDocumentFromDO.
            document.setDocument(DocumentConverter.getDocumentFromDO(ccdo.document))
            return document
        }

        @JvmStatic
        @JvmName("scaleColorAlpha")
        fun scaleColorAlpha(color: Color, scale: Float): Color {
            if (scale.isNaN() || scale >= 1.0f) {
                return color
            }
            return color.copy(alpha = color.alpha * scale)
        }

        /**
         * Three routes. A premier user whose subscription isn't paused gets a dialog. A premier
         * user whose subscription is paused goes straight to BuyUnlocksActivity. Any other user
         * opens BuySubscriptionActivity with a "trigger" extra.
         */
        @JvmStatic
        fun openUpgradeScreen(activity: FragmentActivity) {
            val userManager = CurrentUser.get().getUserInformation()
            if (userManager.getPremier()) {
                if (!userManager.isSubscriptionPaused()) {
                    val upgradeDialog = buildDialog(
                        activity,
                        activity.getString(R.string.choose_plan),
                        activity.getString(R.string.only_for_premium_users),
                        activity.getString(R.string.get_premium),
                        activity.getString(R.string.cancel)
                    )
                    // Callbacks are attached to the built dialog's builder before show(). Positive
                    // opens BuyPremierActivity, and negative only dismisses the dialog.
                    val builder = upgradeDialog.builder
                    builder.onPositive { _, _ -> activity.startActivity(Intent(activity, BuyPremierActivity::class.java)) }
                    builder.onNegative { dialog, _ -> dialog.dismiss() }
                    upgradeDialog.show()
                } else {
                    activity.startActivity(Intent(activity, BuyUnlocksActivity::class.java))
                }
            } else {
                val intent = Intent(activity, BuySubscriptionActivity::class.java)
                intent.putExtra("trigger", "subscription")
                activity.startActivity(intent)
            }
        }

        /**
         * CLEAR_TOP brings a running CameraFirstMainActivity forward and finishes the activities
         * above it. The extras carry the source and the tab to open.
         */
        @JvmStatic
        fun openAskQuestion(activity: FragmentActivity, source: String) {
            val intent = Intent(activity, CameraFirstMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("Source", source)
            intent.putExtra("targetTab", "Ask Question")
            activity.startActivity(intent)
        }

        /**
         * Same styling as showErrorSnackbar with the success colour. view and msg must be
         * non-null, as showStyledSnackbar requires.
         */
        @JvmStatic
        fun showSuccessSnackbar(view: View?, msg: String?) {
            showStyledSnackbar(view, msg, MyApplication.context!!.resources.getColor(R.color.Success),
                MyApplication.context!!.resources.getColor(R.color.White)
            )
        }
    }
}
