/*
 * Holds a single Compose flag, starting false, that a screen reads to show or hide an internet
 * dialog.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel(){
    val internetDialogState = mutableStateOf(false)

}
