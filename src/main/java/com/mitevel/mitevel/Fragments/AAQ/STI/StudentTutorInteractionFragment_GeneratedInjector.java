package com.mitevel.mitevel.Fragments.AAQ.STI;

/**
 * Injection entry point for StudentTutorInteractionFragment; the implementing component fills its injected members.
 */
public interface StudentTutorInteractionFragment_GeneratedInjector {
  void injectStudentTutorInteractionFragment(StudentTutorInteractionFragment studentTutorInteractionFragment);
}
