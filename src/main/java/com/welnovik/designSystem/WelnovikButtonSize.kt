/*
 * Four button sizes, listed from smallest to largest; previews use each one.
 */
package com.welnovik.designSystem

enum class WelnovikButtonSize{
    SMALL,MEDIUM,LARGE,XLARGE,
}
