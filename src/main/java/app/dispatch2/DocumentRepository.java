package app.dispatch2;

import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Persistence.Database.DocumentsDBManager;
import com.mitevel.mitevel.API.Models.Library.LibraryDocument;


import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.Comparator;

public final class DocumentRepository {
    public static final Comparator<LibraryDocument> RECENTLY_ADDED_SORTER = DocumentsDBManager.RECENTLY_ADDED_SORTER;

    public Realm realm;

    /**
     * Gets the current user's document from realm via its document id.
     *
     * @param id Document Id
     * @return The document, or null if there is none.
     */
    public DocumentDO findDocument(long id) {
        // Matches only the signed-in user's copy, so a document with the same id saved under
        // another user is never returned.
        String userId = AppSession.getInstance().getUserSession().getUserId();

        RealmQuery<DocumentDO> realmQuery = realm.where(DocumentDO.class);
        realmQuery.equalTo("id", id);
        realmQuery.equalTo("userId", userId);

        return realmQuery.findFirst();
    }

    /**
     * Sets the stale flag of the current user's non-uploaded document.
     *
     * @param docId   Document Id
     * @param isStale New stale flag.
     */
    public void setDocumentStale(long docId, boolean isStale) {
        DocumentDO doc = null;

        try {
            realm.beginTransaction();
            String userId = AppSession.getInstance().getUserSession().getUserId();
            RealmQuery<DocumentDO> realmQuery = realm.where(DocumentDO.class);
            realmQuery.equalTo("id", docId);
            realmQuery.equalTo("userId", userId);
            // Only documents that are not uploaded match. When nothing matches, the flag is not
            // touched and the call still finishes normally.
            realmQuery.equalTo("uploadedDoc", false);
            doc = realmQuery.findFirst();
            if (doc != null)
                doc.setStale(isStale);

            realm.commitTransaction();

        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }


}
