/*
 * Shows a preview of one document: its title, school and course, a column of page preview images
 * and a closing call-to-action line. The document comes from saved state or the launching intent.
 * When it is absent, onResume fetches it by a deep-link id and onEvent(DocumentInfoEvent) fills it
 * in. fillDocumentInformation starts one preview request, and onEvent(DocumentPreviewEvent) turns
 * the returned URLs into Picasso-loaded image views, falling back through onPreviewFetchFail,
 * until showPreviewViews swaps the skeleton out. Event bus registration in onCreateView is paired
 * with unregistering in onDestroyView.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.Callbacks.Documents.DocumentInfoCallback;
import com.mitevel.mitevel.API.Callbacks.Library.DocumentPreviewCallback;
import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.API.Models.Documents.DocumentPreviewInfo;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Documents.DocumentPreviewActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Fragments.StandardFragment;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Models.Events.DocumentInfoEvent;
import com.mitevel.mitevel.Models.Events.DocumentPreviewEvent;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;
import com.mitevel.mitevel.Utils.Views.ViewUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DocumentPreviewFragment extends StandardFragment {
    public static final String LOG_TAG = "DocumentPreviewFragment";

    /**
     * One ImageView per preview page, created in onEvent(DocumentPreviewEvent); a non-empty list
     * also stops fillDocumentInformation from requesting previews again.
     */
    private List<ImageView> previewImageViews;

    private Unbinder unbinder;

    private Document document;

    /**
     * Number of preview URLs received; it stays 0 until a non-empty URL list arrives, which
     * switches setUpPreviewText to the page-count format.
     */
    private int previewCount;

    /**
     * Non-null while a preview request is outstanding and reset to null once its event is handled,
     * so fillDocumentInformation does not issue a second request meanwhile.
     */
    private Call<DocumentPreviewInfo> documentPreviewInfoCall;

    @BindString(R.string.preview_unlock_cta) String previewUnlockCta;
    @BindString(R.string.preview_view_doc_cta) String previewViewDocCta;
    @BindString(R.string.preview_page_count) String previewPageCountInfo;

    @BindColor(R.color.green) int green;
    @BindColor(R.color.light_gray) int lightGray;
    @BindColor(R.color.red) int red;

    /**
     * Placeholder views shown while the document is unknown; fillDocumentInformation hides these
     * and reveals documentLoadingViews.
     */
    @BindViews({R.id.skeleton_document_title, R.id.skeleton_university_name, R.id.skeleton_course_info})
    List<View> skeletonLoadingViews;
    @BindViews({R.id.document_title, R.id.school, R.id.document_course, R.id.university_icon, R.id.course_icon})
    List<View> documentLoadingViews;

    @BindView(R.id.view_contents) LinearLayout viewContents;
    @BindView(R.id.image_views_container) LinearLayout imageViewContents;
    @BindView(R.id.document_title) TextView documentTitle;
    @BindView(R.id.school) TextView school;
    @BindView(R.id.document_course) TextView documentCourse;
    @BindView(R.id.skeleton_images_container) View skeletonImagesContainer;

    @BindView(R.id.preview_end_view) View previewEndView;
    @BindView(R.id.preview_end_cta) TextView previewEndCta;

    /**
     * Compared against DocumentInfo.getDeepLinkId so only info for the document this screen was
     * opened for is accepted.
     */
    private String deepLinkId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.document_preview_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered before fillDocumentInformation runs so events from requests started here or
        // in onResume can reach this fragment; unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        previewImageViews = new ArrayList<>();

        // A restored fragment reads the document from its bundle and a fresh one from the
        // launching intent; either may yield null, which onResume handles.
        if (savedInstanceState != null) {
            document = savedInstanceState.getParcelable("document");
        } else {
            document = getActivity().getIntent().getParcelableExtra("document");
        }

        deepLinkId = getActivity().getIntent().getStringExtra("documentId");

        fillDocumentInformation();

        // Course clicks do nothing unless the host is a DocumentPreviewActivity.
        documentCourse.setOnClickListener(v -> {
            if (getActivity() instanceof DocumentPreviewActivity) {
                ((DocumentPreviewActivity) getActivity()).openCourseForDocument(document);
            }
        });

        return view;
    }

    /**
     * Does nothing while document is null, so onResume and both info event handlers can call it
     * before the document is known.
     */
    public void fillDocumentInformation() {
        if (document != null) {
            ViewUtils.toggleViews(skeletonLoadingViews, false);
            ViewUtils.toggleViews(documentLoadingViews, true);

            documentTitle.setText(document.getTitle());
            school.setText(document.getCourse().getSchool());
            documentCourse.setText(document.getCourse().getCourseTitle());

            // fillDocumentInformation runs again on resume and after info events, so a preview
            // fetch is started only when none is pending and no image views exist yet.
            if (documentPreviewInfoCall == null && previewImageViews.isEmpty()) {
                DocumentPreviewCallback documentPreviewCallback = new DocumentPreviewCallback(document.getId());
                documentPreviewInfoCall = RestClient.get().getDocumentService().fetchDocumentPreview(document.getId());
                documentPreviewInfoCall.enqueue(documentPreviewCallback);
            }

            setUpPreviewText();
        }
    }

    // Falls back to the document's own preview images when page images are missing or fail to load
    public void onEvent(DocumentPreviewEvent event) {
        // Events for other documents are ignored, since every registered subscriber receives each
        // DocumentPreviewEvent.
        if (event.getDocumentId() != document.getId()) {
            return;
        } else {
            // With no URLs, previewCount is left as it was, so the CTA normally shows no page
            // count, and a single view is filled from the document's own preview URLs with
            // toggleViews true to reveal the list.
            if (event.getImageUrls() == null || event.getImageUrls().isEmpty()) {
                setUpPreviewText();
                ImageView documentPreview = new ImageView(getActivity());
                documentPreview.setAdjustViewBounds(true);
                previewImageViews.add(documentPreview);

                DocumentUtils.loadDocumentPreview(
                        getActivity(),
                        previewImageViews.get(0),
                        document,
                        imageViewContents,
                        1);

                // load preview
                onPreviewFetchFail(previewImageViews.get(0), true);

                documentPreviewInfoCall = null; // only make this call once if it completes
            } else {
                final int size = event.getImageUrls().size();
                previewCount = size;
                setUpPreviewText();
                // Each URL gets its own view, handed to DocumentUtils.loadDocumentPreview with
                // imageViewContents and a 1-based page number: for three URLs, indexes 0, 1 and 2
                // become pages 1, 2 and 3.
                for (int i = 0; i < size; i++) {
                    ImageView documentPreview = new ImageView(getActivity());
                    documentPreview.setAdjustViewBounds(true);
                    previewImageViews.add(documentPreview);

                    DocumentUtils.loadDocumentPreview(
                            getActivity(),
                            previewImageViews.get(i),
                            document,
                            imageViewContents,
                            i+1);

                    if (!event.getImageUrls().get(i).isEmpty()) {
                        final int index = i;
                        // Only the last image reveals the list: with size 3, index 2 calls
                        // showPreviewViews whether it loads directly or through the fallback,
                        // while indexes 0 and 1 never do.
                        Callback callback = new Callback() {
                            @Override
                            public void onError(Exception e) {
                                onPreviewFetchFail(previewImageViews.get(index), index == size - 1);
                            }

                            @Override
                            public void onSuccess() {
                                if (index == size - 1) {
                                    showPreviewViews();
                                }
                            }
                        };

                        Picasso.get().load(event.getImageUrls().get(i)).into(previewImageViews.get(i), callback);
                    } else {
                        // An empty URL goes straight to the fallback, still revealing the list if
                        // it is the last one.
                        onPreviewFetchFail(previewImageViews.get(i), i == size - 1);
                    }
                }

                documentPreviewInfoCall = null; // only make this call once if it completes
                // A view is logged only when preview URLs arrived, not in the fallback branch.
                RestClient.get().getContentViewService().logDocumentView(document.getId()).enqueue(new VoidCallBack());
            }
        }
    }

    /**
     * Loads the document's preview URL into the view and, if that fails, its backup URL with a
     * default thumbnail as the last error image. When toggleViews is true the list is revealed as
     * soon as the first load succeeds or fails, without waiting for the backup load.
     */
    public void onPreviewFetchFail(final ImageView documentPreview, final boolean toggleViews) {
        Callback callback = new Callback() {
            @Override
            public void onError(Exception e) {
                // this is our backup
                Picasso.get()
                        .load(document.getBackupPreviewUrl())
                        .error(R.drawable.default_document_thumbnail)
                        .into(documentPreview);

                if (toggleViews) {
                    showPreviewViews();
                }
            }

            @Override
            public void onSuccess() {
                if (toggleViews) {
                    showPreviewViews();
                }
            }
        };

        Picasso.get().load(document.getPreviewUrl()).into(documentPreview, callback);
    }

    /**
     * Detaching the skeleton after hiding it makes repeated calls harmless, because the parent
     * check skips removal once it is gone.
     */
    private void showPreviewViews() {
        skeletonImagesContainer.setVisibility(View.GONE);
        if (skeletonImagesContainer.getParent() != null) {
            ((ViewGroup) skeletonImagesContainer.getParent()).removeView(skeletonImagesContainer);
        }
        imageViewContents.setVisibility(View.VISIBLE);
        previewEndView.setVisibility(View.VISIBLE);
    }

    public void onEvent(String event) {
        // A failed info lookup still calls fillDocumentInformation, which does nothing while
        // document remains null.
        if (event.equals("DOCUMENT_INFO_FAILED")) {
            fillDocumentInformation();
        }
    }

    public void onEvent(DocumentInfoEvent event) {
        if (event.getSuccess()) {
            DocumentInfo documentInfo = event.getDocumentInfo();
            // Info for any other deep-link id is ignored, as is an unsuccessful event.
            if (deepLinkId != null && deepLinkId.equals(documentInfo.getDeepLinkId())) {
                document = documentInfo.toDocument();
                fillDocumentInformation();
            }
        }
    }

    @OnClick({R.id.more_info_text, R.id.more_info})
    public void moreInfoClicked() {
        ((DocumentPreviewActivity) getActivity()).showDocumentDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no document, the intent is checked again; failing that, the documentId extra is
        // looked up remotely through DocumentInfoCallback.
        if (document == null) {
            document = getActivity().getIntent().getParcelableExtra("document");
            if (document == null) {
                deepLinkId = getActivity().getIntent().getStringExtra("documentId");
                // get document info if we don't have it, else fill
                if (deepLinkId.matches("[0-9]+")) {
                    RestClient.get()
                            .getDocumentService()
                            .getDocumentInfo(Long.parseLong(deepLinkId))
                            .enqueue(new DocumentInfoCallback(LOG_TAG, deepLinkId));
                } else {
                    RestClient.get().getDocumentService()
                            .getDocumentFromSplit(deepLinkId)
                            .enqueue(new DocumentInfoCallback(LOG_TAG, deepLinkId));
                }
            }
            // Fills at once if the intent supplied the document; otherwise this does nothing until
            // an info event sets it.
            fillDocumentInformation();
        } else {
            // Re-renders the CTA on every resume so it reflects the current unlock state from
            // CurrentUser.
            setUpPreviewText();
        }
    }

    /**
     * With previews, the page-count string is formatted with previewCount then
     * document.getNumPages(), for example 3 and 20, followed by a space and the CTA; without, only
     * the CTA is shown. The CTA is the view text if CurrentUser has unlocked the document, else
     * the unlock text.
     */
    private void setUpPreviewText() {
        String previewCta;
        if (previewCount > 0) {
            // first portion
            StringBuilder ctaBuilder = new StringBuilder(String.format(previewPageCountInfo, previewCount, document.getNumPages()));

            ctaBuilder.append(" ");

            if (CurrentUser.get().hasUnlockedDocument(document.getId())) {
                ctaBuilder.append(previewViewDocCta);
            } else {
                ctaBuilder.append(previewUnlockCta);
            }
            previewCta = ctaBuilder.toString();
        } else {
            previewCta = (CurrentUser.get().hasUnlockedDocument(document.getId())) ? previewViewDocCta : previewUnlockCta;
        }

        previewEndCta.setText(previewCta);
    }

    @Override
    public void onDestroyView() {
        // Cancelling pending loads first keeps their callbacks from calling showPreviewViews after
        // unbind has nulled the bound views.
        for (int i = 0; i < previewImageViews.size(); i++) {
            Picasso.get().cancelRequest(previewImageViews.get(i));
        }
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in onCreateView, which runs again for each new view.
        EventBus.getDefault().unregister(this);
    }
}
