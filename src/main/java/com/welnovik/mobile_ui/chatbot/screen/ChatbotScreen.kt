/*
 * Renders the chatbot screen from a view model's state, sends user actions back to it as events,
 * and reacts to one-off effects such as navigation and snackbar messages. On first composition it
 * reports a visit. While the chatbot setting is loading or has failed it shows a full-screen
 * loader or an error view. On success it shows a top bar, a side drawer listing conversations, and
 * a middle area above a text field. The middle area shows welcome questions when no conversation
 * is selected and the message list otherwise. The drawer state and list scroll state are created
 * once at the top and passed down, so the same objects are used whichever branch is showing.
 */
package com.welnovik.mobile_ui.chatbot.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.FullScreenLoading
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.ui.theme.Gray14
import com.welnovik.designSystem.ui.theme.Purple35
import com.welnovik.designSystem.ui.theme.Turquoise
import com.welnovik.domain.repository.chatbot.model.ChatbotConversation
import com.welnovik.domain.repository.chatbot.model.ChatbotQuestion
import com.welnovik.domain.repository.chatbot.model.ChatbotSetting
import com.welnovik.mobile_ui.chatbot.model.ChatbotMessageItem
import com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotContract
import com.welnovik.mobile_ui.chatbot.viewmodel.ChatbotViewModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.halilibo.richtext.markdown.BasicMarkdown
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.ui.material3.RichText
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.launch

/**
 * Entry point of the screen. Callers supply the three navigation and message callbacks, and the
 * view model defaults to a Hilt-provided instance. It only maps state to UI and UI actions to
 * ChatbotContract events; it does not change any data itself.
 */
@Composable
fun ChatbotScreen(
    vm: ChatbotViewModel = hiltViewModel(),
    navigateBack: () -> Unit,
    navigateToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit
) {
    // Tied to this composition and cancelled when the screen leaves it. The drawer toggle launches
    // into it.
    val coroutineScope = rememberCoroutineScope()

    // Destructured into the screen state, a stream of effects and the function that sends
    // ChatbotContract events to vm. Every user action below goes through dispatch.
    val (state, effect, dispatch) = use(viewModel = vm)

    // Starts closed. It is created outside AnimatedContent, so a reload of the setting does not
    // create a new drawer state.
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // Held at screen level so the scroll state outlives ChatbotMessageList. That list leaves
    // composition whenever the welcome view is shown.
    val lazyListState = rememberLazyListState()

    // Each effect runs once as it arrives. Navigation and snackbars are kept out of state, so
    // recomposition does not repeat them.
    effect.collectInLaunchedEffect {
        when (it) {
            is ChatbotContract.Effect.OnNavigateToLogin -> navigateToLogin()
            is ChatbotContract.Effect.OnDisplayMessage -> {
                displayMessage(SnackbarMessage(it.message))
            }
        }
    }

    // The Unit key makes this run once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        dispatch(ChatbotContract.Event.SubmitVisitChatbotEvent)
    }

    // Only state.setting drives the animated switch between loading, error and success. Changes to
    // conversations, messages or text recompose inside the success branch without a transition.
    AnimatedContent(
        targetState = state.setting,
        modifier = Modifier.fillMaxSize()
    ) { dataState ->
        when (dataState) {
            is DataState.Loading -> {
                FullScreenLoading(
                    backgroundColor = Gray14
                )
            }

            is DataState.Error -> {
                // Retrying sends Refresh. What it reloads is up to the view model.
                WelnovikErrorView(
                    onTryAgain = {
                        dispatch(ChatbotContract.Event.Refresh)
                    }
                )
            }

            is DataState.Success -> {
                // These are read from the current state on each recomposition, while
                // chatbotSetting comes from the Success value that AnimatedContent is showing.
                val conversations = state.conversations
                val selectedConversationId = state.selectedConversationId
                val messageList = state.messageList
                val chatbotSetting = dataState.data
                val text = state.text
                val isMessageLoading = state.isLoading

                ChatbotDrawer(
                    drawerState = drawerState,
                    lazyListState = lazyListState,
                    conversation = conversations,
                    selectedConversationId = selectedConversationId,
                    selectConversation = {
                        dispatch(ChatbotContract.Event.OnSelectConversation(it))
                    },
                    messageList = messageList,
                    chatbotSetting = chatbotSetting,
                    text = text,
                    setText = {
                        dispatch(ChatbotContract.Event.OnTextChange(it))
                    },
                    isMessageLoading = isMessageLoading,
                    onSendMessage = {
                        if (state.selectedConversationId.isEmpty()) {
                            // An empty id means no conversation is selected, for example after the
                            // new-chat button. The first send then asks for a new conversation
                            // instead of posting into an existing one.
                            dispatch(ChatbotContract.Event.OnCreateConversation)
                        } else {
                            dispatch(ChatbotContract.Event.OnSendMessage)
                        }

                    },
                    toggleDrawer = {
                        coroutineScope.launch {
                            // open() and close() suspend until the drawer animation ends, so they
                            // need a coroutine scope that outlives the click callback.
                            if (drawerState.isOpen) drawerState.close() else drawerState.open()
                        }
                    },
                    navigateBack = navigateBack
                )
            }
        }
    }
}

