/*
 * Supplies ShouldShowPrivacyPolicyModal objects, which need no dependencies, so the factory keeps
 * no state.
 */
package com.mitevel.mitevel.UseCase;

import dagger.internal.Factory;

public final class ShouldShowPrivacyPolicyModal_Factory implements Factory<ShouldShowPrivacyPolicyModal> {
  @Override
  public ShouldShowPrivacyPolicyModal get() {
    // Returns a new object on every call, even though the factory itself is shared.
    return newInstance();
  }

  public static ShouldShowPrivacyPolicyModal_Factory create() {
    // Returns the one shared factory from the holder class. That class is initialized only when
    // first used, so INSTANCE is built once.
    return InstanceHolder.INSTANCE;
  }

  public static ShouldShowPrivacyPolicyModal newInstance() {
    return new ShouldShowPrivacyPolicyModal();
  }

  private static final class InstanceHolder {
    static final ShouldShowPrivacyPolicyModal_Factory INSTANCE = new ShouldShowPrivacyPolicyModal_Factory();
  }
}
