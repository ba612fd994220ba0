/*
 * Stateless singleton attachment state; use the shared instance, since comparison is by identity.
 */
package com.mitevel.mitevel.ViewModels;

public final class DismissAction extends AttachmentState {
    public static final DismissAction instance = new DismissAction();
}
