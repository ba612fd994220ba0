package app.pkginfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import app.bits.ComposeUtils;
import app.device.CheckConfig;
import app.math.IndexMath;
import app.notify.NotifyTask;
import app.ops.NegateOps;

import com.mitevel.falcon.PayloadWrapper;
import com.google.firebase.sessions.l_2;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.v_2;

import unnamed.AccessibilityStateMonitor;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AttachListener;
import unnamed.AuthSession;
import unnamed.DeviceFingerprint;
import unnamed.DeviceSecurityInfo;
import unnamed.DispatchTask;
import unnamed.SessionStore;

/**
 * A frame that hides its descendants from accessibility services. When a manager exists, it
 * registers with the process-wide AccessibilityStateMonitor while attached.
 */
public final class AccessibilityFrameLayout extends FrameLayout implements AttachListener {
    public final Handler mainHandler;

    public AccessibilityFrameLayout(Context context) {
        super(context);
        // This is bound to the main looper, so state posted from onAttachedToWindow runs on the UI
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        Context context2 = getContext();
        // Decodes data in place with key, then uses the result as the system service name.
        byte[] data = new byte[]{87, 116, -82, -55, -8, 63, -16, 18, 39, -103, -117, 85, -55};
        byte[] key = new byte[]{-63, -80, -97, 61, 55, -102, 75, 70, -81, 21, -31, -78, -58};
        short[] keyWords = null;
        short gs1 = 0;
        short gs2 = 0;
        int state1 = -1740520186;
        int state2 = 0;
        int i = 0;
        int n = 0;
        short sum = 0;
        // The states follow a fixed order. First four 16-bit key words are loaded, then data is
        // transformed in 4-byte blocks of 32 rounds each, then one last byte pass runs, then the
        // service lookup. The only exit is the return after the lookup.
        while (true) {
            switch (state1) {
                case -2143294076: {
                    state1 = i < n ? -1809249287 : 974072829;
                    break;
                }
                case -2038999444: {
                    int left = (short) ((gs1 << 4) + keyWords[2]) ^ gs1 + sum;
                    short keyWord3 = keyWords[3];
                    int negShift = -(gs1 >>> 5);
                    int either = negShift | keyWord3;
                    int right = either - negShift * 2 + (negShift ^ keyWord3 ^ either);
                    int delta = -NegateOps.apply(right | ~left, right - left);
                    gs2 = (short) ComposeUtils.compose(gs2, 3, -(IndexMath.mix(gs2, delta) | delta & 2), 1);
                    gs1 -= (short) ((gs2 << 4) + keyWords[0]) ^ (sum | gs2) - (~gs2 & 0x35 & sum) + ((gs2 | 0x35) & sum)
                            ^ (gs2 >>> 5) + keyWords[1];

                    state2++;
                    sum -= 40503;
                    state1 = 2093236949;
                    break;
                }
                case -1809249287: {
                    byte first = data[i];
                    gs1 = (short) ((data[(i & 1) * 2 + (i ^ 1)] & 0xff) << 8 | 255 - (first | 0xff) + first);
                    int negI = -i;
                    int orTwo = negI | 2;
                    gs2 = (short) (data[orTwo - negI * 2 + (negI ^ 2 ^ orTwo)] & 0xff | (data[i + 3] & 0xff) << 8);
                    sum = -14624;

                    state2 = 0;
                    state1 = 2093236949;
                    break;
                }
                case -1740520186: {
                    keyWords = new short[4];
                    i = 0;
                    state1 = 766056152;
                    break;
                }
                case -1489518479: {
                    keyWords[i] = (short) (key[(~i & 2) * (i & ~2) + (i & 2) * (i | 2)] & 0xff
                            ^ (key[i * 2 + 1] & 0xff) << 8);
                    i++;
                    state1 = 766056152;
                    break;
                }
                case -473033593: {
                    int negI = -i;
                    int mask = 0xfffffff3 | negI;
                    data[mask + 26 + (negI ^ 0xfffffff3 ^ mask)] = (byte) (data[13 - i] ^ key[i % 8]);
                    i = i - 1;
                    state1 = 1734050766;
                    break;
                }
                case 766056152: {
                    state1 = i < 4 ? -1489518479 : 998066383;
                    break;
                }
                case 974072829: {
                    i = 1;
                    state1 = 1734050766;
                    break;
                }
                // There are 13 data bytes and n = 12, so blocks start at 0, 4 and 8 and i + 3
                // never passes index 11. Byte 12 is touched only by the final pass.
                case 998066383: {
                    i = 0;
                    n = 12;
                    state1 = -2143294076;
                    break;
                }
                case 1314339506: {
                    // The data array is rewritten in place, so the decode must run exactly once
                    // before this lookup.
                    AccessibilityManager accessibilityManager = ((AccessibilityManager) context2.getSystemService(new String(data, StandardCharsets.UTF_8).intern()));

                    // This is set whether or not a manager is found, and it hides all descendants
                    // too.
                    setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

                    // Without a manager, monitor stays null and attach and detach do nothing.
                    if (accessibilityManager != null) {
                        Context monitorContext = getContext();
                        // Double-checked on the class lock, so the monitor and its client, session
                        // and config objects are built once per process and shared by every
                        // instance.
                        if (AccessibilityStateMonitor.instance == null) {
                            synchronized (AccessibilityStateMonitor.class) {
                                if (AccessibilityStateMonitor.instance == null) {
                                    AppConfig config = AppConfig.factory.get(monitorContext);
                                    ApiClient apiClient = ApiClient.create(new v_2(monitorContext, 26), monitorContext, config.settings);
                                    String fingerprint = new DeviceFingerprint(monitorContext).value;
                                    DeviceSecurityInfo securityInfo = new DeviceSecurityInfo(monitorContext);
                                    PayloadWrapper payloadWrapper = new PayloadWrapper(securityInfo);
                                    AuthSession authSession = new AuthSession(apiClient, securityInfo, fingerprint != null);
                                    SessionStore sessionStore = SessionStore.create(monitorContext.getApplicationContext(), config, authSession);
                                    CheckConfig checkConfig = new CheckConfig(apiClient, payloadWrapper, fingerprint, config, sessionStore);
                                    l_2 sessions = config.sessions;
                                    AccessibilityStateMonitor.instance = new AccessibilityStateMonitor(accessibilityManager, checkConfig, sessions);
                                }
                            }
                        }
                        monitor = AccessibilityStateMonitor.instance;
                    }
                    return;
                }
                case 1734050766: {
                    state1 = i > 0 ? -473033593 : 1314339506;
                    break;
                }
                case 1771480224: {
                    data[i] = (byte) (gs1 & 0xFF);
                    data[i + 1] = (byte) (255 & (gs1 >> 8));
                    data[i + 2] = (byte) (gs2 & 0xFF);
                    data[i + 3] = (byte) (255 & (gs2 >> 8));

                    i += 4;
                    state1 = -2143294076;
                    break;
                }
                case 2093236949: {
                    state1 = state2 < 32 ? -2038999444 : 1771480224;
                    break;
                }
                default: {
                    state1 = 2093236949;
                    break;
                }
            }
        }
    }

