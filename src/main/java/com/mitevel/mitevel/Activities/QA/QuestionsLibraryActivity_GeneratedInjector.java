/*
 * Hilt entry point in the activity component; calling injectQuestionsLibraryActivity fills the
 * injected members of the given QuestionsLibraryActivity.
 */
package com.mitevel.mitevel.Activities.QA;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = QuestionsLibraryActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QuestionsLibraryActivity_GeneratedInjector {
  void injectQuestionsLibraryActivity(QuestionsLibraryActivity questionsLibraryActivity);
}
