/*
 * Connects a QAThreadViewHolder to a concrete row layout. The constructor looks up each annotated
 * view inside the source view and reads the color and drawable resources through that view's
 * Context into the holder's fields. unbind later nulls the view references. The holder's methods
 * read these fields, so the binding must be built before any of them runs. Colors and drawables
 * stay in place after unbind; only views are cleared.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QAThreadViewHolder_ViewBinding implements Unbinder {
    private QAThreadViewHolder target;

    /**
     * Each findRequired call throws if the id is missing from source or the view has the wrong
     * type, quoting the field name, so a layout lacking any of these views fails at bind time
     * rather than at first use.
     */
    public QAThreadViewHolder_ViewBinding(QAThreadViewHolder target, View source) {
        this.target = target;

        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePic'", ImageView.class);
        target.iconButton = Utils.findRequiredViewAsType(source, R.id.icon_button, "field 'iconButton'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.displayTextContainer = Utils.findRequiredView(source, R.id.display_text_container, "field 'displayTextContainer'");
        target.displayTextWebView = Utils.findRequiredViewAsType(source, R.id.display_text_webview, "field 'displayTextWebView'", WebView.class);
        target.displayText = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'displayText'", TextView.class);
        target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");
        target.answerRating = Utils.findRequiredViewAsType(source, R.id.answer_rating, "field 'answerRating'", TextView.class);
        target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", TextView.class);
        target.attachmentsContainer = Utils.findRequiredViewAsType(source, R.id.attachments_container, "field 'attachmentsContainer'", LinearLayout.class);

        // Resources are read through the source view's Context so their values match the
        // configuration the layout was inflated with.
        Context context = source.getContext();
        target.green = ContextCompat.getColor(context, R.color.green);
        target.white = ContextCompat.getColor(context, R.color.white);
        target.black = ContextCompat.getColor(context, R.color.black);
        target.headerBlack = ContextCompat.getColor(context, R.color.header_black);
        target.whiteCircle = ContextCompat.getDrawable(context, R.drawable.white_circle);
        target.yellowCircle = ContextCompat.getDrawable(context, R.drawable.yellow_circle);
    }

    @Override
    public void unbind() {
        QAThreadViewHolder target = this.target;
        // Each binding can be unbound only once; a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields means this binding no longer keeps the
        // holder reachable.
        this.target = null;

        target.profilePic = null;
        target.iconButton = null;
        target.line = null;
        target.header = null;
        target.displayTextContainer = null;
        target.displayTextWebView = null;
        target.displayText = null;
        target.contentContainer = null;
        target.answerRating = null;
        target.triangle = null;
        target.attachmentsContainer = null;
    }
}
