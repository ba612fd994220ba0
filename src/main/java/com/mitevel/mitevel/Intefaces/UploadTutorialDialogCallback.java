/*
 * Two no-argument callbacks for an upload tutorial dialog's owner: finish and dismiss.
 */
package com.mitevel.mitevel.Intefaces;

public interface UploadTutorialDialogCallback {
    public void onFinish();
    public void onDismiss();
}
