/*
 * Three button styles; the previews combine each with every size.
 */
package com.welnovik.designSystem

enum class WelnovikButtonType{
    Fill,OUTLINE,TEXT
}
