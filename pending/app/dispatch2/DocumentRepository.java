package app.dispatch2;

import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;

import factories.SizeLimit;

import io.realm.RealmQuery;
import io.realm.v_2;

public final class DocumentRepository {
    public static final SizeLimit sharedLimit = new SizeLimit(20);

    public v_2 realm;

    /**
     * Gets the current user's document from realm via its document id.
     *
     * @param id Document Id
     * @return The document, or null if there is none.
     */
    public DocumentDO findDocument(long id) {
        // Matches only the signed-in user's copy, so a document with the same id saved under
        // another user is never returned.
        String email = AppSession.getInstance().getUserSession().getUserId();
        DocumentDO doc;

        RealmQuery<DocumentDO> realmQuery = realm.R(DocumentDO.class);
        realmQuery.d("id", id);
        realmQuery.e("userId", email);

        doc = realmQuery.g();
        return doc;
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
            realm.a();
            String email = AppSession.getInstance().getUserSession().getUserId();
            RealmQuery<DocumentDO> realmQuery = realm.R(DocumentDO.class);
            realmQuery.d("id", docId);
            realmQuery.e("userId", email);
            // Only documents that are not uploaded match. When nothing matches, the flag is not
            // touched and the call still finishes normally.
            realmQuery.c("uploadedDoc", false);
            doc = realmQuery.g();
            if (doc != null)
                doc.setStale(isStale);

            realm.l();

        } catch (Exception e) {
            realm.b();
        }
    }


}