/**
 * Lays the top bar above the modal drawer, so the drawer and its scrim open below the bar and the
 * bar stays usable. The right icon toggles the drawer and the left icon navigates back.
 */
@Composable
private fun ChatbotDrawer(
    drawerState: DrawerState,
    lazyListState: LazyListState,
    conversation: List<ChatbotConversation>,
    selectedConversationId: String,
    selectConversation: (String) -> Unit,
    messageList: List<ChatbotMessageItem>,
    chatbotSetting: ChatbotSetting,
    text: String,
    setText: (String) -> Unit,
    isMessageLoading: Boolean,
    onSendMessage: () -> Unit,
    toggleDrawer: () -> Unit,
    navigateBack: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        WelnovikTopBar(
            title = stringResource(id = R.string.chatbot_home_screen_title),
            rightIconId = R.drawable.ic_menu_2,
            leftIconId = R.drawable.ic_close_black,
            onRightIconClick = toggleDrawer,
            onLeftClick = navigateBack,
            backgroundColor = Gray14,
            textColor = Gray14
        )

        // The drawer sheet holds the conversation list. The content slot holds the chat area and
        // the text field.
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(
                    drawerShape = RectangleShape,
                ) {
                    DrawerSheetContent(
                        conversation,
                        selectedConversationId,
                        selectConversation,
                        toggleDrawer
                    )
                }
            },
            modifier = Modifier,
            drawerState = drawerState
        ) {
            // The trailing lambda fills the flexible middle area of ChatbotContent. The text field
            // below it is shown in both branches.
            ChatbotContent(text, setText, onSendMessage) {
                // Without a selected conversation, show the welcome screen with the default questions
                if(selectedConversationId.isEmpty()) {
                    // Equal weights above and below keep the welcome block vertically centred in
                    // the space above the text field.
                    Spacer(modifier = Modifier.weight(1f))

                    QuestionContent(
                        logoUrl = chatbotSetting.logo,
                        welcomeString = chatbotSetting.title,
                        defaultQuestions = chatbotSetting.defaultQuestions,
                        selectQuestion = setText
                    )

                    Spacer(modifier = Modifier.weight(1f))
                }
                else {
                    // The shared lazyListState is passed in, so scroll position is kept across
                    // drawer toggles and recompositions.
                    ChatbotMessageList(
                        state = lazyListState,
                        list = messageList,
                        isMessageLoading = isMessageLoading
                    )
                }

            }
        }
    }
}

/**
 * Stacks a flexible middle area over the text field. The weighted inner column takes all height
 * the text field leaves, which pins the field to the bottom.
 */
@Composable
private fun ChatbotContent(
    text: String,
    setText: (String) -> Unit,
    onSendMessage: () -> Unit,
    middleContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Gray14)
    ) {

        // Without weight(1f) a tall message list could push the text field off screen.
        Column(modifier = Modifier.weight(1f)) {
            middleContent()
        }

        ChatbotTextField(text, setText, onSendMessage)
    }
}

