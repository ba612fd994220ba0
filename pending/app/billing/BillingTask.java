/*
 * Bundles several unrelated jobs into one Runnable, and kind picks which branch run() takes: a
 * billing timeout report, delivery of a billing result to a listener, a two-stage drawable load, a
 * drawable invalidation, or a fixed sequence of collectors. The drawable load runs in two stages:
 * kind 3 opens and decodes a PendingDrawable's destination, then posts a kind 2 task carrying
 * itself and the drawable to the loader's handler. Kind 2 completes only if the request is still
 * in the loader's requests map. The fields are final and set once, so whoever builds the task must
 * put into arg and owner exactly the types its kind casts them to.
 */
package app.billing;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;

import com.mitevel.mitevel.Utils.BillingV2.PurchasesQueryCallback;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.v_2;

import imageloader.DrawableLoader;
import imageloader.DrawableRefresher;
import imageloader.PendingDrawable;
import imageloader.StreamDecoder;
import imagescheme.SchemeOpener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.Future;

import unnamed.AuxiliaryCollector;
import unnamed.CollectionTracker;
import unnamed.CollectorRegistry;
import unnamed.CoreCollector;
import unnamed.ExtraCollector;
import unnamed.KeyguardStatus;
import unnamed.PrimaryCollector;
import unnamed.PrimaryInitTask;
import unnamed.StatusKey;
import unnamed.SupplementalCollector;
import unnamed.TaskResult;
import unnamed.TaskRunner;

/**
 * Runnable shared by several callers; {@link #kind} selects the work done in {@link #run()}.
 */
public final class BillingTask implements Runnable {
    /**
     * Any value other than 0 to 4, negatives included, falls to the default branch and runs the
     * collector sequence.
     */
    public final int kind;
    /**
     * The meaning depends on kind: a BillingClientImpl, a result holder, a PendingDrawable, a
     * Drawable or a CollectorRegistry.
     */
    public final Object arg;
    public final Object owner;

    /**
     * Takes kind first, then arg, then owner; the other constructor uses a different order, so
     * mixing them up swaps arg and owner silently.
     */
    public BillingTask(int i, Object billingClientImpl, Object purchasesQueryCallback) {
        this.kind = i;
        this.arg = billingClientImpl;
        this.owner = purchasesQueryCallback;
    }

