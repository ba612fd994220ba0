/*
 * Realm-persisted record of a document reference with a numeric file name, title, URL and page
 * number, filled from an ATDDocInfo by toATDDocInfoDO. The public getters and setters go through
 * the realmGet$ and realmSet$ accessors rather than the fields. A Realm proxy subclass can
 * therefore override those accessors to read or write the database, while an unmanaged instance
 * just uses its own fields.
 */
package com.mitevel.mitevel.Persistence.Database.Models.QA.STI;

import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ATDDocInfoDO extends RealmObject {

    private long dbFileName;
    private String documentTitle;
    private String documentUrl;
    private int pageNum;

    public ATDDocInfoDO() {
        // A proxy instance needs its object context injected before its accessors are used; a
        // plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getDbFileName() {
        return realmGet$dbFileName();
    }

    public void setDbFileName(long dbFileName) {
        realmSet$dbFileName(dbFileName);
    }

    public String getDocumentTitle() {
        return realmGet$documentTitle();
    }

    public void setDocumentTitle(String documentTitle) {
        realmSet$documentTitle(documentTitle);
    }

    public String getDocumentUrl() {
        return realmGet$documentUrl();
    }

    public void setDocumentUrl(String documentUrl) {
        realmSet$documentUrl(documentUrl);
    }

    public int getPageNum() {
        return realmGet$pageNum();
    }

    public void setPageNum(int pageNum) {
        realmSet$pageNum(pageNum);
    }

    /**
     * Copies every field of atdDocInfo into this object and returns this rather than a new
     * instance; a null argument returns null and leaves this object unchanged.
     */
    public ATDDocInfoDO toATDDocInfoDO(ATDDocInfo atdDocInfo) {
        if (atdDocInfo == null) {
            return null;
        } else {
            setDbFileName(atdDocInfo.getDbFileName());
            setDocumentTitle(atdDocInfo.getDocumentTitle());
            setDocumentUrl(atdDocInfo.getDocumentUrl());
            setPageNum(atdDocInfo.getPageNum());
            return this;
        }
    }

    public long realmGet$dbFileName() {
        return this.dbFileName;
    }

    public void realmSet$dbFileName(long value) {
        this.dbFileName = value;
    }

    public String realmGet$documentTitle() {
        return this.documentTitle;
    }

    public void realmSet$documentTitle(String value) {
        this.documentTitle = value;
    }

    public String realmGet$documentUrl() {
        return this.documentUrl;
    }

    public void realmSet$documentUrl(String value) {
        this.documentUrl = value;
    }

    public int realmGet$pageNum() {
        return this.pageNum;
    }

    public void realmSet$pageNum(int value) {
        this.pageNum = value;
    }
}