/**
 * Lists conversations by title, with the selected one in bold, above a new-chat button. Every tap
 * both changes the selection and toggles the drawer; since the drawer is open when these are
 * tapped, the toggle closes it.
 */
@Composable
private fun DrawerSheetContent(
    conversation: List<ChatbotConversation>,
    selectedConversationId: String,
    selectConversation: (String) -> Unit,
    toggleDrawer: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(Gray14)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The weight lets the conversation list scroll inside the remaining height while the
        // button stays at the bottom of the sheet.
        LazyColumn(
            modifier = Modifier
                .padding(top = 20.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are keyed by conversation id. LazyColumn throws if two conversations share an
            // id.
            items(
                conversation,
                key = { it.id },
                contentType = { CONVERSATION_TYPE }
            ) { item ->
                Text(
                    text = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selection is sent before the drawer starts closing, so the chat
                            // area can switch while the drawer animates out.
                            selectConversation(item.id)
                            toggleDrawer()
                        },
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = if (item.id == selectedConversationId) FontWeight.Bold else FontWeight.Normal
                )
            }
        }

        // Selecting the empty id clears the selection. The welcome view then shows, and the next
        // send creates a conversation.
        WelnovikButton(
            onClick = {
                selectConversation("")
                toggleDrawer()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            text = stringResource(id = R.string.chatbot_screen_new_chat_button),
            color = Color.Black,
            textColor = Color.White,
            type = WelnovikButtonType.Fill
        )
    }
}


/**
 * Welcome block built from ChatbotSetting: a 48 dp logo, the title text, then one card per default
 * question with 40 dp between the title and the cards.
 */
@Composable
private fun QuestionContent(
    logoUrl: String,
    welcomeString: String,
    defaultQuestions: List<ChatbotQuestion>,
    selectQuestion: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NetworkImage(modifier = Modifier.size(48.dp), url = logoUrl)

        Text(
            text = welcomeString,
            style = MaterialTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.height(40.dp))

        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Tapping a question only puts its title into the text field through selectQuestion.
            // Sending still needs the send icon or the keyboard action.
            defaultQuestions.forEach {
                ChatbotQuestionItem(
                    iconUrl = it.icon,
                    text = it.title,
                    selectQuestion = selectQuestion
                )
            }
        }

    }
}

/**
 * One default question as a white elevated card with a 22 dp icon beside its title. The tap passes
 * the displayed title, not an id.
 */