    /**
     * Takes owner first, then the drawable as arg, then kind last; case 3 builds its kind 2
     * follow-up this way.
     */
    public BillingTask(Object bitmapPickerViewHolder, Drawable bitmap, int i) {
        this.kind = i;
        this.owner = bitmapPickerViewHolder;
        this.arg = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Logs failure code 9 with the timeout reason and the TIMEOUT result, then hands that
            // same result and v_2.f to the purchases callback, so the callback still receives an
            // answer.
            case 0:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.arg;
                o1_2 reason = o1_2.EXECUTE_ASYNC_TIMEOUT;
                ConfigCrypto timeoutResult = BillingResults.TIMEOUT;
                billingClientImpl.logBillingFailure(9, reason, timeoutResult);
                com.google.android.gms.internal.play_billing.p_2 unused = com.google.android.gms.internal.play_billing.r_2.c;
                ((PurchasesQueryCallback) this.owner).handlePurchases(timeoutResult, v_2.f);
                return;
            // Hands the result in owner to the listener of the BillingClientImpl held in tab2.d;
            // if the listener throws, t_2.h is called with the BillingClient tag and run() returns
            // normally.
            case 1:
                retrofit2.v_2 tab2 = (retrofit2.v_2) this.arg;
                ConfigCrypto tab1 = (ConfigCrypto) this.owner;
                try {
                    ((BillingClientImpl) tab2.d).resultListener.onResult(tab1);
                    return;
                } catch (Throwable e) {
                    com.google.android.gms.internal.play_billing.t_2.h("BillingClient");
                    return;
                }
            case 2:
                // owner is the load task (kind 3) that produced this result
                BillingTask loadTask = (BillingTask) this.owner;
                HashMap hashMap = ((DrawableLoader) loadTask.owner).requests;
                PendingDrawable pendingDrawable = (PendingDrawable) loadTask.arg;
                // The remove is also the check: if the PendingDrawable has no entry in requests,
                // the result is dropped and the drawable is left untouched.
                if (((Future) hashMap.remove(pendingDrawable)) == null) {
                    return;
                }
                Drawable drawable = (Drawable) this.arg;
                // A null drawable from a failed load, or a PendingDrawable that no longer has a
                // callback, ends here with the request already removed but no result set.
                if (drawable != null) {
                    if (pendingDrawable.getCallback() != null) {
                        pendingDrawable.setResult(drawable);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DrawableLoader loader = (DrawableLoader) this.owner;
                PendingDrawable target = (PendingDrawable) this.arg;
                String destination = target.destination;
                Uri fromUri = Uri.parse(destination);
                Drawable tabContent = null;
                try {
                    String scheme = fromUri.getScheme();
                    // A destination with no scheme, such as "photo.png", fails here; the catch
                    // below swallows it and leaves tabContent null.
                    if (scheme == null || scheme.length() == 0) {
                        throw new IllegalStateException("No scheme is found: " + destination);
                    }
                    SchemeOpener schemeOpener = (SchemeOpener) loader.schemeOpeners.get(scheme);
                    if (schemeOpener == null) {
                        throw new IllegalStateException("No scheme-handler is found: " + destination);
                    }
                    retrofit2.v_2 opened = schemeOpener.open(destination);
                    String contentType = (String) opened.c;
                    InputStream stream = (InputStream) opened.d;
                    try {
                        // When no decoder is registered for the content type, the loader's
                        // defaultDecoder is used; the load fails only if that is also null.
                        StreamDecoder decoder = (StreamDecoder) loader.decoders.get(contentType);
                        if (decoder == null) {
                            decoder = loader.defaultDecoder;
                        }
                        if (decoder == null) {
                            throw new IllegalStateException("No media-decoder is found: " + destination);
                        }
                        tabContent = decoder.decode(stream);
                    } finally {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                } catch (Throwable th) {
                    // A failed load leaves the result empty.
                }
                // If the drawable has no bounds or empty ones, it is given its intrinsic size: a
                // 48x32 image gets Rect(0, 0, 48, 32). A drawable whose intrinsic size is -1 ends
                // up with an empty rect.
                if (tabContent != null) {
                    Rect bounds = tabContent.getBounds();
                    if (bounds == null || bounds.isEmpty()) {
                        int w = tabContent.getIntrinsicWidth();
                        int h = tabContent.getIntrinsicHeight();
                        tabContent.setBounds(new Rect(0, 0, w, h));
                    }
                }
                // Posts the follow-up even when tabContent is null, so case 2 still clears the
                // request. It is posted at the current uptime with target as the token, so the
                // handler can remove pending callbacks for that request by token.
                loader.handler.postAtTime(new BillingTask(this, tabContent, 2), target, SystemClock.uptimeMillis());
                return;
            case 4:
                ((DrawableRefresher) this.owner).invalidateDrawable((Drawable) this.arg);
                return;
            // Expects arg to be a CollectorRegistry and owner a Context; the steps below run in
            // this fixed order.
            default:
                // Runs each collector in turn and records its outcome.
                CollectorRegistry registry = (CollectorRegistry) this.arg;
                PrimaryCollector primaryCollector = registry.primaryCollector;
                Context context = (Context) this.owner;
                // The assignment inside the argument runs first, so initResult is already stored
                // when handleInitResult sees it.
                primaryCollector.handleInitResult(primaryCollector.initResult = TaskRunner.run(new PrimaryInitTask(primaryCollector, context, 0)));

                CoreCollector coreCollector = registry.coreCollector;
                // Each of the four collectors follows the same pattern: run its task, record the
                // start with a counter, submit the result, then record success and failure. Each
                // collector's task is built with its own kind number.
                TaskResult coreResult = TaskRunner.run(new com.braintreepayments.api.J0_2(15, coreCollector, context));
                CollectionTracker coreTracker = coreCollector.tracker;
                com.google.android.gms.internal.fido.b_2 coreCounters = coreTracker.counters;
                // counters.m() is called again for the start, success and failure records rather
                // than being read once.
                coreTracker.recordStart(coreCounters.m());
                boolean coreSucceeded = coreResult.succeeded();
                // Only the core collector stores the COLLECTED flag.
                coreCollector.flags.put(StatusKey.COLLECTED, coreSucceeded);
                byte[] coreEncoded = {};
                CoreCollector.decode(coreEncoded, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                coreCollector.submit(new String(coreEncoded, charset).intern(), coreResult);
                // The success and failure checks are independent: if both return true, both
                // records are made; if neither does, only the start and the submit happen.
                if (coreResult.succeeded()) {
                    byte[] encoded = {};
                    CoreCollector.decode(encoded, new byte[]{});
                    String text = new String(encoded, charset).intern();
                    coreCollector.recordSuccess(coreCounters.m(), text);
                }
                if (coreResult.failed()) {
                    Integer counter = coreCounters.m();
                    byte[] encoded = {};
                    CoreCollector.decode(encoded, new byte[]{});
                    coreTracker.recordFailure(counter, new String(encoded, charset).intern());
                }

                // The setup step starts only after the core collector has finished its records.
                registry.setupStep.start(context);
                KeyguardStatus keyguardStatus = registry.keyguardStatus;
                // When keyguardStatus is null, the update is skipped. Otherwise it receives
                // KeyguardManager.isDeviceSecure(), which is true when a PIN, pattern or password
                // protects the device.
                if (keyguardStatus != null) {
                    keyguardStatus.update(((KeyguardManager) keyguardStatus.holder.service).isDeviceSecure());
                }

                ExtraCollector extraCollector = registry.extraCollector;
                TaskResult extraResult = TaskRunner.run(new com.braintreepayments.api.J0_2(16, extraCollector, context));
                CollectionTracker extraTracker = extraCollector.tracker;
                // Unlike the core collector, this one submits before it reads succeeded() and sets
                // no flag; its counter comes from z().
                extraTracker.recordStart(extraTracker.counters.z());
                byte[] extraEncoded = {};
                ExtraCollector.decode(extraEncoded, new byte[]{});
                extraCollector.submit(new String(extraEncoded, charset).intern(), extraResult);
                boolean extraSucceeded = extraResult.succeeded();
                com.google.android.gms.internal.fido.b_2 extraCounters = extraTracker.counters;
                if (extraSucceeded) {
                    byte[] encoded = {};
                    ExtraCollector.decode(encoded, new byte[]{});
                    String text = new String(encoded, charset).intern();
                    extraCollector.recordSuccess(extraCounters.z(), text);
                }
                if (extraResult.failed()) {
                    Integer counter = extraCounters.z();
                    byte[] encoded = {};
                    ExtraCollector.decode(encoded, new byte[]{});
                    extraTracker.recordFailure(counter, new String(encoded, charset).intern());
                }

                AuxiliaryCollector auxiliaryCollector = registry.auxiliaryCollector;
                TaskResult auxiliaryResult = TaskRunner.run(new com.braintreepayments.api.J0_2(20, auxiliaryCollector, context));
                CollectionTracker auxiliaryTracker = auxiliaryCollector.tracker;
                // Same pattern as above, with the counter taken from l().
                auxiliaryTracker.recordStart(auxiliaryTracker.counters.l());
                byte[] auxiliaryEncoded = {};
                AuxiliaryCollector.decode(auxiliaryEncoded, new byte[]{});
                auxiliaryCollector.submit(new String(auxiliaryEncoded, charset).intern(), auxiliaryResult);
                boolean auxiliarySucceeded = auxiliaryResult.succeeded();
                com.google.android.gms.internal.fido.b_2 auxiliaryCounters = auxiliaryTracker.counters;
                if (auxiliarySucceeded) {
                    byte[] encoded = {};
                    AuxiliaryCollector.decode(encoded, new byte[]{});
                    String text = new String(encoded, charset).intern();
                    auxiliaryCollector.recordSuccess(auxiliaryCounters.l(), text);
                }
                if (auxiliaryResult.failed()) {
                    Integer counter = auxiliaryCounters.l();
                    byte[] encoded = {};
                    AuxiliaryCollector.decode(encoded, new byte[]{});
                    auxiliaryTracker.recordFailure(counter, new String(encoded, charset).intern());
                }

                SupplementalCollector supplementalCollector = registry.supplementalCollector;
                TaskResult supplementalResult = TaskRunner.run(new com.braintreepayments.api.J0_2(18, supplementalCollector, context));
                CollectionTracker supplementalTracker = supplementalCollector.tracker;
                // Same pattern as above, with the counter taken from u().
                supplementalTracker.recordStart(supplementalTracker.counters.u());
                byte[] supplementalEncoded = {};
                SupplementalCollector.decode(supplementalEncoded, new byte[]{});
                supplementalCollector.submit(new String(supplementalEncoded, charset).intern(), supplementalResult);
                boolean supplementalSucceeded = supplementalResult.succeeded();
                com.google.android.gms.internal.fido.b_2 supplementalCounters = supplementalTracker.counters;
                if (supplementalSucceeded) {
                    byte[] encoded = {};
                    SupplementalCollector.decode(encoded, new byte[]{});
                    String text = new String(encoded, charset).intern();
                    supplementalCollector.recordSuccess(supplementalCounters.u(), text);
                }
                if (supplementalResult.failed()) {
                    Integer counter = supplementalCounters.u();
                    byte[] encoded = {};
                    SupplementalCollector.decode(encoded, new byte[]{});
                    supplementalTracker.recordFailure(counter, new String(encoded, charset).intern());
                }

                // The follow-up, extra and finishing steps start only after all four collectors
                // have recorded their outcomes, with finishingStep launched last.
                registry.followUpStep.start(context);
                registry.extraStep.start(context);
                registry.finishingStep.launch(context);
                return;
        }
    }
}
