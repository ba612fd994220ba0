/*
 * Hilt component hook that performs field injection into a StudentTutorInteractionActivity.
 */
package com.mitevel.mitevel.Activities.AAQ.STI;

public interface StudentTutorInteractionActivity_GeneratedInjector {
  void injectStudentTutorInteractionActivity(StudentTutorInteractionActivity studentTutorInteractionActivity);
}
