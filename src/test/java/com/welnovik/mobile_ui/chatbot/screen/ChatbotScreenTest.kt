/*
 * Robolectric UI tests of the chatbot screen, opened by route. One finds the top bar's menu by its
 * position, opens the drawer of past conversations and checks that choosing one shows its messages
 * with the drawer closed. The other chooses a default question, sends it and waits for its answer.
 */
package com.welnovik.mobile_ui.chatbot.screen

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ChatbotScreenTest : AppSession() {

    // C1: the menu opens the drawer of past conversations; choosing one closes it over that conversation
    @Test
    fun aConversationChosenInTheDrawerOpensWithTheDrawerClosed() {
        signIn()
        open(CHATBOT_ROUTE)
        awaitText("خرید واحد صندوق")
        // The new-chat button sits in the drawer, so whether it is displayed tells whether the
        // drawer is open. The menu is then found as the clickable node whose bounds end above
        // 200px, the top bar, and that reaches furthest right, and a SemanticsMatcher on its id
        // turns it back into a node that can be clicked.
        val newChat = compose.activity.getString(R.string.chatbot_screen_new_chat_button)
        // The top bar's menu icon, at its right end
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom < 200f }.maxBy { it.boundsInRoot.right }
            .let { menu -> compose.onNode(SemanticsMatcher("menu") { it.id == menu.id }) }
            .performClick()
        // settle lets the drawer finish opening before its button is checked.
        settle()
        compose.onNodeWithText(newChat).assertIsDisplayed()

        click("خرید واحد صندوق")

        awaitText("چطور واحد صندوق بخرم؟")
        // The conversation's message shows while the new-chat button is no longer displayed, so
        // the drawer closed over it.
        compose.onNodeWithText(newChat).assertIsNotDisplayed()
    }

    // C1: a question is answered per its text
    @Test
    fun aDefaultQuestionIsAnsweredPerItsText() {
        signIn()
        open(CHATBOT_ROUTE)
        click("کارمزد انتقال پایا چقدر است؟")
        // After choosing the question the test taps the send icon, found by its content
        // description, before waiting for the answer.
        compose.onNodeWithContentDescription(string(R.string.chatbot_screen_send_icon_desc)).performClick()
        awaitText("۲۴۰ و حداکثر ۲۵۰۰ تومان")
    }
}
