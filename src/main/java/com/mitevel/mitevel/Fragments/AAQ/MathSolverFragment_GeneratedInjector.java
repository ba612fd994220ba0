/*
 * Single-method contract an injection component implements to fill MathSolverFragment's members.
 */
package com.mitevel.mitevel.Fragments.AAQ;

public interface MathSolverFragment_GeneratedInjector {
  void injectMathSolverFragment(MathSolverFragment mathSolverFragment);
}
