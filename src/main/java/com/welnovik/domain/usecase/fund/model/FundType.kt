package com.welnovik.domain.usecase.fund.model

/**
 * Category of each Funds entry; trailing comments hold the Persian labels.
 */
enum class FundType {
    JointStock, // سهامی
    ETFIndex, // شاخصی
    Leverage, // اهرمی
    FixedIncome, // بادرآمد ثابت
    PrivateEquity, // سهامی - خصوصی
    VentureCapital, // خاص - سرمایه گذاری
    Gold, // طلا
    Sector, // صنعت
    Silver, // نقره
}
