/*
 * Holds two fixed composable lambdas that render AfterPaymentScreen with sample data for previews.
 */
package com.welnovik.mobile_ui.payment.afterPayment

import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo

// Preview content for AfterPaymentScreen
object ComposableSingletonsAfterPaymentScreenKt {
   internal val `lambda$-1054385181`: @Composable () -> Unit = {
      AfterPaymentScreen({}, AfterPaymentInfo.PREVIEW, true)
   }

   /**
    * Here copy replaces the first constructor value of the preview info with "SUCCESS", so this
    * variant differs from the one above only in that value.
    */
   internal val `lambda$-1310299633`: @Composable () -> Unit = {
      AfterPaymentScreen({}, AfterPaymentInfo.PREVIEW.copy("SUCCESS"), true)
   }
}
