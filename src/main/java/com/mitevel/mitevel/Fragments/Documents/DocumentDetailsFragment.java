/*
 * Shows one document's details screen. It takes a document id from saved state or from the
 * launching intent, sends REST requests for the document info, its rating comments and related
 * documents, and fills the views when results arrive as EventBus events. Comment and
 * related-document events are accepted only when their screen matches this instance's screenTag.
 * Document info is accepted only when its deep-link id matches deepLinkId. Views are bound and the
 * bus registered in onCreateView, and both are released in onDestroyView. The skeleton layout
 * stays on screen until fillDocumentInformation runs with a non-null document.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.Callbacks.Documents.DocumentDetailsCallback;
import com.mitevel.mitevel.API.Callbacks.Documents.RelatedDocumentsCallback;
import com.mitevel.mitevel.API.Callbacks.RatingCommentsCallback;
import com.mitevel.mitevel.API.Models.ContentComment;
import com.mitevel.mitevel.API.Models.ContentCommentsList;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Documents.DocumentPreviewActivity;
import com.mitevel.mitevel.Activities.RatingCommentsActivity;
import com.mitevel.mitevel.Fragments.StandardFragment;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Documents.RatingCommentViewHolder;
import com.mitevel.mitevel.Models.Documents.RelatedDocumentViewHolder;
import com.mitevel.mitevel.Models.Events.RecommendedDocumentsEvent;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DocumentDetailsFragment extends StandardFragment {

    public static final String LOG_TAG = "DocumentDetailsFragment";

    /**
     * Number of comments shown inline; having more than this reveals the show-all button, e.g. 5
     * comments show 2 rows plus the button.
     */
    public static final int PREVIEW_LEN = 2;

    private Unbinder unbinder;

    @BindView(R.id.doc_details_document_title)
    TextView documentTitle;

    @BindView(R.id.doc_details_school)
    TextView school;

    @BindView(R.id.doc_details_course)
    TextView documentCourse;

    @BindView(R.id.skeleton_layout)
    View skeletonLoadingView;

    @BindView(R.id.non_skeleton_layout)
    View documentLoadingView;

    @BindView(R.id.num_views)
    TextView numViews;

    @BindView(R.id.num_unlocks)
    TextView numUnlocks;

    @BindView(R.id.num_likes)
    TextView numLikes;

    @BindView(R.id.professor)
    TextView professor;

    @BindView(R.id.term)
    TextView term;

    @BindView(R.id.type)
    TextView docType;

    @BindView(R.id.uploaded_by)
    TextView uploadedBy;

    @BindView(R.id.upload_date)
    TextView uploadDate;

    @BindView(R.id.number_of_comments)
    TextView numComments;

    @BindView(R.id.show_all)
    TextView showAllButton;

    @BindView(R.id.comments_container)
    LinearLayout commentsContainer;

    @BindView(R.id.related_docs_container)
    LinearLayout relatedDocsContainer;

    @BindView(R.id.related_docs_title)
    TextView relatedDocsTitle;

    @BindView(R.id.related_docs)
    LinearLayout relatedDocs;

    @BindString(R.string.term_and_year)
    String termAndYear;

    private Document document;
    private String deepLinkId;
    /**
     * Unique per fragment instance through the identity hash; passed to the comment and
     * related-document callbacks and compared with getScreen() of incoming events, so two open
     * detail screens don't take each other's results.
     */
    private final String screenTag = LOG_TAG + System.identityHashCode(this);

    /**
     * Last comment list received, kept so the show-all action can hand the full list to
     * RatingCommentsActivity; null until the first matching comments event.
     */
    private ContentCommentsList commentsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered before the requests below are enqueued, and paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);

        // Saved state takes precedence over the intent, so a recreated fragment keeps the document
        // stored by onSaveInstanceState.
        if (savedInstanceState != null) {
            document = savedInstanceState.getParcelable("document");
        } else {
            document = getActivity().getIntent().getParcelableExtra("document");
        }
        deepLinkId = getActivity().getIntent().getStringExtra("documentId");

        // A Document's own id overrides the intent's documentId, so when a document is present
        // every request below uses that id.
        if (document != null) {
            deepLinkId = String.valueOf(document.getId());
        }
        if (deepLinkId != null && deepLinkId.matches("[0-9]+")) {
            // deepLinkId is a document's id or a numeric deep-link id here, so it parses as a long.
            RestClient.get().getDocumentService().getDocumentInfo(Long.parseLong(deepLinkId))
                    .enqueue(new DocumentDetailsCallback(deepLinkId));

            // Comments are requested only for a numeric id, because the request parses
            // deepLinkId as a long.
            loadCommentsSection();
        }

        // Related documents are requested even when deepLinkId is null or non-numeric, because it
        // is passed as a string and not parsed.
        RestClient.get().getDocumentService().getRelatedDocuments(deepLinkId)
                .enqueue(new RelatedDocumentsCallback(screenTag));

        documentCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Course navigation works only when the host is DocumentPreviewActivity; under any
                // other activity the tap does nothing.
                if (getActivity() instanceof DocumentPreviewActivity) {
                    ((DocumentPreviewActivity) getActivity()).openCourseForDocument(document);
                }
            }
        });

        return view;
    }

    /**
     * Copies the current document into the views and swaps the skeleton for the content layout;
     * with a null document it does nothing and the skeleton stays visible.
     */
    public void fillDocumentInformation() {
        if (document != null) {
            documentTitle.setText(document.getTitle());
            school.setText(document.getCourse().getSchool());
            documentCourse.setText(document.getCourse().getCourseTitle());
            numViews.setText(String.valueOf(document.getNumViews()));
            numUnlocks.setText(String.valueOf(document.getNumUnlocks()));

            // Optional fields are set only when non-null and non-empty, otherwise the layout's
            // default text remains.
            if (document.getCourse().getProfessor() != null
                    && !document.getCourse().getProfessor().isEmpty())
                professor.setText(document.getCourse().getProfessor());

            // The term is shown only when both term and year are present, formatted through the
            // term_and_year string with term as the first argument and year as the second.
            if ((document.getCourse().getTerm() != null && !document.getCourse().getTerm().isEmpty())
                    && (document.getCourse().getYear() != null
                            && !document.getCourse().getYear().isEmpty())) {
                term.setText(String.format(termAndYear, document.getCourse().getTerm(), document.getCourse().getYear()));
            }

            if (document.getType() != null && !document.getType().isEmpty())
                docType.setText(FormUtils.capitalize(document.getType()));

            if (document.getUsername() != null && !document.getUsername().isEmpty())
                uploadedBy.setText(document.getUsername());

            uploadDate.setText(document.getFormattedUploadDate());
            numLikes.setText(String.valueOf(document.getNumLikes()));

            //remove the skeleton loading view.
            if (skeletonLoadingView.getParent() != null)
                ((ViewGroup)skeletonLoadingView.getParent()).removeView(skeletonLoadingView);

            skeletonLoadingView.setVisibility(View.GONE);
            documentLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the full comments screen with the list last received; commentsList is still null if no
     * comments event has arrived.
     */
    @OnClick(R.id.show_all)
    public void showAllClicked() {
        Intent intent = new Intent(getActivity(), RatingCommentsActivity.class);
        intent.putExtra("COMMENTS_LIST", commentsList);
        startActivity(intent);
    }

    /**
     * Accepts document info only for the id this screen requested, then replaces the current
     * document with the converted one and refills the views.
     */
    public void onEvent(DocumentInfo documentInfo) {
        if (deepLinkId != null && deepLinkId.equals(documentInfo.getDeepLinkId())) {
            document = documentInfo.toDocument();
            fillDocumentInformation();
        }
    }

    /**
     * After a failed info request the views are filled from whatever document came from the intent
     * or saved state; after a comment is added the comments are fetched again.
     */
    public void onEvent(String message) {
        if (message.equals("DOCUMENT_INFO_FAILED")) {
            fillDocumentInformation();
        } else if (message.equals("ADD_COMMENT_SUCCESS")) {
            loadCommentsSection();
        }
    }

    /**
     * Requires deepLinkId to be numeric, since it is parsed with Long.parseLong.
     */
    private void loadCommentsSection() {
        RestClient.get().getDocumentService().getRatingComments("document", Long.parseLong(deepLinkId))
                .enqueue(new RatingCommentsCallback(screenTag));
    }

    /**
     * Inflates one list item per related document and appends it to relatedDocs; existing children
     * are not removed, so every matching event adds more rows.
     */
    public void onEvent(RecommendedDocumentsEvent response) {
        if (response.getScreen().equals(screenTag)) {
            relatedDocsTitle.setText(response.getDocuments().getTitle());
            relatedDocsContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < response.getDocuments().getRelatedDocuments().size(); i++) {
                DocumentInfo documentInfo = response.getDocuments().getRelatedDocuments().get(i);
                View recommendedDocView = getActivity().getLayoutInflater().inflate(R.layout.document_list_item, relatedDocs, false);
                RelatedDocumentViewHolder viewHolder = new RelatedDocumentViewHolder(recommendedDocView,
                        true, "Recommended Document Tapped");
                viewHolder.loadDocumentInformation(documentInfo.toDocument(), getActivity());

                relatedDocs.addView(recommendedDocView);
            }
        }
    }

    /**
     * The count shows the full total, e.g. 5 comments format number_in_parentheses with 5, while
     * at most PREVIEW_LEN comments appear inline.
     */
    public void onEvent(ContentCommentsList commentsList) {
        if (commentsList.getScreen().equals(screenTag)) {
            commentsContainer.setVisibility(View.VISIBLE);
            numComments.setText(String.format(getActivity().getString(R.string.number_in_parentheses), commentsList.getComments().size()));
            this.commentsList = commentsList;
            showComment(this.commentsList.getComments());

            // The button is only revealed here and never hidden, e.g. 3 comments make it visible
            // while 2 leave it as laid out.
            if (PREVIEW_LEN < commentsList.getComments().size())
                showAllButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the inline preview from scratch, so a reload after ADD_COMMENT_SUCCESS doesn't
     * duplicate rows; shows the first min(size, PREVIEW_LEN) comments.
     */
    private void showComment(List<ContentComment> comments) {
        if (commentsContainer.getChildCount() > 0)
            commentsContainer.removeAllViews();


        int size = Math.min(comments.size(), PREVIEW_LEN);

        for (int i = 0; i < size; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.comments_list_item, commentsContainer, false);
            ViewUtils.setPadding(view, 0, 8, 0, 8);
            RatingCommentViewHolder viewHolder = new RatingCommentViewHolder(view);
            viewHolder.loadComment(comments.get(i), getActivity(), true);
            commentsContainer.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Retries reading the intent when no document has been obtained yet; a request is sent
        // only if a Document extra is now present, not for a bare documentId.
        if (document == null) {
            document = getActivity().getIntent().getParcelableExtra("document");
            deepLinkId = getActivity().getIntent().getStringExtra("documentId");

            if (document != null) {
                deepLinkId = String.valueOf(document.getId());
                RestClient.get().getDocumentService().getDocumentInfo(Long.parseLong(deepLinkId))
                        .enqueue(new DocumentDetailsCallback(deepLinkId));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreateView can restore the document without the intent after recreation.
        outState.putParcelable("document", document);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered along with the unbind, so bus events stop reaching handlers that touch
        // released views.
        EventBus.getDefault().unregister(this);
    }
}
