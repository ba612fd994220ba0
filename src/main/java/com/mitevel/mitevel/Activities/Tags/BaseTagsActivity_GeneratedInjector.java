/*
 * Hilt entry point installed in the activity component for injecting the members of a
 * BaseTagsActivity.
 */
package com.mitevel.mitevel.Activities.Tags;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseTagsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseTagsActivity_GeneratedInjector {
  void injectBaseTagsActivity(BaseTagsActivity baseTagsActivity);
}
