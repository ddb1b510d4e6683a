/*
 * Draws one right-drawer menu row inside a shared ConstraintLayoutScope: an icon at the start, the
 * label after it, an optional count badge, optional badge text, and a trailing chevron. Each call
 * writes layoutChanged, resets the scope and creates fresh references, then builds every child
 * with its constraint object. The row compares the scope's helpers hash before and after these
 * steps. It schedules effect only when that hash changed. The count text comes from the view
 * model, chosen by the prefix of MENULINK.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.skydoves.landscapist.glide.GlideImage

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.ui.theme.GRAY_39

class PersonCommonMenuItem(
	private val layoutChanged: MutableState<Unit>,
	private val scope:ConstraintLayoutScope,
	private val effect:()->Unit,
    private val item : ResponseRightDrawerList.Item,
    private val viewModel : PersonHomeViewModel,
    private val badgeCount : String,
    private val badgeSuffix : String,
) {
    @Composable
    operator fun invoke() {
        // Writing the state marks anything that reads it, such as a measure pass, to run again.
        layoutChanged.value = Unit
        // A changed helpers hash after this pass asks the layout to measure again
        val previousHelpersHashCode = scope.helpersHashCode
        // Resetting clears the references and constraints left from the last pass, so createRefs
        // hands out fresh references in a stable order.
        scope.reset()
        val ref : ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
        // The destructuring binds references by position, so each name always gets the same slot
        // on every pass.
        val( iconRef , lableRef ,contentRef ,iconboxRef ,newContentRef) = ref
        // Keyed on item, the same provider is reused until a different item instance arrives.
        val iconModel = remember(item){ IconResourceProvider(item) }
        with(scope) {
        GlideImage(imageModel = iconModel,
            modifier = Modifier
                .size(24.dp)
                .constrainAs(iconRef) { TopBottomStartIconConstraint.applyConstraints(this) }
        )

        Text(text = item.MENUNM, modifier = Modifier
            .padding(start=12.dp)
            .constrainAs(lableRef) { ReferenceEndConstraint(iconRef).applyConstraints(this) }
            , color = GRAY_39, fontSize = CommonComponent.dpToSp(15.dp), fontWeight = FontWeight.a0.i())
        // Only links that start with "ApplicationChatList" or "ChatBotJobList" get a count. For
        // example, "ChatBotJobList?id=1" reads the job unread text. Every other link gets "" and
        // so shows no badge.
        var content = when{
            item.MENULINK.startsWith("ApplicationChatList") -> viewModel.getChatCountText().value
            item.MENULINK.startsWith("ChatBotJobList") -> viewModel.getJobNoReadCountText().value
            else -> ""
        }

        // The badge is placed right after the label, and only when the chosen count text is
        // non-empty.
        if(content.isNotEmpty()) content?.let{
            CommonComponent.CountBadge(modifier = Modifier
                .constrainAs(contentRef) { ReferenceEndLabelConstraint(lableRef).applyConstraints(this) }
                , it
            )
        }
        // The shown text is badgeCount followed by badgeSuffix. For example, "3" and "+" give
        // "3+". Its end is pinned to the chevron's start, so it sits just left of it.
        if(badgeCount.isNotEmpty()){
            content = badgeCount + badgeSuffix
            Text(text = content,
                modifier = Modifier
                    .padding(end = 8.dp, bottom = 1.dp)
                    .constrainAs(newContentRef) { ReferenceStartConstraint(iconboxRef).applyConstraints(this) }
                , color = Color(0xFF777E8C),
                fontSize = CommonComponent.dpToSp(14.dp),
            )
        }
        // The chevron is pinned to the parent's end, and the badge text is laid out against it.
        Icon(
            painter = painterResource(id = R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(iconboxRef) { TrailingEdgeIconConstraint.applyConstraints(this) },
            tint = Color.g()
        )
        }
        // SideEffect runs effect after the composition commits, and only on passes where the
        // helpers changed.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect { effect() }
        }
    }
}
