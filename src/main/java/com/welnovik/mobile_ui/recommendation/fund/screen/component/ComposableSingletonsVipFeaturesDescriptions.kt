/*
 * Draws VipFeaturesDescriptions once, over the theme's background color, from a fixed list of four
 * strings.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.persistentListOf

// Static composable content that shows VipFeaturesDescriptions with sample feature texts.
public object `ComposableSingletons$VipFeaturesDescriptionsKt` {
  /**
   * The strings follow the modifier as a positional argument. The background color is read from
   * MaterialTheme at composition, so it follows the color scheme of whatever theme encloses this
   * lambda.
   */
  internal val `lambda$_132744017`: @Composable () -> Unit = {
    VipFeaturesDescriptions(modifier = Modifier.background(MaterialTheme.colorScheme.background), persistentListOf("ارائه پیشنهاد اختصاصی تحت نظارت سبدگردانان زبده ", "پیشنهاد بازدهی متناسب رفتار و ریسک کاربر ", " هوش مصنوعی استفاده نماید.", "هشدار تغییرات بازار و کمترین ضرر در بازار نزولی"), )
  }

}
