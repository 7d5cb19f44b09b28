/*
 * Reads and writes speed test history rows.
 */
package bribelia.networkanalayzer.datausage.networkswitch.room_db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {
    /**
     * Newest id first; the Flow emits again after each change to history.
     */
    @Query("SELECT * FROM history ORDER BY id DESC")
    fun getAllHistory(): Flow<List<HistoryModel>>

    @Insert
    suspend fun insertHistory(model: HistoryModel)
}
