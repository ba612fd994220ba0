/*
 * Singleton attachment state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReportAction extends AttachmentState {
    public static final ReportAction instance = new ReportAction();
}
