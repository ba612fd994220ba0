/*
 * Request client that hands its builder straight to the base client. Its static block reads
 * ClientInfo.code, which loads that class first.
 */
package mediaupload;

import clientinfo.ClientInfo;

public final class MediaClient extends clients.RequestBase {
    static {
        int first = ClientInfo.code;
        int second = ClientInfo.code;
    }

    public MediaClient(requests.Builder builder) {
        super(builder);
    }
}
