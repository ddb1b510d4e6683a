/*
 * Shows a bottom-sheet dialog of similar job postings before an application, so the user can add
 * more jobs to one application. request stores the activity and job detail and builds the apply
 * URL from adid and listmenucd. It then fetches similar jobs through ApplyRepository, obtained
 * from a Hilt entry point. If the fetch fails or returns nothing usable, it opens the apply URL at
 * once; otherwise showDialog runs on the main thread. showDialog hosts the Compose tree from
 * SetContent in a Dialog, and back, backdrop taps and the exit animation all end in dismissDialog.
 * The fields url, data, visibleState and dialog are shared by the dialog code and the composables,
 * and data must be set before any composition reads it.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SimilarApplyPopLayoutBinding
import kr.co.draralia.webappalba.m.detail.module.ApplyRepository
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent.noRippleClickable
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent.dpToSp
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.ui.theme.AppFontFamily
import kr.co.draralia.webappalba.m.ui.theme.ApplyButtonBackground
import kr.co.draralia.webappalba.m.ui.theme.ApplyButtonBorder
import kr.co.draralia.webappalba.m.ui.theme.BackgroundGray
import kr.co.draralia.webappalba.m.ui.theme.BoldFontFamily
import kr.co.draralia.webappalba.m.ui.theme.ConditionText
import kr.co.draralia.webappalba.m.ui.theme.CountHighlight
import kr.co.draralia.webappalba.m.ui.theme.DividerLine
import kr.co.draralia.webappalba.m.ui.theme.MobileOrderText
import kr.co.draralia.webappalba.m.ui.theme.RegularFontFamily
import kr.co.draralia.webappalba.m.ui.theme.TagBackground
import kr.co.draralia.webappalba.m.ui.theme.TagText
import kr.co.draralia.webappalba.m.ui.theme.TextDefault
import kr.co.draralia.webappalba.m.ui.theme.TextSecondary
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

/**
 * Holds the state of one popup at a time: one instance keeps a single dialog reference, so a later
 * showDialog first dismisses the previous dialog.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
class SimilarApplyPopUp {

    /**
     * The dialog currently owned by this instance. It is null before the first show and after
     * dismissDialog, which the dismiss listener also calls.
     */
    private var dialog: Dialog? = null
    /**
     * Filled by request from the Hilt entry point; the coroutine reads it back and does nothing if
     * it is still null.
     */
    private var applyRepository: ApplyRepository? = null
    /**
     * Kept so that openInBrowser can open the apply URL from the background coroutine after
     * request has returned.
     */
    private var activity : ComponentActivity? = null
    /**
     * The plain apply URL for the viewed job, set in request. The apply button either sends it
     * unchanged or rebuilds it with the selected similar adids added.
     */
    private var url: String = ""
    /**
     * Set only by request; openInBrowser reads it first, so calling that method before request
     * fails (see the comment inside it).
     */
    private lateinit var responseJobDetailInfo: ResponseJobDetailInfo
    /**
     * The similar-job response shown in the dialog. showDialog assigns it before building any UI,
     * because SetContent and its item lambdas read data.items directly.
     */
    private lateinit var data: ResponseApplySimilarJob
    /**
     * Starts at false with target true, so AnimatedVisibility slides the sheet in on its first
     * composition. Setting targetState to false plays the exit slide, and the LaunchedEffect in
     * SetContent then dismisses the dialog.
     */
    private var visibleState = MutableTransitionState(false).apply { targetState = true }
    /**
     * The fallback path used when no similar jobs can be shown: it opens the unmodified apply URL
     * in a new window through runScriptOnActivity.
     */
    private fun openInBrowser() {
        // Throws if request() has not set the job detail yet
        responseJobDetailInfo
        (activity ?: return).runScriptOnActivity("", url, "NEW_WINDOW")
    }

    /**
     * Lets this class, which Hilt does not inject, pull ApplyRepository from the singleton
     * component at runtime.
     */
    @EntryPoint @InstallIn(SingletonComponent::class)
    interface ApplyToSimilarJobEntryPoint {
        /**
         * Returns the ApplyRepository bound in SingletonComponent; request calls it once per
         * request.
         */
        fun getApplyRepository(): ApplyRepository
    }

    /**
     * Starts the whole flow: it stores the inputs and builds the apply URL, then looks up similar
     * jobs off the main thread. The result chooses between opening the URL directly and showing
     * the dialog.
     */
    fun request(activity: ComponentActivity, responseJobDetailInfo: ResponseJobDetailInfo){
        // runCatching covers only the synchronous setup here; anything thrown later inside the
        // launched coroutine is outside it.
        runCatching {
            this.activity = activity
            this.responseJobDetailInfo = responseJobDetailInfo
            // The fields set just above must be in place before the coroutine starts, because
            // openInBrowser and showDialog read them.
            url = "https://m.jobsite.example/person/OnlineApply.asp?adid=${responseJobDetailInfo.adid}&listmenucd=${responseJobDetailInfo.listmenucd}"
            // EntryPointAccessors.fromApplication resolves the entry point from the application
            // context of the given activity.
            val applyToSimilarJobEntryPoint = EntryPointAccessors.fromApplication(activity, ApplyToSimilarJobEntryPoint::class.java)
            applyRepository = applyToSimilarJobEntryPoint.getApplyRepository()
            // The network call runs on Dispatchers.Default in a new scope; only showing the dialog
            // is switched to the main thread.
            CoroutineScope(Dispatchers.Default).launch{
                // Reads the field into a local so the smart cast holds inside the coroutine.
                val repository = applyRepository ?: return@launch
                // Calls the repository with the viewed job's adid; both branches below take their
                // data from this one call.
                repository.applyToSimilarJob(responseJobDetailInfo.adid)
                    .onSuccess { responseApplySimilarJob ->
                        if(responseApplySimilarJob.result!="SUCCESS" || responseApplySimilarJob.items.isEmpty()){
                            // A result other than "SUCCESS", or an empty item list, falls back to
                            // applying to the viewed job alone. For example, result "SUCCESS" with
                            // zero items still opens the plain URL.
                            openInBrowser()
                        }else{
                            // Dialog creation and view inflation must happen on the main thread,
                            // so only this branch switches dispatchers.
                            withContext(Dispatchers.Main){
                                // Reached only when items is non-empty, so the list in the dialog
                                // always has at least one row when shown from here.
                                showDialog(activity, responseApplySimilarJob)
                            }
                        }
                    }
                    .onFailure {
                        // A failed lookup behaves like an empty result: the user still reaches the
                        // apply page for the viewed job.
                        openInBrowser()
                    }
            }
        }
    }

    /**
     * Builds and shows the dialog for the given response. Any throwable during setup is caught and
     * logged, and no dialog is left showing from that attempt.
     */
    private fun showDialog(activity: ComponentActivity, responseApplySimilarJob : ResponseApplySimilarJob) {
        // Assigned before the try block and the alive check, so data is set even if the activity
        // is gone and nothing is shown.
        data = responseApplySimilarJob
        try {
            // Skips everything when the activity is finishing or gone; the lookup in request may
            // finish after the user has left the screen.
            if (CoreAppUtil.isActivityAlive(activity)) {
                // Dismisses any dialog from an earlier call first, so this instance never holds
                // two open dialogs.
                dismissDialog()
                // A fresh transition state is needed for each show. The old one may already have
                // target false after an exit, and reusing it would leave the new sheet hidden.
                visibleState = MutableTransitionState(false).apply { targetState = true }
                if (responseApplySimilarJob.items.isNotEmpty()) {
                    // Reports the exposure event with the number of similar jobs as a string, e.g.
                    // "3" for three items. From request this check always passes, since request
                    // filters out empty lists.
                    AlbaTracker.getInstance().sendSimilarApply("레이어노출", responseApplySimilarJob.items.size.toString())
                }
                // R.style.popUpAnimation supplies the window style and animation; the slide of the
                // sheet itself comes from AnimatedVisibility in SetContent.
                dialog = Dialog(activity, R.style.popUpAnimation).apply {
                    // Clearing the field when the current dialog is dismissed, including system
                    // dismissal, stops a stale dialog from being reused. This does not loop: on the
                    // second call the dialog is no longer showing, and the field is already null.
                    setOnDismissListener { if (dialog === this) dismissDialog() }
                }
                // Inflates the popup layout with no parent; it is attached later through
                // setContentView.
                val similarApplyPopLayoutBinding = activity.inflateBinding<SimilarApplyPopLayoutBinding>(R.layout.similar_apply_pop_layout, null)
                // A tap on the backdrop container only starts the exit animation; the dialog is
                // dismissed when the slide-out ends.
                similarApplyPopLayoutBinding.frameContainer.setOnClickListener {
                    visibleState.targetState = false
                }
                // The ComposeView renders SetContent. Its exit callback is dismissDialog, which
                // closes the Dialog window after the sheet has slid away.
                similarApplyPopLayoutBinding.composeView.setContent {
                    // The sheet height is derived from the screen height. For example, an 800dp
                    // screen with a 48dp navigation bar gives 800 - 45 - 48 = 707dp.
                    val configuration = LocalConfiguration.current
                    val screenHeight = (configuration.screenHeightDp.dp - 45.dp) -
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    // Passes the field visibleState, which was just replaced above, so this
                    // composition follows the state made for this dialog.
                    SetContent(visibleState, screenHeight) { dismissDialog() }
                }
                // A ComposeView inside a Dialog window cannot find the activity's owners through
                // its own view tree. These three setters give it the lifecycle, ViewModel store
                // and saved-state registry it needs to compose.
                similarApplyPopLayoutBinding.root.setViewTreeLifecycleOwner(activity)
                // Needed for any ViewModel lookup from the composables in this view tree.
                similarApplyPopLayoutBinding.root.setViewTreeViewModelStoreOwner(activity)
                // Needed by rememberSaveable and other saved-state users in the composition.
                similarApplyPopLayoutBinding.root.setViewTreeSavedStateRegistryOwner(activity)
                // The owners are set before setContentView and show, so they are present when the
                // ComposeView attaches and first composes.
                dialog?.let {
                    it.setContentView(similarApplyPopLayoutBinding.root)
                    it.show()
                    // Back is handled on key up by starting the exit animation. Consuming that
                    // event stops the Dialog's own back handling from closing the window before
                    // the slide-out plays.
                    it.setOnKeyListener { _, i, keyEvent ->
                        if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                            visibleState.targetState = false
                            return@setOnKeyListener true
                        }
                        // Other keys, and the back key-down event, fall through to the Dialog's
                        // default handling.
                        false
                    }
                }

            }
        } catch (throwable: Throwable) {
            // Setup errors are only logged, under the tag "TEST".
            DLog.debug("TEST", "it.message : ${throwable.message}")
        }
    }
    /**
     * Closes the dialog only if it is showing and always clears the field, so repeated calls are
     * harmless. It is called from the dismiss listener, the apply button, the end of the exit
     * animation and showDialog.
     */
    fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        dialog = null
    }
    /**
     * Draws the sheet: a white rounded top strip, a scrolling list below it (header, count,
     * select-all and one row per similar job) and a fixed apply bar at the bottom. availableSpace
     * sets the sheet height, and onAnimationExit runs once the exit slide has finished.
     */
    @Composable
    fun SetContent(visibleState: MutableTransitionState<Boolean>, availableSpace: Dp = 500.dp, onAnimationExit: () -> Unit) {
        // Logs the target visibility on every recomposition of this function.
        DLog.debug("TEST", "visibleState.targetState : ${visibleState.targetState}")
        // Both transitions slide by the full height of the content: in over 300ms from below, and
        // out over 200ms back downward.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis = 200, easing = FastOutSlowInEasing),
                targetOffsetY = { it }
            )
        ) {
            // The outer box is fixed to availableSpace, so the sheet takes the computed height and
            // not the height of its content.
            Box(
                modifier = Modifier
                    .height(availableSpace)
                    // Swallows taps so they don't reach the backdrop behind the sheet
                    .noRippleClickable { }
                    .heightIn(min = 500.dp)
            ) {
                // Children of this Box are stacked in order: list, bottom bar, then the top strip,
                // so later ones draw over earlier ones.
                Box {
                    // The selection is a set of adids held in Compose state. Items that share an
                    // adid are therefore selected together, and the set is lost when the sheet
                    // leaves composition.
                    var selectedAdids by remember { mutableStateOf(emptySet<String>()) }
                    // The 57dp top padding leaves room for the 57dp white strip drawn over the top
                    // of the sheet.
                    Box(
                        modifier = Modifier
                            .padding(top = 57.dp)
                            .fillMaxSize()
                            .background(BackgroundGray)
                    ) {
                        // True only when every item is selected and there is at least one item.
                        // Without the isNotEmpty check, an empty list would match the empty set
                        // and show select-all as checked.
                        val allSelected = selectedAdids.size == data.items.size && data.items.isNotEmpty()
                        // The 100dp bottom padding lets the last row scroll clear of the 76dp
                        // apply bar that overlays the list.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 100.dp)
                        ){
                            item { HeaderSection() }
                            // Shows the number of similar jobs received, not the number selected.
                            item { CountSection(data.items.size) }
                            item {
                                // Select-all toggles between every item's adid and the empty set;
                                // there is no partial state in between.
                                AllSelect(allSelected) { selectAll ->
                                    selectedAdids = if (selectAll) {
                                        data.items.map { it.adid }.toSet()
                                    } else {
                                        emptySet()
                                    }
                                }
                            }
                            // Each row shows as checked when its adid is in the set. The callback
                            // adds or removes only that adid, so the other selections are kept.
                            items(data.items){ item ->
                                JobListItem(
                                    item,
                                    selectedAdids.contains(item.adid)
                                ) { selected ->
                                    selectedAdids = if (selected) {
                                        selectedAdids + item.adid
                                    } else {
                                        selectedAdids - item.adid
                                    }
                                }
                            }
                        }
                    }
                    // Read once here; the click handlers below use it to reach the hosting
                    // Activity.
                    val context = LocalContext.current
                    // Filling the whole box and aligning the column to Bottom pins the apply bar
                    // to the bottom edge, above the list.
                    Row(modifier = Modifier.fillMaxSize()) {
                        // The whole 76dp bar, not only the inner rounded button, is the click
                        // target for applying.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .noRippleClickable {
                                    // With nothing selected, the stored URL is used as is, which
                                    // applies only to the viewed job.
                                    val applyUrl = if (selectedAdids.isEmpty()) {
                                        url
                                    } else {
                                        // The viewed job's adid is read back from the stored URL;
                                        // if it is missing, the plain URL is used and the
                                        // selection is ignored.
                                        val uri = Uri.parse(url)
                                        val adid = uri.getQueryParameter("adid") ?: ""
                                        if (adid.isEmpty()) {
                                            url
                                        } else {
                                            // Rebuild the apply URL with the selected similar jobs appended
                                            uri.buildUpon().clearQuery()
                                                .appendQueryParameter("adid", adid)
                                                .appendQueryParameter("similaradids", selectedAdids.joinToString(","))
                                                .appendQueryParameter("listmenucd", uri.getQueryParameter("listmenucd") ?: "")
                                                .build().toString()
                                        }
                                    }
                                    // Sends one of two event labels: the first when nothing is
                                    // selected, with an empty count, and the second otherwise. The
                                    // count includes the viewed job, so two selected items send
                                    // "3".
                                    AlbaTracker.getInstance().sendSimilarApply(
                                        if (selectedAdids.isEmpty()) "건너뛰기" else "지원하기",
                                        if (selectedAdids.isEmpty()) "" else (selectedAdids.size + 1).toString()
                                    )
                                    // Logs the final URL under the tag "TEST".
                                    DLog.debug("TEST", "url : $applyUrl")
                                    (context as? Activity)?.let {
                                        // Opens the chosen URL in a new window only if the Compose
                                        // context is an Activity; otherwise nothing opens, but the
                                        // dialog is still dismissed below.
                                        it.runScriptOnActivity("", applyUrl, "NEW_WINDOW")
                                    }
                                    // Closes the dialog right away without the exit animation,
                                    // since the apply page has already been opened.
                                    dismissDialog()
                                }
                                .height(76.dp)
                                .align(Alignment.Bottom)
                        ) {
                            // A 1dp gray line separates the list from the bar.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(BackgroundGray)
                            )
                            // The white 75dp area plus the 1dp line make up the 76dp bar height
                            // used above.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(75.dp)
                                    .background(Color.White),
                                contentAlignment = Alignment.Center
                            ) {
                                // The rounded button face. Its padding leaves 54dp of height for
                                // the label, centered inside the 75dp area.
                                Box(
                                    modifier = Modifier
                                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                                        .border(1.dp, ApplyButtonBorder, RoundedCornerShape(6.dp))
                                        .background(ApplyButtonBackground, RoundedCornerShape(6.dp))
                                        .fillMaxWidth()
                                        .height(54.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Three Text pieces form one label. The middle piece is bold
                                    // and carries the count: " 1건" with no selection, or the
                                    // selection size plus one, e.g. " 총 3건" for two selected jobs.
                                    Row {
                                        Text(
                                            text = if (selectedAdids.isEmpty()) "추가 선택 없이" else "한 번에",
                                            style = TextStyle(
                                                color = Color.Black,
                                                fontSize = dpToSp(17.dp),
                                                fontFamily = RegularFontFamily
                                            )
                                        )
                                        Text(
                                            text = if (selectedAdids.isEmpty()) " 1건" else " 총 ${selectedAdids.size +1}건",
                                            style = TextStyle(
                                                color = Color.Black,
                                                fontSize = dpToSp(17.dp),
                                                fontFamily = BoldFontFamily
                                            )
                                        )
                                        Text(
                                            text = " 지원하기",
                                            style = TextStyle(
                                                color = Color.Black,
                                                fontSize = dpToSp(17.dp),
                                                fontFamily = RegularFontFamily
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The white strip with 24dp rounded top corners covers the 57dp area that the
                    // list is padded away from, forming the top edge of the sheet.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(57.dp)
                            .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    ){

                    }
                }
            }
        }
        // Keyed on the state object, so a new state from a later showDialog restarts the watcher.
        // When the sheet first appears, currentState is false but isIdle is also false, so the
        // condition stays false until an exit animation completes.
        LaunchedEffect(visibleState) {
            // Dismiss once the exit animation has finished
            snapshotFlow { visibleState.isIdle && !visibleState.currentState }
                .collect { exited ->
                    if (exited) {
                        // Runs once the transition has settled with the sheet hidden; in
                        // showDialog this is dismissDialog.
                        onAnimationExit()
                    }
                }
        }
    }

    /**
     * A stateless select-all checkbox. It shows the allSelected value passed in and reports the
     * inverse when tapped, leaving the caller to update the selection.
     */
    @Composable
    fun AllSelect(allSelected: Boolean, onCheckedChange: (Boolean) -> Unit){
        Column(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Only the wrapped icon and label respond to taps, not the full 52dp-high row.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .noRippleClickable { onCheckedChange(!allSelected) }
            ){
                // The drawable switches between the on and off checkbox images based on
                // allSelected.
                Image(
                    modifier = Modifier
                        .size(20.dp),
                    painter = painterResource(if(allSelected) R.drawable.btn_ld_chk_on else R.drawable.btn_ld_chk_off),
                    contentDescription = null,
                )
                Text(
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .align(Alignment.CenterVertically),
                    text = "전체선택",
                    style = TextStyle(
                        color = TextDefault,
                        fontSize = dpToSp(12.dp),
                        fontFamily = RegularFontFamily
                    )
                )
            }
        }
    }
    /**
     * Renders text in which each "|" separator is replaced by an inline divider image, wrapped in
     * a 12dp-padded condition style.
     */
    @Composable
    fun ConditionAppendInlineContent(text: String){
        val inlineId = "pipe"
        val test = text.replace(Regex(".(?!${'$'})"), "$0\u200B").split("|")
        val annotatedString = buildAnnotatedString {
            // A divider is appended between pieces but not after the last one, so n pieces get n -
            // 1 dividers.
            test.forEachIndexed{ index, s ->
                append(s)
                // "  |  " is the alternate text, used when no inline content is registered under
                // this id.
                if(index != test.size - 1)  appendInlineContent(inlineId,"  |  ")
            }
        }
        // The placeholder size goes through dpToSp, so the 14dp by 12dp slot is expressed in text
        // units like the surrounding font sizes.
        val inlineMap = mapOf(
            inlineId to InlineTextContent(
                Placeholder(
                    width = dpToSp(14.dp),
                    height = dpToSp(12.dp),
                    PlaceholderVerticalAlign.Center,
                )
            ) {
                // The divider drawable is loaded with Coil and scaled with Inside, so it fits
                // within the placeholder without being cropped.
                AsyncImage(
                    modifier = Modifier
                        .fillMaxSize(),
                    model = R.drawable.icon_line,
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }
        )
        // includeFontPadding is false, so the 19.5dp line height alone sets the spacing between
        // wrapped lines.
        Text(
            modifier = Modifier
                .padding(12.dp),
            text = annotatedString,
            style = TextStyle(
                fontSize = dpToSp(13.dp),
                lineHeight = dpToSp(19.5.dp),
                color = ConditionText,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            inlineContent = inlineMap
        )
    }

    /**
     * Shows the number of similar jobs as a line of plain, highlighted and plain text, followed by
     * a badge icon.
     */
    @Composable
    fun CountSection(itemSize: Int){
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The leading 4dp padding lines the text up with the rows of the list below.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp),
                text = "총",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = dpToSp(15.dp),
                    fontFamily = RegularFontFamily,
                )
            )
            // Only the number is bold and in the highlight color; the leading space separates it
            // from the previous word.
            Text(
                text = " $itemSize",
                style = TextStyle(
                    color = CountHighlight,
                    fontSize = dpToSp(15.dp),
                    fontFamily = BoldFontFamily,
                )
            )
            Text(
                text = "건의 알바가 있어요",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = dpToSp(15.dp),
                    fontFamily = RegularFontFamily,
                )
            )
            // Color.Unspecified keeps the badge drawable's own colors instead of tinting it.
            Icon(
                modifier = Modifier
                    .padding(start = 1.dp),
                painter = painterResource(R.drawable.icon_chk_badge_fill),
                contentDescription = null,
                tint = Color.Unspecified

            )
        }
    }

    /**
     * The top card of the list, with a looping Lottie animation pinned to its top, centered
     * horizontally.
     */
    @Composable
    fun HeaderSection(){
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(12.dp))
        ){
            val imageLottie = createRef()
            // Loads albateam.json from the app assets; composition.value stays null until it is
            // parsed, and nothing is drawn until then.
            val  composition = rememberLottieComposition(LottieCompositionSpec.Asset("albateam.json"))
            // IterateForever restarts the animation each time it ends, for as long as the header
            // is composed.
            val progress by animateLottieCompositionAsState(composition.value, iterations =  LottieConstants.IterateForever)
            // progress is passed as a lambda, so the frame is read when the animation is drawn.
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
                modifier = Modifier
                    .constrainAs(imageLottie){
                        // Linking both start and end to the parent centers the animation
                        // horizontally in the card.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            )
        }
    }

    /**
     * Draws one similar job row. The left checkbox column reports toggles through onCheckedChange,
     * while a tap on the text column opens that job's detail page in a new window.
     */
    @Composable
    fun JobListItem(data: ResponseApplySimilarJob.Item, checked: Boolean, onCheckedChange: (Boolean) -> Unit){
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(12.dp))
        ){
            // There is no start padding here; the checkbox image supplies its own 12dp left inset.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, end = 20.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ){
                // Only the checkbox column toggles the selection; taps on the details do not
                // change it.
                Column(
                    modifier = Modifier.noRippleClickable { onCheckedChange(!checked) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image switches between the on and off checkbox drawables based on
                    // checked.
                    Image(
                        modifier = Modifier
                            .padding(start = 12.dp, end = 8.dp)
                            .wrapContentSize(),
                        painter = painterResource(if(checked) R.drawable.btn_ld_chk_on else R.drawable.btn_ld_chk_off),
                        contentDescription = null
                    )
                }
                // Read here because the click lambda below runs outside composition.
                val context = LocalContext.current
                Column(
                    modifier = Modifier.noRippleClickable {
                        (context as? Activity)?.let {
                            // Opens the detail page built from this item's adid, not the selection
                            // page, and leaves the dialog open.
                            it.runScriptOnActivity("", "https://m.jobsite.example/job/JobDetail.asp?adid=${data.adid}", "NEW_WINDOW")
                        }
                    },
                ){
                    // HTML is stripped first, then a zero-width space is added after every
                    // character but the last, so the name can wrap at any point. The height is
                    // fixed at 20dp.
                    Text(
                        modifier = Modifier.height(20.dp),
                        text = UIUtil.stripHtml(data.workcomnm).replace(Regex(".(?!${'$'})"), "$0\u200B"),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = dpToSp(13.dp),
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily,
                            platformStyle = PlatformTextStyle(includeFontPadding = true)
                        ),
                    )
                    // The title is cleaned the same way as the company name and is limited to two
                    // lines.
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = UIUtil.stripHtml(data.title).replace(Regex(".(?!${'$'})"), "$0\u200B"),
                        maxLines = 2,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = dpToSp(15.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            lineHeight = 21.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = true)
                        ),
                    )
                    // The tag row is only composed when there are tags, so an empty list adds no
                    // 6dp gap.
                    if(data.tagnm.isNotEmpty()) {
                        // Tags scroll horizontally in one line, 4dp apart, each one as wide as its
                        // text.
                        LazyRow(
                            modifier = Modifier.padding(top = 6.dp).fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // The items are indexed by position, and each index reads its tag name
                            // from tagnm.
                            items(data.tagnm.size) { position ->
                                Box(
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .height(20.dp)
                                        .background(TagBackground, RoundedCornerShape(3.dp)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = data.tagnm[position],
                                        modifier = Modifier.padding(horizontal = 6.dp),
                                        style = TextStyle(
                                            color = TagText,
                                            fontSize = dpToSp(11.dp),
                                            fontFamily = AppFontFamily,
                                            fontWeight = FontWeight.Normal,
                                            platformStyle = PlatformTextStyle(includeFontPadding = true)
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The location row: a pin icon and the address text, both centered vertically.
                    Row(modifier = Modifier.padding(top = 8.dp).wrapContentSize()) {
                        Image(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .align(Alignment.CenterVertically)
                                .wrapContentSize(),
                            painter = painterResource(R.drawable.icon_location),
                            contentDescription = null
                        )
                        // The address is shown as received, without stripHtml or zero-width
                        // spaces.
                        Text(
                            text = data.addr,
                            style = TextStyle(
                                color = TextSecondary,
                                fontSize = dpToSp(12.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                    // The schedule row: a calendar icon, then the work week, and the work time
                    // when there is one.
                    Row(modifier = Modifier.padding(top = 4.dp).wrapContentSize()) {
                        Image(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .align(Alignment.CenterVertically)
                                .wrapContentSize(),
                            painter = painterResource(R.drawable.occupation_icon_calendar),
                            contentDescription = null
                        )
                        // The work week text is always composed, even when it is empty.
                        Text(
                            text = data.workweek,
                            style = TextStyle(
                                color = TextSecondary,
                                fontSize = dpToSp(12.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                        // The divider and the work time appear only when both strings are
                        // non-empty. A row with an empty workweek and a non-empty worktime shows
                        // neither.
                        if (data.workweek.isNotEmpty() && data.worktime.isNotEmpty()) {
                            Spacer(
                                modifier = Modifier
                                    .padding(start = 5.dp, end = 5.dp)
                                    .width(1.dp)
                                    .height(9.dp)
                                    .align(Alignment.CenterVertically)
                                    .background(DividerLine)
                            )
                            // The work time uses the same style as the work week so the two read
                            // as one line.
                            Text(
                                text = data.worktime,
                                style = TextStyle(
                                    color = TextSecondary,
                                    fontSize = dpToSp(12.dp),
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily,
                                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                                )
                            )
                        }
                    }
                    // Builds the pay line from two spans with different colors; the outer
                    // TextStyle sets only the size, weight and font.
                    val part = buildAnnotatedString {
                        // A pay of exactly "0" replaces the whole line with fixed trainee text in
                        // the default color; paycdnm is not shown then.
                        if (data.pay == "0") {
                            withStyle(SpanStyle(color = TextDefault)) {
                                append("교육생/연수생 0원")
                            }
                        } else {
                            // The pay type name takes its color from the pay code through
                            // AppUtils.getPayCodeColor.
                            withStyle(SpanStyle(color = AppUtils.getPayCodeColor(data.paycd))) {
                                append(data.paycdnm)
                            }
                            withStyle(SpanStyle(color = TextDefault)) {
                                // An empty pay shows only the pay type name. Otherwise the line
                                // becomes the pay type name, a space, the formatted number and the
                                // 원 suffix.
                                if (data.pay.isNotEmpty()) {
                                    append(" ")
                                    append(AppUtils.formatNumber(data.pay))
                                    append("원")
                                }
                            }
                        }
                    }
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = part,
                        style = TextStyle(
                            color = TextDefault,
                            fontSize = dpToSp(13.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    // The mobile order text is trimmed of characters at or below space, meaning
                    // whitespace and control characters. The line is shown only when the original
                    // string is non-empty, so a string of only spaces still renders as an empty
                    // line.
                    if(data.mobileorder.isNotEmpty()){
                        Text(
                            modifier = Modifier
                                .padding(top = 3.dp),
                            text = data.mobileorder.trim { it <= ' ' },
                            style = TextStyle(
                                color = MobileOrderText,
                                fontSize = dpToSp(11.dp),
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily,
                                platformStyle = PlatformTextStyle(includeFontPadding = false)
                            )
                        )
                    }
                }
            }
        }
    }


}
