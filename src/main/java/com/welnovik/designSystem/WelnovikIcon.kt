/*
 * Renders one icon from whatever source it is given, picking the drawing path by the value's
 * runtime type. Drawable ids go through painterResource, vectors through rememberVectorPainter,
 * and painters are used as they are. Strings are loaded by Coil's AsyncImage. The many alias
 * parameters are first folded into the three values the drawing code uses.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * Draws icon, which is a drawable resource id, an image URL, an ImageVector or a Painter, centred
 * in a box. modifier styles the box, iconModifier the icon. tint recolours the icon; without it
 * the icon keeps its own colours. A null icon leaves the box empty.
 */
@Composable
fun WelnovikIcon(
    icon: Any? = null,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    tint: Color? = null,
    contentScale: ContentScale = ContentScale.Fit,
    iconUrl: String? = null,
    imageUrl: String? = null,
    url: String? = null,
    id: Int? = null,
    resourceId: Int? = null,
    resId: Int? = null,
    iconResId: Int? = null,
    resource: Int? = null,
    iconId: Int? = null,
    iconResource: Int? = null,
    iconRes: Int? = null,
    containerModifier: Modifier? = null,
    backgroundModifier: Modifier? = null,
    boxModifier: Modifier? = null,
    iconSize: Modifier? = null,
) {
    // The other names callers give the icon (a url or a drawable id), the box's modifier and the
    // icon's modifier.
    val icon = icon ?: iconUrl ?: imageUrl ?: url ?: id ?: resourceId ?: resId ?: iconResId ?: resource
        ?: iconId ?: iconResource ?: iconRes
    // The caller's modifier comes first, then the first non-null alias modifier. Only one alias is
    // used, so passing containerModifier means boxModifier is ignored.
    val modifier = modifier.then(containerModifier ?: backgroundModifier ?: boxModifier ?: Modifier)
    // The alias is chained after iconModifier, so any size it sets applies inside whatever
    // iconModifier already set.
    val iconModifier = iconModifier.then(iconSize ?: Modifier)
    // Built once so all four branches share the same filter; null leaves the image's own colours
    // untouched.
    val colorFilter = tint?.let { ColorFilter.tint(it) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // There is no else branch, so an icon of any other type, such as a Long or a Uri, draws
        // nothing, just like null. The explicit icon argument wins over every alias because it
        // heads the elvis chain.
        when (icon) {
            is Int -> Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = iconModifier,
                contentScale = contentScale,
                colorFilter = colorFilter,
            )

            is ImageVector -> Image(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = iconModifier,
                contentScale = contentScale,
                colorFilter = colorFilter,
            )

            is Painter -> Image(
                painter = icon,
                contentDescription = null,
                modifier = iconModifier,
                contentScale = contentScale,
                colorFilter = colorFilter,
            )

            is String -> AsyncImage(
                model = icon,
                contentDescription = null,
                modifier = iconModifier,
                contentScale = contentScale,
                colorFilter = colorFilter,
            )
        }
    }
}
