package app.pkginfo;

import java.io.IOException;

import org.json.JSONException;

/**
 * Supplies session and install identifiers. Both getters may fail with I/O or JSON errors.
 */
public interface IdProvider {
    String getSessionId() throws IOException, JSONException;

    String getInstallId() throws IOException, JSONException;

    Long getTimestamp();
}
