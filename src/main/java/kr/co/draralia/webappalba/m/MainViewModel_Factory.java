/*
 * A Dagger factory that builds a MainViewModel from eight provided dependencies. get pulls one
 * value from each provider and hands them to newInstance, which calls the constructor directly.
 * newInstance can also be called with ready-made arguments, bypassing the providers.
 */
package kr.co.draralia.webappalba.m;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.launcher.LauncherService;
import kr.co.draralia.webappalba.m.promotion.PromotionRepository;
import kr.co.draralia.webappalba.m.push.PushService;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.shared.PreferenceStorage;
import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * One provider per constructor parameter; they are read only inside get.
     */
    private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;
    private Provider<LauncherService> launcherServiceProvider;
    private Provider<PreferenceDelegate> preferenceDelegateProvider;
    private Provider<PreferenceStorage> preferenceStorageProvider;
    private Provider<PromotionRepository> promotionRepositoryProvider;
    private Provider<PushService> pushServiceProvider;
    private Provider<SignManager> signManagerProvider;
    private Provider<SignService> signServiceProvider;

    @Override
    public MainViewModel get() {
        // Every call asks each provider again and builds a new MainViewModel. Argument order must
        // match newInstance, where signServiceProvider comes first.
        return newInstance(this.signServiceProvider.get(), this.appTrackingUseCaseProvider.get(), this.launcherServiceProvider.get(), this.signManagerProvider.get(), this.promotionRepositoryProvider.get(), this.pushServiceProvider.get(), this.preferenceDelegateProvider.get(), this.preferenceStorageProvider.get());
    }

    /**
     * Forwards its arguments unchanged to the MainViewModel constructor in the same order; it does
     * no caching, so two calls produce two distinct view models.
     */
    public static MainViewModel newInstance(SignService signService, AppTrackingUseCase appTrackingUseCase, LauncherService launcherService, SignManager signManager, PromotionRepository promotionRepository, PushService pushService, PreferenceDelegate preferenceDelegate, PreferenceStorage preferenceStorage) {
        return new MainViewModel(signService, appTrackingUseCase, launcherService, signManager, promotionRepository, pushService, preferenceDelegate, preferenceStorage);
    }
}
