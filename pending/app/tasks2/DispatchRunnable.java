/*
 * Runs one of many small callbacks through a single Runnable: the int type chosen at construction
 * decides which branch of run executes, and primary and secondary hold that branch's two operands,
 * cast to whatever the branch expects. The branches cover billing timeouts and results, draining
 * event and task queues, text-field watcher cleanup, loader result delivery, file deletion, dialog
 * and toast updates, and service connection handling. refreshMarker is reached only through type
 * 22. Type 23 alone writes back to its own fields: it replaces primary with each next task so the
 * same instance can be dispatched again.
 */
package app.tasks2;


import kotlin.coroutines.EmptyCoroutineContext;

import app.state.ImageViewHolder;
import app.state.FrameTask;

import app.pills.PillsDelayedAction;
import app.pills.PillsAnimationState;

import app.common2.MultiHolder;
import app.common2.HashCombiner;

import app.parcel.EmptyParcelC;

import app.parcel2.BundleSlot;

import app.task.TaskState;

import app.loader.TaskLoader;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.y0_2;
import androidx.lifecycle.MutableLiveData;

import app.config.ConfigException;

import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity;
import com.mitevel.mitevel.UseCase.payment.AcknowledgeResponse;
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback;
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.v_2;

import app.threading.ThreadChecker;
import app.media.MediaWatcher;
import app.dialog.AlertDialogWrapper;
import app.dialog.AlertDialogBuilder;
import app.font.FontCallback;

import app.text.TextHolder;
import app.text.WatcherHolder;
import app.text.AutoCompleteWatcher;
import app.text.AutoCompleteState;
import app.text.EmptyParcelD;

import app.callbacks3.TextChangeWatcher;

import app.queue.DispatchQueue;
import app.queue.DispatchSupport;

import app.stream.EventDispatcher;
import app.event.Event;

import graphics.GraphicsError;

import app.continuation.Continuation2;

import app.billing.BillingClient;
import app.billing.BillingResult;
import app.billing.BillingConstants;

import app.dispatch.DispatchConsumer;
import app.recorder.RecorderCallback;
import app.indexed.IndexedRunnable;

import app.result.TaskResult;

import app.errors.ErrorCodeException;
import app.errors.ResolutionException;

import app.rows.RowHolder;
import app.rowsimpl.RowState;
import app.rowsimpl.RowPresenter;
import app.rowsimpl.RowStyle;

import app.marker.Marker;
import app.marker.MarkerBuilder;

import app.geometry.Offset;

import app.shadow.Shadow;

import io.realm.G_2;
import io.realm.log.RealmLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlinx.coroutines.F_2;
import kotlinx.coroutines.c0_2;

