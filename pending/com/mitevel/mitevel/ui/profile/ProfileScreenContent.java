/*
 * Restarts the profile screen composable. The constructor keeps every argument of the original
 * call, and invoke replays them, with the composer passed in, to n_2.a. A recomposition of this
 * scope therefore redraws the screen with the same view models, the same six callbacks and the
 * same loading flag.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.ViewModels.profile.LoggedInState;
import com.mitevel.mitevel.ViewModels.profile.ProfileSectionBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenContent implements Function2 {
   public final LoggedInState viewModel;
   public final ProfileSectionBase filterViewModel;
   public final Function0 onBack;
   public final Function0 onSearch;
   public final Function0 onFilter;
   public final Function0 onSort;
   public final Function0 onRetry;
   public final Function0 onClear;
   public final boolean isLoading;
   public final int changedFlags;
   /**
    * defaultFlags is passed on unmodified, while changedFlags is rebuilt on every invoke before
    * use.
    */
   public final int defaultFlags;

   public ProfileScreenContent(LoggedInState viewModel, ProfileSectionBase filterViewModel, Function0 onBack, Function0 onSearch, Function0 onFilter, Function0 onSort, Function0 onRetry, Function0 onClear, boolean isLoading, int changedFlags, int defaultFlags) {
      this.viewModel = viewModel;
      this.filterViewModel = filterViewModel;
      this.onBack = onBack;
      this.onSearch = onSearch;
      this.onFilter = onFilter;
      this.onSort = onSort;
      this.onRetry = onRetry;
      this.onClear = onClear;
      this.isLoading = isLoading;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      ((Number) changed).intValue();
      // The restart's changed argument is unboxed and dropped. The stored changedFlags, with bit 0
      // set, are normalized by updateChangedFlags before the call.
      com.google.android.gms.internal.auth.n_2.a(this.viewModel, this.filterViewModel, this.onBack, this.onSearch, this.onFilter, this.onSort, this.onRetry, this.onClear, this.isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
