// Stand-in for Firebase Remote Config: the values come from the settings file remote_config.properties
// shipped on the class path (from stubs/); a missing key is false, as Remote Config's default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    /** The values a fetch activates: the file, read once; tests may overwrite entries before the fetch. */
    val values = Properties().apply {
        FirebaseRemoteConfig::class.java.getResourceAsStream("/remote_config.properties")?.use { load(it) }
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Tests may queue the tasks that the next fetches return, to fail them or hold them pending. */
    val nextFetches = ArrayDeque<Task<Boolean>>()

    /** Otherwise succeeds at once; the Task API runs the listeners on the main looper. */
    fun fetchAndActivate(): Task<Boolean> = nextFetches.removeFirstOrNull() ?: Tasks.forResult(true)

    fun getBoolean(key: String) = values.getProperty(key).toBoolean()

    companion object {
        internal val instance by lazy { FirebaseRemoteConfig() }
    }
}
