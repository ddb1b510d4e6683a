/*
 * Provides the sign-in objects to the Dagger graph: one shared AppSignViewModelDelegate built on
 * the application scope and context, a new SignManager for each injection wrapping that delegate,
 * and the SSOListener object.
 */
package kr.co.draralia.webappalba.m.sign

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kr.co.draralia.webappalba.m.shared.AppAlbaPreferenceDelegate

@Module
class SignDelegateModule {

    @Provides
    @Singleton
    fun providerSignViewModelDelegate(
        applicationScope: CoroutineScope,
        @ApplicationContext appContext: Context,
    ): SignViewModelDelegate {

        return AppSignViewModelDelegate(applicationScope, appContext = appContext)
    }

    @Provides
    fun providerSignManager(
        @ApplicationContext appContext: Context,
        signViewModelDelegate: SignViewModelDelegate,
    ): SignManager {

        return SignManager(appContext, signViewModelDelegate)
    }

    @Provides
    fun providerSSOListener(
        signViewModelDelegate: SignViewModelDelegate,
        preferenceDelegate: AppAlbaPreferenceDelegate,
    ): SSOListener {

        // SSOListener is a single object, so each provision calls initialize again on the same
        // instance before returning it.
        return SSOListener.apply {
            initialize(signViewModelDelegate, preferenceDelegate)
        }
    }
}
