/*
 * Mirrors every history row from HistoryDao into a Compose list. Collection starts in init on
 * viewModelScope, so it stops when the view model is cleared.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryDao
import bribelia.networkanalayzer.datausage.networkswitch.room_db.HistoryModel

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val dao: HistoryDao
) : ViewModel() {

    val historyList = mutableStateListOf<HistoryModel>()
    init {
        getAllHistory()
    }
    private fun getAllHistory() {
        viewModelScope.launch {
            dao.getAllHistory().collect {
                // Clearing before adding makes the list equal each emission rather than accumulate
                // them.
                historyList.clear()
                historyList.addAll(it)
            }
        }
    }
}
