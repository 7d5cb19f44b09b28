/*
 * Supplies MyRoomDatabase to Dagger. get() pulls a Context from contextProvider and hands it to
 * the static getRoomDatabase, which calls AppModule.INSTANCE. Nothing is cached here, so each
 * get() calls the module method again.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bribelia.networkanalayzer.datausage.networkswitch.room_db.MyRoomDatabase;

/**
 * Written by hand in the form dagger-compiler gives: it does not generate factories for the
 * kotlinc-compiled AppModule.
 */
public final class AppModule_GetRoomDatabaseFactory implements Factory<MyRoomDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_GetRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRoomDatabase get() {
    return getRoomDatabase(contextProvider.get());
  }

  public static AppModule_GetRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_GetRoomDatabaseFactory(contextProvider);
  }

  public static MyRoomDatabase getRoomDatabase(Context context) {
    // A null from the module throws NullPointerException here, so it never reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getRoomDatabase(context));
  }
}
