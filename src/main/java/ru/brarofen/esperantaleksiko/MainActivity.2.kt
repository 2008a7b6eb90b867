package ru.brarofen.esperantaleksiko

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.brarofen.esperantaleksiko.ui.theme.KvinMinutojJeEsperantoTheme

@Composable
fun SpisokRazdelov(spisokRazdelov: List<Razdel>, otstupy: PaddingValues){
    // The whole list scrolls as one Column, so every section and word is composed at once; the
    // incoming padding is applied before scrolling so content clears the surrounding bars.
    Column (modifier = Modifier
        .fillMaxWidth()
        .padding(otstupy)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        spisokRazdelov.forEach{ RazdelSpiska(it) }
    }
}
@Composable
fun RazdelSpiska(razdel: Razdel){
    // Expanded state lives per card and starts collapsed; remember keeps it across recompositions,
    // but it is lost when the card leaves composition.
    var pokazat by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable{pokazat = !pokazat},
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        border = BorderStroke(1.dp, colorResource(id = R.color.seriy)),
    ) {
        Column (modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pins the icon to the right edge whatever the title widths are.
            Row (modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top)
            {
                Column {
                    // Russian title above, Esperanto title in bold below, both at 20sp overriding
                    // the bodyMedium size.
                    Text(
                        text = razdel.poRusski,
                        fontSize = 20.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = razdel.naEsperanto,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Icon(
                    imageVector = when {
                        // Up arrow means collapsed and down arrow means expanded, the reverse of
                        // the usual chevron convention, so change both branches together.
                        !pokazat -> Icons.Default.KeyboardArrowUp
                        else -> Icons.Default.KeyboardArrowDown
                    },
                    contentDescription = "Раздел",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
            }
            // Each word gets its own AnimatedVisibility, so all words of a section expand and
            // collapse together from the one pokazat flag; with no words, only the header shows.
            razdel.spisokSlov.forEach{ AnimatedVisibility(visible = pokazat) { RazdelSpiskaSlovo(it) } }
        }
    }
}
@Preview
@Composable
fun Predprosmotr (){
    // Previews a single section using the sample razdel6 inside the app theme.
    KvinMinutojJeEsperantoTheme() { RazdelSpiska(razdel = razdel6) }
}