@Composable
private fun ChatbotQuestionItem(
    iconUrl: String,
    text: String,
    selectQuestion: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    ElevatedCard(
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White
        )
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(12.dp)
                .clickable {
                    selectQuestion(text)
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            NetworkImage(
                modifier = Modifier.size(22.dp),
                url = iconUrl
            )

            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Shows the conversation's messages, with user and AI messages drawn differently. A shimmer
 * placeholder is appended while a reply is loading. New messages are scrolled into view
 * automatically.
 */
@Composable
private fun ChatbotMessageList(
    state: LazyListState,
    list: List<ChatbotMessageItem>,
    isMessageLoading: Boolean,
    modifier: Modifier = Modifier
) {
    // Keyed on the list size, so it reruns when messages are added or removed but not when an
    // item's content changes. For example, when the list grows from 4 to 5 items it scrolls to
    // index 4.
    LaunchedEffect(list.size) {
        if (list.isNotEmpty()) {
            // Wait one frame so the new item is laid out before scrolling to it
            withFrameNanos { }
            state.animateScrollToItem(list.lastIndex)
        }
    }


    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        state = state,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keys are message ids, and two content types let Compose reuse item layouts of the same
        // kind. Duplicate ids would make LazyColumn throw.
        items(
            items = list,
            key = { it.id },
            contentType = {
                if (it is ChatbotMessageItem.AiMessageItem) AI_MESSAGE_TYPE else USER_MESSAGE_TYPE
            }
        ) { messageItem ->
            when (messageItem) {
                is ChatbotMessageItem.AiMessageItem -> {
                    AiMessageItem(messageItem.markdownNode, Modifier.aiMessageModifier())
                }

                is ChatbotMessageItem.UserMessageItem -> {
                    UserMessageItem(messageItem.text)
                }
            }

        }

        // The shimmer item comes after every message. It is not counted in list.lastIndex, so the
        // auto-scroll targets the last real message, not the placeholder.
        if (isMessageLoading) {
            item(contentType = SHIMMER_TYPE) {
                Spacer(modifier = Modifier.shimmerModifier())
            }
        }

    }
}

/**
 * User messages are plain text with 12 dp horizontal padding and no background, unlike AI
 * messages.
 */
@Composable
private fun UserMessageItem(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 12.dp),
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * AI reply rendered from a parsed markdown tree, with a 28 dp icon on the right. The caller's
 * modifier goes on the text, so the gradient and padding wrap only the text, not the icon.
 */
@Composable
private fun AiMessageItem(
    node: AstNode,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) gives the text all width the icon does not use, keeping the icon at the right
        // edge.
        RichText(modifier = modifier.weight(1f)) {
            BasicMarkdown(node)
        }

        // Color.Unspecified keeps the vector's own colours instead of tinting it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_ai_message),
            contentDescription = stringResource(R.string.chatbot_screen_ai_message_icon_desc),
            modifier = Modifier.size(28.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Bottom input row with a send icon followed by a single-line text field. imePadding lifts the row
 * above the soft keyboard when it is shown.
 */
@Composable
private fun ChatbotTextField(
    text: String,
    setText: (String) -> Unit,
    onSendMessage: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .imePadding(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        val keyboard = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // remember(text) rebuilds the derived state on each text change. The icon is outlined when
        // the text is empty and filled otherwise.
        val iconRes by remember(text) {
            derivedStateOf {
                if (text.isEmpty()) {
                    R.drawable.ic_chatbot_send_outlined
                } else {
                    R.drawable.ic_chatbot_send_filled
                }
            }
        }

        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = stringResource(R.string.chatbot_screen_send_icon_desc),
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    // Tapping the icon hides the keyboard and clears focus before sending, the
                    // same steps as the keyboard's Send action below.
                    keyboard?.hide()
                    focusManager.clearFocus()
                    onSendMessage()
                },
            tint = Color.Unspecified
        )

        WelnovikTextField(
            value = text,
            onValueChange = setText,
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(
                onSend = {
                    keyboard?.hide()
                    focusManager.clearFocus()
                    onSendMessage()
                }
            )
        )

    }
}

/**
 * Adds a diagonal gradient from Purple35 to Turquoise, both at 8 % alpha, clipped to 8 dp rounded
 * corners. It is shared by AI messages and the loading shimmer.
 */
private fun Modifier.backgroundGradientModifier(): Modifier {
    return this.then(
        Modifier.background(
            brush = Brush.linearGradient(
                listOf(
                    Purple35.copy(0.08f),
                    Turquoise.copy(0.08f)
                )
            ),
            shape = RoundedCornerShape(8.dp)
        )
    )
}

/**
 * The background is drawn before the padding, so the gradient also covers the 12 dp inner margin
 * around the AI text.
 */
private fun Modifier.aiMessageModifier(): Modifier {
    return this.then(
        Modifier
            .backgroundGradientModifier()
            .padding(12.dp)
    )
}

/**
 * Placeholder bar: full width, 22 dp high, with the same gradient and an animated shimmer. It is
 * composable because shimmer() is called from composition.
 */
@Composable
private fun Modifier.shimmerModifier(): Modifier {
    return this.then(
        Modifier
            .fillMaxWidth()
            .height(22.dp)
            .backgroundGradientModifier()
            .shimmer()
    )
}

/**
 * Content-type tags for lazy items. They only need to differ from one another within a list, and
 * none is shown to the user.
 */
private const val AI_MESSAGE_TYPE = "bot"
private const val USER_MESSAGE_TYPE = "user"
private const val SHIMMER_TYPE = "shimmer"
private const val CONVERSATION_TYPE = "conversation"
