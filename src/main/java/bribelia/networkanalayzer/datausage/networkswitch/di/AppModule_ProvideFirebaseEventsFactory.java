/*
 * Builds FirebaseEvents for Dagger from a FirebaseAnalytics provider. get() resolves the analytics
 * instance, and the static provideFirebaseEvents passes it to AppModule.INSTANCE, rejecting a null
 * result. The analytics dependency is fetched on every get(), so the scoping of that provider
 * decides whether events share one analytics instance.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.utils.FirebaseEvents;

/**
 * Written by hand in the form dagger-compiler gives: it does not generate factories for the
 * kotlinc-compiled AppModule.
 */
public final class AppModule_ProvideFirebaseEventsFactory implements Factory<FirebaseEvents> {
  /**
   * Held unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AppModule_ProvideFirebaseEventsFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseEvents get() {
    return provideFirebaseEvents(analyticsProvider.get());
  }

  public static AppModule_ProvideFirebaseEventsFactory create(Provider<FirebaseAnalytics> analyticsProvider) {
    return new AppModule_ProvideFirebaseEventsFactory(analyticsProvider);
  }

  public static FirebaseEvents provideFirebaseEvents(FirebaseAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseEvents(analytics));
  }
}
