/*
 * Holds Compose state for a rating dialog: a flag that starts false and a selected star count that
 * starts at zero.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor() : ViewModel() {
    val rattingDialogState = mutableStateOf(false)
    val selectedStars = mutableIntStateOf(0)
}
