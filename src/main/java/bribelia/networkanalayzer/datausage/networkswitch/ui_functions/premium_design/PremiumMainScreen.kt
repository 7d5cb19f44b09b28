/*
 * Draws the premium upgrade screen in Compose as one full-screen ConstraintLayout holding a close
 * icon, title, artwork, benefit list, monthly and yearly plan cards and a subscribe card. Colours
 * follow the dark-mode flag read from the hosting PremiumActivity's sharedPreferences. That
 * activity also handles back navigation and the dialogs opened from the artwork and star icons.
 * PremiumViewModel receives plan taps and supplies both displayed prices, while the subscribe card
 * calls the caller's onClick. Most pieces hang top-to-bottom from the one above, and the two plan
 * cards sit on either side of a centre guideline.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.premium_design

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.PremiumActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyCardColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.premiumPinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.whiteBgColor
import bribelia.networkanalayzer.datausage.networkswitch.viewmodels.PremiumViewModel

@Composable
fun PremiumMainScreen(viewModel: PremiumViewModel,onClick: () -> Unit) {

    // The cast requires this composable to be hosted by PremiumActivity; in any other activity it
    // throws ClassCastException on first composition, because the activity's preferences and
    // dialog methods are used throughout.
    val context = LocalContext.current as PremiumActivity
    // The dark-mode flag is read once per composition. bgColor is the page background, textColor
    // the text colour and panelColor the inner price panel colour.
    val bgColor = if(context.sharedPreferences.isDarkModeEnabled()) blackLightColor else whiteBgColor
    val textColor = if(context.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor
    val panelColor = if(context.sharedPreferences.isDarkModeEnabled()) greyCardColor else Color.White

    ConstraintLayout (
        Modifier
            .fillMaxSize()
            .background(bgColor)) {

        // Nine references, one per top-level piece placed in this layout; each constrainAs below
        // must use a distinct one.
        val (crossIcon,goPremiumText,premiumImage,allFeatures,subsTxt,monthlyLayout,
            yearlyLayout,planPrice,bottomText) = createRefs()

        // Vertical guideline at half the layout width. The monthly card ends 8dp before it and the
        // yearly card starts 8dp after it, so the pair is centred with a 16dp gap. On a 360dp-wide
        // screen the guideline is at 180dp, the monthly card spans 32–172dp and the yearly card
        // 188–328dp.
        val guideLine = createGuidelineFromStart(0.50f)

            Image(
                painter = painterResource(id = R.drawable.cross_premium_ic),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(crossIcon) {
                        start.linkTo(parent.start, margin = 10.dp)
                        top.linkTo(parent.top, margin = 40.dp)
                    }
                    .size(28.dp)
                    .clickable {
                        // Routes through the activity's back dispatcher, so any registered back
                        // callbacks run first and the default back behaviour applies only when
                        // none handles it.
                        context
                            .onBackPressedDispatcher
                            .onBackPressed()
                    })
        // Linking both top and bottom to the close icon centres the title vertically on it.
        // Linking start and end to the parent centres it across the full width, independent of the
        // icon's 10dp start margin.
        Text(
            text = stringResource(id = R.string.go_premium),
            modifier = Modifier.constrainAs(goPremiumText){
                top.linkTo(crossIcon.top)
                bottom.linkTo(crossIcon.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            color = textColor,
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.poppins_bold))
        )

        // The artwork takes 70% of the width and is centred horizontally because it is linked to
        // both parent edges. Its top margin of 6dp is measured from the title's bottom.
        Image(
            painter = painterResource(id = R.drawable.premium_img),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(premiumImage) {
                    top.linkTo(goPremiumText.bottom, margin = 6.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(0.70f)
                .clickable {
                    // A tap shows the already-active dialog when checkPlanAvailable() returns
                    // true. Otherwise it shows the same dialog only if planDetailsModel is
                    // non-null, and with neither condition the tap does nothing.
                    if(context.checkPlanAvailable())
                        context.showPlanAlreadyPremiumActiveDialog()
                    else
                        context.planDetailsModel?.let { context.showPlanAlreadyPremiumActiveDialog() }
                }
        )

        // The benefit list is 75% of the screen width and centred, so its left-aligned lines start
        // about 12.5% in from the left edge.
        Column(
            Modifier
                .fillMaxWidth(0.75f)
                .constrainAs(allFeatures) {
                    top.linkTo(premiumImage.bottom, margin = 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {
            Text(
                text = stringResource(id = R.string.enjoy_these_benefits_when_you_upgrade_to_premium_plan),
                color = textColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.lato_regular))
            )
            // Each benefit row is an icon, a 15dp gap and a label, and rows are separated by 15dp
            // spacers. Every star icon opens the activity's current-status dialog.
            Spacer(modifier = Modifier.size(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.star_premium_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable {
                            context.showCurrentStatusDialog()
                        }
                )
                Spacer(modifier = Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.test_speed_without_limits),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
            Spacer(modifier = Modifier.size(15.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.star_premium_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable {
                            context.showCurrentStatusDialog()
                        }
                )
                Spacer(modifier = Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.detect_unlimited_data_usage),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
            Spacer(modifier = Modifier.size(15.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.star_premium_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable {
                            context.showCurrentStatusDialog()
                        }
                )
                Spacer(modifier = Modifier.size(15.dp))
                Text(
                    text = stringResource(id = R.string.remove_ads_s),
                    color = textColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
        }

        // Only a top link is given, so this notice sits 16dp below the benefit list and has no
        // horizontal constraint pulling it away from the layout's start edge.
        Text(
            text = stringResource(id = R.string.offers_auto_renews_on_expires_after_mentioned_time_period),
            modifier = Modifier.constrainAs(subsTxt){
                top.linkTo(allFeatures.bottom, margin = 16.dp)
            },
            color = textColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.lato_regular))
        )


        // The monthly card is a fixed 140dp wide with its right edge pinned to the guideline. The
        // whole column is clickable, including the white or grey price panel inside it, so a tap
        // anywhere on the card selects the monthly plan.
        Column(
            Modifier
                .constrainAs(monthlyLayout) {
                    top.linkTo(subsTxt.bottom, margin = 12.dp)
                    end.linkTo(guideLine, margin = 8.dp)
                }
                .width(140.dp)
                .background(premiumPinkColor, shape = RoundedCornerShape(10.dp))
                .clickable {
                    viewModel.selectMonthlyPlan()
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 6dp and 4dp spacers set the pink band above the panel that holds the plan name.
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = R.string.monthly),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.poppins_bold))
            )
            Spacer(modifier = Modifier.size(4.dp))

            // The panel fills 99% of the 140dp card, about 138.6dp, so a thin pink edge stays
            // visible around it. The 1dp spacer after the panel also leaves a pink edge below it.
            // Its 100dp height fixes the card height, which keeps the yearly card the same size.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth(0.99f)
                    .height(100.dp)
                    .background(color = panelColor, shape = RoundedCornerShape(10.dp))
            ) {
                // These refs are local to the inner panel and do not clash with the outer refs.
                val (mainPrice, monthText, offerText, freeTrailText) = createRefs()
                // Shows the store's formatted price when productsDetails() returns a detail,
                // otherwise the placeholder text. A trailing space is always appended to whichever
                // string is used.
                Text(
                    text = "${viewModel.productsDetails()?.formattedPrice ?: "$ 00.00"} ",
                    modifier = Modifier.constrainAs(mainPrice) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        // The 30dp top margin leaves room above the price for the offer label,
                        // which sits 4dp from the panel top.
                        top.linkTo(parent.top, margin = 30.dp)
                    },
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
                Text(
                    text = stringResource(id = R.string.per_month),
                    modifier = Modifier.constrainAs(monthText) {
                        // Linking both start and end to the price centres the period label under
                        // it even when the two texts differ in width.
                        top.linkTo(mainPrice.bottom, margin = 3.dp)
                        end.linkTo(mainPrice.end)
                        start.linkTo(mainPrice.start)
                    },
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
                // The offer label is pinned to the panel's top-right corner, 8dp in from the edge.
                // It exists only on the monthly card.
                Text(
                    text = stringResource(id = R.string.best_value),
                    modifier = Modifier.constrainAs(offerText) {
                        top.linkTo(parent.top, margin = 4.dp)
                        end.linkTo(parent.end, margin = 8.dp)
                    },
                    color = Color.Green,
                    fontSize = 10.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
                Text(
                    text = stringResource(id = R.string._3_days_free_trial),
                    modifier = Modifier.constrainAs(freeTrailText) {
                        // The trial line is stacked under the period label and centred on the
                        // price in the same way.
                        top.linkTo(monthText.bottom, margin = 3.dp)
                        end.linkTo(mainPrice.end)
                        start.linkTo(mainPrice.start)
                    },
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
            Spacer(modifier = Modifier.size(1.dp))
        }

        // The yearly card mirrors the monthly card but starts 8dp after the guideline. Its top is
        // linked to the monthly card's top so the two cards stay level.
        Column(
            Modifier
                .constrainAs(yearlyLayout) {
                    top.linkTo(monthlyLayout.top)
                    start.linkTo(guideLine, margin = 8.dp)
                }
                .width(140.dp)
                .background(premiumPinkColor, shape = RoundedCornerShape(10.dp))
                .clickable {
                    // A tap anywhere on this column asks the view model to select the yearly plan.
                    viewModel.selectYearlyPlan()
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(6.dp))
            Text(
                text = stringResource(id = R.string.yearly),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.poppins_bold))
            )
            Spacer(modifier = Modifier.size(4.dp))

            ConstraintLayout(
                Modifier
                    .fillMaxWidth(0.99f)
                    .height(100.dp)
                    .background(color = panelColor, shape = RoundedCornerShape(10.dp))
            ) {
                // Three refs are used here because the yearly panel has no offer label. The ref
                // named monthText holds the per-year text.
                val (mainPrice, monthText, freeTrailText) = createRefs()
                // Uses yearProductsDetails() with the same placeholder and trailing-space rule as
                // the monthly price.
                Text(
                    text = "${viewModel.yearProductsDetails()?.formattedPrice ?: "$ 00.00"} ",
                    modifier = Modifier.constrainAs(mainPrice) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        top.linkTo(parent.top, margin = 30.dp)
                    },
                    color = textColor,
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
                Text(
                    text = stringResource(id = R.string.per_year),
                    modifier = Modifier.constrainAs(monthText) {
                        top.linkTo(mainPrice.bottom, margin = 3.dp)
                        end.linkTo(mainPrice.end)
                        start.linkTo(mainPrice.start)
                    },
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )

                Text(
                    text = stringResource(id = R.string._3_days_free_trial),
                    modifier = Modifier.constrainAs(freeTrailText) {
                        top.linkTo(monthText.bottom, margin = 3.dp)
                        end.linkTo(mainPrice.end)
                        start.linkTo(mainPrice.start)
                    },
                    color = textColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            }
            Spacer(modifier = Modifier.size(1.dp))

        }

        // The card's position comes from PremiumCardsLayout, which receives both plan-card
        // references. A tap anywhere on the card calls the caller-supplied onClick, and the row
        // content comes from SubscribeRow.
        Card(
            modifier = Modifier
                .constrainAs(planPrice, PremiumCardsLayout(monthlyLayout, yearlyLayout))
                .clickable {
                           onClick.invoke()
                },
            shape = RoundedCornerShape(25.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        )
        {
            SubscribeRow()
        }

        // This footer is anchored to the screen bottom rather than to the cards, with 12dp side
        // margins. It sets no font family, so it uses the default typeface.
        Text(
            text = stringResource(id = R.string.recurring_billing_cancel_anytime_on_google_play_store),
            modifier = Modifier.constrainAs(bottomText) {
                bottom.linkTo(parent.bottom, margin = 6.dp)
                start.linkTo(parent.start, margin = 12.dp)
                end.linkTo(parent.end, margin = 12.dp)
            },
            color = textColor,
            fontSize = 11.sp,
        )
    }
}
