/*
 * Single-method contract an injection component implements to fill
 * AIAnnouncementBottomSheetDialog's members.
 */
package com.mitevel.mitevel.Fragments;

public interface AIAnnouncementBottomSheetDialog_GeneratedInjector {
  void injectAIAnnouncementBottomSheetDialog(
      AIAnnouncementBottomSheetDialog aIAnnouncementBottomSheetDialog);
}
