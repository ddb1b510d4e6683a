/*
 * Builds the composable content of a navigation button inside a constraint layout and records its
 * constraints. The suppression lets it use library-internal ConstraintLayout types such as
 * CompositionSource and RawConstraintSet. Each composition resets the scope and lays out a 48 dp
 * icon. For a positive badgeCount it also adds a 1 dp anchor spacer and the badge. After commit it
 * snapshots the scope's constraints. The first snapshot fills startState and endState, and later
 * snapshots are pushed into channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.navigation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import kr.co.draralia.webappalba.m.ui.components.Badge
import kr.co.draralia.webappalba.m.ui.components.BadgeProperties

/** Constraint layout content of a navigation button: an icon and, when [badgeCount] is positive, a badge. */
data class NavigationButtonConstraintContent(
    val recomposeTrigger: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val constraintScope: ConstraintLayoutScope,
    val channel: Channel<RawConstraintSet>,
    val startState: MutableState<RawConstraintSet?>,
    val endState: MutableState<RawConstraintSet?>,
    val iconRes: Int,
    val badgeCount: Int
) {
    val content = @Composable {
        recomposeTrigger.value = Unit
        // Only an Unknown source becomes Content; a source already set elsewhere is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs and constraints from the previous pass, so createRefs and constrainAs start
        // from an empty scope.
        constraintScope.reset()
        with(constraintScope) {
            val (icon, badge, spareRef) = createRefs()

            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon, IconAnchors)
                    .size(48.dp, 48.dp),
                tint = Color.Unspecified
            )

            // A count of zero or less shows only the icon, for example badgeCount 0 adds neither
            // spacer nor badge.
            if (badgeCount > 0) {
                Spacer(
                    modifier = Modifier
                        .constrainAs(badge, BadgeAnchors)
                        .size(1.dp, 1.dp)
                )
                Badge(3.dp, 3.dp, BadgeProperties(badgeCount))
            }
        }

        // First constraint set initialises both states; later ones are sent for animation
        SideEffect {
            // The snapshot wraps a clone of the container object, taken after all constrainAs
            // calls of this composition have been applied.
            val newSet = RawConstraintSet(constraintScope.containerObject.clone())
            if (startState.value != null && endState.value != null) {
                // trySend is used because a SideEffect block cannot suspend.
                channel.trySend(newSet)
            } else {
                startState.value = newSet
                endState.value = startState.value
            }
        }

    }
}
