/*
 * Looks up the native-ad layout's child views once, when the binding is built, and exposes them
 * beside the root. inflate() never attaches during inflation. It adds the root to the parent
 * itself when asked, after all views are found.
 */
package bribelia.networkanalayzer.datausage.networkswitch.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.nativead.NativeAdView
import bribelia.networkanalayzer.datausage.networkswitch.R

/**
 * View binding of res/layout/admob_native_banner.xml, in the form the view-binding generator gives.
 */
class AdmobNativeBannerBinding private constructor(val adView: NativeAdView) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so a layout without
     * it fails at inflate time.
     */
    val adLayout: LinearLayout = ViewCompat.requireViewById(adView, R.id.adLayout)
    val adAppIcon: ImageView = ViewCompat.requireViewById(adView, R.id.ad_app_icon)
    val adHeadline: TextView = ViewCompat.requireViewById(adView, R.id.ad_headline)
    val adBody: TextView = ViewCompat.requireViewById(adView, R.id.ad_body)
    val adCallToAction: Button = ViewCompat.requireViewById(adView, R.id.ad_call_to_action)

    override fun getRoot() = adView

    companion object {
        /**
         * With attachToParent true but a null parent, the view is inflated and left unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdmobNativeBannerBinding(inflater.inflate(R.layout.admob_native_banner, parent, false) as NativeAdView)
                .also { if (attachToParent) parent?.addView(it.adView) }
    }
}
