/*
 * Single-method contract an injection component implements to fill BaseAAQFragment's members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface BaseAAQFragment_GeneratedInjector {
  void injectBaseAAQFragment(BaseAAQFragment baseAAQFragment);
}
