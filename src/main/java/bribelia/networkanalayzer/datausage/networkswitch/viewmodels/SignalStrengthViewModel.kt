/*
 * Publishes GSM signal strength readings as two Compose int states, where -1 means no reading yet
 * or a null SignalStrength. getSignalStrength first unregisters any listeners left by a previous
 * call. It then registers two listeners on the same TelephonyManager, and each listener writes one
 * of the two states. Every registered listener is recorded with its manager, so stopListening can
 * unregister them all, and onCleared relies on this so that no callback outlives the view model.
 */
package bribelia.networkanalayzer.datausage.networkswitch.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SignalStrengthViewModel @Inject constructor() : ViewModel() {
    val signalStrength1 = mutableIntStateOf(-1)
    val signalStrength2 = mutableIntStateOf(-1)
    // The listeners now registered, each with its manager, so they can be unregistered.
    private val listeners = mutableListOf<Pair<TelephonyManager, PhoneStateListener>>()

    @SuppressLint("MissingPermission")
    fun getSignalStrength(context: Context) {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A repeated call replaces the listeners of the call before.
        stopListening()

        telephonyManager.listen(object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                super.onSignalStrengthsChanged(signalStrength)
                signalStrength1.intValue = signalStrength?.gsmSignalStrength ?: -1
            }
        }.also { listeners += telephonyManager to it }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)

        telephonyManager.listen(object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
                super.onSignalStrengthsChanged(signalStrength)
                signalStrength2.intValue = signalStrength?.gsmSignalStrength ?: -1
            }
        }.also { listeners += telephonyManager to it }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    override fun onCleared() = stopListening()

    private fun stopListening() {
        // LISTEN_NONE unregisters each listener; clearing afterwards keeps a later call from
        // unregistering them twice.
        listeners.forEach { (manager, listener) -> manager.listen(listener, PhoneStateListener.LISTEN_NONE) }
        listeners.clear()
    }
}
