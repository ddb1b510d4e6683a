package kr.co.draralia.webappalba.m;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class MainViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
        /**
         * Returns true unconditionally; it takes no input and reads no state.
         */
        public static boolean provide() {
            return true;
        }
    }
}
