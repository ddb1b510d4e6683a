/*
 * Shows a promotion either as a full-window page (category "B") or as a centred modal image over a
 * dimmed background, driven by the state in PromotionViewModel.promotionFlow. onCreate reads the
 * category once: an empty one closes the activity, and "B" runs openByType, which turns the
 * promotion's type into HTML or an absolute URL and stores it through setUrl for the WebView. The
 * Compose tree collects promotionFlow and urlStateFlow, and picks FullWindow or ModalWindow by
 * category. Image taps go through handlePromotionAction, which returns a LinkPack to the caller as
 * result extras. The close and hide controls send tracking, may disable the promotion, set
 * RESULT_OK and finish.
 */
package kr.co.draralia.webappalba.m.promotion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.ui.components.ImageCheckBox
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.startActivityOrToastSafely

@AndroidEntryPoint
class PromotionActivity : Hilt_PromotionActivity() {

    /**
     * Created once per activity and passed explicitly to FullWindow and ModalWindow, so their
     * hiltViewModel() default parameter is not used by the calls shown here.
     */
    private val viewModel: PromotionViewModel by viewModels()

    // ---------------------------
    // Lifecycle
    // ---------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts with a translucent black status bar that matches the Scaffold's dimmed container;
        // openByType switches it to white for the full-window category.
        setStatusBarColor(0x66000000.toInt())
        // Reads the flow's current value once instead of collecting it, so the branch below
        // depends only on the promotion state present when the activity is created.
        val category: String = viewModel.promotionFlow.value.category

        if (category.isEmpty()) {
            // finish() only asks for the activity to close, so the rest of onCreate still runs,
            // including clearPromotionSettings.
            finish()
        }

