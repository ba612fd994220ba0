/*
 * Singleton attachment state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReloadAction extends AttachmentState {
    public static final ReloadAction instance = new ReloadAction();
}