/**
 * The operand fields are untyped, so a type paired with operands of the wrong classes fails only
 * when run executes, with a ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Any value without its own case, including 29 and negatives, runs the default branch, which
     * reports a product-details timeout.
     */
    public final int type;

    /**
     * Case 23 overwrites this with each task it pulls from the queue, so a re-dispatched instance
     * resumes with the next pending task instead of the first one.
     */
    public Object primary;

    public Object secondary;

    /**
     * Type 8 casts primary to Bitmap and secondary to ImageViewHolder, so both must be assigned
     * before run.
     */
    public DispatchRunnable() {
        this.type = 8;
    }

    public DispatchRunnable(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is not stored, and secondary comes before primary here, the reverse of the
     * three-argument constructor.
     */
    public DispatchRunnable(Object secondary, Object primary, boolean flag, int type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 10 writes primary into the activity's status view, so primary must be assigned to the
     * status string before run.
     */
    public DispatchRunnable(CHFilePickerActivity activity) {
        this.type = 10;
        this.secondary = activity;
    }

    /**
     * Builds a Marker labelled with the row's text, sized from the presenter's style (enabled or
     * disabled variant), and posts a FrameTask for it on the presenter's handler. Case 22 calls
     * this and swallows anything it throws.
     */
    public void refreshMarker() {
        RowHolder item = (RowHolder) this.primary;
        RowState state = (RowState) item;
        boolean enabled = state.enabled;
        RowPresenter presenter = (RowPresenter) this.secondary;
        String name = state.label;
        Marker marker;

        if (enabled) {
            presenter.getClass();
            final RowStyle style = (RowStyle) presenter.state.style;
            // Size falls back when the primary size is unset: size 0 with fallback 24 gives 24; if
            // both are 0, builder.size keeps the builder's own default.
            int iconRes = style.size;
            if (iconRes == 0) {
                iconRes = style.fallback;
            }
            final int size = iconRes;
            final int defaultFlag = Marker.defaultFlag;
            final MarkerBuilder builder = new MarkerBuilder(name);
            // Only the enabled variant sets style 1; the disabled one leaves the builder's style
            // alone but may add a shadow offset.
            builder.radius = 44f;
            builder.style = 1;
            if (size != 0) {
                builder.size = size;
            }
            marker = new Marker(builder);
        } else {
            presenter.getClass();
            final RowStyle style2 = (RowStyle) presenter.state.style;
            Shadow shadow = style2.shadow;
            if (shadow == null) {
                shadow = null;
            }
            int iconRes = style2.disabledSize;
            if (iconRes == 0) {
                iconRes = style2.fallback;
            }
            final int size = iconRes;
            final int defaultFlag = Marker.defaultFlag;
            final MarkerBuilder builder2 = new MarkerBuilder(name);
            builder2.radius = 44f;
            // The shadow's dx and dy become the marker's offset; without a shadow in the style no
            // offset is set.
            if (shadow != null) {
                builder2.shadow = new Offset(shadow.dx, shadow.dy);
            }
            if (size != 0) {
                builder2.size = size;
            }
            marker = new Marker(builder2);
        }
        // Posting at the current uptime lets the task run as soon as the handler reaches it, and
        // using the row item as the token lets callbacks for that item be removed by token later.
        final FrameTask frameTask = new FrameTask(presenter, item, marker, 20, false);
        presenter.handler.postAtTime(frameTask, item, SystemClock.uptimeMillis());
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                // Timeout path for a product-details query: the client is sent code 7 with the
                // async-timeout reason, then the callback gets the fallback result with empty
                // details, so the caller always receives a response.
                final o1_2 reason = o1_2.EXECUTE_ASYNC_TIMEOUT;
                final BillingResult result = BillingConstants.fallbackResult;

                BillingClient billingClient2 = (BillingClient) this.primary;
                billingClient2.sendResult(7, reason, result);
                final p_2 emptyList = com.google.android.gms.internal.play_billing.r_2.c;
                final v_2 emptyMap = v_2.f;
                final com.google.firebase.sessions.l_2 details = new com.google.firebase.sessions.l_2(emptyMap, emptyMap);
                ((ProductDetailsCallback) this.secondary).onProductDetailsResponse(result, details);
                return;
            }
            case 28: {
                // Only a future still running is cancelled, with interruption, and only then does
                // the optional timeout runnable in secondary run; a finished or already cancelled
                // future leaves both untouched.
                final Future future = (Future) this.primary;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    final int loggerState = com.google.android.gms.internal.play_billing.t_2.a;
                    Log.isLoggable("BillingClient", 5);
                    final Runnable onTimeout = (Runnable) this.secondary;
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 27: {
                // Forwards the billing result with a null purchase list to the registered
                // purchases listener; when none is registered the result is dropped.
                BillingClient billingClient3 = (BillingClient) this.primary;
                final BillingResult billingResult = (BillingResult) this.secondary;
                if ((PurchaseUpdateHandler) billingClient3.listenerHolder.purchasesListener != null) {
                    ((PurchaseUpdateHandler) billingClient3.listenerHolder.purchasesListener).onPurchasesUpdated(billingResult, null);
                } else {
                    final int loggerState = com.google.android.gms.internal.play_billing.t_2.a;
                    Log.isLoggable("BillingClient", 5);
                }
                return;
            }
            case 26: {
                // Timeout for an acknowledge call, handled like the default branch but reporting
                // code 3 and answering the AcknowledgeResponse with the fallback result.
                final o1_2 reason = o1_2.EXECUTE_ASYNC_TIMEOUT;
                final BillingResult result = BillingConstants.fallbackResult;

                BillingClient billingClient2 = (BillingClient) this.primary;
                billingClient2.sendResult(3, reason, result);
                ((AcknowledgeResponse) this.secondary).onAcknowledgeResult(result);
                return;
            }
            case 25: {
                // Drains the queue in primary on this thread, passing each polled event to the
                // dispatcher until poll returns null.
                final EventDispatcher eventDispatcher = (EventDispatcher) this.secondary;
                // The bound is never meant to be reached; the loop ends when the queue is empty.
                for (int i2 = 0; i2 < Integer.MAX_VALUE; i2++) {
                    try {
                        final Event event = (Event) ((AbstractQueue) this.primary).poll();
                        if (event == null) {
                            return;
                        }
                        try {
                            eventDispatcher.dispatch(event);
                        } catch (final Exception ignored) {
                            // a failing event does not stop the remaining ones
                        } catch (final Throwable fatal) {
                            throw fatal;
                        }
                    } catch (final Exception ex) {
                        final Iterator iterator = Collections.unmodifiableList((ArrayList) eventDispatcher.listeners).iterator();
                        // If polling itself throws and the dispatcher has no listeners, draining
                        // stops quietly.
                        if (!iterator.hasNext()) {
                            return;
                        }
                        if (iterator.next() == null) {
                            new GraphicsError(ex);
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
            case 24: {
                // Resumes the continuation taken from primary with a failed result whose exception
                // is the Throwable in secondary.
                final Continuation2 continuation2 = kotlin.coroutines.intrinsics.h_2.b((retrofit2.t_2) this.primary);
                final PillsAnimationState companion = PillsDelayedAction.Companion;
                continuation2.resumeWith(kotlin.ResultKt.createFailure((Throwable) this.secondary));
                return;
            }
            case 23: {
                // Runs the first task, then keeps taking tasks from the DispatchQueue and running
                // them on this same thread; a throwing task is caught so later tasks still run.
                int dispatchedInRow = 0;
                try {
                    while (true) {
                        try {
                            ((Runnable) this.primary).run();
                        } catch (final Throwable exception2) {
                            F_2.t(EmptyCoroutineContext.INSTANCE, exception2);
                        }

                        final Runnable nextTask = ((DispatchQueue) this.secondary).nextTask();
                        if (nextTask == null) {
                            return;
                        }
                        this.primary = nextTask;

                        // after 16 tasks in a row, hand the rest back to the dispatcher if it wants it
                        if (++dispatchedInRow >= 16) {
                            final DispatchQueue dispatchQueue = (DispatchQueue) this.secondary;
                            if (DispatchSupport.isDispatchNeeded(dispatchQueue.dispatcher, dispatchQueue)) {
                                final DispatchQueue queue = (DispatchQueue) this.secondary;
                                DispatchSupport.dispatch(queue.dispatcher, queue, this);
                                return;
                            }
                        }
                    }
                } catch (final Throwable failure) {
                    final DispatchQueue dispatchQueue2 = (DispatchQueue) this.secondary;
                    synchronized (dispatchQueue2.lock) {
                        DispatchQueue.counterUpdater.decrementAndGet(dispatchQueue2);
                    }
                    throw failure;
                }
            }
            case 22:
                try {
                    // Any failure while building or posting the marker is swallowed, so a bad row
                    // never propagates out of the handler.
                    refreshMarker();
                    return;
                } catch (final Throwable ex2) {
                    ((RowPresenter) this.secondary).state.getClass();
                    String label = ((RowHolder) this.primary).label;
                    return;
                }
            case 21:
                ((DispatchConsumer) this.primary).accept(this.secondary);
                return;
            case 20: {
                // Delivers the loaded Typeface only when a callback is present; otherwise the font
                // is dropped.
                FontCallback callback = (FontCallback) ((com.google.android.gms.internal.fido.b_2) this.primary).b;
                if (callback != null) {
                    callback.onFontLoaded((Typeface) this.secondary);
                }
                return;
            }
            case 19: {
                // Detaches the owner's watcher from the field in primary; cases 18 and 16 do the
                // same for their owners' watchers.
                final AutoCompleteWatcher watcher2 = ((EmptyParcelD) ((TextHolder) this.secondary).owner).watcher;
                ((EditText) this.primary).removeTextChangedListener(watcher2);
                return;
            }
            case 18: {
                final AutoCompleteWatcher watcher3 = ((AutoCompleteState) ((TextHolder) this.secondary).owner).watcher;
                ((AutoCompleteTextView) this.primary).removeTextChangedListener(watcher3);
                return;
            }
            case 17: {
                // updatePopup runs before lastPopupShowing is overwritten, so during that call the
                // field still holds the previous popup state.
                final boolean popupShowing = ((AutoCompleteTextView) this.primary).isPopupShowing();
                final AutoCompleteWatcher autoCompleteWatcher2 = (AutoCompleteWatcher) this.secondary;
                ((AutoCompleteState) autoCompleteWatcher2.state).updatePopup(popupShowing);
                ((AutoCompleteState) autoCompleteWatcher2.state).lastPopupShowing = popupShowing;
                return;
            }
            case 16: {
                final TextHolder holder = (TextHolder) this.secondary;
                final TextChangeWatcher callback2 = ((WatcherHolder) holder.owner).watcher;
                ((EditText) this.primary).removeTextChangedListener(callback2);
                ((WatcherHolder) holder.owner).setListening(true);
                return;
            }
            case 15: {
                final c0_2 continuation = (c0_2) this.primary;
                final Unit a2 = Unit.INSTANCE;
                ((kotlinx.coroutines.l_2) this.secondary).C(continuation, a2);
                return;
            }
            case 14: {
                G_2 associate = (G_2) this.primary;

                // Only the main file's deletion decides the result: it stays true when that file
                // is absent or deleted. Failures on the temporary files, folder or note file are
                // logged but do not change it.
                boolean deleted = true;

                // Paths used: the folder named by b plus ".management" under a, the file at path
                // c, and c with the ".note" suffix.
                final String concat = new StringBuilder().append(associate.b).append(".management").toString();
                final File parent = associate.a;

                final File file = new File(parent, concat);
                final File file2 = new File(associate.c);
                final File a3 = new File(HashCombiner.withSuffix(associate.c, ".note"));

                // listFiles returns null when the folder is missing or not a directory, so the
                // loop is skipped; only direct children are deleted, and a child that cannot be
                // deleted is logged.
                final File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (final File file4 : listFiles) {
                        if (!file4.delete()) {
                            final Locale english2 = Locale.ENGLISH;
                            RealmLog.c("Realm temporary file at " + file4.getAbsolutePath() + " cannot be deleted");
                        }
                    }
                }
                if (file.exists() && !file.delete()) {
                    final Locale english3 = Locale.ENGLISH;
                    RealmLog.c("Realm temporary folder at " + file.getAbsolutePath() + " cannot be deleted");
                }
                if (file2.exists() && !(deleted = file2.delete())) {
                    final Locale english4 = Locale.ENGLISH;
                    RealmLog.c("Realm file at " + file2.getAbsolutePath() + " cannot be deleted");
                }
                if (a3.exists() && !a3.delete()) {
                    final Locale english11 = Locale.ENGLISH;
                    RealmLog.c(".note file at " + a3.getAbsolutePath() + " cannot be deleted");
                }

                ((AtomicBoolean) this.secondary).set(deleted);
                return;
            }
            case 13: {
                // Checks that it runs on the main thread before setting the flag, then marks the
                // session ready, removes the draw listener in primary from the watched view and
                // clears pending work.
                ConfigException instance = ConfigException.instance();
                instance.getClass();
                ThreadChecker.checkMainThread();
                instance.flag.set(true);
                ((MediaWatcher) this.secondary).session.ready = true;
                final View view = ((MediaWatcher) this.secondary).view;
                final MediaWatcher drawListener = (MediaWatcher) this.primary;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((MediaWatcher) this.secondary).session.pending.clear();
                return;
            }
            case 12: {
                // Focuses the dialog's input field first, then asks the input method manager to
                // show the soft keyboard for it with the implicit flag 1; nothing is shown when
                // the service lookup returns null.
                final AlertDialogWrapper dialog = (AlertDialogWrapper) this.primary;
                dialog.input.requestFocus();
                InputMethodManager systemService = (InputMethodManager) ((AlertDialogBuilder) this.secondary).context.getSystemService("input_method");
                if (systemService != null) {
                    systemService.showSoftInput(dialog.input, 1);
                }
                return;
            }
            case 11: {
                final String[] permissions = CHFilePickerActivity.PERMISSIONS;

                final CHFilePickerActivity activity = (CHFilePickerActivity) this.secondary;
                // The progress indicator is hidden before the error is handled. Error-code
                // failures show a Google Play services error dialog with request code 1002,
                // resolvable ones launch their resolution intent with request code 1001, and any
                // other error shows a toast and finishes the activity.
                activity.hideProgress();
                final TaskResult taskResult = (TaskResult) this.primary;
                final Exception exception4 = taskResult.exception;
                if (exception4 instanceof ErrorCodeException) {
                    final int errorCode = ((ErrorCodeException) exception4).getErrorCode();
                    GoogleApiAvailability.d.getErrorDialog(activity, errorCode, 1002, null).show();
                } else if (exception4 instanceof ResolutionException) {
                    activity.startActivityForResult(((ResolutionException) exception4).getResolution().getIntent(), 1001);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "The following error occurred:\n" + taskResult.exception.getMessage(), 0).show();
                    activity.finish();
                }
                return;
            }
            case 10:
                ((CHFilePickerActivity) this.secondary).statusView.setText((String) this.primary);
                return;
            case 9: {
                // Shows a short toast naming the selected source, using the Context in primary.
                final String concat2 = "Connecting to " + ((CHFilePickerActivity) this.secondary).selectedSource.node.displayName + " ...";
                Toast.makeText((Context) this.primary, concat2, 0).show();
                return;
            }
            case 8: {
                final ImageViewHolder holder2 = (ImageViewHolder) this.secondary;
                // Sets the bitmap and then enables bounds adjustment so the view sizes to the
                // image's aspect ratio.
                ImageViewHolder.getView(holder2).setCCAImageBitmap((Bitmap) this.primary);
                ImageViewHolder.getView(holder2).setAdjustViewBounds(true);
                return;
            }
            case 7: {
                // Completes a loader task. A cancelled task, or one no longer active, only
                // releases the loader when it is the task being cancelled, which lets the pending
                // task start. The active, non-cancelled task of a loader that is not abandoned
                // clears activeTask and publishes the result. All paths end with status 3.
                final TaskState task = (TaskState) this.secondary;
                final Object result = this.primary;
                if (task.cancelled.get()) {
                    final TaskLoader loader = task.loader;
                    if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    final TaskLoader loader = task.loader;
                    if (loader.activeTask != task) {
                        if (loader.cancellingTask == task) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else if (!loader.abandoned) {
                        SystemClock.uptimeMillis();
                        loader.activeTask = null;
                        final MutableLiveData resultData = loader.result;
                        if (resultData != null) {
                            // deliver directly on the main thread, post otherwise
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                resultData.j(result);
                            } else {
                                resultData.k(result);
                            }
                        }
                    }
                }
                task.status = 3;
                return;
            }
            case 6: {
                final y0_2 diffResult = (y0_2) this.secondary;
                final androidx.recyclerview.widget.g_2 differ = (androidx.recyclerview.widget.g_2) diffResult.g;
                // When the differ's counter no longer matches the one stored with this result, the
                // result is stale and nothing is applied or reported.
                if (differ.g != diffResult.c) {
                    return;
                }
                // The new list is stored and exposed as an unmodifiable view before the callback
                // and the follow-up runnable run, so both see the updated list.
                differ.f = Collections.unmodifiableList(differ.e = diffResult.e);
                ((RecorderCallback) this.primary).onResult(differ.a);
                differ.a((IndexedRunnable) diffResult.f);
                return;
            }
            case 5:
                try {
                    // Invokes the reflective stop method with the token in secondary, false and
                    // the recreation reason string. When that method is absent, the alternate
                    // method is invoked without the reason string.
                    final Method stopMethod = androidx.core.app.d_2.d;
                    final Object token = this.secondary;
                    final Object target = this.primary;
                    if (stopMethod != null) {
                        stopMethod.invoke(target, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.d_2.e.invoke(target, token, Boolean.FALSE);
                    }
                } catch (final RuntimeException ex3) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed like every other
                    // failure here.
                    if (ex3.getClass() == RuntimeException.class && ex3.getMessage() != null
                            && ex3.getMessage().startsWith("Unable to stop")) {
                        throw ex3;
                    }
                } catch (final Throwable ignored) {
                    // any other reflection failure is ignored
                }
                return;
            case 4:
                ((Application) this.primary).unregisterActivityLifecycleCallbacks((androidx.core.app.c_2) this.secondary);
                return;
            case 3:
                ((androidx.core.app.c_2) this.primary).b = this.secondary;
                return;
            case 2:
                // Hands the slot in primary to the EmptyParcelC in secondary through its static
                // dispatch.
                EmptyParcelC.dispatch((EmptyParcelC) this.secondary, (BundleSlot) this.primary);
                return;
            case 1: {
                // Timeout for a pending request: under the holder's monitor the request with this
                // id is removed and failed with a timeout RequestException, followed by cleanup.
                // If it is already gone, for example because it was answered, nothing happens.
                final ConfigHolder configHolder = (ConfigHolder) this.primary;
                final int requestId = ((BundleParcel) this.secondary).id;
                synchronized (configHolder) {
                    final BundleParcel bundleParcel2 = (BundleParcel) configHolder.pending.get(requestId);
                    if (bundleParcel2 != null) {
                        configHolder.pending.remove(requestId);
                        bundleParcel2.complete(new RequestException("Timed out waiting for response", null, 0));
                        configHolder.cleanup();
                    }
                }
                return;
            }
            case 0: {
                // Handles a service connection under the holder's monitor. A null binder fails the
                // connection with a message. Otherwise the binder is wrapped as the service, state
                // becomes 2 and a ConnectTask with argument 1 is queued on the holder's executor.
                final ConfigHolder configHolder = (ConfigHolder) this.primary;
                final IBinder binder = (IBinder) this.secondary;
                synchronized (configHolder) {
                    if (binder == null) {
                        configHolder.fail(0, "Null service connection");
                    } else {
                        try {
                            // keeps the RemoteException handler valid
                            if (false) {
                                throw (RemoteException) null;
                            }
                            configHolder.service = new MultiHolder(binder);
                        } catch (final RemoteException ex4) {
                            configHolder.fail(0, ex4.getMessage());
                            return;
                        }
                        configHolder.state = 2;
                        ((ScheduledExecutorService) configHolder.executors.executor).execute(new ConnectTask(configHolder, 1));
                    }
                }
                return;
            }
        }
    }
}
