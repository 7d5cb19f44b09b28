/*
 * Shows a Google Mobile Ads NativeAd inside an XML layout inflated through view binding, in a
 * large, a medium or a banner variant. Each composable first shows a loading row with a spinner
 * and a label. When the ad is non-null it posts a delayed main-thread callback that sets a
 * remembered flag, and recomposition then switches to the bound layout. In that branch, colors are
 * picked by darkMode, the ad's text and image assets are copied into the views, and the ad is then
 * registered with the ad view.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.BlackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.OceanBlueLight
import bribelia.networkanalayzer.datausage.networkswitch.databinding.AdmobNativeBannerBinding
import bribelia.networkanalayzer.datausage.networkswitch.databinding.AdmobNativeLargeBinding
import bribelia.networkanalayzer.datausage.networkswitch.databinding.AdmobNativeMediumBinding

/**
 * Shows the loading row for loadScreenTime milliseconds (700 by default) and then the large
 * layout. With a null ad the flag never turns true, so only the loading row is shown. Only this
 * variant fills media, choosing a video in mediaView or else the first image.
 */
@Composable
fun NativeAdLarge(
    modifier: Modifier,
    ad: NativeAd?, loadScreenTime: Long = 700,
    darkMode: Boolean,
    context: Context,
) {
    // remember keeps the flag across recompositions. It starts false, so the first composition
    // always takes the loading branch, and setting it to true from the posted callback recomposes
    // into the binding branch.
    val showNative = remember { mutableStateOf(false) }
    if (showNative.value) {
        // The update lambda has the binding as its receiver, so adLayout, adHeadline and the other
        // names are views from the inflated layout. The lambda runs after inflation and again on
        // recomposition.
        AndroidViewBinding(AdmobNativeLargeBinding::inflate, modifier = modifier) {
            // AdLayout
            val background: Int = if (darkMode) ContextCompat.getColor(context, R.color.adsBgDarkColor)
            else ContextCompat.getColor(context, R.color.adsBgColor)

            // HeadLine
            val textColor: Int = if (darkMode) ContextCompat.getColor(context, R.color.white)
            else ContextCompat.getColor(context, R.color.black)
            // Colors are applied before the null check, so the layout is themed even if a later
            // recomposition passes a null ad.
            adLayout.setBackgroundColor(background)
            adHeadline.setTextColor(textColor)

            // Body
            adBody.setTextColor(textColor)

            // Every asset is optional, and a null field leaves that view with whatever the layout
            // XML sets.
            if (ad != null) {
                ad.icon?.let {
                    adAppIcon.setImageDrawable(it.drawable)
                }
                ad.headline?.let {
                    adHeadline.text = it
                }
                ad.body?.let {
                    adBody.text = it
                }
                // Check if the ad contains video content.
                if (ad.mediaContent?.hasVideoContent() == true) {
                    // The advertisement contains watchable video content.
                    // Display it in a media view.
                    mediaView.setMediaContent(ad.mediaContent)
                    mediaView.visibility = View.VISIBLE
                    Log.d("cvv", "Video: ")
                } else {
                    Log.d("cvv", "Images: ")
                    // With no video and an empty image list, neither mediaView nor adImage is made
                    // visible here.
                    if (ad.images.isNotEmpty()) {
                        // The ad contains image content.
                        // Display the first image in the image view.
                        val drawableImage = ad.images[0] // Get the image at the first position in the list.

                        adImage.setImageDrawable(drawableImage.drawable)
                        adImage.visibility = View.VISIBLE
                    }
                }
                ad.callToAction?.let {
                    adCallToAction.text = it
                    // Registering adCallToAction as the call-to-action view lets the SDK handle
                    // clicks on that button.
                    adView.callToActionView = adCallToAction
                }
                // setNativeAd comes last, after the asset views are filled and the call-to-action
                // view is registered.
                adView.setNativeAd(ad)
            }
        }
    } else {
        // The callback runs on the main thread after the delay, so the default of 700 keeps the
        // loading row visible for about 0.7 s. A callback is posted on each composition of this
        // branch while the ad is non-null.
        if (ad != null) Handler(Looper.getMainLooper()).postDelayed({ showNative.value = true }, loadScreenTime)
        // The loading row is 80 dp tall and holds a 30 dp spinner, a 15 dp gap and a 13 sp label.
        Row(
            modifier = modifier.height(80.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(30.dp), color = OceanBlueLight)
            Spacer(Modifier.width(15.dp))
            Text(text = "Loading Advertisement", color = BlackLightColor, fontSize = 13.sp)
        }
    }
}

