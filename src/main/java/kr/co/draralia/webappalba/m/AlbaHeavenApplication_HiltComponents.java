/*
 * Declares the Hilt component tree for the application as nested abstract classes, one per scope:
 * SingletonC is the only root @Component and the rest are subcomponents. Each class implements the
 * injector and entry-point interfaces of the classes that belong at its level, so injection
 * reaches a class's fields through methods of the component that owns them. Builder entry points
 * connect the levels: the singleton builds activity-retained and service components,
 * activity-retained builds activity components, an activity component builds fragment and view
 * components, and a fragment component builds view-with-fragment components. A binding with a
 * level's scope annotation gets one instance per component instance.
 */
package kr.co.draralia.webappalba.m;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kr.co.draralia.webappalba.m.activities.AppInfoActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.activities.NewWindowActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.ads.NPayActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.ai.agent.AiAgentActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.chat.ApplyChatActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.chat.ChatActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.detail.popup.InterestCorpPushAgreePopUpEntryPoint;
import kr.co.draralia.webappalba.m.detail.popup.SimilarApplyPopUp;
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.drawers.right.SeniorBannerDialogFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.launcher.AppLauncher_GeneratedInjector;
import kr.co.draralia.webappalba.m.main.MainFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.main.WebWindowFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.map.direction.RouteJobActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.map.direction.childobj.RouteNMapFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.picker.PickerNActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.picker.PickerTownRadiusFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.picker.PickerWActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.promotion.PromotionActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.push.PushCenterActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.push.PushListFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.push.PushServiceManagerEntryPoint;
import kr.co.draralia.webappalba.m.push.PushSettingActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.search.SearchActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.SignActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.SignInFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.SignOutFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.sign.ui.SignSimpleFragment_GeneratedInjector;
import kr.co.draralia.webappalba.m.story.StorySearcherActivity_GeneratedInjector;
import kr.co.draralia.webappalba.m.webkit.WebViewEntryPoint;

/**
 * Holds no state; it only serves as the enclosing namespace for the component classes below.
 */
public final class AlbaHeavenApplication_HiltComponents {

    /**
     * Component for fragments; a fragment gets its fields only if its injector interface is listed
     * here, so a newly injected fragment class needs its interface added. Its view-with-fragment
     * builder entry point creates the ViewWithFragmentC child, and the default view-model
     * factories entry point serves view models requested from a fragment.
     */
    @FragmentScoped
    @Subcomponent
    public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SeniorBannerDialogFragment_GeneratedInjector, MainFragment_GeneratedInjector, WebWindowFragment_GeneratedInjector, RouteNMapFragment_GeneratedInjector, PickerTownRadiusFragment_GeneratedInjector, PushListFragment_GeneratedInjector, JoinMemberFragment_GeneratedInjector, MetaWebDummyFragment_GeneratedInjector, SignInFragment_GeneratedInjector, SignOutFragment_GeneratedInjector, SignSimpleFragment_GeneratedInjector {
    }

    @ActivityRetainedScoped
    @Subcomponent
    public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    }

    @Singleton
    @Component
    public static abstract class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, AlbaHeavenApplication_GeneratedInjector, InterestCorpPushAgreePopUpEntryPoint, SimilarApplyPopUp.ApplyToSimilarJobEntryPoint, PushServiceManagerEntryPoint, WebViewEntryPoint {
    }

    @ViewModelScoped
    @Subcomponent
    public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    }

    /**
     * Component for views attached directly to an activity; it implements only framework
     * interfaces and no app injector.
     */
    @ViewScoped
    @Subcomponent
    public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    }

    @ViewScoped
    @Subcomponent
    public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    }

    /**
     * Per-activity component with the longest injector list: each listed activity, MainActivity
     * included, receives its fields through it. It builds fragment and view components and carries
     * the entry points that the default view-model factories and the Hilt view-model factory use
     * when an activity requests a view model.
     */
    @ActivityScoped
    @Subcomponent
    public static abstract class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, AppInfoActivity_GeneratedInjector, NewWindowActivity_GeneratedInjector, WebWindowFragmentActivity_GeneratedInjector, NPayActivity_GeneratedInjector, AiAgentActivity_GeneratedInjector, ApplyChatActivity_GeneratedInjector, ChatActivity_GeneratedInjector, ChatBridgeActivity_GeneratedInjector, DetailConditionActivity_GeneratedInjector, BizHomeActivity_GeneratedInjector, BizHomeWebActivity_GeneratedInjector, LeftDrawerActivity_GeneratedInjector, PersonHomeActivity_GeneratedInjector, AppLauncher_GeneratedInjector, RouteJobActivity_GeneratedInjector, PickerNActivity_GeneratedInjector, PickerWActivity_GeneratedInjector, PromotionActivity_GeneratedInjector, PushCenterActivity_GeneratedInjector, PushSettingActivity_GeneratedInjector, SearchActivity_GeneratedInjector, JoinMemberActivity_GeneratedInjector, MetaWebDummyActivity_GeneratedInjector, SignActivity_GeneratedInjector, StorySearcherActivity_GeneratedInjector {
    }

    /**
     * Per-service component; it implements no app injector, only the framework interfaces.
     */
    @ServiceScoped
    @Subcomponent
    public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    }
}
