/*
 * Classifies a text field message; each value selects the color it is drawn in.
 */
package com.welnovik.designSystem.textField

enum class TextFieldMessageType {
    MESSAGE, ERROR, SUCCESS
}
