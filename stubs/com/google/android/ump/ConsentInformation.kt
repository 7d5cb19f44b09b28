// Stand-in for the User Messaging Platform's ConsentInformation: the update succeeds on the main
// looper and no consent is required, so ads may be requested afterwards (kept across launches).
package com.google.android.ump

import android.app.Activity
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post {
            prefs.edit().putBoolean(CAN_REQUEST_ADS, true).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun canRequestAds() = prefs.getBoolean(CAN_REQUEST_ADS, false)

    private companion object {
        const val CAN_REQUEST_ADS = "can_request_ads"
    }
}
