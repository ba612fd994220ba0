/*
 * A Runnable whose work is chosen by tokenChars, with targetChars cast to match. Mode 0 treats the
 * target as a MessageDispatcher and sends every queued request through processMessage until the
 * list is empty. Any other mode treats it as an AccessibilityStateMonitor: it refreshes which
 * services are enabled, stores a CheckResult under a decoded key, and passes the flag to
 * dispatchState. Exceptions in that branch are caught and end the run without a result.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

public final class TokenChars implements Runnable {
    public final Object targetChars;
    public final int tokenChars;

    public TokenChars(Object obj, int i) {
        this.tokenChars = i;
        this.targetChars = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] unmaskBytes;
        Charset charsetBuilder;
        switch (this.tokenChars) {
            case 0:
                MessageDispatcher dispatcher = (MessageDispatcher) this.targetChars;
                while (true) {
                    LinkedList<JsonRequestBase> taskQueue = dispatcher.queue;
                    // Returns once the list is empty; the next scheduled run picks up anything
                    // added later.
                    if (taskQueue.isEmpty()) {
                        return;
                    }
                    // Checks emptiness again before removing, and a null result is skipped.
                    JsonRequestBase nextTask = taskQueue.isEmpty() ? null : (JsonRequestBase) taskQueue.remove(0);
                    if (nextTask != null) {
                        dispatcher.processMessage(nextTask);
                    }
                }
            default:
                AccessibilityStateMonitor monitor = (AccessibilityStateMonitor) this.targetChars;
                try {
                    boolean isEnabled = monitor.updateEnabledServices();
                    unmaskBytes = new byte[]{};
                    AccessibilityStateMonitor.decryptBytes(unmaskBytes, new byte[]{});
                    charsetBuilder = StandardCharsets.UTF_8;
                    // The decoded key names the slot for this result, and isEnabled fills the
                    // middle CheckResult field.
                    monitor.putResult(new String(unmaskBytes, charsetBuilder).intern(), new CheckResult(true, isEnabled, true));
                    monitor.dispatchState(isEnabled);
                    return;
                } catch (Exception e) {
                    byte[] bytesBuilder2 = {};
                    AccessibilityStateMonitor.decryptBytes(bytesBuilder2, new byte[]{});
                    Charset charsetBuilder2 = StandardCharsets.UTF_8;
                    new String(bytesBuilder2, charsetBuilder2).intern();
                    byte[] bytesBuilder3 = {};
                    AccessibilityStateMonitor.decryptBytes(bytesBuilder3, new byte[]{});
                    new String(bytesBuilder3, charsetBuilder2).intern();
                    return;
                }
        }
    }
}
