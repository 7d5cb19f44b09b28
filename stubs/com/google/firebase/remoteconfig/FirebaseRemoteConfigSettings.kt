// Stand-in for Firebase Remote Config's settings and their Kotlin builder remoteConfigSettings {}.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    fun toBuilder() = Builder().also { it.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds }

    class Builder {
        /**
         * Any value is kept here, unlike the real builder, which throws IllegalArgumentException
         * for a negative interval.
         */
        var minimumFetchIntervalInSeconds = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit) =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
