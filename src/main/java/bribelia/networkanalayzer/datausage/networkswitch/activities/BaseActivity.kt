/*
 * Abstract Hilt-injected base for activities. It sends every back press to the subclass hook
 * backPressed and wraps the base context through ForLanguageSettingsClass. It also sets the
 * window's layout direction from the stored app language name.
 */
package bribelia.networkanalayzer.datausage.networkswitch.activities

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import bribelia.networkanalayzer.datausage.networkswitch.constants.ForLanguageSettingsClass
import bribelia.networkanalayzer.datausage.networkswitch.shared_prefs.MySharedPreferences
import bribelia.networkanalayzer.datausage.networkswitch.utils.FirebaseEvents

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    abstract fun backPressed()

    @Inject
    lateinit var firebaseEvents: FirebaseEvents
    @Inject
    lateinit var sharedPreferences : MySharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this activity as lifecycle owner, the callback lives as long as the activity.
        // Because it is always enabled, default back handling does not run, so subclasses must
        // finish themselves.
        onBackPressedDispatcher.addCallback(this) {
            backPressed()
        }
        // Any exception while reading the preference or setting the direction is swallowed, and
        // the default direction stays.
        try {
            if (window != null){
                window.decorView.layoutDirection =
                    if (isRtlLanguage(sharedPreferences.getAppLangName())
                    ) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            }
        }catch (ex:Exception){}


    }


    /**
     * Matches exact, case-sensitive names. For example, "Urdu" gives true, but "urdu" or null
     * gives false (left-to-right).
     */
    private fun isRtlLanguage(languageName : String?): Boolean {
        languageName?.let {language->
            when(language) {
                "Hebrew", "Pashto", "Urdu", "Persian",  "Arabic",  "Sindhi" -> {
                    return true
                }
            }
        }
        return false
    }
    override fun attachBaseContext(newBase: Context?) {

        // A null newBase is passed to super as null, without wrapping.
        super.attachBaseContext(newBase?.let { ForLanguageSettingsClass.onAttach(it) })
    }

}
