/*
 * Keeps a few app settings and flags in one private preferences file; each setter writes one key,
 * and each getter returns a fixed default while that key is unset.
 */
package bribelia.networkanalayzer.datausage.networkswitch.shared_prefs

import android.content.Context
import android.content.SharedPreferences

class MySharedPreferences(context: Context) {
    /**
     * Every instance uses the same "my_prefs" file, so they all see one set of values.
     */
    private val sharedPref: SharedPreferences=context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
    fun setAppLangName(v:String){
        // apply() updates memory at once and writes to disk in the background.
        sharedPref.edit().putString("langName",v).apply()
    }
    fun getAppLangName()=sharedPref.getString("langName","System Default")


    fun isAppOpenFirstTime(): Boolean {
        // Stays true until setAppOpenFirstTime stores false.
        return sharedPref.getBoolean("appOpen",true)
    }

    fun setAppOpenFirstTime(isFirstTime:Boolean) {
        sharedPref.edit().putBoolean("appOpen",isFirstTime).apply()
    }


    fun isDarkModeEnabled(): Boolean {
        return sharedPref.getBoolean("darkMode",false)
    }

    fun setDarkModeEnabled(value:Boolean){
        sharedPref.edit().putBoolean("darkMode",value).apply()
    }

    fun getTodayDate(): String? {
        // Returns an empty string until setTodayDate has run.
        return sharedPref.getString("today","")
    }

    fun getIsRattingShowingFirstTime(): Boolean {
        return sharedPref.getBoolean("ratting",true)
    }

    fun setIsRattingShowingFirstTime(value:Boolean) {
        sharedPref.edit().putBoolean("ratting",value).apply()
    }

    fun setIsAppSubscribed(value:Boolean) {
        sharedPref.edit().putBoolean("subscribed",value).apply()
    }

    fun setTodayDate(value:String) {
        sharedPref.edit().putString("today",value).apply()
    }

    fun getIsAppSubscribed(): Boolean {
        return sharedPref.getBoolean("subscribed",false)
    }
}
