/*
 * Callback with two modes, fixed by which constructor ran. In kind 0, value is a content type: on
 * HTTP 200 it deletes the current user's CourseContentDO rows that match targetId, that type and
 * courseId 0, then posts a ScreenMessageEvent. In kind 1, value is a QAThread: on 200 or 204 it
 * flags the thread in memory and in the stored QuestionDO for targetId, then posts
 * "threadFlagged". Both modes write to Realm inside a transaction, and an exception cancels the
 * transaction while the event is still posted. Any other status code goes to the base callback.
 */
package app.callbacks2;

import de.greenrobot.event.EventBus;
import app.dispatch2.RealmManager;
import events.ScreenMessageEvent;

import com.mitevel.mitevel.API.Callbacks.BaseCallback;
import com.mitevel.mitevel.API.Models.QA.QAThread;
import com.mitevel.mitevel.Application.AppSession;
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO;
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

public final class ThreadFlagCallback extends BaseCallback {

    /**
     * 0 means content removal and 1 means thread flagging; only the constructors set it.
     */
    public final int kind;

    public final long targetId;

    /**
     * Holds a String in kind 0 and a QAThread in kind 1, and each branch casts it to its own type.
     */
    public final Comparable value;

    public ThreadFlagCallback(final long targetId,
                              final String errorMessage,
                              final String nonOkMessage,
                              final String contentType) {
        super(null, errorMessage, nonOkMessage);

        this.kind = 0;

        // The ScreenMessageEvent posted in kind 0 carries this null screen.
        this.screen = null;

        this.targetId = targetId;

        this.value = contentType;
    }

    public ThreadFlagCallback(final String message,
                              final QAThread thread,
                              final long questionId) {
        super("SelectQAOptionActivity", message, message);

        this.kind = 1;

        this.value = thread;

        this.targetId = questionId;
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (this.kind) {
            case 0:
                if (response.raw().code() == 200) {
                    // All the stores share the one Realm that RealmManager.initRealm opens.
                    final Realm realm = RealmManager.getInstance().getQuestionStore().realm;

                    // Any exception during the query or delete skips the commit and rolls back all
                    // deletions together.
                    try {
                        realm.beginTransaction();
                        final RealmQuery query = realm.where(CourseContentDO.class);
                        AppSession.getInstance().getClass();
                        // All four conditions must match, so rows whose courseId is not 0 are
                        // kept.
                        query.equalTo("userId", AppSession.getUserSession().getUserId())
                                .equalTo("contentTypeId", targetId)
                                .equalTo("contentType", (String) value)
                                .equalTo("courseId", 0L)
                                .findAll()
                                .deleteAllFromRealm();
                        realm.commitTransaction();
                    } catch (Exception ignore) {
                        realm.cancelTransaction();
                    }

                    // The message comes from a string resource read through the inherited context,
                    // and it is posted even if the delete was rolled back.
                    final String fileName = context.getString(2131952864);

                    EventBus.getDefault().post(new ScreenMessageEvent(screen, fileName));
                }
                else
                    super.onResponse(call, response);
                break;

            default:
                switch (response.raw().code()) {
                    case 200:
                    case 204:
                        final QAThread thread = (QAThread) value;
                        // The in-memory thread is flagged before the database work, so it stays
                        // flagged even if that work fails.
                        thread.setFlagged(true);

                        final long questionId = this.targetId;
                        final Realm realm = RealmManager.getInstance().getQuestionStore().realm;

                        try {
                            realm.beginTransaction();
                            final RealmQuery query = realm.where(QuestionDO.class);
                            query.equalTo("id", questionId);
                            AppSession.getInstance().getClass();
                            query.equalTo("userId", AppSession.getUserSession().getUserId());

                            // The flagged thread is either a top-level thread or one of its child threads
                            threadLoop:
                            for (final QAThreadDO threadDO : (Iterable<QAThreadDO>) ((QuestionDO) query.findFirst()).getThreads()) {
                                // A match among the top-level threads ends the search with a plain
                                // break.
                                if (thread.getThreadId() == threadDO.getId()) {
                                    threadDO.setFlagged(true);
                                    break;
                                }

                                // Child threads are searched only when their parent did not match,
                                // and a child match leaves both loops through the label. When
                                // nothing matches, the transaction commits with no change.
                                final Iterator iterator = threadDO.getChildThreads().iterator();
                                while (iterator.hasNext()) {
                                    final QAThreadDO childThread = (QAThreadDO) iterator.next();
                                    if (thread.getThreadId() == childThread.getId()) {
                                        childThread.setFlagged(true);
                                        break threadLoop;
                                    }
                                }
                            }

                            realm.commitTransaction();
                        } catch (Exception ignore) {
                            realm.cancelTransaction();
                        }

                        // Posted whether or not the stored copy was updated.
                        EventBus.getDefault().post("threadFlagged");
                        break;

                    default:
                        // Every other status code, including failures, goes to the base handling.
                        super.onResponse(call, response);
                }
                break;
        }
    }
}
