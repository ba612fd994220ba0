/*
 * Screen that lists the comments from a ContentCommentsList passed in the launching intent, using
 * a toolbar with an up button and a ListView backed by CommentsAdapter.
 */
package com.mitevel.mitevel.Activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitevel.mitevel.API.Models.ContentCommentsList;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.Adapters.CommentsAdapter;
import com.mitevel.mitevel.R;

public class RatingCommentsActivity extends TransitionActivity {

    public RatingCommentsActivity() {
        super(0);
    }


    /**
     * Intent extra key; the launcher must put a parcelable ContentCommentsList under it, or
     * getComments fails on null in onCreate.
     */
    public static final String COMMENTS_LIST = "COMMENTS_LIST";
    @BindView(R.id.standard_toolbar)
    Toolbar toolbar;

    @BindView(R.id.comments_list)
    ListView comments;

    private ContentCommentsList commentsList;

    private CommentsAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Rating Comments";


        setContentView(R.layout.comments_list);
        // Binding has to come before setSupportActionBar, which needs the toolbar field filled in.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commentsList = getIntent().getParcelableExtra(COMMENTS_LIST);



        commentsAdapter = new CommentsAdapter(this);
        commentsAdapter.setComments(commentsList.getComments());
        this.comments.setAdapter(commentsAdapter);



    }
}
