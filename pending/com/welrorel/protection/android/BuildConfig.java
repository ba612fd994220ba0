package com.welrorel.protection.android;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.tango.internal.DecodeState;
import app.tango.internal.ReflectionCache;

import java.lang.reflect.Method;

public final class BuildConfig {
    public static final String VERSION_NAME;

    private static int $10;
    private static int $11 = 1;
    private static int Protection = 1;
    private static int e$s14$32;
    private static int BuildConfig;

    // BuildConfig is a purely static class
    private BuildConfig() { }

    static {
        ErrorHandler();

        int length = KeyEvent.keyCodeFromString("") + 5;
        int offset = 206 - TextUtils.indexOf("", '0', 0);
        int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 5;

        Object[] decoded = new Object[1];
        a(false, "\u0002\ufffd\u0003\ufffd\u0002", length, offset, rotation, decoded);
        VERSION_NAME = ((String) decoded[0]).intern();

        int counter = Protection + 33;
        BuildConfig = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static void a(boolean reverse, String buggedString, int lengthOutput, int addNumber, int swpBytesNumber, Object[] output) {
        try {
            int divisor = 2;
            int remainder = divisor % divisor;

            char[] chars = buggedString != null ? buggedString.toCharArray() : null;

            DecodeState state;
            state = new DecodeState();

            char[] arr = new char[lengthOutput];

            // the position is advanced by the dynamically resolved method "a"
            state.index = 0;
            while (state.index < lengthOutput) {
                int counter = $10 + 59;
                $11 = counter % 128;
                int parity = counter % 2;

                state.current = chars[state.index];

                arr[state.index] = (char) (state.current + addNumber);

                int position = state.index;
                char shifted = arr[position];
                int key = e$s14$32;

                // decode the character through the dynamically resolved method "b"
                char c;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methodCache.get(1739674367);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(20
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                TextUtils.getCapsMode("", 0, 0) + 1255, (char) View.MeasureSpec.getMode(0)))
                                .getMethod("b", int.class, int.class);
                        ReflectionCache.methodCache.put(1739674367, method);
                    }
                    c = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                arr[position] = c;

                try {
                    Object[] args2 = new Object[2];
                    args2[1] = state;
                    args2[0] = state;
                    Object method = ReflectionCache.methodCache.get(865700242);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 37, 388 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (42353 - View.MeasureSpec.makeMeasureSpec(0, 0))))
                                .getMethod("a", Object.class, Object.class);
                        ReflectionCache.methodCache.put(865700242, method);
                    }
                    ((Method) method).invoke(null, args2);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            // rotate left by swpBytesNumber characters
            if (swpBytesNumber > 0) {
                state.rotation = swpBytesNumber;
                char[] tmpFirst = new char[lengthOutput];

                System.arraycopy(arr, 0, tmpFirst, 0, lengthOutput);
                System.arraycopy(tmpFirst, 0, arr, lengthOutput - state.rotation, state.rotation);
                System.arraycopy(tmpFirst, state.rotation, arr, 0, lengthOutput - state.rotation);

                int counter = $11 + 43;
                $10 = counter % 128;
                int parity = counter % 2;
            }

            // reverse string function
            if (reverse) {
                char[] reverseArr = new char[lengthOutput];
                state.index = 0;

                int counter = $10 + 111;
                $11 = counter % 128;

                while (true) {
                    int parity = counter % 2;
                    if (state.index < lengthOutput) {
                        int innerCounter = $10 + 31;
                        $11 = innerCounter % 128;
                        int innerParity = innerCounter % 2;

                        reverseArr[state.index] = arr[lengthOutput - state.index - 1];

                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(865700242);
                            if (method == null) {
                                int classId = Color.rgb(0, 0, 0) + 16777254;
                                int classOffset = TextUtils.indexOf("", "", 0) + 388;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classId, classOffset,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 42352)))
                                        .getMethod("a", Object.class, Object.class);
                                ReflectionCache.methodCache.put(865700242, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        counter = $11 + 83;
                        $10 = counter % 128;
                        continue;
                    }
                    arr = reverseArr;
                    break;
                }
            }

            output[0] = new String(arr);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static void ErrorHandler() {
        e$s14$32 = -781680219;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
