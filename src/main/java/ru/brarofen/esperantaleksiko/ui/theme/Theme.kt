package ru.brarofen.esperantaleksiko.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import ru.brarofen.esperantaleksiko.R

/** Тема приложения: цвета экрана из ресурсов. */
@Composable
fun KvinMinutojJeEsperantoTheme(content: @Composable () -> Unit) {
    // Only the roles the screens read are set; the rest keep material3's light defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colorResource(id = R.color.zeleniy_700),
            primaryContainer = colorResource(id = R.color.zeleniy_200),
            onPrimaryContainer = colorResource(id = R.color.cherniy)
        ),
        content = content
    )
}
