/*
 * Builds the feedback screen as a Compose UI inside FeedbackActivity: a toolbar, a card holding a
 * text field, and a submit button. Colors follow the dark mode flag in the activity's shared
 * preferences. Typed text lives in one remembered state that the text field writes and the button
 * action reads. Non-empty text goes to MyConstants.sendEmail, and empty text shows a short toast
 * instead.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.feedback_activity_screen

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.FeedbackActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants

@Composable
fun FeedbackMainScreen() {
    // The cast throws if this composable is hosted by any other context, so it only works inside
    // FeedbackActivity, which also supplies sharedPreferences and finish.
    val activity = LocalContext.current as FeedbackActivity
    // The flag is read during composition, not observed, so the two colors are simply swapped
    // between dark and light each time this function recomposes.
    val bgColor =
        if (activity.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColor =
        if (activity.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor


    // Plain remember keeps the text across recompositions but not across configuration changes
    // such as rotation. It starts empty, which is the case the submit action checks for.
    val inputText = remember {
        mutableStateOf("")
    }


    val modifier = Modifier
        .fillMaxSize()
        .background(bgColor)


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The toolbar's back arrow closes the activity, with no prompt about unsent text.
        FeedbackToolbar(
            backClick = {
                activity.finish()
            }
        )

        Spacer(modifier = Modifier.size(15.dp))


        // fillMaxHeight(0.4f) takes a fraction of the height the column offers the card, so 600dp
        // offered gives a 240dp card. The same textColor tints the shadow so it stays visible on
        // either background.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.4f)
                .padding(horizontal = 15.dp)
                .shadow(5.dp, ambientColor = textColor, spotColor = textColor),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(bgColor)
        ) {

            // Filling the card lets a tap anywhere inside it focus the input.
            TextField(
                value = inputText.value,
                onValueChange = { inputText.value = it },
                modifier = Modifier.fillMaxSize(),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular))
                ),
                placeholder = {
                    Text(
                        text = stringResource(R.string.write_your_feedback),
                        color = textColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_regular))
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Transparent, // Set the focused border color to transparent
                    unfocusedBorderColor = Color.Transparent // Set the unfocused border color to transparent
                )
            )
        }

        Spacer(modifier = Modifier.size(15.dp))


        // The lambda is built once per activity, yet it still sees the latest text because it
        // captures the State object and reads value at click time, not a copied string.
        val buttonAction = remember(activity) {
            {
                // isNotEmpty lets whitespace-only text such as "  " through to sendEmail.
                if (inputText.value.isNotEmpty()) {
                    MyConstants.sendEmail(activity, inputText.value)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.write_your_feedback_to_share),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }

        // Empty contentPadding removes the default inner padding so the label fits centered in the
        // fixed 110 by 45 dp button.
        Button(
            onClick = buttonAction,
            modifier = Modifier
                .height(45.dp)
                .width(110.dp),
            shape = RoundedCornerShape(6.dp),
            contentPadding = PaddingValues(),
            content = {

                Text(
                    stringResource(R.string.submit),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    color = Color.White
                )
            }
        )


    }


}
