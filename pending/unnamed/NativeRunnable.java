/*
 * Runnable that passes its fixed integer code to FullNatives.a.x whenever it runs.
 */
package unnamed;

import com.aheaditec.talsec_security.security.FullNatives;

public final class NativeRunnable implements Runnable {
    public final int code;

    public NativeRunnable(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        FullNatives.a.x(code);
    }
}
