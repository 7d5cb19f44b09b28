package bribelia.networkanalayzer.datausage.networkswitch.room_db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.DateFormat
import java.util.Date

/**
 * One finished speed test; speeds in Mbps. The time of day is taken when the row is made.
 */
@Entity(tableName = "history")
data class HistoryModel(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val download: Double,
    val upload: Double,
    val title: String,
    val serverLat: String?,
    val serverLon: String?,
    val providerName: String?,
    val providerLat: String?,
    val providerLon: String?,
    val date: String,
    val time: String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date()),
)
