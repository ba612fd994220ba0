/*
 * Keeps the current user's library documents in Realm. It merges server-sent LibraryDocument
 * entries into DocumentDO and CourseContentDO records, or removes them, and reads them back as
 * LibraryDocument lists for the library, upload and course views. Most queries filter on
 * CurrentUser's user id. Documents stored under user id "0" are also returned by getAllDocuments
 * and are reassigned to the user by bindOfflineViewedDocsToSelf. Each write opens its own
 * transaction on the Realm given to the constructor; on any exception it cancels that transaction
 * and does not rethrow, so the caller gets no error. Preview-cache rows, split hashes, last-viewed
 * times and staleness flags are kept here too.
 */
package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.API.Models.Library.LibraryDocument;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Documents.Document;
import com.mitevel.mitevel.Persistence.DOConversion.CoursesConverter;
import com.mitevel.mitevel.Persistence.DOConversion.DocumentConverter;
import com.mitevel.mitevel.Persistence.Database.Models.CourseDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO;
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO;
import com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentPreviewCacheDO;
import com.mitevel.mitevel.Persistence.Database.Models.Documents.DocumentSplitPreviewCacheDO;
import com.mitevel.mitevel.Utils.Content.DocumentUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DocumentsDBManager {

    /**
     * Sorts the newest last-modified date first. It returns only the sign of the long difference
     * instead of casting it to int, so a gap larger than the int range cannot wrap. Example: doc2
     * changed 5000 ms after doc1 gives diff 5000, returns 1, and doc1 sorts after doc2.
     */
    public static final Comparator<LibraryDocument> RECENTLY_ADDED_SORTER = new Comparator<LibraryDocument>() {
        @Override
        public int compare(LibraryDocument doc1, LibraryDocument doc2) {
            long diff = doc2.getLastModifiedOn().getTime() - doc1.getLastModifiedOn().getTime();

            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    };

    /**
     * Same sign-of-difference ordering, newest getTimeLastViewed first.
     */
    public static final Comparator<LibraryDocument> RECENTLY_VIEWED_SORTER = new Comparator<LibraryDocument>() {
        @Override
        public int compare(LibraryDocument doc1, LibraryDocument doc2) {
            long diff = doc2.getDocument().getTimeLastViewed() - doc1.getDocument().getTimeLastViewed();

            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;
            } else {
                return -1;
            }
        }
    };

    //region Private

    private Realm realm;

    //endregion

    //region Construction

    public DocumentsDBManager(final Realm realm) {
        this.realm = realm;
    }

    //endregion

    //region Updating

    private void updateCourseDocument(LibraryDocument document) {

        // The whole merge runs in one transaction. If any step throws, for example
        // docDO.getCourse() returning null, every change made here is cancelled.
        try {
            realm.beginTransaction();
            boolean newContentDO = false;

            // Fetches the records that may already exist: the owning library course, the content
            // link matching type, type id, content id and course, and the document matched by file
            // hash, each for the current user.
            LibraryCourseDO libCourseDO = realm.where(LibraryCourseDO.class).equalTo("courseId", document.getCourseId())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            CourseContentDO courseContentDO = realm.where(CourseContentDO.class).equalTo("contentType", document.getContentType())
                    .equalTo("contentTypeId", document.getContentTypeId()).equalTo("courseContentId", document.getCourseContentId()).equalTo("courseId", document.getCourseId())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
            DocumentDO docDO = realm.where(DocumentDO.class).equalTo("fileHash", document.getEntity().getFilehash())
                    .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

            // Applies only when the document is known but this content link is not. The queued row
            // is matched by the same contentTypeId plus the fixed courseContentId 0 and courseId
            // -50.
            if(docDO != null && courseContentDO == null){

                // Drop the pending upload entry now that the converted document is known
                CourseContentDO docToDo = realm.where(CourseContentDO.class).equalTo("contentType", "conversionQueue")
                        .equalTo("contentTypeId", document.getContentTypeId())
                        .equalTo("courseContentId", 0)
                        .equalTo("courseId", -50L)
                        .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();

                if(docToDo != null){
                    docToDo.deleteFromRealm();
                }
            }

            // For an existing managed DocumentDO, the fields and its CourseDO are changed in
            // place, so the commit persists them. Otherwise a new DocumentDO is built and stamped
            // with the current user's id.
            if(docDO != null){
                Document doc = document.getDocumentVO();

                CourseDO courseDO = docDO.getCourse();
                courseDO.setSchool(doc.getCourse().getSchool());
                courseDO.setSubject(doc.getCourse().getDepartment());
                courseDO.setNumber(doc.getCourse().getCourseNumber());
                courseDO.setCanonicalCourseId(doc.getCourse().getCourseId());

                courseDO.setSchoolId(doc.getCourse().getSchoolId());

                docDO.setId(doc.getId());
                docDO.setTitle(doc.getTitle());
                docDO.setSummary(doc.getSummary());
                docDO.setPreviewUrl(doc.getPreviewUrl());
                docDO.setBackupPreviewUrl(doc.getBackupPreviewUrl());
                docDO.setSummary(doc.getSummary());
                docDO.setNumPages(doc.getNumPages());
                docDO.setNumViews(doc.getNumViews());
                docDO.setNumUnlocks(doc.getNumUnlocks());
                docDO.setNumLikes(doc.getNumLikes());
                docDO.setStatus(doc.getStatus());
            } else {
                docDO = document.getDocumentVO().toDocumentDO();
                docDO.setUserId(CurrentUser.get().getUserInformation().getUserId());
            }

            // newContentDO is set only for a new link with no library course. Only that case
            // reaches the explicit copyToRealm below; a new link under an existing course is
            // stored by adding it to that course's list.
            if(courseContentDO == null){
                courseContentDO = document.toCourseContentDO();
                if(libCourseDO == null){
                    newContentDO = true;
                }
            } else {
                document.updateFolderContentDO(courseContentDO);
            }

            courseContentDO.setDocument(docDO);

            // Duplicates are judged by courseContentId and contentTypeId only, so a link already
            // in the course list is not added a second time.
            if (libCourseDO != null) {
                boolean containsContent = false;
                for (CourseContentDO contentDO : (List<CourseContentDO>) libCourseDO.getContentDocuments()) {
                    if (contentDO.getCourseContentId() == document.getCourseContentId()
                            && contentDO.getContentTypeId() == document.getContentTypeId()) {
                        containsContent = true;
                        break;
                    }
                }
                if (!containsContent) {
                    libCourseDO.getContentDocuments().add(courseContentDO);
                }
            } else if(newContentDO){
                realm.copyToRealm(courseContentDO);
            }

            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    //endregion

    //region Get

    public RealmResults<DocumentDO> getAllDocuments(){

        // Returns live results that include documents still under user id "0", the ones
        // bindOfflineViewedDocsToSelf later moves to the current user.
        return realm.where(DocumentDO.class)
                .beginGroup()
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                .or()
                .equalTo("userId", "0")
                .endGroup()
                .findAll();
    }

    //endregion

    //region Deleting

    public void deleteDocumentDOs(final List<DocumentDO> documents){

        // The deletions commit together, or none do if any of them throws. The list must hold
        // managed objects from this Realm.
        try {
            realm.beginTransaction();
            for(DocumentDO doc : documents){
                doc.deleteFromRealm();
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    private void deleteDocument(LibraryDocument document) {
        // Both queries match on contentTypeId alone, with no user filter. They pick up "document"
        // links and any DocumentDO whose id equals that value, for every user.
        RealmResults<CourseContentDO> contentDOs = realm.where(CourseContentDO.class).equalTo("contentType", "document")
                .equalTo("contentTypeId", document.getContentTypeId()).findAll();
        RealmResults<DocumentDO> docs = realm.where(DocumentDO.class).equalTo("id", document.getContentTypeId())
                .findAll();

        // DocumentUtils.deleteDocument runs before and outside the transaction, so a later cancel
        // does not undo it.
        for(DocumentDO doc : docs){
            DocumentUtils.deleteDocument(DocumentConverter.getDocumentFromDO(doc).getId());
        }

        try {
            realm.beginTransaction();
            contentDOs.deleteAllFromRealm();
            docs.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    //endregion

    //region Interface

    public void updateLibraryFolderDocuments(List<LibraryDocument> documents) {

        // A document with no entity, a null status or status "dmca" is removed locally; any other
        // is merged. Each document gets its own transaction, so one failure does not roll back the
        // others.
        for (LibraryDocument document : documents) {

            if (document.getEntity() == null || document.getStatus() == null
                    || document.getStatus().equals("dmca")) {
                deleteDocument(document);
            } else {
                updateCourseDocument(document);
            }
        }
    }

    public DocumentDO getDocument(long docId){

        // Returns null when the current user has no such document. Rows under user id "0" are not
        // found here.
        return realm.where(DocumentDO.class).equalTo("id", docId).equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findFirst();
    }

    public List<LibraryDocument> getMyDocuments(int sortType){

        // Sorting by contentTypeId puts several links to the same document next to each other, and
        // the loop keeps only the first of each run. Example: ids 7, 7, 9 yield two entries, for 7
        // and 9.
        RealmResults<CourseContentDO> documents = realm.where(CourseContentDO.class).equalTo("contentType", "document")
                .equalTo("archived", false).equalTo("userId", CurrentUser.get().getUserInformation()
                        .getUserId()).sort("contentTypeId").findAll();

        List<LibraryDocument> libraryDocuments = new ArrayList<>();

        for(int i=0; i< documents.size(); i++){
            if(i == 0 || documents.get(i - 1).getContentTypeId() != documents.get(i).getContentTypeId()){
                libraryDocuments.add(CoursesConverter.getLibraryDocumentFromDO(documents.get(i)));
            }
        }

        // 0 sorts by recently added, 1 by recently viewed
        switch(sortType){
            case 0:
                Collections.sort(libraryDocuments, RECENTLY_ADDED_SORTER);
                break;
            case 1:
                Collections.sort(libraryDocuments, RECENTLY_VIEWED_SORTER);
                break;
            // Any other sortType keeps the contentTypeId order from the query.
            default:
                break;
        }

        return libraryDocuments;
    }

    public List<LibraryDocument> getUploadedDocuments() {

        // Uses the same adjacent-duplicate pass over queued uploads, and also skips links whose
        // document is null. Example: ids 4 (no document) and 5 yield only 5. If the first link of
        // a run has no document, the rest of that run is dropped as well.
        RealmResults<CourseContentDO> documents = realm.where(CourseContentDO.class).equalTo("contentType", "conversionQueue")
                .equalTo("archived", false).equalTo("userId", CurrentUser.get().getUserInformation()
                        .getUserId()).sort("contentTypeId").findAll();

        List<LibraryDocument> libraryDocuments = new ArrayList<>();

        for(int i=0; i< documents.size(); i++){
            if((i == 0 || documents.get(i - 1).getContentTypeId() != documents.get(i).getContentTypeId()) && documents.get(i).getDocument() != null){
                libraryDocuments.add(CoursesConverter.getLibraryDocumentFromDO(documents.get(i)));
            }
        }

        return libraryDocuments;
    }

    public List<LibraryDocument> getCourseDocuments(long courseId, boolean archived){

        // Returns both converted and queued links for one course with the given archived flag,
        // without removing duplicates.
        RealmResults<CourseContentDO> documents = realm.where(CourseContentDO.class).beginGroup()
                .equalTo("contentType", "document")
                .or()
                .equalTo("contentType", "conversionQueue")
                .endGroup().equalTo("courseId", courseId)
                .equalTo("archived", archived)
                .equalTo("userId", CurrentUser.get().getUserInformation().getUserId()).findAll();

        List<LibraryDocument> toReturn = new ArrayList<>();

        for(CourseContentDO doc: documents){
            if(doc.getDocument() != null){
                toReturn.add(CoursesConverter.getLibraryDocumentFromDO(doc));
            } else {
                // A link with no document is reported and left out of the result, but stays
                // stored.
                SessionInfo.get().sendReport("Null doc: " + doc.toString());
            }
        }

        return toReturn;
    }

    /**
     * Records that the document's preview was shown, stamped with the current year and month.
     */
    public void rememberDocumentPreview(long documentId){
        try {
            realm.beginTransaction();
            Calendar now = Calendar.getInstance();
            DocumentPreviewCacheDO preview = new DocumentPreviewCacheDO();
            preview.setDocumentId(documentId);
            preview.setYear(now.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. March gives 2, stored as 3.
            preview.setMonthOfYear(now.get(Calendar.MONTH) + 1);
            realm.copyToRealm(preview);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Drops every preview record of the document.
     */
    public void removeItemFromPreviewCache(long documentId){
        try {
            realm.beginTransaction();
            // Matches by documentId alone, so rows of every user are dropped.
            realm.where(DocumentPreviewCacheDO.class).equalTo("documentId", documentId).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Pairs a document id with the split hash its deep link used.
     */
    public void saveDocIdForSplit(long documentId, String splitHash){
        try {
            realm.beginTransaction();
            DocumentSplitPreviewCacheDO split = new DocumentSplitPreviewCacheDO();
            split.setDocumentId(documentId);
            split.setSplitHash(splitHash);
            realm.copyToRealm(split);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void rememberDocumentView(String docId){

        try {
            realm.beginTransaction();
            // Long.valueOf throws on a non-numeric id, and getDocument returns null when the
            // current user has no such document. Either case throws inside the try, so the view
            // time is not recorded.
            DocumentDO doc = getDocument(Long.valueOf(docId));
            doc.setTimeLastViewed(System.currentTimeMillis());

            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void bindOfflineViewedDocsToSelf(){

        // Each matching document is rebound in its own transaction, one id at a time.
        List<DocumentDO> viewedDocs = realm.where(DocumentDO.class).equalTo("userId", "0").findAll();

        for(DocumentDO doc : viewedDocs){
            bindDocumentToSelf(doc.getId());
        }
    }

    private void bindDocumentToSelf(long docId){

        try{
            realm.beginTransaction();
            // If no row under user id "0" has this id, doc is null and setUserId throws. The
            // transaction is then cancelled and nothing changes.
            DocumentDO doc = realm.where(DocumentDO.class)
                    .equalTo("userId", "0")
                    .equalTo("id", docId).findFirst();

            doc.setUserId(CurrentUser.get().getUserInformation().getUserId());
            realm.commitTransaction();

        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public void updateDocumentStaleness(long documentId, boolean isStale) {
        try{
            realm.beginTransaction();
            // Only the current user's document with uploadedDoc false is flagged. When none
            // matches, the empty transaction still commits.
            DocumentDO docDO = realm.where(DocumentDO.class).equalTo("id", documentId).equalTo("userId", CurrentUser.get().getUserInformation().getUserId())
                    .equalTo("uploadedDoc", false).findFirst();

            if (docDO != null) {
                docDO.setStale(isStale);
            }

            realm.commitTransaction();

        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    public boolean isDocumentStale(long documentId) {

        // A document that is not found counts as not stale.
        DocumentDO docDO = getDocument(documentId);

        if(docDO == null){
            return false;
        }

        return docDO.isStale();
    }

    //endregion
}
