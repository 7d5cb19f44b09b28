/*
 * Supplies HistoryDao to the dependency graph: get() takes the database from its provider and asks
 * AppModule for the DAO. The static create() and getHistoryDao let callers use it with or without
 * a provider.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao;
import bribelia.networkanalayzer.datausage.networkswitch.room_db.MyRoomDatabase;

/**
 * Written by hand in the form dagger-compiler gives: it does not generate factories for the
 * kotlinc-compiled AppModule.
 */
public final class AppModule_GetHistoryDaoFactory implements Factory<HistoryDao> {
  private final Provider<MyRoomDatabase> dbProvider;

  public AppModule_GetHistoryDaoFactory(Provider<MyRoomDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryDao get() {
    // The provider is asked on every get(), so whether the database is shared depends on its
    // binding's scope.
    return getHistoryDao(dbProvider.get());
  }

  public static AppModule_GetHistoryDaoFactory create(Provider<MyRoomDatabase> dbProvider) {
    return new AppModule_GetHistoryDaoFactory(dbProvider);
  }

  public static HistoryDao getHistoryDao(MyRoomDatabase db) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getHistoryDao(db));
  }
}
