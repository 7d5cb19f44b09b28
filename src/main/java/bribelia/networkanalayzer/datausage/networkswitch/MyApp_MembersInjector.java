/*
 * Fills MyApp's sp field. The provider is stored at construction, and each injectMembers call
 * reads one value from it, which injectSp writes straight into the instance.
 */
package bribelia.networkanalayzer.datausage.networkswitch;

import dagger.MembersInjector;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<MySharedPreferences> spProvider;

  public MyApp_MembersInjector(Provider<MySharedPreferences> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<MyApp> create(Provider<MySharedPreferences> spProvider) {
    return new MyApp_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // Calls get() each time, so whether instances are shared depends on the binding's scope.
    injectSp(instance, spProvider.get());
  }

  public static void injectSp(MyApp instance, MySharedPreferences sp) {
    instance.sp = sp;
  }
}
