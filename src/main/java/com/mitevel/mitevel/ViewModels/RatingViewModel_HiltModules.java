package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RatingViewModel_HiltModules {

    /**
     * Only holds the two nested modules; never instantiated.
     */
    private RatingViewModel_HiltModules() {

    }

    /**
     * A generated module to bind the specified key for @HiltViewModel class.
     */
    @Module
    public static abstract class BindsModule {

        private BindsModule() {

        }

        /**
         * Adds RatingViewModel to the ViewModel map under its class key, exposed as plain
         * ViewModel.
         */
        @Binds
        @IntoMap
        @LazyClassKey(RatingViewModel.class)
        public abstract ViewModel binds(RatingViewModel viewModel);
    }

    /**
     * A generated module to provide the specified key for @HiltViewModel class.
     */
    @Module
    public static final class KeyModule {
        /**
         * The value is always true; only the key's presence in the map matters.
         */
        @Provides
        @IntoMap
        @LazyClassKey(RatingViewModel.class)
        public static boolean provide() {
            return true;
        }

        private KeyModule() {

        }
    }
}
