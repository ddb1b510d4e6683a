/*
 * Fills in default arguments for a composable ViewModel lookup, then delegates to a_2.a between
 * composition trace events. Each set bit of $default replaces one argument: 2 the owner, 4 the
 * key, 8 the factory and 0x10 the extras. modelClass is always used as given. Defaults are
 * resolved in argument order, which matters because the default extras depend on the owner
 * resolved before them.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;

abstract class b {
    public static final ViewModel a(Class modelClass, ViewModelStoreOwner viewModelStoreOwner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer $composer, int $changed,
            int $default) {
        // set bits of $default mark parameters that take their default values
        if (($default & 2) != 0) {
            // The owner comes from the LocalViewModelStoreOwner composition local, and the lookup
            // fails fast when none is in scope.
            viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        }
        if (($default & 4) != 0) {
            key = null;
        }
        if (($default & 8) != 0) {
            factory = null;
        }
        // For example, $default = 0x12 resolves both the owner and the extras. The extras then
        // come from that local owner's default creation extras if it has them, otherwise they are
        // empty.
        if (($default & 0x10) != 0) {
            if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                extras = ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras();
            } else {
                extras = CreationExtras.Empty.INSTANCE;
            }
        }
        // The trace start and end are each guarded by ComposerKt.isTraceInProgress(), so they stay paired around
        // the lookup.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1566358618, $changed, -1,
                    "androidx.lifecycle.viewmodel.compose.viewModel (ViewModel.android.kt:118)");
        }
        // The Class is converted to a KClass because a_2.a takes a Kotlin class.
        ViewModel model = a_2.a(viewModelStoreOwner, JvmClassMappingKt.getKotlinClass(modelClass), key, factory, extras);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return model;
    }
}
