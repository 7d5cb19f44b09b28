/*
 * Holds process-wide boolean switches named after screens and ad formats, which callers read and
 * write directly. Every one starts false except appOpenAd, and the values last only as long as the
 * process.
 */
package bribelia.networkanalayzer.datausage.networkswitch.constants

object AdsConstant {
    var boardingNative=false
    var secondBoardingNative=false
    var splashInterstitial=false
    var mainBanner= false
    var dataUsageNative= false
    var dataUsageBanner= false
    var simInfoNative= false
    var simInfoBanner= false
    var signalInfoNative= false
    var speedTestNative= false
    var speedTestInterstitial= false
    var randomClicksInterstitial= false
    var settingsNative= false
    var settingsBanner= false
    var lteSettingsNative= false
    var homeNative= false
    var exitInterstitial= false
    var exitNative= false
    var appOpenAd = true
    var howToNative= false
}
