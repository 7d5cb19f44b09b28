package bribelia.networkanalayzer.datausage.networkswitch.constants

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences

/**
 * Applies the app language chosen on the language screen. The code is kept in its own file, as
 * activities wrap their base context before anything is injected into them.
 */
object ForLanguageSettingsClass {
    private const val PREFS = "language_prefs"
    private const val KEY_CODE = "langCode"

    fun setLocale(context: Context, code: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CODE, code).apply()
        return onAttach(context)
    }

    fun onAttach(context: Context): Context {
        val code = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CODE, null)
        // "System Default" (or nothing chosen yet) follows the device language.
        val locale = if (code == null || MySharedPreferences(context).getAppLangName() == "System Default")
            Resources.getSystem().configuration.locales[0] else Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