/**
 * Follows the same flow as the large variant, with the same default delay of 700 ms, but fills
 * only the icon, headline, body and call to action.
 */
@Composable
fun NativeAdMedium(
    modifier: Modifier,
    ad: NativeAd?, loadScreenTime: Long = 700,
    darkMode: Boolean,
    context: Context
) {
    val showNative = remember { mutableStateOf(false) }
    if (showNative.value) {
        AndroidViewBinding(AdmobNativeMediumBinding::inflate, modifier = modifier) {
            // AdLayout
            val background: Int = if (darkMode) ContextCompat.getColor(context, R.color.adsBgDarkColor)
            else ContextCompat.getColor(context, R.color.adsBgColor)

            // HeadLine
            val textColor: Int = if (darkMode) ContextCompat.getColor(context, R.color.white)
            else ContextCompat.getColor(context, R.color.black)
            adLayout.setBackgroundColor(background)
            adHeadline.setTextColor(textColor)

            // Body
            adBody.setTextColor(textColor)

            if (ad != null) {
                ad.icon?.let {
                    adAppIcon.setImageDrawable(it.drawable)
                }
                ad.headline?.let {
                    adHeadline.text = it
                }
                ad.body?.let {
                    adBody.text = it
                }
                ad.callToAction?.let {
                    adCallToAction.text = it
                    adView.callToActionView = adCallToAction
                }
                adView.setNativeAd(ad)
            }
        }
    } else {
        // Uses the same delayed switch as the large variant, so the default keeps the loading row
        // on screen for 700 ms.
        if (ad != null) Handler(Looper.getMainLooper()).postDelayed({ showNative.value = true }, loadScreenTime)
        Row(
            modifier = modifier.height(80.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(30.dp), color = OceanBlueLight)
            Spacer(Modifier.width(15.dp))
            Text(text = "Loading Advertisement", color = BlackLightColor, fontSize = 13.sp)
        }
    }
}

/**
 * Follows the same flow as the medium variant but takes no delay parameter, so the switch always
 * happens after 500 ms.
 */
@Composable
fun NativeAdBanner(
    modifier: Modifier,
    ad: NativeAd?,
    darkMode: Boolean,
    context: Context
) {
    val showNative = remember { mutableStateOf(false) }
    if (showNative.value) {
        AndroidViewBinding(AdmobNativeBannerBinding::inflate, modifier = modifier) {
            // AdLayout
            val background: Int = if (darkMode) ContextCompat.getColor(context, R.color.adsBgDarkColor)
            else ContextCompat.getColor(context, R.color.adsBgColor)

            // HeadLine
            val textColor: Int = if (darkMode) ContextCompat.getColor(context, R.color.white)
            else ContextCompat.getColor(context, R.color.black)
            adLayout.setBackgroundColor(background)
            adHeadline.setTextColor(textColor)

            // Body
            adBody.setTextColor(textColor)

            if (ad != null) {
                ad.icon?.let {
                    adAppIcon.setImageDrawable(it.drawable)
                }
                ad.headline?.let {
                    adHeadline.text = it
                }
                ad.body?.let {
                    adBody.text = it
                }
                ad.callToAction?.let {
                    adCallToAction.text = it
                    adView.callToActionView = adCallToAction
                }
                adView.setNativeAd(ad)
            }
        }
    } else {
        // The delay here is a fixed 500 ms rather than a caller-supplied value.
        if (ad != null) Handler(Looper.getMainLooper()).postDelayed({ showNative.value = true }, 500)
        Row(
            modifier = modifier.height(80.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(modifier = Modifier.size(30.dp), color = OceanBlueLight)
            Spacer(Modifier.width(15.dp))
            Text(text = "Loading Advertisement", color = BlackLightColor, fontSize = 13.sp)
        }
    }
}
