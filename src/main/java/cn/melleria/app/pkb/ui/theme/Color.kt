/*
 * Fixed ARGB palette constants for the Compose theme, plus a shared near-opaque alpha factor.
 */
package cn.melleria.app.pkb.ui.theme

import androidx.compose.ui.graphics.Color

//app color
const val AlphaNearOpaque=0.95f

val White=Color(0xFFFFFFFF)
val Lower=Color(0xFFF6F7F9)

val Neutral10= Color(0xFF333333)
val Neutral8= Color(0xFF121212)
/**
 * Black with alpha 0xDE, so it is slightly translucent.
 */
val Neutral7= Color(0xDE000000)
val Neutral6= Color(0xFFCFCFCF)
val Neutral5= Color(0xFFBDBDBD)
val Neutral4= Color(0xFFF1F1FE)

val GREEN=Color(0xFF079A4B)
val RED=Color(0xFFF13327)
val RED1=Color(0xFFF13327)
val RED2=Color(0x1AF66337)
val RED3=Color(0xFFC73032)
val Purple5=Color(0xFF5151C6)
