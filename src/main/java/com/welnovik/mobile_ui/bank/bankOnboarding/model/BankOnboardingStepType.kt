package com.welnovik.mobile_ui.bank.bankOnboarding.model

/**
 * Renaming an entry changes what name and valueOf produce and accept.
 */
internal enum class BankOnboardingStepType{
    BASE_INFO,// اطلاعات پایه
    CARD,//"تایید شماره کارت‌های بانکی"
    VIDEO,//"ثبت ویدئو"
    ADDRESS,//"تایید آدرس"
    /**
     * valueOf only accepts this exact mixed-case spelling.
     */
    Finalize//"ختم فرآیند سپردگذاری"
}
