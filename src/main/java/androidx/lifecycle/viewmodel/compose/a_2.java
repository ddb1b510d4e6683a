/*
 * Gets a ViewModel from the owner's ViewModelStore through a ViewModelProvider. The factory is
 * chosen in this order: an explicit factory, then the owner's default factory, then the provider's
 * one-argument constructor. The extras are passed only in the first two cases.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

abstract class a_2 {
    public static final ViewModel a(ViewModelStoreOwner owner, KClass modelClass, String key,
            ViewModelProvider.Factory factory, CreationExtras extras) {
        ViewModelProvider provider;
        // An explicit factory wins even when the owner also offers a default factory.
        if (factory != null) {
            provider = ViewModelProvider.Companion.create(owner.getViewModelStore(), factory, extras);
        } else if (owner instanceof HasDefaultViewModelProviderFactory) {
            provider = ViewModelProvider.Companion.create(owner.getViewModelStore(),
                    ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory(), extras);
        } else {
            // the owner's own constructor takes the default factory and extras
            provider = new ViewModelProvider(owner);
        }
        // A non-null key lets one owner hold several instances of the same class; a null key falls
        // back to the class-based lookup.
        if (key != null) {
            return provider.get(key, modelClass);
        }
        return provider.get(modelClass);
    }
}
