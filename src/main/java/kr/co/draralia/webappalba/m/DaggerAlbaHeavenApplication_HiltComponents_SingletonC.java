/*
 * Wires the application's object graph. A singleton component is built once from the application
 * context, and child components cover retained activity state, activities, fragments, views, view
 * models and services. Each child is made through a small builder that demands its one required
 * argument before build. Children keep references to every ancestor and read shared bindings from
 * the singleton, whose scoped values are created lazily and cached by DoubleCheck on first get().
 * Each SwitchingProvider picks what to construct by an integer id, so an id must stay paired with
 * the field that holds it. Unscoped helpers return a new object on every call.
 */
package kr.co.draralia.webappalba.m;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.utils.DLog;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.activities.AppInfoActivity;
import kr.co.draralia.webappalba.m.activities.AppInfoActivity_MembersInjector;
import kr.co.draralia.webappalba.m.activities.NewWindowActivity;
import kr.co.draralia.webappalba.m.activities.NewWindowActivity_MembersInjector;
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity;
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel;
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel_HiltModules;
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.activities.WebWindowViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.ads.NPayActivity;
import kr.co.draralia.webappalba.m.ads.NPayActivity_MembersInjector;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity_MembersInjector;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentRepositoryImpl;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel_HiltModules;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.ai.agent.AiInactivityManager;
import kr.co.draralia.webappalba.m.ai.agent.AiLifecycleObserver;
import kr.co.draralia.webappalba.m.chat.ApplyChatActivity;
import kr.co.draralia.webappalba.m.chat.ApplyChatActivity_MembersInjector;
import kr.co.draralia.webappalba.m.chat.ChatActivity;
import kr.co.draralia.webappalba.m.chat.ChatActivity_MembersInjector;
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity;
import kr.co.draralia.webappalba.m.chat.ChatViewModel;
import kr.co.draralia.webappalba.m.chat.ChatViewModel_HiltModules;
import kr.co.draralia.webappalba.m.chat.ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.chat.ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.chat.adapter.ApplyChatListAdapter;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel_HiltModules;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.detail.module.ApplyMoudle;
import kr.co.draralia.webappalba.m.detail.module.ApplyMoudle_ProvideApplyRepositoryFactory;
import kr.co.draralia.webappalba.m.detail.module.ApplyRepository;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionModule;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionModule_ProvideDetailConditionRepositoryFactory;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionRepository;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionUseCase;
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel;
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel_HiltModules;
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideAnalyticsFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideAppTrackerFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideAppTrackingUseCaseFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideApplicationScopeFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideConfigFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideConnectivityManagerFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideDLogFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideExternalSolutionTrackerFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideImpressionTrackerFactory;
import kr.co.draralia.webappalba.m.di.AppModule_ProvideWorkManagerFactory;
import kr.co.draralia.webappalba.m.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import kr.co.draralia.webappalba.m.di.CoroutinesModule_ProvidesIoDispatcherFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideLauncherRepositoryFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideLauncherServiceFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideMenuRepositoryFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideMenuStoreFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideNavigationRepositoryFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvidePromotionRepositoryFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvidePushServiceManagerFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvidePushServiceRepositoryFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProvideRecentViewedJobsFactory;
import kr.co.draralia.webappalba.m.di.UIModule_ProviderRecentJobRepositoryFactory;
import kr.co.draralia.webappalba.m.drawers.DrawerModule;
import kr.co.draralia.webappalba.m.drawers.DrawerModule_ProvideDrawerRepositoryFactory;
import kr.co.draralia.webappalba.m.drawers.DrawerModule_ProvideFavoriteStoreFactory;
import kr.co.draralia.webappalba.m.drawers.DrawerRepository;
import kr.co.draralia.webappalba.m.drawers.DrawerUseCase;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel_HiltModules;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity_MembersInjector;
import kr.co.draralia.webappalba.m.drawers.left.FavoriteDelegate;
import kr.co.draralia.webappalba.m.drawers.left.FavoriteRepository;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel_HiltModules;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel_HiltModules;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.drawers.right.SeniorBannerDialogFragment;
import kr.co.draralia.webappalba.m.eventbus.EventBus;
import kr.co.draralia.webappalba.m.eventbus.EventBusModule;
import kr.co.draralia.webappalba.m.eventbus.EventBusModule_ProviderEventBusFactory;
import kr.co.draralia.webappalba.m.global.Config;
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate;
import kr.co.draralia.webappalba.m.jobs.RecentJobRepository;
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs;
import kr.co.draralia.webappalba.m.launcher.AppLauncher;
import kr.co.draralia.webappalba.m.launcher.AppLauncher_MembersInjector;
import kr.co.draralia.webappalba.m.launcher.LauncherService;
import kr.co.draralia.webappalba.m.launcher.LauncherServiceRepository;
import kr.co.draralia.webappalba.m.main.MainFragment;
import kr.co.draralia.webappalba.m.main.WebWindowFragment;
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity;
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteMarkerManager;
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteNMapFragment;
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteNMapFragment_MembersInjector;
import kr.co.draralia.webappalba.m.menu.MenuRepository;
import kr.co.draralia.webappalba.m.menu.MenuStore;
import kr.co.draralia.webappalba.m.navigation.AppBarRepository;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel_HiltModules;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.net.ConnectivityObserver;
import kr.co.draralia.webappalba.m.net.NetworkModule_ProvideApiServiceFactory;
import kr.co.draralia.webappalba.m.net.NetworkModule_ProvideConnectivityObserverFactory;
import kr.co.draralia.webappalba.m.net.NetworkModule_ProvideServerApiDataSourceFactory;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.picker.PickerNActivity;
import kr.co.draralia.webappalba.m.picker.PickerTownRadiusFragment;
import kr.co.draralia.webappalba.m.picker.PickerViewModel;
import kr.co.draralia.webappalba.m.picker.PickerViewModel_HiltModules;
import kr.co.draralia.webappalba.m.picker.PickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.picker.PickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.picker.PickerWActivity;
import kr.co.draralia.webappalba.m.promotion.PromotionActivity;
import kr.co.draralia.webappalba.m.promotion.PromotionRepository;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel_HiltModules;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.promotion.PromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.push.PushCenterActivity;
import kr.co.draralia.webappalba.m.push.PushListFragment;
import kr.co.draralia.webappalba.m.push.PushListFragment_MembersInjector;
import kr.co.draralia.webappalba.m.push.PushService;
import kr.co.draralia.webappalba.m.push.PushServiceRepository;
import kr.co.draralia.webappalba.m.push.PushSettingActivity;
import kr.co.draralia.webappalba.m.push.PushSettingActivity_MembersInjector;
import kr.co.draralia.webappalba.m.search.SearchActivity;
import kr.co.draralia.webappalba.m.search.SearchDelegate;
import kr.co.draralia.webappalba.m.search.SearchModule;
import kr.co.draralia.webappalba.m.search.SearchModule_ProvideSearchRepositoryFactory;
import kr.co.draralia.webappalba.m.search.SearchModule_ProvideSearchUseCaseFactory;
import kr.co.draralia.webappalba.m.search.SearchRepository;
import kr.co.draralia.webappalba.m.search.SearchViewModel;
import kr.co.draralia.webappalba.m.search.SearchViewModel_HiltModules;
import kr.co.draralia.webappalba.m.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.shared.PreferenceModule_ProvidePreferenceDelegateFactory;
import kr.co.draralia.webappalba.m.shared.PreferenceModule_ProvidePreferenceStorageFactory;
import kr.co.draralia.webappalba.m.shared.PreferenceStorage;
import kr.co.draralia.webappalba.m.sign.SSOListener;
import kr.co.draralia.webappalba.m.sign.SignDataSource;
import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignRepository;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSSOListenerFactory;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSignDataSourceFactory;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSignFactory;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSignManagerFactory;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSignRepositoryFactory;
import kr.co.draralia.webappalba.m.sign.di.SignModule_ProvideSignServiceFactory;
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity;
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberFragment;
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyActivity;
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyFragment;
import kr.co.draralia.webappalba.m.sign.ui.SignActivity;
import kr.co.draralia.webappalba.m.sign.ui.SignInFragment;
import kr.co.draralia.webappalba.m.sign.ui.SignOutFragment;
import kr.co.draralia.webappalba.m.sign.ui.SignSimpleFragment;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel_HiltModules;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.sign.ui.SignViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.story.StorySearcherActivity;
import kr.co.draralia.webappalba.m.story.StoryViewModel;
import kr.co.draralia.webappalba.m.story.StoryViewModel_HiltModules;
import kr.co.draralia.webappalba.m.story.StoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import kr.co.draralia.webappalba.m.story.StoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import kr.co.draralia.webappalba.m.tracker.Analytics;
import kr.co.draralia.webappalba.m.tracker.AppTracking;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker;

