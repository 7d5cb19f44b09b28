/*
 * Declares the app's dependency-injection tree as Dagger components built on Hilt's standard
 * component interfaces. SingletonC is the root, and each child is reached only through its
 * Builder. A builder module installed in the parent lists the child as a subcomponent and binds
 * that Builder to Hilt's builder type. The tree runs SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Components are therefore created top-down, each child can use its
 * ancestors' bindings, and entry-point interfaces let Hilt's managers fetch child builders from an
 * existing parent instance.
 */
package bribelia.networkanalayzer.datausage.networkswitch;

import dagger.Binds;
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
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import bribelia.networkanalayzer.datausage.networkswitch.activities.BaseActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.DataUsageActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.FeedbackActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.HistoryActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.LteSettingsActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.MainActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.OnBoardingActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.PrivacyPolicyActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.SettingsActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.SignalStrengthActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.SimInfoActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.SpeedTestActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.activities.SplashActivity_GeneratedInjector;
import bribelia.networkanalayzer.datausage.networkswitch.di.AppModule;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.DataUsageViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.HistoryViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.LteSettingViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.MainViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.PremiumViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SettingsViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SignalStrengthViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SimInfoViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SpeedTestViewModel_HiltModules;
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.SplashViewModel_HiltModules;

public final class MyApp_HiltComponents {
  /**
   * Private, so the class serves only as a namespace for the nested components and modules.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Leaf of the tree, for views bound to a fragment. It has no modules or child builders, so all
   * its bindings come from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder, and extending Hilt's builder interface lets Hilt's view
     * manager build the component without knowing this concrete type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment subcomponent, a child of ActivityC through FragmentCBuilderModule. It installs
   * ViewWithFragmentCBuilderModule and exposes that builder through
   * ViewWithFragmentComponentBuilderEntryPoint, so fragment-bound views get their component from
   * here. FragmentEntryPoint supplies the default ViewModel factories for fragments.
   */
  @Subcomponent(
      modules = {
        MyApp_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view subcomponent directly under ActivityC, with no modules. Views that need no fragment
   * are injected from here and see activity-level bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A fresh instance is built for each view model created through Hilt's factory, as a child of
   * ActivityRetainedC. It installs Hilt's ViewModel module and the BindsModule of each of ten view
   * models, the same ten whose KeyModule sits in ActivityRetainedC. HiltViewModelFactory reads the
   * view-model providers through ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
        DataUsageViewModel_HiltModules.BindsModule.class,
        HistoryViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        LteSettingViewModel_HiltModules.BindsModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        PremiumViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        SignalStrengthViewModel_HiltModules.BindsModule.class,
        SimInfoViewModel_HiltModules.BindsModule.class,
        SpeedTestViewModel_HiltModules.BindsModule.class,
        SplashViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Exposed as ViewModelComponentBuilder by ViewModelCBuilderModule, which is how Hilt's factory
    // reaches it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
        AppModule.class,
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        MyApp_HiltComponents.ActivityRetainedCBuilderModule.class,
        MyApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, MyApp_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Subcomponent(
      modules = {
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        DataUsageViewModel_HiltModules.KeyModule.class,
        HistoryViewModel_HiltModules.KeyModule.class,
        LteSettingViewModel_HiltModules.KeyModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        MyApp_HiltComponents.ActivityCBuilderModule.class,
        MyApp_HiltComponents.ViewModelCBuilderModule.class,
        PremiumViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        SignalStrengthViewModel_HiltModules.KeyModule.class,
        SimInfoViewModel_HiltModules.KeyModule.class,
        SpeedTestViewModel_HiltModules.KeyModule.class,
        SplashViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    // Obtained from SingletonC through its ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service subcomponent directly under SingletonC with no modules of its own, so services see
   * only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Hilt's service manager gets this builder from SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Per-activity subcomponent under ActivityRetainedC, made for each activity instance, unlike its
   * retained parent. It implements the injector of each of the sixteen activities listed, so their
   * fields are filled from here. It installs the builder modules for FragmentC and ViewC and hands
   * those builders out through the two builder entry points. The ViewModel entry points supply the
   * activity's default factory.
   */
  @Subcomponent(
      modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        MyApp_HiltComponents.FragmentCBuilderModule.class,
        MyApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, BaseActivity_GeneratedInjector, DataUsageActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector, HistoryActivity_GeneratedInjector, HowToUseActivity_GeneratedInjector, LanguageActivity_GeneratedInjector, LteSettingsActivity_GeneratedInjector, MainActivity_GeneratedInjector, OnBoardingActivity_GeneratedInjector, PremiumActivity_GeneratedInjector, PrivacyPolicyActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SignalStrengthActivity_GeneratedInjector, SimInfoActivity_GeneratedInjector, SpeedTestActivity_GeneratedInjector, SplashActivity_GeneratedInjector, GeneratedComponent {
    // Obtained from ActivityRetainedC through ActivityComponentBuilderEntryPoint, and given the
    // activity before it builds.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ViewWithFragmentC.class
      }
  )
  static interface ViewWithFragmentCBuilderModule {
    // A request for ViewWithFragmentComponentBuilder resolves straight to
    // ViewWithFragmentC.Builder, with no extra code path.
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.FragmentC.class
      }
  )
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so views and fragments are sibling
   * children of the activity.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ViewC.class
      }
  )
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC sits beside ActivityC, not under it, and view
   * models cannot see activity-level bindings.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ViewModelC.class
      }
  )
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a new ActivityC can be built from the retained parent each
   * time the activity is recreated.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ActivityC.class
      }
  )
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, and the only route from the root down to activity, fragment, view and
   * view-model components.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ActivityRetainedC.class
      }
  )
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC beside the retained builder module.
   */
  @dagger.Module(
      subcomponents =  {
        MyApp_HiltComponents.ServiceC.class
      }
  )
  static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApp_HiltComponents.ServiceC.Builder builder);
  }
}
