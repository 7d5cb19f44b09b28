/*
 * Supplies ConnectivityManager to Dagger from an Application provider rather than a plain Context.
 * get() resolves the Application, and the static providesConnectivityManager passes it to
 * AppModule.INSTANCE.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: it does not generate factories for the
 * kotlinc-compiled AppModule.
 */
public final class AppModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesConnectivityManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(contextProvider.get());
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(Application context) {
    // A null returned by the module throws NullPointerException here, so injection fails when the
    // instance is created rather than later at first use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesConnectivityManager(context));
  }
}
