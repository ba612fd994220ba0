package com.mitevel.mitevel.Models.Documents;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.ContentComment;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.TimeUtils;
import com.squareup.picasso.Picasso;

/**
 * Holds the views of one comment row. ButterKnife fills the annotated fields through the matching
 * _ViewBinding class.
 */
public class RatingCommentViewHolder {

    // ImageView to load the profile picture of the user who commented the comment
    @BindView(R.id.profile_picture)
    ImageView profilePic;

    // TextView to display the content of the comment
    @BindView(R.id.comment)
    TextView comment;

    // TextView to display the user name of the user who commented the comment
    @BindView(R.id.user_name)
    TextView userName;

    // TextView to display the formatted time string of the comment
    @BindView(R.id.comment_time)
    TextView commentTime;


    /**
     * Constructor to inject the Views with ButterKnife
     *
     * @param view that holds all the Views
     */
    public RatingCommentViewHolder(View view) {
        //Binding the Views
        ButterKnife.bind(this, view);
    }


    /**
     * Assigns the corresponding values of {@link ContentComment} to
     * the bound Views {@link #profilePic}, {@link #userName}, {@link #commentTime}
     * and {@link #comment} to render a Comment
     *
     * @param contentComment for rendering the values
     * @param context        for formatting the comment time
     * @param truncate       whether to limit the comment to two lines
     */
    public void loadComment(ContentComment contentComment, Context context, boolean truncate) {
        // When truncate is false, the ellipsis and line limit are left as they are.
        if (truncate) {
            comment.setEllipsize(TextUtils.TruncateAt.END);
            comment.setMaxLines(2);
        }

        comment.setText(contentComment.getComment());
        userName.setText(contentComment.getUsername());
        // The create time string is parsed by TimeUtils into a Date, and its milliseconds are
        // formatted against the given context.
        commentTime.setText(
                TimeUtils.getFormattedTimeString(
                        TimeUtils.getDate(contentComment.getCreateTime()).getTime(), context
                )
        );
        // The profile URL is a path appended to a fixed host. On failure the default picture is
        // shown, and fit() scales the image to the view's measured size.
        Picasso.get().load("https://www.studyhub.example" + contentComment.getProfileUrl())
                .error(R.drawable.default_qa_profile_pic)
                .fit()
                .into(profilePic);
    }
}
