/*
 * Runs a four-page how-to walkthrough in Compose, with a bottom native ad when one is available.
 * HowToUseMainScreen keeps a remembered page counter. Tapping Next raises it, and the counter
 * picks which of HowToUseScreen1 to HowToUseScreen4 fills the central box and which dot DotsRow
 * highlights. On the last page Next is hidden and a gradient Get Started button hands the original
 * choice to the hosting activity's handleNavigation. Dark mode, read from the activity's
 * preferences, swaps the background and text colours, and a non-null ad shrinks the page area so
 * it sits above the ad.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.howtouse_screen_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.HowToUseActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.greyTextColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.pinkColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.ads.NativeAdMedium
import bribelia.networkanalayzer.datausage.networkswitch.ads.rememberHowToNativeAdState
import bribelia.networkanalayzer.datausage.networkswitch.constants.AdsConstant

/**
 * Entry screen of the walkthrough. The choice value picks the top-left control (Skip when 1, back
 * arrow otherwise) and is passed unchanged to handleNavigation when Get Started is tapped.
 */
@Composable
fun HowToUseMainScreen(choice: Int) {
    // The cast makes this composable usable only inside a HowToUseActivity; any other hosting
    // context throws ClassCastException during composition.
    val current = LocalContext.current as HowToUseActivity

    // The result is treated as nullable below: null removes the ad and re-anchors the page box to
    // the parent's bottom instead of the ad's top.
    val nativeAd = rememberHowToNativeAdState(
        current,
        AdsConstant.howToNative,
        0L
    )



    // Dark mode is read on every recomposition, so a preference change shows up the next time this
    // screen recomposes.
    val bgColor = if (current.sharedPreferences.isDarkModeEnabled()) blackLightColor else White

    // The text colour is the inverse of bgColor, so titles and captions always contrast with the
    // background.
    val textColor = if (current.sharedPreferences.isDarkModeEnabled()) White else blackLightColor

    // Zero-based page index, valid range 0 to 3. It only ever goes up, through Next; nothing here
    // moves it back to an earlier page.
    val dotsCounter = remember {
        mutableIntStateOf(0)
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {

        // Every reference is created even though only one of back and skipText, and only one of
        // next and getStartedBtn, is laid out in a given frame.
        val (back, skipText, title, next, screenBox, getStartedBtn, dotsRow, nativeAdRef) = createRefs()

        // Both branches call the activity's onBackPressed, so Skip and the back arrow leave the
        // walkthrough rather than stepping back a page. Each is centred vertically on the title
        // row.
        if (choice != 1) {
            Icon(imageVector = Icons.Default.KeyboardArrowLeft,
                contentDescription = null,
                tint = skyColor,
                modifier = Modifier
                    .size(28.dp)
                    .constrainAs(back) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickable {
                        current.onBackPressed()
                    })
        } else {
            Text(text = stringResource(id = R.string.skip),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    color = skyColor
                ),
                modifier = Modifier
                    .constrainAs(skipText) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        start.linkTo(parent.start)
                    }
                    .clickable {
                        current.onBackPressed()
                    })
        }



        // The title is constrained only horizontally, so it sits at the top edge of the parent,
        // and the side controls align to it.
        Text(text = stringResource(id = R.string.how_to_use),
            fontFamily = FontFamily(Font(R.font.roboto_regular)),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                color = textColor
            ),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })


        // Next is shown on pages 0, 1 and 2. Tapping from 0 gives 1, then 2, then 3, at which
        // point Next disappears and the button below takes over, so the counter stops at 3.
        if (dotsCounter.intValue <= 2) {
            Text(text = stringResource(id = R.string.next),
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    color = skyColor
                ),
                modifier = Modifier
                    .constrainAs(next) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable {
                        // Bumping the state value recomposes the screen, which swaps the page,
                        // moves the highlighted dot and re-evaluates the Next/Get Started
                        // conditions.
                        dotsCounter.intValue++
                    })
        }


        Box(modifier = Modifier.constrainAs(screenBox) {
            top.linkTo(title.bottom, 30.dp)
            centerHorizontallyTo(parent)
            // The box is held between the title and the ad's top, or the parent's bottom without an
            // ad, less 80dp for the dots and the Get Started button; its pages fill that height.
            if (nativeAd != null) {
                bottom.linkTo(nativeAdRef.top, 80.dp)
            } else {
                bottom.linkTo(parent.bottom, 80.dp)
            }
            height = Dimension.fillToConstraints
        }) {
            // The else branch covers page 3 and, defensively, any larger value, so the last page
            // always renders.
            when (dotsCounter.intValue) {
                0 -> HowToUseScreen1(textColor, bgColor)
                1 -> HowToUseScreen2(textColor, bgColor)
                2 -> HowToUseScreen3(textColor, bgColor)
                else -> HowToUseScreen4(textColor, bgColor)
            }
        }




        // The dots sit 15dp below the page box, inside the 80dp gap the box leaves at its bottom.
        DotsRow(modifier = Modifier.constrainAs(dotsRow) {
            top.linkTo(screenBox.bottom, 15.dp)
            centerHorizontallyTo(parent)
        }, value = dotsCounter.intValue)

        // This is the complement of the Next condition, so exactly one of Next and Get Started is
        // visible on any page.
        if (dotsCounter.intValue >= 3) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .constrainAs(getStartedBtn) {
                        top.linkTo(dotsRow.bottom, 15.dp)
                        centerHorizontallyTo(parent)
                    }
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                pinkColor, skyColor
                            )
                        ), shape = RoundedCornerShape(25.dp)
                    )
                    .clickable {
                        // The activity decides where to go. Only the choice this screen was opened
                        // with is forwarded.
                        current.handleNavigation(choice)
                    }) {
                Text(
                    text = stringResource(id = R.string.get_started),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        color = White
                    )
                )
            }
        }


        // The ad is pinned 30dp above the parent's bottom. It has no horizontal constraint, so its
        // horizontal placement is left to ConstraintLayout's default for an unconstrained child.
        nativeAd?.let {
            NativeAdMedium(modifier = Modifier.constrainAs(nativeAdRef) {
                bottom.linkTo(parent.bottom, 30.dp)
            }, ad = nativeAd,
                darkMode = current.sharedPreferences.isDarkModeEnabled(),
                context = current)
        }


    }


}