/**
 * Outer holder only: it has no state, and its sole public entry point is builder(); every
 * component type is a private nested class reached from that builder.
 */
@DaggerGenerated
public final class DaggerAlbaHeavenApplication_HiltComponents_SingletonC {
	/**
	 * Starts the chain; callers must set applicationContextModule before calling build(), or
	 * build() throws.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects the modules needed by SingletonCImpl. Only applicationContextModule has a setter,
	 * so applyMoudle and eventBusModule stay null until build() fills them in.
	 */
	public static final class Builder {
		/**
		 * Required; build() fails if this was never set.
		 */
		private ApplicationContextModule applicationContextModule;
		/**
		 * Defaulted in build() when still null. With no setter present, that happens on every
		 * build.
		 */
		private ApplyMoudle applyMoudle;
		/**
		 * Defaulted in the same way as applyMoudle; SingletonCImpl later passes it to the event
		 * bus factory in getEventBus.
		 */
		private EventBusModule eventBusModule;

		/**
		 * Private, so instances come only from builder().
		 */
		private Builder() {
		}

		/**
		 * checkNotNull throws NullPointerException at once on null, so the failure shows up here
		 * rather than later in build().
		 */
		public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
			this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
			return this;
		}

		/**
		 * Validates, fills defaults, then constructs the singleton. Each call makes a separate
		 * SingletonCImpl with its own cached instances, so two builds would give two independent
		 * graphs with different singletons.
		 */
		public AlbaHeavenApplication_HiltComponents.SingletonC build() {
			// Throws IllegalStateException naming ApplicationContextModule when the setter was
			// skipped; no other module is checked.
			Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
			// Fills the missing module with a default instance. Example: a Builder given only the
			// context module ends up with a fresh ApplyMoudle and a fresh EventBusModule.
			if (applyMoudle == null) {
				this.applyMoudle = new ApplyMoudle();
			}
			if (eventBusModule == null) {
				this.eventBusModule = new EventBusModule();
			}
			// Argument order matches the SingletonCImpl constructor: context module, apply module,
			// event bus module.
			return new SingletonCImpl(applicationContextModule, applyMoudle, eventBusModule);
		}
	}

	/**
	 * One component per Activity, created by ActivityCBuilder under a retained component. It
	 * performs member injection for activities, exposes the view-model key set, and hands out
	 * fragment, view and view-model builders that carry its ancestors along.
	 */
	private static final class ActivityCImpl extends AlbaHeavenApplication_HiltComponents.ActivityC {
		private final SingletonCImpl singletonCImpl;
		/**
		 * Self reference, so builders created here can be given this component as a typed
		 * ancestor.
		 */
		private final ActivityCImpl activityCImpl = this;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		/**
		 * The hosting Activity; FragmentCImpl.routeMarkerManager reads it as that manager's
		 * constructor argument.
		 */
		private final Activity activity;

		ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
				Activity activity) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activity = activity;
		}

		/**
		 * Pairs the view-model key set with a fresh ViewModelCBuilder, so the factory knows which
		 * view models this graph supplies and can build a ViewModelCImpl for each one it creates.
		 * Every call makes a new builder and rebuilds the key map.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
		}

		/**
		 * Each public injection entry point delegates to a private helper ending in 2, which
		 * assigns the fields and returns the instance.
		 */
		@Override
		public void injectAiAgentActivity(AiAgentActivity arg0) {
			injectAiAgentActivity2(arg0);
		}

		@Override
		public void injectAppInfoActivity(AppInfoActivity arg0) {
			injectAppInfoActivity2(arg0);
		}

		@Override
		public void injectAppLauncher(AppLauncher arg0) {
			injectAppLauncher2(arg0);
		}

		@Override
		public void injectApplyChatActivity(ApplyChatActivity arg0) {
			injectApplyChatActivity2(arg0);
		}

		@Override
		public void injectBizHomeWebActivity(BizHomeWebActivity arg0) {
			injectBizHomeWebActivity2(arg0);
		}

		@Override
		public void injectChatActivity(ChatActivity arg0) {
			injectChatActivity2(arg0);
		}

		/**
		 * MainActivity and its members injector appear without an import, so Java resolves them
		 * from this class's own package.
		 */
		@Override
		public void injectMainActivity(MainActivity arg0) {
			injectMainActivity2(arg0);
		}

		@Override
		public void injectNewWindowActivity(NewWindowActivity arg0) {
			injectNewWindowActivity2(arg0);
		}

		@Override
		public void injectNPayActivity(NPayActivity arg0) {
			injectNPayActivity2(arg0);
		}

		@Override
		public void injectPushSettingActivity(PushSettingActivity arg0) {
			injectPushSettingActivity2(arg0);
		}

		/**
		 * Empty body: no member of SignActivity is injected here, so the call only satisfies the
		 * interface. The same holds for each empty inject method that follows in this class.
		 */
		@Override
		public void injectSignActivity(SignActivity injectedSignActivity) {
		}

		@Override
		public void injectLeftDrawerActivity(LeftDrawerActivity injectedLeftDrawerActivity) {
		}

		@Override
		public void injectSearchActivity(SearchActivity injectedSearchActivity) {
		}

		@Override
		public void injectPickerNActivity(PickerNActivity injectedPickerNActivity) {
		}

		@Override
		public void injectPickerWActivity(PickerWActivity injectedPickerWActivity) {
		}

		@Override
		public void injectPushCenterActivity(PushCenterActivity injectedPushCenterActivity) {
		}

		@Override
		public void injectJoinMemberActivity(JoinMemberActivity injectedJoinMemberActivity) {
		}

		@Override
		public void injectWebWindowFragmentActivity(
				WebWindowFragmentActivity injectedWebWindowFragmentActivity) {
		}

		@Override
		public void injectBizHomeActivity(BizHomeActivity injectedBizHomeActivity) {
		}

		@Override
		public void injectDetailConditionActivity(DetailConditionActivity injectedDetailConditionActivity) {
		}

		@Override
		public void injectPersonHomeActivity(PersonHomeActivity injectedPersonHomeActivity) {
		}

		@Override
		public void injectMetaWebDummyActivity(MetaWebDummyActivity injectedMetaWebDummyActivity) {
		}

		@Override
		public void injectChatBridgeActivity(ChatBridgeActivity injectedChatBridgeActivity) {
		}

		@Override
		public void injectRouteJobActivity(RouteJobActivity injectedRouteJobActivity) {
		}

		@Override
		public void injectStorySearcherActivity(
				StorySearcherActivity injectedStorySearcherActivity) {
		}

		@Override
		public void injectPromotionActivity(PromotionActivity injectedPromotionActivity) {
		}

		/**
		 * Returns a new builder on each call. Unlike the fragment and view builders, it is not
		 * given this activity component, so view models built through it reach only singleton and
		 * retained bindings.
		 */
		@Override
		public ViewModelComponentBuilder getViewModelComponentBuilder() {
			return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
		}

		/**
		 * Each call yields a new builder; the fragment later supplied to it becomes a
		 * FragmentCImpl bound to this activity.
		 */
		@Override
		public FragmentComponentBuilder fragmentComponentBuilder() {
			return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
		}

		/**
		 * Views built here are tied to this activity but not to any fragment; views inside a
		 * fragment go through FragmentCImpl.viewWithFragmentComponentBuilder instead.
		 */
		@Override
		public ViewComponentBuilder viewComponentBuilder() {
			return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
		}

		@Override
		public Map getViewModelKeys() {
			// Keys are view model class names, and each value is what the matching
			// KeyModule.provide() returns. buildOrThrow throws IllegalArgumentException if two
			// keys collide. LazyClassKeyMap lets lookups by Class find these String keys without
			// loading the classes up front. The factory from getHiltInternalFactoryFactory
			// receives this set as its record of which view models the graph supplies.
			return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(15).put(AiAgentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AiAgentViewModel_HiltModules.KeyModule.provide()).put(AppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppBarViewModel_HiltModules.KeyModule.provide()).put(BizHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BizHomeViewModel_HiltModules.KeyModule.provide()).put(ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatViewModel_HiltModules.KeyModule.provide()).put(DetailTermViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DetailTermViewModel_HiltModules.KeyModule.provide()).put(DetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DetailViewModel_HiltModules.KeyModule.provide()).put(LeftDrawerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LeftDrawerViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(PersonHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonHomeViewModel_HiltModules.KeyModule.provide()).put(PickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PickerViewModel_HiltModules.KeyModule.provide()).put(PromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PromotionViewModel_HiltModules.KeyModule.provide()).put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchViewModel_HiltModules.KeyModule.provide()).put(SignViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignViewModel_HiltModules.KeyModule.provide()).put(StoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StoryViewModel_HiltModules.KeyModule.provide()).put(WebWindowViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebWindowViewModel_HiltModules.KeyModule.provide()).buildOrThrow());
		}

		/**
		 * Fetches the singleton-cached AiLifecycleObserver, so this activity shares the same
		 * instance that the application and every AiInactivityManager receive.
		 */
		private AiAgentActivity injectAiAgentActivity2(AiAgentActivity instance) {
			AiAgentActivity_MembersInjector.injectLifecycleObserver(instance, ((AiLifecycleObserver) singletonCImpl.aiLifecycleObserverProvider.get()));
			return instance;
		}

		/**
		 * AppTrackingUseCase is cached once per application, so every activity injected with it
		 * gets the same object.
		 */
		private AppInfoActivity injectAppInfoActivity2(AppInfoActivity instance) {
			AppInfoActivity_MembersInjector.injectAppTrackingUseCase(instance, ((AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get()));
			return instance;
		}

		/**
		 * getLauncherService builds a new LauncherService, and a new LauncherServiceRepository
		 * under it, for every launcher injected; its other inputs are shared singletons.
		 */
		private AppLauncher injectAppLauncher2(AppLauncher instance) {
			AppLauncher_MembersInjector.injectLauncherService(instance, singletonCImpl.getLauncherService());
			return instance;
		}

		/**
		 * Each injection receives its own new adapter, so adapters are never shared between
		 * activity instances.
		 */
		private ApplyChatActivity injectApplyChatActivity2(ApplyChatActivity instance) {
			ApplyChatActivity_MembersInjector.injectAdapter(instance, new ApplyChatListAdapter());
			return instance;
		}

		private BizHomeWebActivity injectBizHomeWebActivity2(BizHomeWebActivity instance) {
			BizHomeWebActivity_MembersInjector.injectAppTrackingUseCase(instance, ((AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get()));
			return instance;
		}

		/**
		 * The data source is the singleton from case 7 of the singleton SwitchingProvider.
		 */
		private ChatActivity injectChatActivity2(ChatActivity instance) {
			ChatActivity_MembersInjector.injectDataSource(instance, ((ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get()));
			return instance;
		}

		/**
		 * getConnectivityManager asks the module factory anew on each call; nothing is cached at
		 * this level.
		 */
		private MainActivity injectMainActivity2(MainActivity instance) {
			MainActivity_MembersInjector.injectConnectivityManager(instance, singletonCImpl.getConnectivityManager());
			return instance;
		}

		/**
		 * Three singleton reads in a fixed order. The order does not change the results because
		 * each provider caches on its own, though the first read of each may build dependencies
		 * not yet created.
		 */
		private NPayActivity injectNPayActivity2(NPayActivity instance) {
			NPayActivity_MembersInjector.injectSignService(instance, ((SignService) singletonCImpl.signServiceProvider.get()));
			NPayActivity_MembersInjector.injectAppTracking(instance, ((AppTracking) singletonCImpl.appTrackingProvider.get()));
			NPayActivity_MembersInjector.injectPayApiDataSource(instance, ((ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get()));
			return instance;
		}

		/**
		 * getRecentJobDelegate wraps the shared RecentJobRepository in a new delegate on every
		 * call.
		 */
		private NewWindowActivity injectNewWindowActivity2(NewWindowActivity instance) {
			NewWindowActivity_MembersInjector.injectRecentJobDelegate(instance, singletonCImpl.getRecentJobDelegate());
			return instance;
		}

		/**
		 * getPushService builds a fresh push service object per call from the shared push
		 * repository and external tracker.
		 */
		private PushSettingActivity injectPushSettingActivity2(PushSettingActivity instance) {
			PushSettingActivity_MembersInjector.injectSignService(instance, ((SignService) singletonCImpl.signServiceProvider.get()));
			PushSettingActivity_MembersInjector.injectAppTrackingUseCase(instance, ((AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get()));
			PushSettingActivity_MembersInjector.injectPushService(instance, singletonCImpl.getPushService());
			return instance;
		}
	}

	/**
	 * Collects the two required inputs for one view-model component. Both setters reject null at
	 * once, and build() rejects any input left unset.
	 */
	private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		/**
		 * Required by build() and passed on to the ViewModelCImpl constructor.
		 */
		private SavedStateHandle savedStateHandle;
		private ViewModelLifecycle viewModelLifecycle;

		private ViewModelCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
		}

		@Override
		public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
			this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
			return this;
		}

		@Override
		public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
			this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycle);
			return this;
		}

		/**
		 * Each build creates new DetailConditionModule, DrawerModule and SearchModule instances,
		 * so module objects are never shared between view-model components.
		 */
		@Override
		public AlbaHeavenApplication_HiltComponents.ViewModelC build() {
			// Both inputs must be set; a missing SavedStateHandle throws before the lifecycle is
			// checked.
			Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
			Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
			return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new DetailConditionModule(), new DrawerModule(), new SearchModule(), savedStateHandle, viewModelLifecycle);
		}
	}

	/**
	 * Builds a component for a single View under an activity; the view must be set or build()
	 * throws.
	 */
	private static final class ViewCBuilder implements ViewComponentBuilder {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		private final ActivityCImpl activityCImpl;
		private View view;

		private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
				ActivityCImpl activityCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}

		@Override
		public ViewCBuilder view(View view) {
			this.view = (View) Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.ViewC build() {
			Preconditions.checkBuilderRequirement(view, View.class);
			return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
		}
	}

	/**
	 * Builds a FragmentCImpl for one Fragment under the given activity component, with the same
	 * null checks as the view builder.
	 */
	private static final class FragmentCBuilder implements FragmentComponentBuilder {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		private final ActivityCImpl activityCImpl;
		private Fragment fragment;

		private FragmentCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}

		@Override
		public FragmentCBuilder fragment(Fragment fragment) {
			this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.FragmentC build() {
			Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
		}
	}

	/**
	 * Keeps references to its three ancestors and declares no bindings or injection methods of its
	 * own.
	 */
	private static final class ViewCImpl extends AlbaHeavenApplication_HiltComponents.ViewC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityCImpl activityCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ViewCImpl viewCImpl = this;

		ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
				ActivityCImpl activityCImpl, View view) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}
	}

	/**
	 * One component per view model instance. Its fifteen providers let the view-model factory
	 * construct any supported view model. Its package-private helper methods build repositories
	 * and use cases afresh on each call, from singleton dependencies and the three per-component
	 * modules.
	 */
	private static final class ViewModelCImpl extends AlbaHeavenApplication_HiltComponents.ViewModelC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ViewModelCImpl viewModelCImpl = this;

		/**
		 * Per-component module passed to the drawer factories in drawerRepository and
		 * favoriteRepository.
		 */
		private final DrawerModule drawerModule;

		/**
		 * Read only by detailConditionRepository.
		 */
		private final DetailConditionModule detailConditionModule;

		/**
		 * Read by searchDelegate and searchRepository.
		 */
		private final SearchModule searchModule;

		/**
		 * Raw Provider fields whose get() returns Object, so callers cast. Each is set once in
		 * initialize and read by getHiltViewModelMap.
		 */
		Provider aiAgentViewModelProvider;

		Provider appBarViewModelProvider;

		Provider bizHomeViewModelProvider;

		Provider chatViewModelProvider;

		Provider detailTermViewModelProvider;

		Provider detailViewModelProvider;

		Provider leftDrawerViewModelProvider;

		Provider mainViewModelProvider;

		Provider personHomeViewModelProvider;

		Provider pickerViewModelProvider;

		Provider promotionViewModelProvider;

		Provider searchViewModelProvider;

		Provider signViewModelProvider;

		Provider storyViewModelProvider;

		Provider webWindowViewModelProvider;

		/**
		 * The modules are stored in fields before initialize runs; the view-model cases later
		 * reach them through viewModelCImpl, not through initialize's parameters.
		 */
		ViewModelCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, DetailConditionModule detailConditionModule,
				DrawerModule drawerModule, SearchModule searchModule, SavedStateHandle savedStateHandle,
				ViewModelLifecycle viewModelLifecycleProvider) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.drawerModule = drawerModule;
			this.detailConditionModule = detailConditionModule;
			this.searchModule = searchModule;
			// None of the view model constructors in the switch below take the SavedStateHandle or
			// the lifecycle.
			initialize(detailConditionModule, drawerModule, searchModule, savedStateHandle, viewModelLifecycleProvider);
		}

		@Override
		public Map getHiltViewModelMap() {
			// Maps each view model's class-name key to its provider. When a view model is added or
			// removed, these entries, the expected size of 15, and the key set in
			// ActivityCImpl.getViewModelKeys must all change together.
			return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(15).put(AiAgentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, aiAgentViewModelProvider).put(AppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, appBarViewModelProvider).put(BizHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bizHomeViewModelProvider).put(ChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chatViewModelProvider).put(DetailTermViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, detailTermViewModelProvider).put(DetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, detailViewModelProvider).put(LeftDrawerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, leftDrawerViewModelProvider).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider).put(PersonHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, personHomeViewModelProvider).put(PickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pickerViewModelProvider).put(PromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, promotionViewModelProvider).put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider).put(SignViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signViewModelProvider).put(StoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, storyViewModelProvider).put(WebWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, webWindowViewModelProvider).buildOrThrow());
		}

		/**
		 * Empty: no view model here uses assisted creation, so every creation goes through
		 * getHiltViewModelMap.
		 */
		@Override
		public Map getHiltViewModelAssistedMap() {
			return ImmutableMap.of();
		}

		/**
		 * Builds a new manager per call. The observer, sign service and WorkManager are shared
		 * singletons, while getAiAgentRepository makes a new repository each time. In this file
		 * only case 0 of the view-model switch calls it.
		 */
		AiInactivityManager aiInactivityManager() {
			return new AiInactivityManager((AiLifecycleObserver) singletonCImpl.aiLifecycleObserverProvider.get(), singletonCImpl.getAiAgentRepository(), (SignService) singletonCImpl.signServiceProvider.get(), (WorkManager) singletonCImpl.provideWorkManagerProvider.get());
		}

		/**
		 * New repository per call, from the application context, the cached sign data source and
		 * the cached server data source.
		 */
		DetailConditionRepository detailConditionRepository() {
			return DetailConditionModule_ProvideDetailConditionRepositoryFactory.provideDetailConditionRepository(detailConditionModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignDataSource) singletonCImpl.provideSignDataSourceProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());
		}

		/**
		 * Wraps a freshly built repository; DetailTermViewModel in case 4 is the only caller here.
		 */
		DetailConditionUseCase detailConditionUseCase() {
			return new DetailConditionUseCase(detailConditionRepository());
		}

		/**
		 * Takes the context plus four cached singletons, including RecentJobRepository, which
		 * itself depends on RecentViewedJobs and, through it, PreferenceDelegate.
		 */
		DrawerRepository drawerRepository() {
			return DrawerModule_ProvideDrawerRepositoryFactory.provideDrawerRepository(drawerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignDataSource) singletonCImpl.provideSignDataSourceProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get(), (RecentJobRepository) singletonCImpl.recentJobRepositoryProvider.get());
		}

		/**
		 * Every call builds a new DrawerRepository; the AppBar, BizHome, LeftDrawer and PersonHome
		 * view models each call this once.
		 */
		DrawerUseCase drawerUseCase() {
			return new DrawerUseCase(drawerRepository());
		}

		/**
		 * Example: LeftDrawerViewModel calls drawerUseCase() and favoriteDelegate().
		 * favoriteRepository() calls drawerRepository() again, so that view model ends up with two
		 * separate DrawerRepository objects.
		 */
		FavoriteDelegate favoriteDelegate() {
			return new FavoriteDelegate(favoriteRepository());
		}

		/**
		 * Depends on drawerRepository(), so each call also constructs a new drawer repository.
		 */
		FavoriteRepository favoriteRepository() {
			return DrawerModule_ProvideFavoriteStoreFactory.provideFavoriteStore(drawerModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), drawerRepository(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());
		}

		/**
		 * The search repository passed in is built fresh by searchRepository(), while the
		 * preference delegate is the shared singleton.
		 */
		SearchDelegate searchDelegate() {
			return SearchModule_ProvideSearchUseCaseFactory.newInstance(searchModule, searchRepository(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());
		}

		/**
		 * Fresh per call; searchDelegate is its only caller in this file.
		 */
		SearchRepository searchRepository() {
			return SearchModule_ProvideSearchRepositoryFactory.newInstance(searchModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());
		}

		/**
		 * Assigns each provider field a SwitchingProvider whose id selects the matching case in
		 * get(). Ids 0 to 14 follow alphabetical class order, the same order as the entries in
		 * getHiltViewModelMap. Nothing is constructed here; construction waits for get().
		 */
		private void initialize(final DetailConditionModule detailConditionModule,
				final DrawerModule drawerModule, final SearchModule searchModule,
				final SavedStateHandle savedStateHandle,
				final ViewModelLifecycle viewModelLifecycleProvider) {
			// Not wrapped in DoubleCheck, so each get() constructs a new view model instead of
			// returning a cached one.
			this.aiAgentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
			this.appBarViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
			this.bizHomeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
			this.chatViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
			this.detailTermViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
			this.detailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
			this.leftDrawerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
			this.mainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
			this.personHomeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
			this.pickerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
			this.promotionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
			this.searchViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
			this.signViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
			this.storyViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
			this.webWindowViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
		}

		// Creates the view model selected by id.
		private static final class SwitchingProvider implements Provider {
			private final SingletonCImpl singletonCImpl;

			private final ActivityRetainedCImpl activityRetainedCImpl;

			private final ViewModelCImpl viewModelCImpl;

			/**
			 * Selects the case in get(); it stays fixed for the life of this provider.
			 */
			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl,
					ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
					int id) {
				this.singletonCImpl = singletonCImpl;
				this.activityRetainedCImpl = activityRetainedCImpl;
				this.viewModelCImpl = viewModelCImpl;
				this.id = id;
			}

			@Override
			public Object get() {
				// Dependencies are resolved at call time by reading the singleton provider fields.
				// This works whatever order initialize assigned them in, as long as component
				// construction has finished.
				switch (id) {
				case 0: // kr.co.draralia.webappalba.m.ai.agent.AiAgentViewModel
				// Receives the Application rather than a Context. getAiAgentRepository() is called
				// directly and again inside aiInactivityManager(), so creating one view model
				// builds two repositories.
				return new AiAgentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.getAiAgentRepository(), (ConnectivityObserver) singletonCImpl.connectivityObserverProvider.get(), viewModelCImpl.aiInactivityManager(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (SignService) singletonCImpl.signServiceProvider.get());

				case 1: // kr.co.draralia.webappalba.m.navigation.AppBarViewModel
				// drawerUseCase() and getRecentJobDelegate() are built fresh, while the
				// AppBarRepository is the cached singleton from case 25 of the singleton switch.
				return new AppBarViewModel((SignService) singletonCImpl.signServiceProvider.get(), viewModelCImpl.drawerUseCase(), singletonCImpl.getRecentJobDelegate(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), (AppBarRepository) singletonCImpl.provideNavigationRepositoryProvider.get());

				case 2: // kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel
				return new BizHomeViewModel((SignService) singletonCImpl.signServiceProvider.get(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), viewModelCImpl.drawerUseCase());

				case 3: // kr.co.draralia.webappalba.m.chat.ChatViewModel
				return new ChatViewModel((SignService) singletonCImpl.signServiceProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

				case 4: // kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
				return new DetailTermViewModel(viewModelCImpl.detailConditionUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignService) singletonCImpl.signServiceProvider.get());

				case 5: // kr.co.draralia.webappalba.m.detail.common.DetailViewModel
				// Takes no dependencies, but is still listed so the factory can create it through
				// this component.
				return new DetailViewModel();

				case 6: // kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel
				// Both drawerUseCase() and favoriteDelegate() build on each call, so this view
				// model shares no drawer objects with any other view model.
				return new LeftDrawerViewModel((PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (SignService) singletonCImpl.signServiceProvider.get(), viewModelCImpl.drawerUseCase(), viewModelCImpl.favoriteDelegate(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), singletonCImpl.getRecentJobDelegate());

				case 7: // kr.co.draralia.webappalba.m.MainViewModel
				// Largest set of inputs here. getLauncherService() and getPushService() each build
				// new objects, while SignManager, PromotionRepository and both preference objects
				// are cached singletons.
				return new MainViewModel((SignService) singletonCImpl.signServiceProvider.get(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), singletonCImpl.getLauncherService(), (SignManager) singletonCImpl.provideSignManagerProvider.get(), (PromotionRepository) singletonCImpl.promotionRepositoryProvider.get(), singletonCImpl.getPushService(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (PreferenceStorage) singletonCImpl.preferenceStorageProvider.get());

				case 8: // kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel
				return new PersonHomeViewModel(viewModelCImpl.drawerUseCase(), singletonCImpl.getRecentJobDelegate(), (SignService) singletonCImpl.signServiceProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());

				case 9: // kr.co.draralia.webappalba.m.picker.PickerViewModel
				return new PickerViewModel((SignService) singletonCImpl.signServiceProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());

				case 10: // kr.co.draralia.webappalba.m.promotion.PromotionViewModel
				return new PromotionViewModel((PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get());

				case 11: // kr.co.draralia.webappalba.m.search.SearchViewModel
				// searchDelegate() builds its own SearchRepository, using this component's
				// searchModule.
				return new SearchViewModel((AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), viewModelCImpl.searchDelegate(), (PreferenceStorage) singletonCImpl.preferenceStorageProvider.get());

				case 12: // kr.co.draralia.webappalba.m.sign.ui.SignViewModel
				return new SignViewModel((SignService) singletonCImpl.signServiceProvider.get(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), (PreferenceStorage) singletonCImpl.preferenceStorageProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());

				case 13: // kr.co.draralia.webappalba.m.story.StoryViewModel
				return new StoryViewModel((AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), (PreferenceStorage) singletonCImpl.preferenceStorageProvider.get());

				case 14: // kr.co.draralia.webappalba.m.activities.WebWindowViewModel
				return new WebWindowViewModel((SignService) singletonCImpl.signServiceProvider.get(), (PreferenceStorage) singletonCImpl.preferenceStorageProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());

				// initialize assigns only ids 0 to 14; any other id throws AssertionError carrying
				// the id.
				default: throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * One component per Fragment under an activity component. It injects two fragment types,
	 * shares its activity's view-model factory, and builds components for views inside the
	 * fragment.
	 */
	private static final class FragmentCImpl extends AlbaHeavenApplication_HiltComponents.FragmentC {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		private final ActivityCImpl activityCImpl;
		private final FragmentCImpl fragmentCImpl = this;

		FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
				ActivityCImpl activityCImpl, Fragment fragment) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
		}

		@Override
		public void injectPushListFragment(PushListFragment arg0) {
			injectPushListFragment2(arg0);
		}

		@Override
		public void injectRouteNMapFragment(RouteNMapFragment arg0) {
			injectRouteNMapFragment2(arg0);
		}

		/**
		 * Delegates to the activity, so a fragment and its activity see the same key set and a
		 * builder tied to the same retained component.
		 */
		@Override
		public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
			return activityCImpl.getHiltInternalFactoryFactory();
		}

		/**
		 * Passes this fragment component along as an extra ancestor, beyond the three that the
		 * plain view builder carries.
		 */
		@Override
		public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
			return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
		}

		/**
		 * Nothing is injected here; the same holds for the other empty fragment inject methods
		 * below.
		 */
		@Override
		public void injectMainFragment(MainFragment injectedMainFragment) {
		}

		@Override
		public void injectPickerTownRadiusFragment(PickerTownRadiusFragment injectedPickerTownRadiusFragment) {
		}

		@Override
		public void injectSignInFragment(SignInFragment injectedSignInFragment) {
		}

		@Override
		public void injectSignSimpleFragment(SignSimpleFragment injectedSignSimpleFragment) {
		}

		@Override
		public void injectJoinMemberFragment(JoinMemberFragment injectedJoinMemberFragment) {
		}

		@Override
		public void injectWebWindowFragment(WebWindowFragment injectedWebWindowFragment) {
		}

		@Override
		public void injectSignOutFragment(SignOutFragment injectedSignOutFragment) {
		}

		@Override
		public void injectMetaWebDummyFragment(MetaWebDummyFragment injectedMetaWebDummyFragment) {
		}

		@Override
		public void injectSeniorBannerDialogFragment(
				SeniorBannerDialogFragment injectedSeniorBannerDialogFragment) {
		}

		/**
		 * Singleton ServerApiDataSource, the same object the activities and view models receive.
		 */
		private PushListFragment injectPushListFragment2(PushListFragment instance) {
			PushListFragment_MembersInjector.injectServerApiDataSource(instance, ((ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get()));
			return instance;
		}

		private RouteNMapFragment injectRouteNMapFragment2(RouteNMapFragment instance) {
			// routeMarkerManager() makes a new manager for each injection.
			RouteNMapFragment_MembersInjector.injectRouteMarkerManager(instance, routeMarkerManager());
			return instance;
		}

		/**
		 * Built from the hosting Activity stored in the activity component, so the manager
		 * receives an Activity rather than the application context.
		 */
		RouteMarkerManager routeMarkerManager() {
			return new RouteMarkerManager(activityCImpl.activity);
		}
	}

	/**
	 * Builds a view component under a fragment; it carries all three ancestors and requires the
	 * view before build.
	 */
	private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		private final ActivityCImpl activityCImpl;
		private final FragmentCImpl fragmentCImpl;
		private View view;

		private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				FragmentCImpl fragmentCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
			this.fragmentCImpl = fragmentCImpl;
		}

		@Override
		public ViewWithFragmentCBuilder view(View view) {
			this.view = (View) Preconditions.checkNotNull(view);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.ViewWithFragmentC build() {
			Preconditions.checkBuilderRequirement(view, View.class);
			return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
		}
	}

	/**
	 * Keeps its four ancestor references and declares no bindings of its own.
	 */
	private static final class ViewWithFragmentCImpl extends AlbaHeavenApplication_HiltComponents.ViewWithFragmentC {
		private final SingletonCImpl singletonCImpl;

		private final ActivityRetainedCImpl activityRetainedCImpl;

		private final ActivityCImpl activityCImpl;

		private final FragmentCImpl fragmentCImpl;

		private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

		ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
				FragmentCImpl fragmentCImpl, View view) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
			this.activityCImpl = activityCImpl;
			this.fragmentCImpl = fragmentCImpl;
		}
	}

	/**
	 * Sits between the singleton and activity components. Each ActivityCBuilder it creates carries
	 * it as the retained ancestor, and it caches one ActivityRetainedLifecycle.
	 */
	private static final class ActivityRetainedCImpl extends AlbaHeavenApplication_HiltComponents.ActivityRetainedC {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl = this;
		/**
		 * Wrapped in DoubleCheck, so the lifecycle object is made once per retained component, on
		 * first get().
		 */
		Provider provideActivityRetainedLifecycleProvider;

		ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
				SavedStateHandleHolder savedStateHandleHolderProvider) {
			this.singletonCImpl = singletonCImpl;
			initialize(savedStateHandleHolderProvider);
		}

		/**
		 * Only one binding lives here: SwitchingProvider id 0, the retained lifecycle.
		 */
		private void initialize(final SavedStateHandleHolder savedStateHandleHolderProvider) {
			this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
		}

		/**
		 * Each call gives a fresh builder, and each leads to a separate ActivityCImpl that shares
		 * this retained component.
		 */
		@Override
		public ActivityComponentBuilder activityComponentBuilder() {
			return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
		}

		/**
		 * Returns the same cached lifecycle on every call for this component.
		 */
		@Override
		public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
			return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
		}

		/**
		 * Single-case switch; id 0 is the only value initialize uses.
		 */
		private static final class SwitchingProvider implements Provider {
			private final SingletonCImpl singletonCImpl;

			private final ActivityRetainedCImpl activityRetainedCImpl;

			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl,
					ActivityRetainedCImpl activityRetainedCImpl, int id) {
				this.singletonCImpl = singletonCImpl;
				this.activityRetainedCImpl = activityRetainedCImpl;
				this.id = id;
			}

			@Override
			public Object get() {
				switch (id) {
					case 0: // dagger.hilt.android.ActivityRetainedLifecycle
					// This factory runs only on the first get(), because initialize wraps this
					// provider in DoubleCheck.
					return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

					// Any id other than 0 throws AssertionError carrying the id.
					default: throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * Component for a Service. It keeps only the singleton reference and has no injection methods
	 * of its own.
	 */
	private static final class ServiceCImpl extends AlbaHeavenApplication_HiltComponents.ServiceC {
		private final SingletonCImpl singletonCImpl;
		private final ServiceCImpl serviceCImpl = this;

		ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
			this.singletonCImpl = singletonCImpl;
		}
	}

	/**
	 * Root component, one per Builder.build(). Twenty-eight scoped bindings are cached here behind
	 * DoubleCheck, each made by SwitchingProvider on first use. Its getters either return those
	 * cached objects or assemble new unscoped ones from them, and every child component reaches
	 * this state through its singletonCImpl reference.
	 */
	private static final class SingletonCImpl extends AlbaHeavenApplication_HiltComponents.SingletonC {
		/**
		 * Read only by getEventBus.
		 */
		private final EventBusModule eventBusModule;

		private final ApplicationContextModule applicationContextModule;

		/**
		 * Read only by getApplyRepository.
		 */
		private final ApplyMoudle applyMoudle;

		/**
		 * Self reference handed to every SwitchingProvider and child builder.
		 */
		private final SingletonCImpl singletonCImpl = this;

		/**
		 * Raw providers, each assigned once in initialize or initialize2 and wrapped in
		 * DoubleCheck. The first get() builds the object and later calls return that same object;
		 * double-checked locking keeps concurrent first calls to a single instance.
		 */
		Provider provideDLogProvider;

		Provider provideApplicationScopeProvider;

		Provider provideSignProvider;

		Provider provideSignDataSourceProvider;

		Provider provideApiServiceProvider;

		Provider serverApiDataSourceProvider;

		Provider provideSignRepositoryProvider;

		Provider signServiceProvider;

		Provider appTrackingProvider;

		Provider provideImpressionTrackerProvider;

		Provider provideAnalyticsProvider;

		Provider provideExternalSolutionTrackerProvider;

		Provider provideAppTrackingUseCaseProvider;

		Provider preferenceDelegateProvider;

		Provider provideSSOListenerProvider;

		Provider provideConfigProvider;

		Provider aiLifecycleObserverProvider;

		Provider bindsPushServiceRepositoryProvider;

		Provider provideRecentViewedJobsProvider;

		Provider recentJobRepositoryProvider;

		Provider provideSignManagerProvider;

		Provider provideMenuStoreProvider;

		Provider provideMenuRepositoryProvider;

		Provider connectivityObserverProvider;

		Provider provideWorkManagerProvider;

		Provider provideNavigationRepositoryProvider;

		Provider promotionRepositoryProvider;

		Provider preferenceStorageProvider;

		/**
		 * The providers read applicationContextModule through singletonCImpl at get() time, so
		 * these fields must be assigned before any get() runs.
		 */
		SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
				ApplyMoudle applyMoudleParam, EventBusModule eventBusModuleParam) {
			this.eventBusModule = eventBusModuleParam;
			this.applicationContextModule = applicationContextModuleParam;
			this.applyMoudle = applyMoudleParam;
			// The assignments are split over two methods. Together they set all 28 provider fields
			// before the constructor returns, and no get() runs during construction.
			initialize(applicationContextModuleParam, applyMoudleParam, eventBusModuleParam);
			initialize2(applicationContextModuleParam, applyMoudleParam, eventBusModuleParam);
		}

		private void initialize(
				final ApplicationContextModule applicationContextModuleParam,
				final ApplyMoudle applyMoudleParam, final EventBusModule eventBusModuleParam) {
			// Each field-to-id pair must match the switch in SwitchingProvider.get. Ids here are
			// not in numeric order: serverApiDataSourceProvider takes 7 and
			// provideApiServiceProvider takes 8. A mismatched id would show up as a
			// ClassCastException at the reader's cast.
			this.provideDLogProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
			this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
			this.provideSignProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
			this.provideSignDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
			this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
			this.serverApiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
			this.provideSignRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
			// Id 4 builds SignService from the application scope and the sign repository (id 5),
			// which in turn needs ids 6 and 7.
			this.signServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
			this.appTrackingProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
			this.provideImpressionTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
			this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
			this.provideExternalSolutionTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
			// Id 9 combines the four trackers, ids 10 to 13; its first get() creates any of them
			// not yet built.
			this.provideAppTrackingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
			this.preferenceDelegateProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
			// Traced first get() here: case 3 asks for SignService (case 4), which asks for the
			// scope (case 1) and SignRepository (case 5). Case 5 asks for SignDataSource (6) and
			// ServerApiDataSource (7), and case 7 asks for HttpHandler (8). Case 3 then fetches
			// the tracking use case and the preference delegate, and builds a new push service.
			this.provideSSOListenerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
			this.provideConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
			this.aiLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
			this.bindsPushServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
			this.provideRecentViewedJobsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
			// Id 18 needs RecentViewedJobs (id 19), which needs PreferenceDelegate (id 14).
			this.recentJobRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
			this.provideSignManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
			this.provideMenuStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
			this.provideMenuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
			this.connectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
			// Read by aiInactivityManager in the view-model component.
			this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
		}

		private void initialize2(
				final ApplicationContextModule applicationContextModuleParam,
				final ApplyMoudle applyMoudleParam, final EventBusModule eventBusModuleParam) {
			// The remaining three bindings, ids 25 to 27.
			this.provideNavigationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
			this.promotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
			this.preferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
		}

		/**
		 * Sets nine members in order. The first get() of each provider builds its object and
		 * dependencies, so many singletons are first created here. An exception thrown by any
		 * factory propagates out and leaves the later members unset.
		 */
		private AlbaHeavenApplication injectAlbaHeavenApplication2(AlbaHeavenApplication instance) {
			AlbaHeavenApplication_MembersInjector.injectDLog(instance, (DLog) provideDLogProvider.get());
			// getEventBus() calls the event bus factory on every call, and the application keeps
			// whatever that call returns.
			AlbaHeavenApplication_MembersInjector.injectEventBus(instance, getEventBus());
			AlbaHeavenApplication_MembersInjector.injectSign(instance, (Sign) provideSignProvider.get());
			// If SignService is not yet built, this runs the sign chain traced at
			// provideSSOListenerProvider.
			AlbaHeavenApplication_MembersInjector.injectSsoListener(instance, (SSOListener) provideSSOListenerProvider.get());
			AlbaHeavenApplication_MembersInjector.injectAppConfig(instance, (Config) provideConfigProvider.get());
			AlbaHeavenApplication_MembersInjector.injectAppTracking(instance, (AppTracking) appTrackingProvider.get());
			AlbaHeavenApplication_MembersInjector.injectImpressionTracker(instance, (ImpressionTracker) provideImpressionTrackerProvider.get());
			AlbaHeavenApplication_MembersInjector.injectAnalytics(instance, (Analytics) provideAnalyticsProvider.get());
			AlbaHeavenApplication_MembersInjector.injectAiLifecycleObserver(instance, (AiLifecycleObserver) aiLifecycleObserverProvider.get());
			return instance;
		}

		/**
		 * Gives a new result from the module factory on each call, built from the application
		 * context, the cached push repository and the cached external tracker.
		 */
		@Override
		public PushService getPushService() {
			return UIModule_ProvidePushServiceManagerFactory.providePushServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (PushServiceRepository) bindsPushServiceRepositoryProvider.get(), (ExternalSolutionTracker) provideExternalSolutionTrackerProvider.get());
		}

		/**
		 * A new builder per call; each ServiceCImpl it builds references only this singleton.
		 */
		@Override
		public ServiceComponentBuilder serviceComponentBuilder() {
			return new ServiceCBuilder(singletonCImpl);
		}

		/**
		 * Returns the single cached PreferenceDelegate, id 14.
		 */
		@Override
		public PreferenceDelegate getPreferenceDelegate() {
			return (PreferenceDelegate) preferenceDelegateProvider.get();
		}

		@Override
		public Set getDisableFragmentGetContextFix() {
			return ImmutableSet.of();
		}

		/**
		 * The same cached instance that the view models and activities receive.
		 */
		@Override
		public SignService getSignService() {
			return (SignService) signServiceProvider.get();
		}

		/**
		 * Unscoped: each call asks the ApplyMoudle factory again, using this component's one apply
		 * module and the cached sign and server data sources.
		 */
		@Override
		public ApplyRepository getApplyRepository() {
			return ApplyMoudle_ProvideApplyRepositoryFactory.provideApplyRepository(applyMoudle, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (SignDataSource) provideSignDataSourceProvider.get(), (ServerApiDataSource) serverApiDataSourceProvider.get());
		}

		/**
		 * New delegate per call, but every delegate wraps the same cached RecentJobRepository, so
		 * any state kept in the repository is shared.
		 */
		@Override
		public RecentJobDelegate getRecentJobDelegate() {
			return new RecentJobDelegate((RecentJobRepository) recentJobRepositoryProvider.get());
		}

		/**
		 * Entry point that fills the application's members, in the order set out in
		 * injectAlbaHeavenApplication2.
		 */
		@Override
		public void injectAlbaHeavenApplication(AlbaHeavenApplication arg0) {
			injectAlbaHeavenApplication2(arg0);
		}

		/**
		 * Each call returns a new builder, and each build of it yields its own retained component.
		 */
		@Override
		public ActivityRetainedComponentBuilder retainedComponentBuilder() {
			return new ActivityRetainedCBuilder(singletonCImpl);
		}

		/**
		 * Package-private so the view-model component can reach it. It is unscoped and pairs the
		 * application context with the cached server data source.
		 */
		AiAgentRepositoryImpl getAiAgentRepository() {
			return new AiAgentRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (ServerApiDataSource) serverApiDataSourceProvider.get());
		}

		/**
		 * Asks the module factory on every call; MainActivity injection is the caller here.
		 */
		ConnectivityManager getConnectivityManager() {
			return AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
		}

		/**
		 * Combines this component's event bus module with the cached application scope, id 1.
		 */
		EventBus getEventBus() {
			return EventBusModule_ProviderEventBusFactory.providerEventBus(eventBusModule, (CoroutineScope) provideApplicationScopeProvider.get());
		}

		/**
		 * Seven inputs. getLauncherServiceRepository() is the only one built fresh; the rest are
		 * cached singletons.
		 */
		LauncherService getLauncherService() {
			return UIModule_ProvideLauncherServiceFactory.provideLauncherService((SignManager) provideSignManagerProvider.get(), (SignService) signServiceProvider.get(), (AppTrackingUseCase) provideAppTrackingUseCaseProvider.get(), getLauncherServiceRepository(), (PushServiceRepository) bindsPushServiceRepositoryProvider.get(), (PreferenceDelegate) preferenceDelegateProvider.get(), (MenuRepository) provideMenuRepositoryProvider.get());
		}

		/**
		 * Fresh per call; getLauncherService is its only caller.
		 */
		LauncherServiceRepository getLauncherServiceRepository() {
			return UIModule_ProvideLauncherRepositoryFactory.provideLauncherRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (PreferenceDelegate) preferenceDelegateProvider.get(), (ServerApiDataSource) serverApiDataSourceProvider.get());
		}

		// Creates the singleton binding selected by id.
		private static final class SwitchingProvider implements Provider {
			private final SingletonCImpl singletonCImpl;

			/**
			 * Chooses the case in get(); assigned once, in initialize or initialize2.
			 */
			private final int id;

			SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
				this.singletonCImpl = singletonCImpl;
				this.id = id;
			}

			@Override
			public Object get() {
				// Each case reads other providers through singletonCImpl fields, so it may trigger
				// creation of its dependencies. The DoubleCheck around each field keeps a case
				// from running more than once for that field.
				switch (id) {
					case 0: // com.pelnono.android.library.core.utils.DLog
					// No inputs; the logger is cached as id 0.
					return AppModule_ProvideDLogFactory.provideDLog();

					case 1: // kotlinx.coroutines.CoroutineScope
					// The application scope runs on the default dispatcher. Cases 2, 4, 10, 11, 14
					// and 27 and the event bus all receive this same scope.
					return AppModule_ProvideApplicationScopeFactory.provideApplicationScope(CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

					case 2: // kr.co.draralia.m.sso.Sign
					// Needs only the application scope and the application context.
					return SignModule_ProvideSignFactory.provideSign((CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 3: // kr.co.draralia.webappalba.m.sign.SSOListener
					// getPushService() is unscoped, so the listener holds its own push service
					// object, distinct from those handed to activities and view models.
					return SignModule_ProvideSSOListenerFactory.provideSSOListener((SignService) singletonCImpl.signServiceProvider.get(), (AppTrackingUseCase) singletonCImpl.provideAppTrackingUseCaseProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), singletonCImpl.getPushService());

					case 4: // kr.co.draralia.webappalba.m.sign.SignService
					return SignModule_ProvideSignServiceFactory.provideSignService((CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignRepository) singletonCImpl.provideSignRepositoryProvider.get());

					case 5: // kr.co.draralia.webappalba.m.sign.SignRepository
					return SignModule_ProvideSignRepositoryFactory.provideSignRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignDataSource) singletonCImpl.provideSignDataSourceProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

					case 6: // kr.co.draralia.webappalba.m.sign.SignDataSource
					return SignModule_ProvideSignDataSourceFactory.provideSignDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 7: // kr.co.draralia.webappalba.m.net.ServerApiDataSource
					// Pairs the cached HTTP handler with the IO dispatcher, whereas the
					// application scope in case 1 uses the default dispatcher.
					return NetworkModule_ProvideServerApiDataSourceFactory.provideServerApiDataSource((HttpHandler) singletonCImpl.provideApiServiceProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

					case 8: // com.pelnono.android.library.core.http.HttpHandler
					// Takes no inputs and is cached once, so every consumer of the server data
					// source shares one handler through case 7.
					return NetworkModule_ProvideApiServiceFactory.provideApiService();

					case 9: // kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
					// Passes the four cached trackers, so the use case and the application hold
					// the same AppTracking, ImpressionTracker and Analytics objects.
					return AppModule_ProvideAppTrackingUseCaseFactory.provideAppTrackingUseCase((AppTracking) singletonCImpl.appTrackingProvider.get(), (ImpressionTracker) singletonCImpl.provideImpressionTrackerProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (ExternalSolutionTracker) singletonCImpl.provideExternalSolutionTrackerProvider.get());

					case 10: // kr.co.draralia.webappalba.m.tracker.AppTracking
					// Shares the application scope and the server data source with
					// ImpressionTracker in case 11.
					return AppModule_ProvideAppTrackerFactory.provideAppTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

					case 11: // kr.co.draralia.webappalba.m.tracker.ImpressionTracker
					return AppModule_ProvideImpressionTrackerFactory.provideImpressionTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

					case 12: // kr.co.draralia.webappalba.m.tracker.Analytics
					return AppModule_ProvideAnalyticsFactory.provideAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 13: // kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
					return AppModule_ProvideExternalSolutionTrackerFactory.provideExternalSolutionTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 14: // kr.co.draralia.webappalba.m.shared.PreferenceDelegate
					return PreferenceModule_ProvidePreferenceDelegateFactory.providePreferenceDelegate((CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 15: // kr.co.draralia.webappalba.m.global.Config
					return AppModule_ProvideConfigFactory.provideConfig(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 16: // kr.co.draralia.webappalba.m.ai.agent.AiLifecycleObserver
					// Plain constructor; the single cached observer goes to the application,
					// AiAgentActivity and every AiInactivityManager.
					return new AiLifecycleObserver();

					case 17: // kr.co.draralia.webappalba.m.push.PushServiceRepository
					return UIModule_ProvidePushServiceRepositoryFactory.providePushServiceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignDataSource) singletonCImpl.provideSignDataSourceProvider.get(), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

					case 18: // kr.co.draralia.webappalba.m.jobs.RecentJobRepository
					// Built only once; every delegate from getRecentJobDelegate and every drawer
					// repository reuses this object.
					return UIModule_ProviderRecentJobRepositoryFactory.providerRecentJobRepository((RecentViewedJobs) singletonCImpl.provideRecentViewedJobsProvider.get());

					case 19: // kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
					return UIModule_ProvideRecentViewedJobsFactory.provideRecentViewedJobs((PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get());

					case 20: // kr.co.draralia.webappalba.m.sign.SignManager
					// Depends on SignService, so its first get() can build the whole sign chain,
					// cases 4 to 8.
					return SignModule_ProvideSignManagerFactory.provideSignManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (SignService) singletonCImpl.signServiceProvider.get());

					case 21: // kr.co.draralia.webappalba.m.menu.MenuRepository
					// Depends on MenuStore, case 22, which is built from the application context.
					return UIModule_ProvideMenuRepositoryFactory.provideMenuRepository((MenuStore) singletonCImpl.provideMenuStoreProvider.get());

					case 22: // kr.co.draralia.webappalba.m.menu.MenuStore
					return UIModule_ProvideMenuStoreFactory.provideMenuStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 23: // kr.co.draralia.webappalba.m.net.ConnectivityObserver
					return NetworkModule_ProvideConnectivityObserverFactory.provideConnectivityObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 24: // androidx.work.WorkManager
					return AppModule_ProvideWorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					case 25: // kr.co.draralia.webappalba.m.navigation.AppBarRepository
					// Depends only on SignService.
					return UIModule_ProvideNavigationRepositoryFactory.provideNavigationRepository((SignService) singletonCImpl.signServiceProvider.get());

					case 26: // kr.co.draralia.webappalba.m.promotion.PromotionRepository
					return UIModule_ProvidePromotionRepositoryFactory.providePromotionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (PreferenceDelegate) singletonCImpl.preferenceDelegateProvider.get(), (SignService) singletonCImpl.signServiceProvider.get(), (ServerApiDataSource) singletonCImpl.serverApiDataSourceProvider.get());

					case 27: // kr.co.draralia.webappalba.m.shared.PreferenceStorage
					// Same scope-and-context inputs as the PreferenceDelegate in case 14, but a
					// separate binding cached under its own field.
					return PreferenceModule_ProvidePreferenceStorageFactory.providePreferenceStorage((CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

					// initialize and initialize2 never assign ids outside 0 to 27; any such id
					// throws AssertionError carrying the id.
					default: throw new AssertionError(id);
				}
			}
		}
	}

	/**
	 * Requires a SavedStateHandleHolder; build throws if it was not set, and each build makes a
	 * new ActivityRetainedCImpl.
	 */
	private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
		private final SingletonCImpl singletonCImpl;

		private SavedStateHandleHolder savedStateHandleHolder;

		private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
			this.singletonCImpl = singletonCImpl;
		}

		@Override
		public ActivityRetainedCBuilder savedStateHandleHolder(
				SavedStateHandleHolder savedStateHandleHolder) {
			this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateHandleHolder);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.ActivityRetainedC build() {
			Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
			return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
		}
	}

	/**
	 * Requires the Service before build; each build yields a separate ServiceCImpl under the same
	 * singleton.
	 */
	private static final class ServiceCBuilder implements ServiceComponentBuilder {
		private final SingletonCImpl singletonCImpl;

		private Service service;

		private ServiceCBuilder(SingletonCImpl singletonCImpl) {
			this.singletonCImpl = singletonCImpl;
		}

		@Override
		public ServiceCBuilder service(Service service) {
			this.service = (Service) Preconditions.checkNotNull(service);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.ServiceC build() {
			Preconditions.checkBuilderRequirement(service, Service.class);
			return new ServiceCImpl(singletonCImpl, service);
		}
	}

	/**
	 * Requires the Activity, which ActivityCImpl keeps and FragmentCImpl later reads for
	 * RouteMarkerManager.
	 */
	private static final class ActivityCBuilder implements ActivityComponentBuilder {
		private final SingletonCImpl singletonCImpl;
		private final ActivityRetainedCImpl activityRetainedCImpl;
		private Activity activity;

		private ActivityCBuilder(SingletonCImpl singletonCImpl,
				ActivityRetainedCImpl activityRetainedCImpl) {
			this.singletonCImpl = singletonCImpl;
			this.activityRetainedCImpl = activityRetainedCImpl;
		}

		@Override
		public ActivityCBuilder activity(Activity activity) {
			// Rejects null at once with NullPointerException.
			this.activity = (Activity) Preconditions.checkNotNull(activity);
			return this;
		}

		@Override
		public AlbaHeavenApplication_HiltComponents.ActivityC build() {
			Preconditions.checkBuilderRequirement(activity, Activity.class);
			// Each build makes a new activity component that shares the given retained and
			// singleton components.
			return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
		}
	}
}
