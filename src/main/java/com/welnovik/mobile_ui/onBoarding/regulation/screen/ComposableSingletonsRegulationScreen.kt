package com.welnovik.mobile_ui.onBoarding.regulation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R

// Lazy list item showing the regulation header image
internal val regulationHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Image(
        modifier = Modifier.size(132.dp),
        painter = painterResource(id = R.drawable.ic_regulation_header),
        contentDescription = null
    )
}
