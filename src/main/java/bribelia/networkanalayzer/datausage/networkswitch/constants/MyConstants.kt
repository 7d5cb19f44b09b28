/*
 * Gathers shared process-wide state and one-shot helpers for the app's screens. The top-level vals
 * and vars hold a connectivity LiveData, flags, product ids, the current language choice and the
 * language catalogue; they live in this singleton for the life of the process, and callers read or
 * change them directly. Each function takes what it needs, does its work at once and keeps nothing
 * between calls. Some fire Intents at system or store screens, drawerItems builds menu rows,
 * getIPAddress and isInternetConnected query the connectivity service, and getCurrentDate formats
 * today. None of the functions writes to the vars here.
 */
package bribelia.networkanalayzer.datausage.networkswitch.constants

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import java.net.InetAddress
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.Collections

import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.models.DrawerModel
import bribelia.networkanalayzer.datausage.networkswitch.models.LangCountryModel

object MyConstants {
    /**
     * Starts at false, so an observer attached before any update sees the disconnected state;
     * isInternetConnected returns its answer and does not post it here.
     */
    val internetLiveData = MutableLiveData(false)
    /**
     * Plain in-memory flag, so it is false again in every new process until a caller sets it.
     */
    var isReceiverRegistered = false
    var shouldShowAppOpenAd = true
    /**
     * Product identifier strings; as const val they are inlined into each place that uses them.
     */
    const val monthProductId = "internetmonthly"
    const val yearProductId = "internetyearly"
    /**
     * Stays null until a caller assigns a language, so every reader must handle the null case.
     */
    var appLangModel: LangCountryModel? = null