/**
 * First page. The illustration spans 80% of the width, 30dp below the top and centred. The caption
 * sits 20dp below it and is centred on the image rather than the parent. All four pages share this
 * layout and differ only in drawable and string.
 */
@Composable
fun HowToUseScreen1(textColor: Color, bgColor: Color) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        val (image, tips) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.how_to_use_1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(.8f)
                .constrainAs(image) {
                    top.linkTo(parent.top, 30.dp)
                    centerHorizontallyTo(parent)
                },
        )


        Text(
            text = stringResource(id = R.string._1_select_phone_0_for_sim_1_and_phone_1_for_sim_2_from_dropdown),
            modifier = Modifier
                .constrainAs(tips)
                {
                    // The caption is tied to the image's bottom, so a taller image pushes the text
                    // down within the fixed-height page box.
                    top.linkTo(image.bottom, 20.dp)
                    centerHorizontallyTo(image)
                },
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = textColor,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Second page, shown when the counter is 1. Same layout as the first page, with its own drawable
 * and caption.
 */
@Composable
fun HowToUseScreen2(textColor: Color, bgColor: Color) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {

        val (image, tips) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.how_to_use_2),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(.8f)
                .constrainAs(image) {
                    top.linkTo(parent.top, 30.dp)
                    centerHorizontallyTo(parent)
                },
        )


        Text(
            text = stringResource(id = R.string._2_select_data_usage_to_see_usage_of_your_data_for_last_30_days),
            modifier = Modifier
                .constrainAs(tips)
                {
                    top.linkTo(image.bottom, 20.dp)
                    centerHorizontallyTo(image)
                },
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = textColor,
                textAlign = TextAlign.Center
            )
        )
    }

}

/**
 * Third page, shown when the counter is 2, just before the last page brings up Get Started.
 */
@Composable
fun HowToUseScreen3(textColor: Color, bgColor: Color) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {

        val (image, tips) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.how_to_use_3),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(.8f)
                .constrainAs(image) {
                    top.linkTo(parent.top, 30.dp)
                    centerHorizontallyTo(parent)
                },
        )


        Text(
            text = stringResource(id = R.string._3_select_lte_only_for_all_the_network_available_options),
            modifier = Modifier
                .constrainAs(tips)
                {
                    top.linkTo(image.bottom, 20.dp)
                    centerHorizontallyTo(image)
                },
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = textColor,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Last page, shown for counter values of 3 and above, alongside the Get Started button.
 */
@Composable
fun HowToUseScreen4(textColor: Color, bgColor: Color) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {

        val (image, tips) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.how_to_use_4),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(.8f)
                .constrainAs(image) {
                    top.linkTo(parent.top, 30.dp)
                    centerHorizontallyTo(parent)
                },
        )

        Text(
            text = stringResource(id = R.string.click_on_data_usage_screen_to_see_last_30_data_usage_of_your_network),
            modifier = Modifier
                .constrainAs(tips)
                {
                    top.linkTo(image.bottom, 20.dp)
                    centerHorizontallyTo(image)
                },
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                color = textColor,
                textAlign = TextAlign.Center
            )
        )
    }
}


/**
 * Draws four fixed indicator dots. The dot whose zero-based position equals value is pink and the
 * rest are grey. For example, value 2 colours the third dot. A value outside 0 to 3 leaves all
 * four grey.
 */
@Composable
fun DotsRow(
    modifier: Modifier,
    value: Int
) {
    Row(horizontalArrangement = Arrangement.Center, modifier = modifier) {
        // A 12dp box with 10dp corner radius: the radius is at least half the side, so the corners
        // meet and the box draws as a circle.
        Box(
            modifier = Modifier
                .size(12.dp) // Circle size
                .background(
                    if (value == 0) pinkColor else greyTextColor,
                    shape = RoundedCornerShape(10.dp)
                )
        )
        Spacer(modifier = Modifier.size(7.dp)) // Space between dots
        Box(
            modifier = Modifier
                .size(12.dp) // Circle size
                .background(
                    if (value == 1) pinkColor else greyTextColor,
                    shape = RoundedCornerShape(10.dp)
                )
        )
        Spacer(modifier = Modifier.size(7.dp)) // Space between dots
        Box(
            modifier = Modifier
                .size(12.dp) // Circle size
                .background(
                    if (value == 2) pinkColor else greyTextColor,
                    shape = RoundedCornerShape(10.dp)
                )
        )

        Spacer(modifier = Modifier.size(7.dp)) // Space between dots
        Box(
            modifier = Modifier
                .size(12.dp) // Circle size
                .background(
                    if (value == 3) pinkColor else greyTextColor,
                    shape = RoundedCornerShape(10.dp)
                )
        )
    }
}