        // Only category "B" prepares a URL for the WebView. Every other non-empty category shows
        // ModalWindow, which reads the image url straight from promotionFlow.
        if (category.isNotEmpty() && category == "B") {
            openByType()
        } else {
            setStatusBarColor(0x66000000.toInt())
        }
        // Runs after both the category read above and openByType's read of promotionFlow, so those
        // values are taken before the settings are cleared.
        viewModel.clearPromotionSettings()
    }

    override fun startPendingTransition(): Pair<Int, Int> = Pair(-1, -1)
    override fun finishPendingTransition(): Pair<Int, Int> = Pair(-1, -1)

    // ---------------------------
    // Compose 루트
    // ---------------------------
    @Composable
    override fun Content() {
        // Provides the activity itself as LocalContext, so the LocalContext.current lookups that
        // build the Coil ImageRequests in both windows get this activity.
        CompositionLocalProvider(LocalContext provides this) {
            contentBody()
        }
    }

    @Composable
    private fun contentBody() {
        BindingUI()
    }

    @Composable
    private fun BindingUI() {

        // Collected with lifecycle awareness, so the Scaffold recomposes if the category changes
        // while the activity is visible.
        val category = viewModel.promotionFlow.collectAsStateWithLifecycle().value.category

        // Both colours are translucent black, which gives the dimmed backdrop behind the centred
        // modal.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {},
            containerColor = Color(0x66000000),
            contentColor = Color(0x66000000),
            content = { innerPadding ->
                scaffoldContent(category, innerPadding)
            }
        )
    }

    @Composable
    private fun scaffoldContent(category: String, innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Uses the same "B" test as onCreate, so the window shown here matches whether
            // openByType prepared a URL.
            if (category == "B") {
                FullWindow(modifier = Modifier.fillMaxSize().padding(innerPadding), viewModel = viewModel)
            } else {
                ModalWindow(modifier = Modifier, viewModel = viewModel)
            }
        }
    }

    @Composable
    fun FullWindow(
        modifier: Modifier = Modifier,
        viewModel: PromotionViewModel = hiltViewModel()
    ) {
        // Holds the HTML or URL that openByType stored through setUrl.
        val urlStateFlow = viewModel.urlStateFlow.collectAsStateWithLifecycle().value
        val promotionEvent = viewModel.promotionFlow.collectAsStateWithLifecycle().value
        val target = promotionEvent.target
        val url = promotionEvent.url

        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // WebView 또는 Image 영역
            Box(
                modifier = Modifier.weight(1f)
            ) {
                // With the in-app target the promotion image is drawn directly, and a tap on it
                // goes through handlePromotionAction. Any other target shows the WebView, and its
                // link handling is decided by that target in createWebView.
                if (target == PromotionViewModel.INAPP_TYPE) {
                    val ctx = LocalContext.current
                    val request = ImageRequest.Builder(ctx)
                        .data(url)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build()

                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = ::onFullImageClick
                            ),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // The factory runs only when the view is first created and there is no update
                    // block, so the WebView loads whatever urlStateFlow held at that moment and is
                    // not reloaded by later changes.
                    AndroidView(
                        factory = { context ->
                            createWebView(
                                activity = this@PromotionActivity,
                                baseUrl = urlStateFlow,
                                type = target,
                                context = context
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Thin divider that separates the content area above from the fixed 54dp button bar
            // below it.
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFE8E8E8))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .padding(end = 15.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping this label hides the promotion at once through onHideTodayClick, without
                // the checkbox step that the modal uses.
                Text(
                    text = "7일간 보지 않기",
                    color = Color(0xFF777E8C),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(120.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onHideTodayClick(viewModel) }
                )
                Text(
                    text = "닫기",
                    color = Color(0xFF4D5260),
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    modifier = Modifier.width(80.dp).clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCloseClick(viewModel) }
                )
            }
        }
    }

    // ---------------------------
    // 액션/분기
    // ---------------------------

    private fun onModalImageClick() {
        handlePromotionAction()
    }

    private fun onFullImageClick() {
        handlePromotionAction()
    }

    /**
     * Disables the promotion before sending the tracking event, and returns the activity's own
     * launch intent as the result data.
     */
    private fun onHideTodayClick(viewModel: PromotionViewModel) {
        viewModel.disablePromotionForDay()
        viewModel.sendTracking(listOf("하루보지않기"))
        setResult(Activity.RESULT_OK, getIntent())
        finish()
    }

    /**
     * Unlike the other exits, this one returns RESULT_OK with no result intent, so the caller gets
     * null data.
     */
    private fun onCloseClick(viewModel: PromotionViewModel) {
        viewModel.sendTracking(listOf("닫기"))
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    // 타입별로 표시할 내용을 정하고, 없으면 종료
    private fun openByType() {
        // The full-window page uses a white status bar in place of the translucent one set in
        // onCreate.
        setStatusBarColor(0xFFFFFFFF.toInt())

        val ev = viewModel.promotionFlow.value

        // Maps the type to content. "M", "C" and "I" produce buildHtml markup, an image from url
        // wrapped in a link to murl, linkurl or nothing. "L" yields the absolute linkurl, loaded
        // directly by createWebView when it starts with "http". Any other type gives null.
        // buildHtml opens the anchor only for a non-empty link, but always appends the closing
        // tag.
        val raw: String? =
            when (ev.type) {
                "M" -> buildHtml(ev.url, ev.murl)
                "C" -> buildHtml(ev.url, ev.linkurl)
                "I" -> buildHtml(ev.url, null)
                "L" -> AppUtils.toAbsoluteUrl(ev.linkurl)
                else -> null
            }

        // An empty result is treated like null, so an "L" promotion with an empty converted link
        // closes the activity instead of showing a blank WebView.
        val connectUrl: String? = raw?.takeIf { it.isNotEmpty() }

        if (connectUrl != null) {
            viewModel.setUrl(connectUrl)
        } else {
            finish()
        }
    }

    // 프로모션 이미지를 표시하는 HTML 생성
    private fun buildHtml(baseUrl: String?, links: String?): String =
        "<html>" +
            "<head>" +
            "</head>" +
            "<body background-repeat='repeat' background=\"" +
            "file:///android_asset/bg.png" +
            "\" leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">" +
            "${if(links.isNullOrEmpty()) ""else "<a href=\""+AppUtils.toAbsoluteUrl(links)+"\">"}" +
            "<img width=\"100%\" src=\"${AppUtils.toAbsoluteUrl(baseUrl ?: "")}\"/>" +
            "</a>" +
            "</body>" +
            "</html>"

    // ---------------------------
    // Dispatch Path
    // ---------------------------
    @Suppress("DEPRECATION")
    private fun handlePromotionAction() {
        // The tracking event is sent before any branch is chosen, so it is recorded even when no
        // link results and the activity just closes.
        viewModel.sendTracking(listOf("프로모션 바로가기"))
        val ev = viewModel.promotionFlow.value
        val linkpack: LinkPack? =
            when {
                (ev.target == "ETC") -> {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setDataAndType(ev.linkurl.toUri(), if (ev.type=="M") "video/*" else null)
                    startActivityOrToastSafely(intent)
                    setResult(Activity.RESULT_OK, getIntent())
                    finish()
                    null
                }
                // CASE 1: 메뉴 액션
                ev.linkurl.containsIgnoreCase("action=") &&
                ev.linkurl.containsIgnoreCase("menunm=") -> {
                    val absoluteLink = MenuStore.getOrCreate(this).resolveMenuUrl("", ev.linkurl)
                    LinkPack(
                        url = absoluteLink,
                        action = absoluteLink.getUrlParam("action"),
                        title = absoluteLink.getUrlParam("menunm")
                    )
                }
                // The in-app, "C" and "M" types all ask the caller to open a new window. "M" uses
                // murl, matching the anchor that buildHtml puts around "M" images, and the other
                // two use linkurl.
                ev.type == PromotionViewModel.INAPP_TYPE -> {
                    // 새창 열기
                    LinkPack(ev.linkurl, "NEW_WINDOW", "")
                }
                ev.type == "C" -> {
                    // 새창 열기
                    LinkPack(ev.linkurl, "NEW_WINDOW", "")
                }
                ev.type == "M" -> {
                    // 새창 열기
                    LinkPack(ev.murl, "NEW_WINDOW", "")
                }
                else -> null
            }

        // The pack is handed back under LOAD_MENU_URL, LOAD_ACTION and LOAD_MENU. Any other
        // outcome closes the activity without setting a result here.
        linkpack?.let { pack ->
            val bundle = Bundle().apply {
                putString("LOAD_MENU_URL", pack.url)
                putString("LOAD_ACTION", pack.action)
                putString("LOAD_MENU", pack.title)
            }
            // putExtras adds the bundle to the launch intent and returns that same intent, which
            // is then used as the result data.
            setResult(Activity.RESULT_OK, getIntent().putExtras(bundle))
            finish()
        } ?: run {
            finish()
        }
    }

    @Composable
    private fun ModalWindow(
        modifier: Modifier = Modifier,
        viewModel: PromotionViewModel = hiltViewModel()
    ) {
        // The checkbox state lives in remember, so it starts unchecked each time ModalWindow
        // enters composition and is read only when "닫기" is tapped.
        val isChecked = remember { mutableStateOf(false) }
        val url = viewModel.promotionFlow.collectAsStateWithLifecycle().value.url

        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = modifier
                    .width(320.dp)
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top
            ) {
                val ctx = LocalContext.current
                val request = ImageRequest.Builder(ctx)
                    .data(url)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build()

                // Fixed at 320dp wide with a minimum height of 320dp. FillWidth scaling lets
                // taller images grow downward, and the rounded top corners meet the rounded bottom
                // of the button row.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier
                        .width(320.dp)
                        .sizeIn(minHeight = 320.dp)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = ::onModalImageClick
                        ),
                    contentScale = ContentScale.FillWidth
                )

                HorizontalDivider(thickness = 1.dp, color = Color(0xFFEAEAF3))

                Row(
                    modifier = modifier
                        .width(320.dp)
                        .background(Color.White, RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.height(45.dp).padding(start = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox only records the choice. Nothing is disabled until
                        // onDismissClick reads it on close.
                        ImageCheckBox(
                            checked = isChecked.isChecked(),
                            onCheckedChange = { isChecked.setChecked(it) }
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        Text(
                            text = "7일간 보지 않기",
                            color = Color(0xFF777E8C),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // Tapping the label toggles the same state as the checkbox, so
                                // either control changes the choice.
                                isChecked.setChecked(!isChecked.isChecked())
                            }
                        )

                        Spacer(modifier = Modifier.width(20.dp))
                    }

                    // Closing applies the checkbox choice through onDismissClick. This modal has
                    // no other way to disable the promotion.
                    Text(
                        text = "닫기",
                        color = Color(0xFF4D5260),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .width(60.dp)
                            .padding(end = 20.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onDismissClick(viewModel, isChecked) }
                    )
                }
            }
        }
    }

    /**
     * Small accessors that make the checkbox reads and writes in ModalWindow and onDismissClick
     * read as checked and setChecked.
     */
    private fun MutableState<Boolean>.isChecked(): Boolean = this.value
    private fun MutableState<Boolean>.setChecked(newValue: Boolean) { this.value = newValue }

    /**
     * A checked box disables the promotion and tracks "하루보지않기", while an unchecked one only tracks
     * "닫기". Both paths return the launch intent with RESULT_OK, unlike onCloseClick in the full
     * window.
     */
    private fun onDismissClick(viewModel: PromotionViewModel,isChecked: MutableState<Boolean>){
        val checked = isChecked.isChecked()
        if (checked) {
            viewModel.disablePromotionForDay()
            viewModel.sendTracking(listOf("하루보지않기"))
        }else{
            viewModel.sendTracking(listOf("닫기"))
        }
        setResult(Activity.RESULT_OK, getIntent())
        finish()
    }

    private fun createWebView(
        activity: Activity,
        baseUrl: String,
        type: String,
        context: Context,
    ): WebView {
        // The WebView is built from the activity, and its client sends link handling through the
        // string overload below.
        return WebView(activity).apply {
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        webview: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // Non-empty request URLs are passed to the string overload, so both
                        // WebView callback paths follow the same type rule.
                        if (webview != null && request != null && request.url != null && request.url.toString().isNotEmpty()) {
                            return shouldOverrideUrlLoading(webview, request.url.toString())
                        }
                        // A null or empty request URL falls back to WebViewClient's default
                        // behaviour.
                        return super.shouldOverrideUrlLoading(webview, request)
                    }

                    @Suppress("DEPRECATION")
                    override fun shouldOverrideUrlLoading(webview: WebView?, url: String?): Boolean {
                        // For type "MAIN", returning false lets the WebView follow the link
                        // itself.
                        if (type == "MAIN") {
                            return false
                        } else {
                            // For any other type the URL goes to the system in an Intent that has
                            // data and an optional MIME type but no action. Returning true stops
                            // the WebView from navigating away from the promotion.
                            activity.startActivityOrToastSafely(
                                Intent()
                                    .setDataAndType(
                                        url?.toUri(),
                                        if (type == "M") "video/*" else null
                                    )
                            )
                            return true
                        }
                    }
                }

                // An empty baseUrl leaves the WebView blank. openByType closes the activity before
                // that for empty results on category "B".
                if (baseUrl.isNotEmpty()) {
                    // A string starting with "http" is loaded as a URL. Any other string is
                    // rendered as HTML markup.
                    if (baseUrl.startsWith("http"))
                        loadUrl(baseUrl)
                    // html 문자열로 표시할 경우
                    else
                        loadDataWithBaseURL(null, baseUrl, "text/html", "UTF-8", null)
                }
            }
        }
}
