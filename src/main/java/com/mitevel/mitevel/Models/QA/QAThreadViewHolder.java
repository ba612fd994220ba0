/*
 * Fills one row of a question-and-answer thread from a QAThread, either as a compact icon line for
 * a system event or as a full entry with avatar, body text and attachments. The companion binding
 * class fills its view, color and drawable fields before any method here runs. isSystemEvent and
 * loadCommonSystemEvent decide whether a thread is drawn as a system event, loadIcon draws that
 * compact form, and loadThread draws the full entry. The QuestionModel given at construction
 * decides whether the current user sees the full body or a short preview. loadCookies only
 * prepares the WebView session.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.mitevel.mitevel.API.HeaderGenerator;
import com.mitevel.mitevel.API.Models.QA.QAAttachment;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.QAUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

public class QAThreadViewHolder {
    /**
     * Colors are resolved ints, and loadIcon compares iconColor against black by value, so passing
     * this exact int selects the yellow-circle styling.
     */
    @BindColor(R.color.green) int green;
    @BindColor(R.color.white) int white;
    @BindColor(R.color.black) int black;
    @BindColor(R.color.header_black) int headerBlack;
    @BindDrawable(R.drawable.white_circle) Drawable whiteCircle;
    @BindDrawable(R.drawable.yellow_circle) Drawable yellowCircle;

    @BindView(R.id.profile_picture) ImageView profilePic;
    @BindView(R.id.icon_button) TextView iconButton;
    @BindView(R.id.line) View line;
    @BindView(R.id.header) TextView header;
    @BindView(R.id.display_text_container) View displayTextContainer;
    @BindView(R.id.display_text_webview) WebView displayTextWebView;
    @BindView(R.id.display_text) TextView displayText;
    @BindView(R.id.content_container) View contentContainer;
    @BindView(R.id.answer_rating) TextView answerRating;
    @BindView(R.id.triangle) TextView triangle;
    @BindView(R.id.attachments_container) LinearLayout attachmentsContainer;
    /**
     * The question this thread belongs to: loadThread checks the user's access against it, and
     * loadCommonSystemEvent asks whether the current user asked it.
     */
    protected QuestionModel question;

    public QAThreadViewHolder(QuestionModel question) {
        this.question = question;
    }

    /**
     * Enables JavaScript, sets the shared API user agent and copies the current user's PHP session
     * cookie into the process-wide CookieManager for the site, also letting this WebView accept
     * third-party cookies, so pages loaded later carry that session.
     */
    public void loadCookies() {
        displayTextWebView.getSettings().setJavaScriptEnabled(true);
        displayTextWebView.getSettings().setUserAgentString(HeaderGenerator.getUserAgent());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("https://www.studyhelp.example", CurrentUser.get().getPHPCookie());
        cookieManager.setAcceptThirdPartyCookies(displayTextWebView, true);
    }

    /**
     * Only the "cancel_question" action counts; any other action, including an unknown one,
     * returns false, and a null action throws from the string switch.
     */
    public boolean isSystemEvent(QAThread qaThread) {
        switch (qaThread.getAction()) {
            case "cancel_question": return true;
        }
        return false;
    }

    /**
     * Returns true only after drawing a cancelled question, seen by a user who did not ask it, as
     * a black trash-bin icon with the thread text as header. It returns false and leaves the row
     * untouched otherwise, including when the asker sees the cancellation.
     */
    public boolean loadCommonSystemEvent(QAThread qaThread) {
        String action = qaThread.getAction();
        if (action.equals("cancel_question") && !question.isAskedByUser()) {
            loadIcon(R.string.trash_bin_icon, qaThread.getDisplayText(), black);
            return true;
        }

        return false;
    }

    /**
     * Hides the avatar, rating, content and attachments and shows iconButton with the given string
     * resource as its glyph. Black gets a yellow circle and header_black header text. Any other
     * color gets a white circle and header text in that same color.
     */
    public void loadIcon(int iconText, String header, int iconColor) {
        attachmentsContainer.setVisibility(View.GONE);
        profilePic.setVisibility(View.GONE);
        answerRating.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        triangle.setVisibility(View.GONE);

        iconButton.setVisibility(View.VISIBLE);
        if (iconColor == black) {
            iconButton.setBackground(yellowCircle);
            this.header.setTextColor(headerBlack);
        }
        else {
            iconButton.setBackground(whiteCircle);
            this.header.setTextColor(iconColor);
        }

        iconButton.setText(iconText);
        iconButton.setTextColor(iconColor);
        this.header.setText(header);
    }

    public void loadThread(QAThread qaThread) {
        Context context = MyApplication.getAppContext();

        // Reverses the visibility changes loadIcon makes, so a row drawn as an icon before shows
        // the full layout again.
        this.iconButton.setVisibility(View.GONE);
        this.triangle.setVisibility(View.VISIBLE);
        this.contentContainer.setVisibility(View.VISIBLE);
        this.header.setTextColor(headerBlack);

        this.profilePic.setVisibility(View.VISIBLE);
        // A cancelled question shows the launcher icon instead of a user avatar, and the default
        // picture appears only if that load fails.
        if (qaThread.getAction().equals("cancel_question")) {
            Picasso.get()
                    .load(R.mipmap.ic_launcher)
                    .error(R.drawable.default_qa_profile_pic)
                    .into(this.profilePic);
        }
        else {
            // Without a URL the default picture is loaded directly. fit() scales a remote image to
            // the ImageView's bounds.
            if (qaThread.getUser().getProfilePictureUrl() == null) {
                Picasso.get()
                        .load(R.drawable.default_qa_profile_pic)
                        .into(this.profilePic);
            } else {
                Picasso.get()
                        .load(qaThread.getUser().getProfilePictureUrl())
                        .error(R.drawable.default_qa_profile_pic)
                        .fit()
                        .into(this.profilePic);
            }
        }

        String cleanDisplayString = QAUtils.getCleanDisplayString(qaThread.getDisplayText());
        if (CurrentUser.get().canViewQuestion(this.question)) {
            // The mask filter lives on the TextView's paint and persists between calls, so a blur
            // left by an earlier preview must be cleared here.
            this.displayText.getPaint().setMaskFilter(null);
            // HTML detection runs on the cleaned string, but both HTML branches embed the raw
            // display text.
            if(QAUtils.containsHtml(cleanDisplayString)){
                //no answer format: plain HTML
                if (qaThread.getAnswerFormat() == null) {
                    displayText.setVisibility(View.GONE);

                    displayTextWebView.setVisibility(View.VISIBLE);
                    String displayHtml = "<html><head><link href='qa_full_view_styles.css' type='text/css' " +
                            "rel='stylesheet'/><style> img {\n" +
                            "            width:auto;\n" +
                            "            height:auto;\n" +
                            "            max-width:100%;\n" +
                            "        } </style></head><body><div class=\"ch_formatted_text\">" + qaThread.getDisplayText() + "</div></body></html>";
                    displayTextWebView.loadDataWithBaseURL("file:///android_asset/", displayHtml, "text/html", "UTF-8", null);
                }
                //for CKEditor
                else if (qaThread.getAnswerFormat().equals("ckeditor")) {
                    displayTextWebView.getSettings().setJavaScriptEnabled(true);

                    try {
                        // Reads the ck_editor.html template from assets and replaces every
                        // occurrence of the literal word Answer with the display text. The editor/
                        // base URL resolves the template's relative references inside
                        // assets/editor.
                        InputStream screenInput = context.getAssets().open("editor/ck_editor.html");
                        byte[] bytes = new byte[screenInput.available()];
                        screenInput.read(bytes);
                        screenInput.close();
                        String html = new String(bytes);
                        html = html.replace("Answer", qaThread.getDisplayText());
                        displayTextWebView.loadDataWithBaseURL("file:///android_asset/editor/", html, "text/html", "UTF-8", null);
                    }
                    catch (IOException e) {
                        // On a read failure only a toast is shown, and the WebView's visibility
                        // and content stay as they were.
                        Toast.makeText(context, context.getString(R.string.load_question_fail), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else {
                displayTextWebView.setVisibility(View.GONE);

                displayText.setVisibility(View.VISIBLE);
                displayText.setText(cleanDisplayString);
            }
        }
        else {
            // users without access get a tag-stripped, truncated preview
            String displayString = cleanDisplayString.replaceAll("\\<[^>]*>", "");
            if (displayString.length() > 100) {
                displayString = displayString.substring(0, 100);
                displayString += "...";
            }

            if (qaThread.getType().equals("answer")) {
                // The returned view replaces the bound field, so later calls work on whatever
                // blurTextView returns.
                this.displayText = ViewUtils.blurTextView(this.displayText);
            }
            else {
                this.displayText.getPaint().setMaskFilter(null);
            }
            displayTextWebView.setVisibility(View.GONE);
            displayText.setVisibility(View.VISIBLE);
            displayText.setText(displayString);
        }

        // An empty list hides the container. Otherwise old children are removed first so repeated
        // loads do not stack duplicates, and each attachment gets its own inflated row.
        if (qaThread.getQAAttachments().isEmpty()) {
            attachmentsContainer.setVisibility(View.GONE);
        }
        else {
            attachmentsContainer.removeAllViews();
            attachmentsContainer.setVisibility(View.VISIBLE);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (QAAttachment attachment : qaThread.getQAAttachments()) {
                // With a null parent, the root layout parameters in qa_attachment are not applied
                // against attachmentsContainer.
                View attachmentsView = inflater.inflate(R.layout.qa_attachment, null);
                new QAAttachmentViewHolder(attachmentsView, attachment, qaThread, "QA Full View");
                attachmentsContainer.addView(attachmentsView);
            }
        }
    }
}
