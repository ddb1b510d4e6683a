/*
 * Composes one smart-pick list item inside a ConstraintLayout: a company name, a title, a pay
 * line, an optional end-day line and a clickable scrap icon, each tied to one of five references
 * created from the shared scope. Each constraint lambda is remembered in the composer and rebuilt
 * only when the reference it is anchored on changes, giving the chain companyNameRef, titleRef,
 * payRef, enddayRef. Each pass first writes contentTracker and resets the scope, then adds the
 * children. After composition, a side effect snapshots the scope into a RawConstraintSet and hands
 * it to SmartPickItemConstraintSetUpdater's start/end states or channel.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.response.ResponseSmartPic
import kr.co.draralia.webappalba.m.ui.theme.MultiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.Palette10
import kr.co.draralia.webappalba.m.ui.theme.Palette5
import kr.co.draralia.webappalba.m.ui.theme.Palette59
import kr.co.draralia.webappalba.m.utils.AppUtils

/**
 * Runs as the content lambda of a ConstraintLayout, and the composer calls it on every composition
 * of the item; scope, channel and both constraint-set states are shared with
 * SmartPickItemConstraintSetUpdater, which this class builds at the end of each pass.
 */
internal class SmartPickItemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startConstraintSet: MutableState<RawConstraintSet?>,
    private val endConstraintSet: MutableState<RawConstraintSet?>,
    private val smartPicData: ResponseSmartPic.SmartPicData,
    private val context: Context,
    private val viewModel: PersonHomeViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the caller reports no changed input, and if
        // the composer also allows skipping, the previous output is reused and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing runs only while a trace is active, and the traceEventEnd at the end of invoke
        // must pair with this start.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writing the tracker on every pass invalidates any measure policy that read it, so layout
        // runs again whenever this content recomposes.
        this.contentTracker.value = Unit
        // The source moves from Unknown to Content only once; any other value already set is left
        // as it is.
        if (this.compositionSource.value == CompositionSource.Unknown) {
            this.compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared before references are created again, so constraints from the
        // previous pass are not added on top of the new ones.
        this.scope.reset()
        val constraintLayoutScope = this.scope
        // This replace group stays open across all five children and is closed by the
        // endReplaceGroup after the scrap icon's endNode.
        composer.startReplaceGroup(694194930)
        // Five references are destructured, one per child, and each is used in exactly one
        // constrainAs call below.
        val references = constraintLayoutScope.createRefs()
        val companyNameRef = references.component1()
        val scrapRef = references.component2()
        val titleRef = references.component3()
        val payRef = references.component4()
        val enddayRef = references.component5()

        // Company name
        val workcomnm: String = this.smartPicData.workcomnm
        // An empty workcomnm is passed on as an empty string, and whatever UIUtil.fromHtml returns
        // is flattened to a plain String with toString.
        val companyName: String = UIUtil.fromHtml(if (workcomnm.length == 0) "" else workcomnm).toString()
        // The 13dp size goes through CommonComponent.dpToSp, so the text size is given in dp and
        // converted, rather than written directly in sp.
        val companyNameStyle = TextStyle(
            color = Color.Companion.a(),
            fontSize = CommonComponent.dpToSp(Dp(13f), composer, 54),
            letterSpacing = TextUnitKt.g(-0.04),
            lineHeight = TextUnitKt.i(7),
            fontFamily = MultiWeightFontFamily,
            platformStyle = PlatformTextStyle(true)
        )
        val companyNameModifier: Modifier =
            SizeKt.i(PaddingKt.r(Modifier, Dp(20f), Dp(16f), Dp(6f), 0.0f, 8, null), Dp(20f))
        // CompanyNameConstraint depends on no reference, so it is stored on first composition and
        // reused on every later pass.
        var companyNameConstraint: Any? = composer.rememberedValue()
        if (companyNameConstraint === Composer.Empty) {
            companyNameConstraint = SmartPickSection.CompanyNameConstraint
            composer.updateRememberedValue(companyNameConstraint)
        }
        TextKt.Text(
            companyName,
            with(constraintLayoutScope) {
                companyNameModifier.constrainAs(
                    companyNameRef,
                    companyNameConstraint as ConstrainScope.() -> Unit
                )
            },
            0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, companyNameStyle, composer, 0, 0, 65532
        )

        // Title
        val title: String = this.smartPicData.title
        val titleText: String = UIUtil.fromHtml(if (title.length != 0) title else "").toString()
        val titleStyle = TextStyle(
            color = Color.Companion.a(),
            fontSize = CommonComponent.dpToSp(Dp(15f), composer, 54),
            letterSpacing = TextUnitKt.g(-0.03),
            fontWeight = FontWeight.Companion.b(),
            lineHeight = TextUnitKt.i(6),
            fontFamily = MultiWeightFontFamily,
            platformStyle = PlatformTextStyle(true)
        )
        val titleModifier: Modifier = PaddingKt.r(Modifier, Dp(20f), Dp(4f), Dp(20f), 0.0f, 8, null)
        // The title constraint is anchored on companyNameRef, so it is rebuilt when that reference
        // changes or on first composition; otherwise the remembered lambda is reused.
        val companyNameRefChanged = composer.changed(companyNameRef)
        var titleConstraint: Any? = composer.rememberedValue()
        if (companyNameRefChanged || titleConstraint === Composer.Empty) {
            titleConstraint = SmartPickSection.TitleConstraint(companyNameRef)
            composer.updateRememberedValue(titleConstraint)
        }
        TextKt.Text(
            titleText,
            SizeKt.i(
                with(constraintLayoutScope) {
                    titleModifier.constrainAs(titleRef, titleConstraint as ConstrainScope.() -> Unit)
                },
                Dp(21f)
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            TextOverflow.Companion.b(),
            false,
            1,
            0,
            null,
            titleStyle,
            composer,
            0,
            3120,
            55292
        )

        // Pay
        val builder = AnnotatedString.Builder()
        // The pay check is an exact string match: only "0" shows the fixed label in Palette5,
        // while an empty or other value takes the else branch.
        if (this.smartPicData.pay == "0") {
            val pushStyle: Int = builder.pushStyle(SpanStyle(color = Palette5))
            // try/finally pops the pushed style even if append throws, keeping the builder's push
            // and pop calls balanced.
            try {
                builder.append("\uad50\uc721\uc0dd/\uc5f0\uc218\uc0dd 0\uc6d0")
            } finally {
                builder.pop(pushStyle)
            }
        } else {
            // In the other branch, the pay-code name is coloured by
            // AppUtils.getPayCodeColor(paycd), and the amount follows it in Palette5.
            val pushStyle2: Int = builder.pushStyle(
                SpanStyle(color = AppUtils.getPayCodeColor(this.smartPicData.paycd))
            )
            try {
                builder.append(this.smartPicData.paycdnm)
            } finally {
                builder.pop(pushStyle2)
            }
            val pushStyle3: Int = builder.pushStyle(SpanStyle(color = Palette5))
            try {
                // For an empty pay, only paycdnm is shown and the Palette5 style is pushed and
                // popped with nothing inside; for pay "15000", the text is paycdnm, a space,
                // formatNumber("15000") and the suffix.
                if (this.smartPicData.pay.length > 0) {
                    builder.append(" ")
                    builder.append(AppUtils.formatNumber(this.smartPicData.pay))
                    builder.append("\uc6d0")
                }
            } finally {
                builder.pop(pushStyle3)
            }
        }
        val payText: AnnotatedString = builder.toAnnotatedString()
        val payStyle = TextStyle(
            fontSize = CommonComponent.dpToSp(Dp(12f), composer, 54),
            fontWeight = FontWeight.Companion.b(),
            lineHeight = TextUnitKt.i(2),
            fontFamily = MultiWeightFontFamily,
            platformStyle = PlatformTextStyle(true)
        )
        val payModifier: Modifier = PaddingKt.r(Modifier, Dp(20f), Dp(7f), 0.0f, 0.0f, 12, null)
        // The pay constraint is anchored on titleRef and is rebuilt only when that reference
        // changes or on first composition.
        val titleRefChanged = composer.changed(titleRef)
        var payConstraint: Any? = composer.rememberedValue()
        if (titleRefChanged || payConstraint === Composer.Empty) {
            payConstraint = SmartPickSection.PayConstraint(titleRef)
            composer.updateRememberedValue(payConstraint)
        }
        TextKt.Text(
            payText,
            with(constraintLayoutScope) {
                payModifier.constrainAs(payRef, payConstraint as ConstrainScope.() -> Unit)
            },
            0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, payStyle, composer, 0, 0, 131068
        )

        // End day
        if (this.smartPicData.endday.length > 0) {
            // The two branches open groups with different keys, so the composer tells a row with
            // an end day apart from one without; endReplaceGroup after the branch closes either
            // one.
            composer.startReplaceGroup(697588561)
            val endday: String = this.smartPicData.endday
            // When endday equals the fixed string, it gets Palette59 and FontWeight.b; any other
            // non-empty value gets Palette10 and FontWeight.f.
            val enddayColor =
                if (this.smartPicData.endday != "\ub0b4\uc77c \ub9c8\uac10") Palette10 else Palette59
            val enddayFontSize = CommonComponent.dpToSp(Dp(11f), composer, 54)
            val enddayWeight =
                if (this.smartPicData.endday != "\ub0b4\uc77c \ub9c8\uac10") FontWeight.Companion.f() else FontWeight.Companion.b()
            val enddayStyle = TextStyle(
                color = enddayColor,
                fontSize = enddayFontSize,
                fontWeight = enddayWeight,
                lineHeight = TextUnitKt.i(2),
                fontFamily = MultiWeightFontFamily,
                platformStyle = PlatformTextStyle(true)
            )
            val enddayModifier: Modifier = PaddingKt.r(Modifier, Dp(20f), Dp(4f), 0.0f, 0.0f, 12, null)
            // The end-day constraint is anchored on payRef and is rebuilt only when that reference
            // changes.
            val payRefChanged = composer.changed(payRef)
            var enddayConstraint: Any? = composer.rememberedValue()
            if (payRefChanged || enddayConstraint === Composer.Empty) {
                enddayConstraint = SmartPickSection.EnddayConstraint(payRef)
                composer.updateRememberedValue(enddayConstraint)
            }
            TextKt.Text(
                endday,
                with(constraintLayoutScope) {
                    enddayModifier.constrainAs(enddayRef, enddayConstraint as ConstrainScope.() -> Unit)
                },
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                enddayStyle,
                composer,
                0,
                3072,
                57340
            )
        } else {
            // An empty group keeps the start and end calls balanced when there is no end day to
            // show.
            composer.startReplaceGroup(681597180)
        }
        composer.endReplaceGroup()

        // Scrap icon
        DLog.d("TEST", "smartPicData.scrap : " + this.smartPicData.scrap)
        // The scrap state is created once per item position, and the click handler below receives
        // this same state object.
        var scrapStateValue: Any? = composer.rememberedValue()
        if (scrapStateValue === Composer.Empty) {
            scrapStateValue = mutableStateOf(this.smartPicData.scrap)
            composer.updateRememberedValue(scrapStateValue)
        }
        val scrapState: MutableState<String> = scrapStateValue as MutableState<String>
        // The state is overwritten from smartPicData.scrap on every pass, so after recomposition
        // the icon follows the data again.
        scrapState.value = this.smartPicData.scrap
        val scrapModifier: Modifier =
            SizeKt.t(PaddingKt.r(Modifier, 0.0f, Dp(10f), Dp(14f), 0.0f, 9, null), Dp(32f))
        // Non-short-circuit or is used so that all three changedInstance calls run on every pass,
        // keeping the composer's slot reads in the same order.
        val clickChanged = composer.changedInstance(this.context) or
            composer.changedInstance(this.smartPicData) or
            composer.changedInstance(this.viewModel)
        var onScrapClick: Any? = composer.rememberedValue()
        // The click handler is rebuilt when the context, data or view-model instance changes, so
        // it never keeps a reference to an old item.
        if (clickChanged || onScrapClick === Composer.Empty) {
            onScrapClick = SmartPickItemScrapClick(this.context, this.smartPicData, scrapState, this.viewModel)
            composer.updateRememberedValue(onScrapClick)
        }
        val clickableModifier: Modifier = CommonComponent.clickable(scrapModifier, onScrapClick as () -> Unit)
        // ScrapConstraint has no reference dependency, so like the company-name constraint it is
        // remembered once.
        var scrapConstraint: Any? = composer.rememberedValue()
        if (scrapConstraint === Composer.Empty) {
            scrapConstraint = SmartPickSection.ScrapConstraint
            composer.updateRememberedValue(scrapConstraint)
        }
        val columnModifier: Modifier = with(constraintLayoutScope) {
            clickableModifier.constrainAs(scrapRef, scrapConstraint as ConstrainScope.() -> Unit)
        }
        val horizontalAlignment = Alignment.Companion.g()
        // The icon sits in a Column written out inline: its measure policy comes from the vertical
        // arrangement and the horizontal alignment.
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.e(), horizontalAlignment, composer, 54)
        val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // A missing applier makes invalidApplier fail here, before any node is created.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        // On first insertion a new layout node is created; on later passes the existing node is
        // reused and only the values set through the updater change.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written on insertion, and afterwards only when it differs from
        // the remembered one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        // Only the exact value "Y" selects the first drawable; "N", an empty value or anything
        // else selects the second.
        IconKt.Icon(
            PainterResources_androidKt.painterResource(
                if (scrapState.value == "Y") 2131231883 else 2131231882,
                composer,
                0
            ),
            null,
            null,
            Color.Companion.g(),
            composer,
            3120,
            4
        )
        composer.endNode()
        composer.endReplaceGroup()

        // Publishes the new constraint set after composition
        val scopeChanged = composer.changedInstance(this.scope) or composer.changedInstance(this.channel)
        var sideEffect: Any? = composer.rememberedValue()
        // The updater is rebuilt only when the scope or channel instance changes; the start/end
        // states it writes are passed in with it.
        if (scopeChanged || sideEffect === Composer.Empty) {
            sideEffect = SmartPickItemConstraintSetUpdater(
                this.scope,
                this.startConstraintSet,
                this.endConstraintSet,
                this.channel
            )
            composer.updateRememberedValue(sideEffect)
        }
        // SideEffect runs only after this composition is applied, so the snapshot it takes holds
        // the constraints added in this pass.
        EffectsKt.SideEffect(sideEffect as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
