/*
 * Holds the eighteen views and nested bindings of one screen, so callers reach them through final
 * fields. The constructor only stores its arguments, and nothing here looks views up by id, so
 * whoever creates the binding must resolve every view first. Two of the fields are themselves
 * bindings that group further views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.DocumentBinding;

import com.mitevel.mitevel.Utils.Views.NonClickableWebview;
import com.joanzapata.iconify.widget.IconTextView;

import io.ktor.client.plugins.api.c_2;

public final class ScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final c_2 headerBinding;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final IconTextView iconView;

    @NonNull
    public final ComposeView pluginHost;

    /**
     * Both groups are ConstraintLayout Groups; changing a Group's visibility applies to every view
     * it references.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final Group emptyGroup;

    /**
     * The toolbar and footer bindings are kept whole, so their views are reached through these
     * objects and not through fields here.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final DocumentBinding footerBinding;

    /**
     * Two separate RecyclerViews are held; each needs its own adapter and layout manager before it
     * shows items.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final NonClickableWebview webView;

    public ScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull c_2 headerBinding,
            @NonNull ConstraintLayout contentLayout,
            @NonNull IconTextView iconView,
            @NonNull ComposeView pluginHost,
            @NonNull Group loadingGroup,
            @NonNull Group emptyGroup,
            @NonNull ToolbarBinding toolbarBinding,
            @NonNull DocumentBinding footerBinding,
            @NonNull RecyclerView listView,
            @NonNull RecyclerView gridView,
            @NonNull NestedScrollView scrollView,
            @NonNull View divider,
            @NonNull TextView errorView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView emptyView,
            @NonNull NonClickableWebview webView) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.pluginHost = pluginHost;
        this.loadingGroup = loadingGroup;
        this.emptyGroup = emptyGroup;
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
        this.listView = listView;
        this.gridView = gridView;
        this.scrollView = scrollView;
        this.divider = divider;
        this.errorView = errorView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emptyView = emptyView;
        this.webView = webView;
    }
}
