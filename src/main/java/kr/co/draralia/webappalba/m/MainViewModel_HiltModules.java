/*
 * Groups the Hilt modules for MainViewModel: BindsModule goes into the view-model component and
 * KeyModule into the activity-retained component.
 */
package kr.co.draralia.webappalba.m;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {

    /**
     * An abstract module with no declared methods.
     */
    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
        /**
         * Always returns true; the value carries no data of its own.
         */
        public static boolean provide() {
            return true;
        }
    }
}
