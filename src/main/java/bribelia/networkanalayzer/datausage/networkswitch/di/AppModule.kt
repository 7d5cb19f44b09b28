/*
 * Hilt module that gives the whole app one shared instance each of the preferences wrapper, the
 * ConnectivityManager, the Room database and its DAO, and the analytics objects. Some providers
 * take others as parameters: the DAO needs the database and the events wrapper needs
 * FirebaseAnalytics. Hilt therefore builds those dependencies first and then reuses them.
 */
package bribelia.networkanalayzer.datausage.networkswitch.di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao
import bribelia.networkanalayzer.datausage.networkswitch.room_db.MyRoomDatabase
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import bribelia.networkanalayzer.datausage.networkswitch.utils.FirebaseEvents

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): MySharedPreferences {
        return MySharedPreferences(context)
    }


    @Provides
    @Singleton
    fun providesConnectivityManager(context: Application): ConnectivityManager {
        // getSystemService can return null, and the cast would then throw. Injection fails at that
        // point rather than handing out a null manager.
        return ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
    }


    @Provides
    @Singleton
    fun getRoomDatabase(@ApplicationContext context: Context): MyRoomDatabase {
        // The file is named "MyRoomDB". allowMainThreadQueries stops Room from throwing when DAO
        // calls run on the main thread.
        return Room.databaseBuilder(context, MyRoomDatabase::class.java, "MyRoomDB")
            .allowMainThreadQueries().build()
    }

    @Provides
    @Singleton
    fun getHistoryDao(db: MyRoomDatabase): HistoryDao {
        // The DAO comes from the single database instance, so every injected DAO works against
        // that one database.
        return db.getHistoryDao()
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideFirebaseEvents(analytics: FirebaseAnalytics): FirebaseEvents {
        return FirebaseEvents(analytics)
    }

}
