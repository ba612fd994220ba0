package com.mitevel.mitevel.Adapters.Documents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Fragments.Documents.DocumentDetailsFragment;
import com.mitevel.mitevel.Fragments.Documents.DocumentPreviewFragment;
import com.mitevel.mitevel.Fragments.Documents.PaywallFragment;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;

/**
 * Pages of DocumentPreviewActivity: first the preview (for a logged-out user the paywall stands in
 * its place), then the details. notifyDataSetChanged re-evaluates which of the two fills the first
 * page and tells the host whether the document action shows.
 */
public class DocumentPreviewAdapter extends FragmentStatePagerAdapter {

    public interface OnViewPagerInteractionListener {
        void onDocumentPreviewShown(boolean showViewDocumentMenuItem);

        void saveDocumentIdForSplitOnceAvailable();
    }

    private final OnViewPagerInteractionListener listener;
    private final String deepLinkId;
    private Document document;
    private boolean previewRemembered;
    private DocumentPreviewFragment documentPreviewFragment;
    private DocumentDetailsFragment documentDetailsFragment;
    private PaywallFragment paywallFragment;

    public DocumentPreviewAdapter(OnViewPagerInteractionListener listener, FragmentManager fragmentManager,
                                  Document document, String deepLinkId) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listener = listener;
        this.document = document;
        this.deepLinkId = deepLinkId;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            if (documentDetailsFragment == null) {
                documentDetailsFragment = new DocumentDetailsFragment();
            }
            return documentDetailsFragment;
        }
        // The first page gets a new fragment each time it is rebuilt, and only the shown one is
        // kept, so the host saves just that one.
        if (!CurrentUser.get().isLoggedIn()) {
            documentPreviewFragment = null;
            paywallFragment = PaywallFragment.newInstance();
            listener.onDocumentPreviewShown(false);
            return paywallFragment;
        }
        paywallFragment = null;
        documentPreviewFragment = new DocumentPreviewFragment();
        // A split deep link has no id yet: the host records the preview once the id arrives.
        if (document == null) {
            if (deepLinkId != null && !deepLinkId.matches("[0-9]+")) {
                listener.saveDocumentIdForSplitOnceAvailable();
            }
        } else if (!previewRemembered && (deepLinkId == null || deepLinkId.matches("[0-9]+"))) {
            previewRemembered = true;
            DatabaseManager.get().getDocumentsDBManager().rememberDocumentPreview(document.getId());
        }
        listener.onDocumentPreviewShown(true);
        return documentPreviewFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // The first page is rebuilt on every change, as login may swap the paywall for the preview.
        return object == documentDetailsFragment ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Preview" : "Details";
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    public DocumentPreviewFragment getDocumentPreviewFragment() {
        return documentPreviewFragment;
    }

    public void setDocumentPreviewFragment(DocumentPreviewFragment documentPreviewFragment) {
        this.documentPreviewFragment = documentPreviewFragment;
    }

    public DocumentDetailsFragment getDocumentDetailsFragment() {
        return documentDetailsFragment;
    }

    public void setDocumentDetailsFragment(DocumentDetailsFragment documentDetailsFragment) {
        this.documentDetailsFragment = documentDetailsFragment;
    }

    public PaywallFragment getPaywallFragment() {
        return paywallFragment;
    }

    public void setPaywallFragment(PaywallFragment paywallFragment) {
        this.paywallFragment = paywallFragment;
    }
}
