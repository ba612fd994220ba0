package com.mitevel.mitevel.Fragments.AAQ.STI;

/**
 * Injection entry point for QAFragment; the implementing component fills its injected members.
 */
public interface QAFragment_GeneratedInjector {
  void injectQAFragment(QAFragment qAFragment);
}
