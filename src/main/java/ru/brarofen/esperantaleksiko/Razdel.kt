package ru.brarofen.esperantaleksiko

/** Раздел словаря: заголовок по-русски, название на эсперанто и пары «эсперанто — русский». */
data class Razdel(
    val poRusski: String,
    val naEsperanto: String,
    val spisokSlov: List<Pair<String, String>>
)

/** Пример раздела для предпросмотра. */
val razdel6 = Razdel(
    "Цвета", "Koloroj",
    listOf(Pair("ruĝa", "красный"), Pair("verda", "зелёный"), Pair("blua", "синий"))
)
