/*
 * Builds SpeedTestViewModel objects for Dagger from three providers: a ConnectivityManager, a
 * SettingsHelper and a HistoryDao. The constructor only stores the providers. Each get() reads all
 * three and passes them, in that order, to the view model constructor through newInstance(), so
 * each call gives a new view model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao;
import bribelia.networkanalayzer.datausage.networkswitch.speedtest.SettingsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeedTestViewModel_Factory implements Factory<SpeedTestViewModel> {
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<SettingsHelper> mSettingsProvider;

  private final Provider<HistoryDao> daoProvider;

  public SpeedTestViewModel_Factory(Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<SettingsHelper> mSettingsProvider, Provider<HistoryDao> daoProvider) {
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SpeedTestViewModel get() {
    // The providers are read in declaration order on every call, so any one of them can hand out a
    // fresh or a shared object as its own binding decides; a failing provider stops construction
    // before the view model exists.
    return newInstance(mConnectivityManagerProvider.get(), mSettingsProvider.get(), daoProvider.get());
  }

  public static SpeedTestViewModel_Factory create(
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<SettingsHelper> mSettingsProvider, Provider<HistoryDao> daoProvider) {
    return new SpeedTestViewModel_Factory(mConnectivityManagerProvider, mSettingsProvider, daoProvider);
  }

  // The parameter order here has to match the SpeedTestViewModel constructor, since the arguments
  // are passed straight through by position.
  public static SpeedTestViewModel newInstance(ConnectivityManager mConnectivityManager,
      SettingsHelper mSettings, HistoryDao dao) {
    return new SpeedTestViewModel(mConnectivityManager, mSettings, dao);
  }
}
