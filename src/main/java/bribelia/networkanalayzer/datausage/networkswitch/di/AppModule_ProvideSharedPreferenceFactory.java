/*
 * Supplies MySharedPreferences to Dagger. get() pulls a Context from the stored provider, and the
 * static provideSharedPreference forwards it to AppModule.INSTANCE, throwing NullPointerException
 * if the module returns null.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences;

/**
 * Written by hand in the form dagger-compiler gives: it does not generate factories for the
 * kotlinc-compiled AppModule.
 */
public final class AppModule_ProvideSharedPreferenceFactory implements Factory<MySharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MySharedPreferences get() {
    return provideSharedPreference(contextProvider.get());
  }

  /**
   * create does the same as the constructor and only stores the provider, so building the factory
   * does not touch the Context.
   */
  public static AppModule_ProvideSharedPreferenceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static MySharedPreferences provideSharedPreference(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreference(context));
  }
}
