package com.mitevel.mitevel.Fragments;

/**
 * Injection entry point for PrivacyPolicyBottomSheetDialog; the implementing component fills its
 * injected members.
 */
public interface PrivacyPolicyBottomSheetDialog_GeneratedInjector {
  void injectPrivacyPolicyBottomSheetDialog(
      PrivacyPolicyBottomSheetDialog privacyPolicyBottomSheetDialog);
}
