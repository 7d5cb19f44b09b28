/*
 * Implements Dagger's MembersInjector for BaseActivity. It holds one Provider per dependency, and
 * on injectMembers it asks each provider for an instance and writes that instance into the
 * matching activity field. The static setters can also be called directly with ready values, which
 * skips the providers.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences;
import bribelia.networkanalayzer.datausage.networkswitch.utils.FirebaseEvents;

@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MySharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseEvents> firebaseEventsProvider;

  public BaseActivity_MembersInjector(Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseEvents> firebaseEventsProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseEventsProvider = firebaseEventsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseEvents> firebaseEventsProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider, firebaseEventsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get() runs at injection time, so whether the activity receives a shared or a fresh
    // instance depends on how each provider is scoped. Shared preferences are set before the
    // events object.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFirebaseEvents(instance, firebaseEventsProvider.get());
  }

  public static void injectSharedPreferences(BaseActivity instance,
      MySharedPreferences sharedPreferences) {
    // The field is assigned directly from this class, so it must stay non-private in BaseActivity.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectFirebaseEvents(BaseActivity instance, FirebaseEvents firebaseEvents) {
    instance.firebaseEvents = firebaseEvents;
  }
}
