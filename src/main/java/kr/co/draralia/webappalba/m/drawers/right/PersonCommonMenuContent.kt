/*
 * Composes one right-drawer menu row inside a ConstraintLayout scope: a GlideImage icon, the menu
 * name, an optional count badge, optional extra text and a trailing arrow. Each pass marks
 * contentTracker, resets the scope, creates five references and constrains the children against
 * one another, for example the name after the icon and the extra text before the arrow. The badge
 * value comes from the view model and depends on the item's MENULINK prefix. The pass ends with
 * the same remembered SideEffect as DetailConditionTitleContent, which clones the scope into a
 * RawConstraintSet, then either seeds the two shared states or sends the set on the channel.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.Palette4

/**
 * Serves as the composable lambda of the layout; invoke forwards to drawContent. item, viewModel
 * and both extra strings stay fixed for the life of an instance.
 */
class PersonCommonMenuContent(  private val contentTracker: MutableState<Unit>,
                                private val compositionSource: Ref<CompositionSource>,
                                private val scope: ConstraintLayoutScope,
                                private val channel: Channel<RawConstraintSet>,
                                private val constraintSetState: MutableState<RawConstraintSet?>,
                                private val initialConstraintSetState: MutableState<RawConstraintSet?>,
                                private val item: ResponseRightDrawerList.Item,
                                private val viewModel: PersonHomeViewModel,
                                private val extraText: String,
                                private val extraTextSuffix: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        drawContent(composer, changed)
    }

    fun drawContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset comes before createRefs so the five references and their constraints describe only
        // this pass.
        scope.reset()
        composer.startReplaceGroup(905206500)
        // component1 through component5 are taken in the same order on every pass, so each child
        // keeps the same reference.
        val references = scope.createRefs()
        val iconRef = references.component1()
        val menuNameRef = references.component2()
        val badgeRef = references.component3()
        val arrowRef = references.component4()
        val extraTextRef = references.component5()
        // The icon model provider is rebuilt only when a different item instance is passed;
        // otherwise the remembered one is reused.
        val itemChanged = composer.changedInstance(item)
        var imageModel = composer.rememberedValue()
        if (itemChanged || imageModel == Composer.Empty) {
            imageModel = IconResourceProvider(item)
            composer.updateRememberedValue(imageModel)
        }
        // GlideImage is handed a function that yields the model, so the provider is passed rather
        // than the model itself.
        val imageModelProvider = imageModel as () -> Any?
        val iconModifier = SizeKt.t(Modifier, 24.dp)
        // Remembered slots are consumed in a fixed order. The icon constraint depends on no
        // reference, so it is created once.
        var iconConstraint = composer.rememberedValue()
        if (iconConstraint == Composer.Empty) {
            iconConstraint = TopBottomStartIconConstraint
            composer.updateRememberedValue(iconConstraint)
        }
        GlideImage(
            imageModelProvider,
            with(scope) { iconModifier.constrainAs(iconRef, iconConstraint as ConstrainScope.() -> Unit) },
            null, null, null, null, null, null, false, null, null, null, null, null,
            composer, 0, 0, 16380
        )
        val string = item.MENUNM
        val weight = FontWeight.a0.i()
        val commonComponent = CommonComponent
        val fontSize = commonComponent.dpToSp(15.dp, composer, 54)
        val textColor = Palette4
        val menuNameModifier = PaddingKt.r(Modifier, 12.dp, 0.0f, 0.0f, 0.0f, 14, null)
        // The name constraint captures iconRef, so it is rebuilt when composer.changed reports a
        // different reference.
        val iconRefChanged = composer.changed(iconRef)
        var menuNameConstraint = composer.rememberedValue()
        if (iconRefChanged || menuNameConstraint == Composer.Empty) {
            menuNameConstraint = ReferenceEndConstraint(iconRef)
            composer.updateRememberedValue(menuNameConstraint)
        }
        Text(
            string,
            with(scope) { menuNameModifier.constrainAs(menuNameRef, menuNameConstraint as ConstrainScope.() -> Unit) },
            textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 196992, 0, 131024
        )
        // The badge text depends on the MENULINK prefix. A link starting with ApplicationChatList
        // shows the chat count, and one starting with ChatBotJobList shows the unread job count.
        // Any other link gets an empty string, which hides the badge.
        val value: String
        if (item.MENULINK.startsWith("ApplicationChatList")) {
            // The state's value must hold a String, or the cast throws ClassCastException.
            value = viewModel.getChatCountText().value as String
        } else if (item.MENULINK.startsWith("ChatBotJobList")) {
            value = viewModel.getJobNoReadCountText().value as String
        } else value = ""
        // Both branches open a replace group with different keys and share the endReplaceGroup
        // below, so the badge and no-badge forms stay distinct between passes. For example, "3"
        // shows a badge beside the name, while "" opens an empty group.
        if (value.length > 0) {
            composer.startReplaceGroup(906526572)
            val menuNameRefChanged = composer.changed(menuNameRef)
            var badgeConstraint = composer.rememberedValue()
            if (menuNameRefChanged || badgeConstraint == Composer.Empty) {
                // The badge constraint captures menuNameRef and is rebuilt only when that
                // reference changes.
                badgeConstraint = ReferenceEndLabelConstraint(menuNameRef)
                composer.updateRememberedValue(badgeConstraint)
            }
            commonComponent.CountBadge(
                with(scope) { Modifier.constrainAs(badgeRef, badgeConstraint as ConstrainScope.() -> Unit) },
                value,
                null,
                composer,
                3072,
                4
            )
        } else {
            composer.startReplaceGroup(899867493)
        }
        composer.endReplaceGroup()
        // Extra text is shown only when non-empty, and the suffix is appended directly: "12" with
        // " items" gives "12 items". An empty suffix adds nothing.
        if (extraText.length > 0) {
            composer.startReplaceGroup(906882452)
            val string2 = extraText + extraTextSuffix
            val extraTextColor = Color(4286021260L)
            val extraFontSize = commonComponent.dpToSp(14.dp, composer, 54)
            val extraTextModifier = PaddingKt.r(Modifier, 0.0f, 0.0f, 8.dp, 1.dp, 3, null)
            // The arrow reference already exists from createRefs, so the extra text can be
            // constrained to it before the arrow itself is composed.
            val arrowRefChanged = composer.changed(arrowRef)
            var extraTextConstraint = composer.rememberedValue()
            if (arrowRefChanged || extraTextConstraint == Composer.Empty) {
                extraTextConstraint = ReferenceStartConstraint(arrowRef)
                composer.updateRememberedValue(extraTextConstraint)
            }
            Text(
                string2,
                with(scope) { extraTextModifier.constrainAs(extraTextRef, extraTextConstraint as ConstrainScope.() -> Unit) },
                extraTextColor, extraFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 384, 0, 131056
            )
        } else {
            composer.startReplaceGroup(899867493)
        }
        composer.endReplaceGroup()
        // The arrow drawable is loaded through painterResource. It is drawn with a null content
        // description, so accessibility services get no label for it.
        val painter = painterResource(
            R.drawable.vector_right_arrow,
            composer,
            6
        )
        val tint = Color.b.g()
        val arrowModifier = SizeKt.E(Modifier, null, false, 3, null)
        // Like the icon's constraint, the arrow's has no reference dependency and is remembered
        // once.
        var arrowConstraint = composer.rememberedValue()
        if (arrowConstraint == Composer.Empty) {
            arrowConstraint = TrailingEdgeIconConstraint
            composer.updateRememberedValue(arrowConstraint)
        }
        Icon(
            painter,
            null,
            with(scope) { arrowModifier.constrainAs(arrowRef, arrowConstraint as ConstrainScope.() -> Unit) },
            tint,
            composer,
            3120,
            0
        )
        // Closes the group opened with key 905206500; the badge and extra-text groups were each
        // closed above.
        composer.endReplaceGroup()
        // The update callback is rebuilt only when the scope or channel instance changes;
        // otherwise the remembered closure runs again after each composition.
        val keysChanged = composer.changedInstance(scope) or composer.changedInstance(channel)
        val effectScope = scope
        val effectConstraintSetState = constraintSetState
        val effectInitialConstraintSetState = initialConstraintSetState
        val effectChannel = channel
        var constraintSetUpdate = composer.rememberedValue()
        if (keysChanged || constraintSetUpdate == Composer.Empty) {
            // Sends the rebuilt constraint set once both states hold one; otherwise seeds both states with it
            val update: () -> Unit = {
                val newConstraintSet = RawConstraintSet(effectScope.containerObject.clone())
                if (effectConstraintSetState.value != null && effectInitialConstraintSetState.value != null) {
                    // trySend does not suspend, and its result is not checked here.
                    effectChannel.trySend(newConstraintSet)
                } else {
                    effectConstraintSetState.value = newConstraintSet
                    // On the first run both states are null, so the first clone becomes both the
                    // current and the initial set. Later runs, with both states non-null, send to
                    // the channel.
                    effectInitialConstraintSetState.value = effectConstraintSetState.value
                }
            }
            constraintSetUpdate = update
            composer.updateRememberedValue(update)
        }
        // SideEffect runs after the composition is applied, so the clone includes every constraint
        // recorded by the constrainAs calls above.
        SideEffect(constraintSetUpdate as () -> Unit, composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
