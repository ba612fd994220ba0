/*
 * Loads data by running LocalDataSource$loadData$2 through kotlinx withContext on the dispatcher
 * held by DispatcherRegistry, suspending the caller until that block finishes.
 */
package com.mitevel.mitevel.DataSource.Local;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.P_2;

public final class LocalDataSource {

   public final Object loadData(kotlin.coroutines.Continuation $completion) {
      scheduling.SchedulerDispatcher scheduler = P_2.a;
      return BuildersKt.withContext(dispatch.DispatcherRegistry.instance.dispatcher, new LocalDataSource$loadData$2(2, null), $completion);
   }
}
