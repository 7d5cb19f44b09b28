/*
 * Builds the language picker UI in Jetpack Compose: a heading over a lazy list of languages, plus
 * a separate search field that reports what the user types. Each row shows a flag, a name and a
 * selection icon. The selected language is tracked by its name. It starts from the host
 * LanguageActivity's saved app language, and a tap on a row's icon stores the chosen model in
 * MyConstants.appLangModel. The list and row composables cast LocalContext to LanguageActivity, so
 * they must be composed inside that activity.
 */
package bribelia.networkanalayzer.datausage.networkswitch.ui_functions.language_activity_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import bribelia.networkanalayzer.datausage.networkswitch.R
import bribelia.networkanalayzer.datausage.networkswitch.activities.LanguageActivity
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.blackLightColor
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.grayLight
import bribelia.networkanalayzer.datausage.networkswitch.activities.ui.theme.skyColor
import bribelia.networkanalayzer.datausage.networkswitch.constants.MyConstants
import bribelia.networkanalayzer.datausage.networkswitch.models.LangCountryModel

/**
 * Filters the given list by the local search text, then lays out a heading above the picker list;
 * the modifier applies only to the outer column.
 */
@Composable
fun AppLanguageContentCard(modifier: Modifier, list: List<LangCountryModel>) {


    val searchText = remember { mutableStateOf("") }
    // The filter is recomputed on every recomposition from searchText, so the list is not cached
    // between compositions.
    val  filterList =

        if(searchText.value.isNotEmpty() && searchText.value.length > 0){
            // Matching is case-insensitive and by substring: the query "EN" keeps both "English"
            // and "French", because each lowercased name contains "en".
            list.filter { it.name.lowercase().contains(searchText.value.lowercase()) }
        }
        else{
            // An empty query returns the incoming list itself, unfiltered.
            list
        }

    Column(modifier = modifier) {
        Spacer(modifier = Modifier.size(10.dp))
        Row{
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(id = R.string.all_languages),
                style = TextStyle(color = skyColor, fontSize = 20.sp, fontWeight = FontWeight.W400),
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        // The list here is the filtered one, so the picker shows only matching languages.
        LanguagePickerRecyclerViewCard(list = filterList)
    }



}

@Composable
fun PickLangSearchCard(
    onTextChange: (String) -> Unit
) {
    // The field keeps its own text state so it can show what was typed, independent of whatever
    // the caller does with the callback.
    val searchText = remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxWidth()) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp)
                .padding(horizontal = 20.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = grayLight)
        ) {
            TextField(
                value = searchText.value,
                onValueChange = { newValue ->
                    searchText.value = newValue
                    onTextChange(newValue)
                },
                modifier = Modifier.fillMaxSize(),
                textStyle = TextStyle(color = Color.Black),
                placeholder = { Text(text = "Search") },
                trailingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
    }
}



@Composable
fun LanguagePickerRecyclerViewCard( list: List<LangCountryModel>) {
    // This cast throws a ClassCastException if the composable runs in any context other than
    // LanguageActivity.
    val context = LocalContext.current as LanguageActivity
    // The initial selection is read once and remembered, so later changes to the stored preference
    // do not reset it while this list stays in composition.
    val selectedItem = remember { mutableStateOf(context.sharedPreferences.getAppLangName().toString()) }
    LazyColumn(Modifier.fillMaxSize()) {
        // Rows are keyed by id, and LazyColumn rejects duplicate keys, so each LangCountryModel in
        // the list needs a distinct id.
        items(list, key = { it.id }) { item ->
            PickLangItemCard(
                model = item,
                selectedItem = selectedItem.value,
                click = {
                    selectedItem.value = it.name.toString()
                    MyConstants.appLangModel = it
                })
        }

    }
}
@Composable
fun PickLangItemCard(model: LangCountryModel, selectedItem: String, click: (LangCountryModel) -> Unit) {
    val context = LocalContext.current as LanguageActivity
    // The dark-mode flag is read on each composition, and it picks the background and text colours
    // as an inverse pair.
    val bgColor = if (context.sharedPreferences.isDarkModeEnabled()) blackLightColor else Color.White
    val textColor = if (context.sharedPreferences.isDarkModeEnabled()) Color.White else blackLightColor

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .padding(horizontal = 20.dp, vertical = 5.dp)
        .background(bgColor)) {
        val (flagIv, nameTv, iconIv) = createRefs()

        Image(
            painter = painterResource(id = model.flag),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .background(Color.Transparent, RoundedCornerShape(16.dp))
                .constrainAs(flagIv) {
                    // The flag is pinned to the start edge and linked to both the top and bottom,
                    // which centres it vertically with 10dp margins.
                    start.linkTo(parent.start, margin = 10.dp)
                    top.linkTo(parent.top, margin = 10.dp)
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                }
        )

        Text(
            text = model.name,
            modifier = Modifier.constrainAs(nameTv) {
                // The name sits 15dp after the flag and is centred vertically in the 50dp row.
                start.linkTo(flagIv.end, margin = 15.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            style = TextStyle(color = textColor, fontSize = 16.sp, fontWeight = FontWeight.W400)
        )

        // A row counts as selected when its name equals selectedItem, so two languages with the
        // same name would both appear selected.
        Icon(
            painter = if (selectedItem == model.name) painterResource(id = R.drawable.selected_ic) else painterResource(
                id = R.drawable.unselected_ic),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconIv) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 10.dp)
                    bottom.linkTo(parent.bottom)
                }
                .size(24.dp)
                .clickable {
                    // Only the 24dp icon is clickable; tapping the flag or the name does not
                    // change the selection.
                    click(model)
                },
            tint = skyColor
        )
    }
}
