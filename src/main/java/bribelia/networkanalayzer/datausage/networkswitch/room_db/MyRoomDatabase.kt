/*
 * Declares the Room database that holds the history table, at schema version 1.
 */
package bribelia.networkanalayzer.datausage.networkswitch.room_db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [HistoryModel::class], version = 1, exportSchema = false)
abstract class MyRoomDatabase : RoomDatabase() {
    abstract fun getHistoryDao(): HistoryDao
}
