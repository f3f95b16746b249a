/*
 * Defines a closed set of funds as singleton objects, each holding a display name, a code string,
 * an ETF flag and a FundType category, so a when over Funds can be exhaustive.
 */
package com.welnovik.domain.usecase.fund.model

sealed class Funds(
    val name: String,
    val dsCode: String,
    val isEtf: Boolean,
    val type: FundType
) {
    data object Movafagiyat : Funds("موفقیت", "10789", false, FundType.JointStock)
    data object Sahel : Funds("ساحل", "12180", false, FundType.FixedIncome)
    data object MojAdi : Funds("موج (عادی)", "12196", false, FundType.FixedIncome)
    data object Darya : Funds("دریا", "12039", true, FundType.JointStock)
    data object Jasorane : Funds("جسورانه", "11726", true, FundType.VentureCapital)
    data object Firouza : Funds("فیروزا", "11518", true, FundType.FixedIncome)
    data object Gold : Funds("طلا", "12358", true, FundType.Gold)
    data object Servat : Funds("ثروت", "11808", true, FundType.PrivateEquity)
    data object Shakhesi : Funds("شاخصی", "11308", true, FundType.ETFIndex)
    /**
     * dsCode stays a String because this entry reuses MojAdi's 12196 base with a -1 suffix, so the
     * two differ only as text.
     */
    data object MojMomtaz : Funds("موج (ممتاز)", "12196-1", true, FundType.Leverage)
}
