/*
 * Fills one comment row on QACommentsActivity entirely in its constructor. For the question's
 * asker it shows a flag button or a flagged label. It also loads the commenter's profile picture
 * through Picasso and writes the name in bold before the comment text. A tap on the flag button
 * hands the stored comment back to the activity's openFlagActivity.
 */
package com.mitevel.mitevel.Models.QA;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Activities.QA.QACommentsActivity;
import com.mitevel.mitevel.R;
import com.squareup.picasso.Picasso;

public class QACommentViewHolder {
    @BindView(R.id.comment_profile_picture)
    ImageView profilePic;
    @BindView(R.id.comment)
    TextView commentView;
    @BindView(R.id.ch_flag)
    TextView flagButton;
    @BindView(R.id.is_flagged)
    TextView isFlagged;

    private QACommentsActivity activity;
    private QAThread comment;

    public QACommentViewHolder(View view, QACommentsActivity activity, QAThread comment, QuestionModel qaItem) {
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.comment = comment;
        // For other users nothing is made visible, so both flag views keep the visibility given in
        // the layout.
        if (qaItem.isAskedByUser()) {
            if (comment.getFlagged()) {
                isFlagged.setVisibility(View.VISIBLE);
            } else {
                flagButton.setVisibility(View.VISIBLE);
            }
        }
        // A null URL loads the default drawable directly. A URL that fails to load falls back to
        // the same drawable through error().
        if (comment.getUser().getProfilePictureUrl() == null) {
            Picasso.get()
                .load(R.drawable.default_qa_profile_pic)
                .into(profilePic);
        } else {
            Picasso.get()
                .load(comment.getUser().getProfilePictureUrl())
                .error(R.drawable.default_qa_profile_pic)
                .fit()
                .into(profilePic);
        }
        // Html.fromHtml parses both the name and the display text as HTML, so any markup inside
        // them is rendered rather than shown literally.
        commentView.setText(Html.fromHtml("<b>" + comment.getUser().getNameToDisplay() + "</b>: " + comment.getDisplayText()));
    }

    @OnClick(R.id.ch_flag)
    public void flagClicked() {
        activity.openFlagActivity(comment);
    }
}
