/*
 * Wraps an HTTP response body stream and counts the bytes actually delivered. When the underlying
 * stream reports end of stream, it compares that count with the Content-Length header and raises
 * an IOException if the body arrived short.
 */
package app.net2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.http.RequestHolder;

public final class ContentLengthCheckingStream extends FilterInputStream {
    public final RequestHolder connection;
    public long bytesRead = 0;

    public ContentLengthCheckingStream(RequestHolder connection, InputStream inputStream) {
        super(inputStream);
        this.connection = connection;
    }

    public final void checkContentLength() throws IOException {
        // A non-numeric header value makes Long.parseLong throw NumberFormatException.
        String contentLengthHeader = ((HttpURLConnection) connection.urlConnection).getHeaderField("Content-Length");
        long contentLength = contentLengthHeader == null ? -1 : Long.parseLong(contentLengthHeader);

        // The check is skipped when there is no header, when nothing was read, or when enough was
        // read. For example, a header of 100 with 40 bytes read throws.
        if (contentLength == -1 || bytesRead == 0L || bytesRead >= contentLength) {
            return;
        }

        throw new IOException("Connection closed prematurely: bytesRead = " + bytesRead + ", Content-Length = " + contentLength);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = in.read(bArr, i, i2);
        if (read == -1) {
            // The length check runs only at end of stream, never on a partial read.
            checkContentLength();
        } else {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public final int read() throws IOException {
        int read = in.read();
        if (read == -1) {
            checkContentLength();
        } else {
            bytesRead += 1;
        }
        return read;
    }
}
