/*
 * Builds a chat screen in Compose and asks for notification access when the activity starts.
 * Content wraps BindingUI in AppTheme. BindingUI lays out an embedded RecyclerView under a rounded
 * card holding a title bar, an exit icon and two text rows. An extra 16dp column appears only
 * while the view model's isExitRequested flag is true. onCreate checks whether notifications are
 * enabled and, if not, shows SystemPushDialog, whose boolean result is passed to
 * onPermissionResult.
 */
package kr.co.draralia.webappalba.m.chat

import android.os.Bundle
import android.webkit.ValueCallback
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.net.ServerApiDataSource
import kr.co.draralia.webappalba.m.push.SystemPushDialog
import kr.co.draralia.webappalba.m.ui.theme.AppTheme

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceApi: ServerApiDataSource

    /**
     * This is scoped to the activity. Inside BindingUI, the parameter with the same name is the
     * one that gets read, not this property.
     */
    private val viewModel by viewModels<ChatViewModel>()

    /**
     * Passes false into AppTheme for the whole screen, then renders BindingUI inside it.
     */
    @Composable
    override fun Content() {
        AppTheme(false) {
            BindingUI()
        }

    }

    @Composable
    fun BindingUI(viewModel: ChatViewModel = hiltViewModel()) {
        Box(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(modifier = Modifier) {
                val (recycler, topRef, bottomRef, edit, ad, fab) = createRefs()
                // The factory runs once, so the RecyclerView survives recomposition. The top
                // padding of 110dp clears the card drawn above it: 44dp title row plus 1dp default
                // divider plus 64dp text block is 109dp. The bottom 53dp is left free.
                AndroidView(
                    factory = { context -> RecyclerView(context) },
                    modifier = Modifier
                        .padding(top = 110.dp, bottom = 53.dp)
                        .fillMaxSize()
                        .constrainAs(recycler) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        })
                // The column is only composed while the flag reads true. Its constrainAs block
                // links nothing, so it sits at the layout's default top-start position.
                if (viewModel.isExitRequested.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                            .constrainAs(topRef) {
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                    }
                }
                // Declared after the list, so it draws over it. Only the bottom corners are
                // rounded, which lets the card sit flush against the top edge.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .constrainAs(ad) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
                    shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 20.dp, bottomEnd = 20.dp)
                ) {

                    Column() {
                        ConstraintLayout(modifier = Modifier.fillMaxWidth().height(44.dp).background(Color.White)) {
                            val (titleBar, exitIcon) = createRefs()
                            // The layout is inflated with a null parent, and AndroidView supplies
                            // its size from the modifier. The update lambda runs after the factory
                            // and again on recomposition, so the click listener and title are
                            // reapplied each time.
                            AndroidView(factory = {
                                LayoutInflater.from(it).inflate(R.layout.component_right_top_title_none_menu, null)
                            }, modifier = Modifier.wrapContentWidth().height(44.dp).constrainAs(titleBar) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }.background(Color.White), update = {
                                it.findViewById<AppCompatImageView>(R.id.btn_back)?.setOnClickListener {
                                    // Closes this activity, returning to whatever is below it in
                                    // the task.
                                    finish()
                                }
                                it.findViewById<AppCompatTextView>(R.id.text)?.apply {
                                    // Sets the title to a fixed string rather than data from the
                                    // view model.
                                    text = "예시구인"
                                }
                            })
                            // CommonComponent.clickableModifier wraps the end padding with the
                            // click handler, and the result is passed on to the Image. The click
                            // currently only writes a log line.
                            CommonComponent.clickableModifier(Modifier.padding(end = 16.dp), onClickEvent = {
                                DLog.log("TEST", "click")

                            }).let {
                                // Linking both top and bottom to the parent centres the icon
                                // vertically in the 44dp row.
                                Image(painterResource(id = R.drawable.icon_chat_exit), contentDescription = null, modifier = it.constrainAs(exitIcon) {
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(parent.bottom)
                                })
                            }
                        }
                        //divider
                        Divider(color = Color(0x14000000))
                        //apply
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp)
                            .background(Color.White), verticalArrangement = Arrangement.Center) {
                            // Both texts read the same string resource. This one is the small grey
                            // label at 12dp converted to sp.
                            androidx.compose.material3.Text(text = stringResource(id = R.string.chat_apply_label), modifier = Modifier.padding(start = 20.dp),
                                style = TextStyle(
                                    color = Color(0xFF777E8C),
                                    fontSize = CommonComponent.dpToSp(12.dp)
                                )
                            )
                            // The larger black line at 14dp, with 2dp of space above it separating
                            // it from the label.
                            androidx.compose.material3.Text(text = stringResource(id = R.string.chat_apply_label),
                                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 2.dp),
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = CommonComponent.dpToSp(14.dp)
                                ))
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate so the activity is fully set up before the dialog is shown.
        requestNotificationPermission()
    }
    private fun requestNotificationPermission() {

        // The dialog is shown only when notifications are currently disabled for this app, so
        // enabled users see nothing.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            // ValueCallback adapts the dialog's result into a call to onPermissionResult.
            SystemPushDialog().show(this, R.string.systempushdlg_request_message, ValueCallback { onPermissionResult(it) })
        }
    }

    /**
     * Receives the boolean that SystemPushDialog reports back.
     */
    private fun onPermissionResult(isGranted: Boolean) {
    }
}
