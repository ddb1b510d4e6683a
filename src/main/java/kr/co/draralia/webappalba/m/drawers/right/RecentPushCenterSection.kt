/*
 * Shows a "my notifications" card on the person home screen, built only once the view model's
 * sign-state flow holds a non-empty value. A section header links to the full notification center.
 * Below it, up to five push items from the view model are inflated as classic Android views inside
 * an AndroidView container, and each row can open its own link. When there are no push items, a
 * fixed-height placeholder with an icon and a message is shown instead.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.Glide
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PersonMyPushcenterItemBinding
import kr.co.draralia.webappalba.m.response.ResponsePushListData
import kr.co.draralia.webappalba.m.ui.theme.TextGray
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnContext

/**
 * Holds no state of its own, so callers create it and call Layout from composition.
 */
class RecentPushCenterSection {

    /**
     * Uses the Hilt-provided PersonHomeViewModel unless a caller passes one, and reads both its
     * sign state and its push item list.
     */
    @Composable
    fun Layout(
        viewModel: PersonHomeViewModel = hiltViewModel(),
    ) {
        run {
            val context = LocalContext.current
            val signedType = viewModel.signStateFlow.collectAsState()
            // While the collected sign state is empty, nothing is emitted at all, not even the
            // header or the empty placeholder.
            if(signedType.value.isNotEmpty()){
                DLog.d("TEST","signedType.value : ${signedType.value}")
                val appTitle = stringResource(id = R.string.app_name)
                // The view-all action only runs when the composition context is a
                // PersonHomeActivity; any other context logs the click but opens nothing.
                CommonComponent.SectionHeader(title = "나의 알림", viewAllTitle = appTitle, onViewAllClick = {
                    // 콘텐츠 데이터 타입
                    CommonComponent.logClickEvent(Pair("나의 알림", "전체 보기"), viewModel)
                    (context as? PersonHomeActivity)?.runScript("알림센터", "app://push_center", "NEW_WINDOW_TITLE_BACK")
                })

                // pushItems is read directly here, not collected as a flow, so this branch follows
                // whatever list the view model holds when this composition runs.
                if(!viewModel.pushItems.isEmpty()) {
                    // Main Layout
                    val maxSize = viewModel.pushItems
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Caps the list at five rows; for example, 8 items give the first 5, and 3
                        // items stay as 3.
                        val items = if (maxSize.size > 5) maxSize.take(5) else maxSize
                        // Keeps the item views from being added again on every update
                        val mIsFirst = remember { mutableStateOf(false) }
                        // The factory inflates an empty container once, and update fills it. The
                        // mIsFirst flag lets only the first update call add rows, so recomposition
                        // does not append duplicates to the same LinearLayout.
                        AndroidView(
                            factory = { context ->
                                // LayoutInflater 생성 및 원하는 View의 컨테이너 설정
                                LayoutInflater.from(context).inflate(R.layout.view_push_item_container, null)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            update = { view ->
                                if(!mIsFirst.value) {
                                    mIsFirst.value = true
                                    // The safe call on addView below means that no rows are added
                                    // if the layout has no containerLayout.
                                    val container = view.findViewById<LinearLayout>(R.id.containerLayout)
                                    for(i in items.indices){
                                        val item : ResponsePushListData.Item = items[i]
                                        // Each row is inflated without a parent and is attached by
                                        // the addView call at the end of this loop.
                                        val innerBinding = context.inflateBinding<PersonMyPushcenterItemBinding>(R.layout.person_my_pushcenter_item, null)
                                        innerBinding.root.setOnClickListener {
                                            // Rows with an empty url do nothing when tapped, and
                                            // no click event is logged for them.
                                            if(item.url.isNotEmpty()){
                                                // 콘텐츠 데이터 타입
                                                CommonComponent.logClickEvent(Pair("나의 알림", "알림 상세"), viewModel)
                                                // The menu name and the action come from the menunm
                                                // and action query parameters of the item's own url,
                                                // which is also passed as the target.
                                                context.runScriptOnContext(item.url.getUrlParam("menunm"), item.url, item.url.getUrlParam("action"))
                                            }
                                        }
                                        // Glide loads the pushicon string, parsed as a Uri, into
                                        // the row's icon view.
                                        Glide.with(context)
                                            .load(Uri.parse(item.pushicon))
                                            .into(innerBinding.iconImage)
                                        innerBinding.titleText.text = item.pushnm
                                        innerBinding.contentText.text = with(AppUtils) { item.pushtitle.insertZeroWidthSpaces() }
                                        // Shows hhmm when it is present and falls back to regdt
                                        // when it is empty.
                                        innerBinding.subtitleText.text = item.hhmm.ifEmpty { item.regdt }
                                        // Hides the divider only on the last row; with 5 rows,
                                        // index 4 gets GONE and indexes 0 to 3 stay VISIBLE.
                                        innerBinding.dividerView.visibility = if(items.size-1 == i) View.GONE else View.VISIBLE
                                        container?.addView(innerBinding.root)
                                    }
                                }
                            }
                        )
                    }
                } else {
                    // 콘텐츠가 존재하지 않을 경우
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(203.dp)
                            .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Empty-state artwork, marked decorative with a null content description.
                        Image(
                            painter = painterResource(id = R.drawable.icon_empty_favorite_jobalba),
                            contentDescription = null
                        )
                        // The size is given in dp and converted with CommonComponent.dpToSp before
                        // it is used as the font size.
                        Text(
                            text = "\uc54c\ub9bc \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.",
                            modifier = Modifier
                                .padding(top = 12.dp),
                            color = TextGray,
                            fontSize = CommonComponent.dpToSp(14.dp),
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
