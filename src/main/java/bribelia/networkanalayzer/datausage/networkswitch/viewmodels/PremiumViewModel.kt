package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PremiumViewModel @Inject constructor() : ViewModel() {

    /**
     * Prices show "--" until they are assigned.
     */
    val monthPrice = mutableStateOf("--")
    val yearPrice = mutableStateOf("--")
    val selectedPackage = mutableStateOf(2)
}
