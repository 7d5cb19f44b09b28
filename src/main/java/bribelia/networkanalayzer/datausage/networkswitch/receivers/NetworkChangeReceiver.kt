package bribelia.networkanalayzer.datausage.networkswitch.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants

/**
 * Registered by MyApp for CONNECTIVITY_ACTION; posts the current connectivity to
 * MyConstants.internetLiveData, which the splash screen observes.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        MyConstants.internetLiveData.postValue(MyConstants.isInternetConnected(context))
    }
}
