/*
 * Holds one filter entry: a content-type key, a display label, a count, a checked flag, an integer
 * status and an id, plus a nested list of sub-entries of the same class. CheckboxGraph and
 * CheckboxMediator read and flip the checked flag and use getId as an array index, so the id must
 * be set before the entry is registered. It crosses Android component boundaries as a Parcelable,
 * with writeToParcel and the Parcel constructor mirroring each other field for field.
 */
package com.mitevel.mitevel.Models.CoursePage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class that represents the content type and display value
 * It also has list of all its sub content type. In case of
 * sub content type, the attributes are same.
 */
public class ContentType implements Parcelable {
    private String contentType;
    private String displayValue;
    private List<ContentType> contentSubTypes;
    private long count;
    private boolean isChecked;
    private int status;
    /**
     * Stays 0 until setId is called; it must lie between 0 and nodeCount - 1 of the graph the
     * entry joins.
     */
    private int id;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public List<ContentType> getContentSubTypes() {
        return contentSubTypes;
    }

    public long getCount() {
        return count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Status and id stay 0 here, and the sub-type list starts empty rather than null.
     */
    public ContentType(String contentType, String name, long count, boolean checked) {
        this.contentType = contentType;
        this.displayValue = name;
        this.count = count;
        this.isChecked = checked;
        this.contentSubTypes = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on only one side
     * misaligns every later read.
     */
    protected ContentType(Parcel in) {
        contentType = in.readString();
        displayValue = in.readString();
        // Each sub-entry is rebuilt through the same CREATOR, so nesting of any depth round-trips.
        contentSubTypes = in.createTypedArrayList(ContentType.CREATOR);
        count = in.readLong();
        isChecked = in.readByte() != 0;
        status = in.readInt();
        id = in.readInt();
    }

    public static final Creator<ContentType> CREATOR = new Creator<ContentType>() {
        @Override
        public ContentType createFromParcel(Parcel in) {
            return new ContentType(in);
        }

        @Override
        public ContentType[] newArray(int size) {
            return new ContentType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentType);
        dest.writeString(displayValue);
        dest.writeTypedList(contentSubTypes);
        dest.writeLong(count);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(status);
        dest.writeInt(id);
    }
}
