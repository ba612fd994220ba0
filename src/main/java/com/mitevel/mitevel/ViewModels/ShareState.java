/*
 * Empty abstract base for the link, opened, copied and failed share states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class ShareState {
}
