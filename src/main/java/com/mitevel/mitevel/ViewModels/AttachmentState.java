/*
 * Empty abstract base type for attachment states; it declares no members.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class AttachmentState {
}
