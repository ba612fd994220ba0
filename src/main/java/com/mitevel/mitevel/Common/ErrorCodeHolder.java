package com.mitevel.mitevel.Common;

/**
 * Integrity checks the app reports (TalsecErrorReporter), each with the code the error dialog
 * shows.
 */
public enum ErrorCodeHolder {
    APP_INTEGRITY(1),
    DEBUG(2),
    EMULATOR(3),
    HOOK(4),
    MULTI_INSTANCE(5),
    OBFUSCATION_ISSUES(6),
    PRIVILEGED_ACCESS(7);

    public final int errorCode;

    ErrorCodeHolder(int errorCode) {
        this.errorCode = errorCode;
    }

    public int errorCode() {
        return errorCode;
    }
}
