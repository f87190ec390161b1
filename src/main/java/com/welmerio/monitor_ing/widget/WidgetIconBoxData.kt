package com.welmerio.monitor_ing.widget

// Clase de datos para cada caja de icono del widget
data class WidgetIconBoxData(
    val title: String,
    val value: String,
    val iconRes: Int,
    val iconTintColor: Int,
    val valueTextColor: Int
)
