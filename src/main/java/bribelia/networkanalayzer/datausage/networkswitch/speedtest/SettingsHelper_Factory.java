/*
 * Builds SettingsHelper objects for Dagger. The factory keeps a Provider of the Application and
 * reads it again on each get(), passing the result to the SettingsHelper constructor, so each call
 * makes a new helper.
 */
package bribelia.networkanalayzer.datausage.networkswitch.speedtest;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsHelper_Factory implements Factory<SettingsHelper> {
  private final Provider<Application> contextProvider;

  public SettingsHelper_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsHelper get() {
    // The provider is queried on every call, so whether the Application is shared is up to that
    // provider and not to this factory.
    return newInstance(contextProvider.get());
  }

  public static SettingsHelper_Factory create(Provider<Application> contextProvider) {
    return new SettingsHelper_Factory(contextProvider);
  }

  public static SettingsHelper newInstance(Application context) {
    return new SettingsHelper(context);
  }
}