    public AccessibilityStateMonitor monitor;

    @Override
    public final void onAttachedToWindow() {
        AccessibilityStateMonitor monitor = this.monitor;
        // The contains check avoids registering the same view twice. Changes to the listeners
        // happen under the same class lock the constructor uses.
        if (monitor != null && !monitor.listeners.contains(this)) {
            synchronized (AccessibilityStateMonitor.class) {
                monitor.listeners.add(this);
                Boolean enabled = monitor.enabled;
                if (enabled != null) {
                    // A state already known is posted with this view to the main thread rather
                    // than delivered inline.
                    mainHandler.post(new NotifyTask(enabled, 1, this));
                }
                // the first attached view starts the periodic polling
                if (monitor.listeners.size() == 1) {
                    // Polling starts immediately. Because the delay is fixed, each run waits 3
                    // seconds after the previous one ends.
                    ScheduledThreadPoolExecutor pollExecutor = new ScheduledThreadPoolExecutor(4);
                    pollExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(true);
                    pollExecutor.setRemoveOnCancelPolicy(true);
                    monitor.pollTask = pollExecutor
                            .scheduleWithFixedDelay(new DispatchTask(monitor, 1), 0L, 3L, TimeUnit.SECONDS);
                    // the pool keeps running the scheduled task and its threads end once it is cancelled
                    pollExecutor.shutdown();
                }
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        AccessibilityStateMonitor monitor = this.monitor;
        if (monitor != null && monitor.listeners.contains(this)) {
            synchronized (AccessibilityStateMonitor.class) {
                monitor.listeners.remove(this);
                // the last detached view stops the polling
                if (monitor.listeners.isEmpty()) {
                    // cancel(true) may interrupt a run in progress. The next first attach
                    // schedules a fresh task.
                    monitor.pollTask.cancel(true);
                }
            }
        }
        super.onDetachedFromWindow();
    }
}
