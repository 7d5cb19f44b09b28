/*
 * Holds main-screen Compose state: a sheet flag and a rating-dialog flag, both starting false, and
 * a selected star count starting at zero.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor() : ViewModel() {

    val sheetState = mutableStateOf(false)
    val rattingDialogState = mutableStateOf(false)
    val selectedStars = mutableIntStateOf(0)

}
