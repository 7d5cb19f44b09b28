// Stand-in for Google Mobile Ads' MediaContent: the placeholder ads carry no video.
package com.google.android.gms.ads

interface MediaContent {
    fun hasVideoContent(): Boolean
}
