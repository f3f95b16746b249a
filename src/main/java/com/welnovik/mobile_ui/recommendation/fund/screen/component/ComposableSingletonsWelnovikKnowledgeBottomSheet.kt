/*
 * Creates a standard bottom sheet state and passes it to WelnovikKnowledgeBottomSheet, together
 * with a WelnovikKnowledgeUiModel that holds a description and a logo string.
 */
package com.welnovik.mobile_ui.recommendation.fund.screen.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.general.model.WelnovikKnowledgeUiModel

// Static composable content that shows WelnovikKnowledgeBottomSheet with sample data.
public object `ComposableSingletons$WelnovikKnowledgeBottomSheetKt` {
  /**
   * The opt-in is needed because rememberStandardBottomSheetState and SheetValue are experimental
   * Material3 API. Starting Expanded with skipHiddenState = true opens the sheet showing its
   * content and keeps it out of the hidden state, and the state is remembered across
   * recompositions. onDismiss is empty.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val `lambda$71329710`: @Composable () -> Unit = {
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded, skipHiddenState = true, )
    WelnovikKnowledgeBottomSheet(welnovikKnowledge = WelnovikKnowledgeUiModel(description = "شرکت مشاور سرمایه\u200cگذاری نمونه به عنوان زیرمجموعه\u200cای از گروه نمونه"  + "، یکی از هلدینگ\u200cهای مالی پیشرو با بیش از ۲۰ سال تجربه در بازار سرمایه ایران، متعهد به ارائه خدمات مشاوره سرمایه\u200cگذاری به مشتریان در ایران است.", logo = "preview_logo_url"), bottomSheetState = sheetState, onDismiss = {  })
  }

}