    /**
     * Ids are neither contiguous nor in list order: English, id 0, sits between ids 21 and 22, and
     * the default entry is 1000. Pick entries by id or code rather than by index. Codes are not
     * unique either: "System Default" and "English" both carry "en", so a first-match search on
     * "en" returns the System Default entry. Hebrew and Indonesian use the older codes "iw" and
     * "in".
     */
    val COUNTRY_LIST = listOf<LangCountryModel>(
        LangCountryModel(1000, "System Default", "en", R.drawable.globe_flag),
        LangCountryModel(1, "Afrikaans", "af", R.drawable.afrikaans),
        LangCountryModel(2, "Albanian", "sq", R.drawable.albanian),
        LangCountryModel(3, "Amharic", "am", R.drawable.amharic),
        LangCountryModel(4, "Arabic", "ar", R.drawable.arabic),
        LangCountryModel(5, "Armenian", "hy", R.drawable.armenian),
        LangCountryModel(6, "Azerbaijani", "az", R.drawable.azerbaijani),
        LangCountryModel(7, "Basque", "eu", R.drawable.basque),
        LangCountryModel(8, "Belarusian", "be", R.drawable.belarusian),
        LangCountryModel(9, "Bengali", "bn", R.drawable.bengali),
        LangCountryModel(10, "Bosnian", "bs", R.drawable.bosnian),
        LangCountryModel(11, "Bulgarian", "bg", R.drawable.bulgarian),
        LangCountryModel(12, "Catalan", "ca", R.drawable.catalan),
        LangCountryModel(13, "Cebuano", "ceb", R.drawable.cebuano),
        LangCountryModel(14, "Chichewa", "ny", R.drawable.chichewa),
        LangCountryModel(15, "Chinese Simplified", "zh", R.drawable.chinese_simplified),
        LangCountryModel(17, "Corsican", "co", R.drawable.corsican),
        LangCountryModel(18, "Croatian", "hr", R.drawable.croatian),
        LangCountryModel(19, "Czech", "cs", R.drawable.czech),
        LangCountryModel(20, "Danish", "da", R.drawable.danish),
        LangCountryModel(21, "Dutch", "nl", R.drawable.dutch),
        LangCountryModel(0, "English", "en", R.drawable.english),
        LangCountryModel(22, "Esperanto", "eo", R.drawable.esperanto),
        LangCountryModel(23, "Estonian", "et", R.drawable.estonian),
        LangCountryModel(24, "Filipino", "fil", R.drawable.filipino),
        LangCountryModel(25, "Finnish", "fi", R.drawable.finnish),
        LangCountryModel(26, "French", "fr", R.drawable.french),
        LangCountryModel(27, "Frisian", "fy", R.drawable.frisian),
        LangCountryModel(28, "Galician", "gl", R.drawable.galician),
        LangCountryModel(29, "Georgian", "ka", R.drawable.georgian),
        LangCountryModel(30, "German", "de", R.drawable.german),
        LangCountryModel(31, "Greek", "el", R.drawable.greek),
        LangCountryModel(32, "Gujarati", "gu", R.drawable.gujarati),
        LangCountryModel(33, "Haitian Creole", "ht", R.drawable.haitian_creole),
        LangCountryModel(34, "Hausa", "ha", R.drawable.hausa),
        LangCountryModel(35, "Hawaiian", "haw", R.drawable.hawaiian),
        LangCountryModel(36, "Hebrew", "iw", R.drawable.hebrew),
        LangCountryModel(37, "Hindi", "hi", R.drawable.hindi),
        LangCountryModel(38, "Hmong", "hmn", R.drawable.hmong),
        LangCountryModel(39, "Hungarian", "hu", R.drawable.hungarian),
        LangCountryModel(40, "Icelandic", "is", R.drawable.islandic),
        LangCountryModel(41, "Igbo", "ig", R.drawable.igbo),
        LangCountryModel(42, "Indonesian", "in", R.drawable.indonesian),
        LangCountryModel(43, "Irish", "ga", R.drawable.irish),
        LangCountryModel(44, "Italian", "it", R.drawable.italian),
        LangCountryModel(45, "Japanese", "ja", R.drawable.japanese),
        LangCountryModel(46, "Javanese", "jv", R.drawable.javanese),
        LangCountryModel(47, "Kannada", "kn", R.drawable.kannada),
        LangCountryModel(48, "Kazakh", "kk", R.drawable.kazakh),
        LangCountryModel(49, "Khmer", "km", R.drawable.khmer),
        LangCountryModel(50, "Korean", "ko", R.drawable.korean),
        LangCountryModel(51, "Kurdish", "ku", R.drawable.kurdish),
        LangCountryModel(52, "Kyrgyz", "ky", R.drawable.kyrgyz),
        LangCountryModel(53, "Lao", "lo", R.drawable.lao),
        LangCountryModel(54, "Latin", "la", R.drawable.latin),
        LangCountryModel(55, "Latvian", "lv", R.drawable.latvian),
        LangCountryModel(56, "Lithuanian", "lt", R.drawable.lithuanian),
        LangCountryModel(57, "Luxembourgish", "lb", R.drawable.luxembourgish),
        LangCountryModel(58, "Macedonian", "mk", R.drawable.macedonian),
        LangCountryModel(59, "Malagasy", "mg", R.drawable.malagasy),
        LangCountryModel(60, "Malay", "ms", R.drawable.malay),
        LangCountryModel(61, "Malayalam", "ml", R.drawable.malayalam),
        LangCountryModel(62, "Maltese", "mt", R.drawable.maltese),
        LangCountryModel(63, "Maori", "mi", R.drawable.maori),
        LangCountryModel(64, "Marathi", "mr", R.drawable.marathi),
        LangCountryModel(65, "Mongolian", "mn", R.drawable.mongolian),
        LangCountryModel(67, "Nepali", "ne", R.drawable.nepali),
        LangCountryModel(68, "Norwegian", "no", R.drawable.norwegian),
        LangCountryModel(69, "Pashto", "ps", R.drawable.pashto),
        LangCountryModel(70, "Persian", "fa", R.drawable.persian),
        LangCountryModel(75, "Russian", "ru", R.drawable.russian),
        LangCountryModel(86, "Spanish", "es", R.drawable.spanish),
        LangCountryModel(89, "Swedish", "sv", R.drawable.swedish),
        LangCountryModel(94, "Turkish", "tr", R.drawable.turkish),
        LangCountryModel(96, "Urdu", "ur", R.drawable.urdu)
    )
    /**
     * Both branches send ACTION_APPLICATION_DETAILS_SETTINGS with a package URI for this app. From
     * O the URI is built with fromParts; earlier releases parse "package:<name>" and add
     * CATEGORY_DEFAULT.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${context.packageName}")
        }
        // Null options means no extra launch options, so this behaves like a plain startActivity
        // on the context.
        ContextCompat.startActivity(context, intent, null)
    }
    /**
     * Tries the market: scheme first so that an installed store app opens the listing. Only
     * ActivityNotFoundException, raised when nothing handles that scheme, switches to the web
     * listing. FLAG_ACTIVITY_NEW_TASK on both intents lets the call start from a non-Activity
     * context.
     */
    fun openAppInPlayStoreForRating(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            // Same listing over https, which a browser can open; this call has no catch of its
            // own, so an exception here reaches the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }


    /**
     * Labels are resolved from the given context on each call, so a context with a changed locale
     * yields translated titles. The list order fixes each row's position, with premium first and
     * feedback last, seven rows in all, and a new list is built every time.
     */
    fun drawerItems(context: Context): List<DrawerModel> {
        return listOf(

            DrawerModel(context.getString(R.string.go_premium), R.drawable.premium_ic),
            DrawerModel(context.getString(R.string.language_setting), R.drawable.translation_ic),
            DrawerModel(context.getString(R.string.how_to_use), R.drawable.how_to_ic),
            DrawerModel(context.getString(R.string.rate_us), R.drawable.star_filled_ic),
            DrawerModel(context.getString(R.string.share_app), R.drawable.share_menu_ic),
            DrawerModel(context.getString(R.string.privacy_policy), R.drawable.privacy_ic),
            DrawerModel(context.getString(R.string.feedback), R.drawable.feedback_ic),


            )
    }

    /**
     * Wraps the plain-text send in a chooser titled "Share via", so the user picks the target app
     * each time rather than a saved default. The text is the store web link built from this
     * package name, and the subject embeds the app_name string.
     */
    fun shareApp(context: Context) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_SUBJECT,
                "Check out this ${context.getString(R.string.app_name)}!"
            )
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.packageName
            )
        }
        context.startActivity(
            Intent.createChooser(
                sendIntent,
                "Share via"
            )
        )
    }


    /**
     * ACTION_SENDTO with a bare mailto: URI narrows matching to email handlers, while the
     * recipient, subject and caller's body travel as extras. EXTRA_EMAIL takes a String array,
     * hence the arrayOf.
     */
    fun sendEmail(context: Context, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Translator Feedback")
            putExtra(Intent.EXTRA_TEXT, body)
        }

        // Checks that some activity resolves the intent before starting it, so a device with no
        // mail client gets a toast instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, context.getString(R.string.email_app_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns dotted IPv4 text or "Unknown". When the active network has Wi-Fi transport, it
     * decodes the int reported by the Wi-Fi service; otherwise it scans the network interfaces.
     */
    fun getIPAddress(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Comparing with == true turns a null capabilities result into false, which sends that
        // case down the interface scan.
        val isWiFi = (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)

        if (isWiFi) {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val ipInt = wm?.connectionInfo?.ipAddress ?: 0

            return try {
                val ipByteArray =
                    ByteBuffer.allocate(Int.SIZE_BYTES).run {
                        // WifiInfo packs the first octet into the lowest byte, so the int is
                        // written little-endian to give the address in its usual order.
                        order(ByteOrder.LITTLE_ENDIAN)
                        // Example: if the int's low byte is 0xC0 (192) and its high byte 0x01 (1),
                        // little-endian writing gives the array C0 .. .. 01, so 192 becomes the
                        // first octet and 1 the last.
                        putInt(ipInt)
                        array()
                    }
                // getByAddress takes any 4-byte array without a name lookup, so this path normally
                // returns the dotted text. The catch and the elvis both give "Unknown".
                InetAddress.getByAddress(ipByteArray).hostAddress ?: "Unknown"
            } catch (e: Exception) {
                "Unknown"
            }
        } else {
            // Any exception during the scan, including a NullPointerException from the !! below,
            // is swallowed and ends the search with "Unknown".
            try {
                val interfaces: List<NetworkInterface> =
                    NetworkInterface.getNetworkInterfaces().asSequence().toList()
                // Interfaces are visited in the order the platform lists them, so with several
                // active interfaces the first qualifying address wins.
                for (networkInterface in interfaces) {
                    val addrs: List<InetAddress> =
                        Collections.list(networkInterface.inetAddresses)
                    for (ipAddress in addrs) {
                        if (!ipAddress.isLoopbackAddress) {
                            // The !! throws if hostAddress is null; the outer catch then ends the
                            // whole scan rather than skipping just this address.
                            val hostAddress: String = ipAddress.hostAddress!!
                            // IPv6 text always contains a ':' and dotted IPv4 never does, so a
                            // missing colon marks IPv4. IPv6 and loopback addresses are passed
                            // over.
                            val isIPv4 = hostAddress.indexOf(':') < 0

                            if (isIPv4)
                                return hostAddress
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            // Reached when no interface has a non-loopback IPv4 address, or when the scan threw.
            return "Unknown"
        }
    }
    /**
     * Builds year-month-day from the default-time-zone Calendar without zero padding. For example,
     * month 3 and day 5 give "<year>-3-5", so these strings do not sort in date order.
     */
    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // January is 0
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-$month-$day"
    }

    /**
     * True when the active network has Wi-Fi, cellular or Ethernet transport. No active network,
     * no capabilities, or none of those three transports gives false. Only the transport type is
     * tested, not capabilities such as NET_CAPABILITY_INTERNET.
     */
    fun isInternetConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

    }

}
