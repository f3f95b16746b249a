package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon

// Static composable content for the WelnovikKnowledgeRow button and its sample usage.
public object `ComposableSingletons$WelnovikKnowledgeRowKt` {
  /**
   * Row content of the WelnovikKnowledgeRow button. The RowScope receiver lays the label and logo
   * out side by side, and the 8dp spacer keeps them apart.
   */
  internal val `lambda$_990967396`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.recommendation_welnovik_knowledge), style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold, ), )
    Spacer(modifier = Modifier.width(8.dp), )
    WelnovikIcon(resId = R.drawable.ic_logo_base, modifier = Modifier, )
  }

  /**
   * Sample usage with a no-op onClick, so tapping the row does nothing.
   */
  internal val `lambda$_65410871`: @Composable () -> Unit = {
    WelnovikKnowledgeRow(onClick = {  }, )
  }

}
