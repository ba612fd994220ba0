/*
 * Retrofit callback that, on HTTP 200, posts a string on the default EventBus chosen by
 * archiveType: "question" posts questionsArchivedSuccess and "document" posts
 * documentsArchivedSuccess. Any other type, any other status code and every failure post nothing.
 */
package app.callbacks2;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ArchiveCallback implements Callback {

    public String archiveType;

    public ArchiveCallback(final String archiveType) {
        this.archiveType = archiveType;
    }

    public ArchiveCallback() { }

    @Override
    public void onFailure(final Call call, final Throwable throwable) { }

    @Override
    public void onResponse(final Call call, final Response response) {
        switch (response.raw().code()) {
            case 200:
                // archiveType must be set before a 200 response arrives, because switching on a
                // null string throws NullPointerException.
                switch (this.archiveType) {
                    case "question":
                        EventBus.getDefault().post("questionsArchivedSuccess");
                        break;

                    case "document":
                        EventBus.getDefault().post("documentsArchivedSuccess");
                        break;
                }
                break;
        }
    }
}
