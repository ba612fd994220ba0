/*
 * Holds the three parsed parts of a data URI: content type, base64 flag and payload. Equality and
 * hashing compare all three, and either string may be null.
 */
package app.uri;


public final class DataUri {
    public final String contentType;
    public final boolean base64;
    public final String data;

    public DataUri(String contentType, String data, boolean base64) {
        this.contentType = contentType;
        this.base64 = base64;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        DataUri dataUri = (DataUri) other;

        if (base64 != dataUri.base64) return false;
        // Two null content types count as equal, while a null and a non-null one do not.
        if (contentType != null ? !contentType.equals(dataUri.contentType) : dataUri.contentType != null)
            return false;
        return data != null ? data.equals(dataUri.data) : dataUri.data == null;
    }

    @Override
    public final int hashCode() {
        int result = contentType != null ? contentType.hashCode() : 0;
        // The hash is built as 31 times the running result plus the next field, so a null field
        // contributes 0, and the flag contributes 1 for true and 0 for false.
        result = 31 * result + (base64 ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // A null field prints as null between the quotes.
        return new StringBuilder("DataUri{contentType='").append(this.contentType).append("', base64=").append(this.base64).append(", data='").append(this.data).append("'}").toString();
    }
}
