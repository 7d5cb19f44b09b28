/*
 * Builds HistoryViewModel objects for Dagger from a HistoryDao provider. Each get() asks the
 * provider for a DAO and hands it to the view model constructor, so each call gives a new view
 * model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<HistoryDao> daoProvider;

  public HistoryViewModel_Factory(Provider<HistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The DAO is fetched when get() runs, not when the factory is built, so it is only created
    // when a view model is actually needed.
    return newInstance(daoProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryDao> daoProvider) {
    return new HistoryViewModel_Factory(daoProvider);
  }

  public static HistoryViewModel newInstance(HistoryDao dao) {
    return new HistoryViewModel(dao);
  }
}
