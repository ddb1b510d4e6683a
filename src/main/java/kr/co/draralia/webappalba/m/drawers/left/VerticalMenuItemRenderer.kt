/*
 * Draws one row of an indexed lazy list of second-level drawer menu items by passing drawerMenu
 * the item, a fresh favorites list, a FavoriteToggleHandler and a MenuClickHandler. Both handlers
 * are stored through the composer and rebuilt when its checks on their inputs return true or the
 * stored value equals Composer.a.a(). After the row at menuItems.lastIndex, it adds a Spacer meant
 * to fill the remaining screen height.
 */
package kr.co.draralia.webappalba.m.drawers.left

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

import kotlinx.coroutines.CoroutineScope

import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.ui.components.SnackBarDelegate

class VerticalMenuItemRenderer(
    private val items: List<ResponseLeftDrawerList.TwoDepthData>,
    private val parentName: String,
    private val model: LeftDrawerViewModel,
    private val state: FavoriteState,
    private val coroutineScope: CoroutineScope,
    private val snackBarDelegate: SnackBarDelegate,
    private val context: Context,
    private val menuItems: SnapshotStateList<ResponseLeftDrawerList.TwoDepthData>,
    private val startIndex: Int,
    private val density: Density,
    private val topOffset: Dp,
    private val bottomOffset: Dp,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemsIndexed: LazyItemScope, index: Int, composer: Composer, RAM: Int) {
        var RAM = RAM
        // Bits 0x6 and 0x30 stay as the caller set them unless they are clear; each block then
        // sets exactly one bit of its pair (0x4 or 0x2, then 0x20 or 0x10) from the composer's
        // check on the scope and then on the index.
        if ((RAM and 0x6 == 0)) {
            RAM = RAM or
                if (composer.U(itemsIndexed)) 0x4 else 0x2
        }

        if ((RAM and 0x30 == 0)) {
            RAM = RAM or
                if (composer.c(index)) 0x20 else 0x10
        }

        // The first argument is false only when RAM masked with 0x93 is exactly 0x92, so RAM 0x92
        // gives false and RAM 0xA2 gives true; when the call returns false, the else branch runs
        // instead of the body.
        if (composer.p(RAM and 0x93 != 0x92, RAM and 0x1)) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    2039820996,
                    RAM,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)",
                )
            }

            val item = items[index]
            composer.V(1050304346)
            // toMutableStateList copies model.favoriteItems into a new SnapshotStateList on every
            // call, so drawerMenu never receives the model's own collection.
            val resolvedFavoriteItems = model.favoriteItems.toMutableStateList()
            // Infix or is used instead of ||, so every composer check below runs on each pass even
            // after one has returned true; state takes part through its ordinal.
            var needInvalidate = composer.E(model)
            needInvalidate = composer.c(state.ordinal) or needInvalidate
            needInvalidate = composer.E(coroutineScope) or needInvalidate
            needInvalidate = composer.E(snackBarDelegate) or needInvalidate
            needInvalidate = composer.E(context) or needInvalidate
            var rememberValue = composer.C()
            if (needInvalidate || rememberValue == androidx.compose.runtime.Composer.a.a()) {
                rememberValue = FavoriteToggleHandler(
                    model = model,
                    state = state,
                    coroutineScope = coroutineScope,
                    snackBarDelegate = snackBarDelegate,
                    context = context,
                )
                composer.t(rememberValue)
            }

            @Suppress("UNCHECKED_CAST")
            val toggleFavorite = rememberValue as Function2<String, Boolean, Unit>

            val modelChanged = composer.E(model)
            var rememberedOpenLink = composer.C()
            if (modelChanged || rememberedOpenLink == androidx.compose.runtime.Composer.a.a()) {
                // MenuClickHandler depends only on model, so its stored instance is replaced only
                // when the model check returns true or the stored value equals Composer.a.a().
                rememberedOpenLink = MenuClickHandler(model = model)
                composer.t(rememberedOpenLink)
            }

            @Suppress("UNCHECKED_CAST")
            val openLink = rememberedOpenLink as Function1<ResponseLeftDrawerList.TwoDepthData, Unit>

            // Only bits 0x70 of RAM survive the shift and mask and land in 0x1c00: for example,
            // RAM 0x24 becomes 0x900 after shl 6, then 0x800 after the mask.
            drawerMenu(
                parentName = parentName,
                favoriteList = resolvedFavoriteItems,
                item = item,
                listIndex = index,
                toggleFavorite = toggleFavorite,
                openLink = openLink,
                composer = composer,
                RAM = (RAM and 0x7e) shl 0x6 and 0x1c00,
                0,
            )

            if (index == menuItems.lastIndex) {
                composer.V(1051873658)
                // Fill the remaining screen height below the last item
                val lastIndex = menuItems.lastIndex
                // Estimates the height of the rows from startIndex through the last one as 40 dp
                // each plus 108 dp: lastIndex 5 and startIndex 2 give 3 * 40 + 108 = 228 dp.
                val loops = lastIndex - startIndex
                val h = (loops * 40 + 108).dp

                // Android Version Check
                if (Build.VERSION.SDK_INT >= 35) {
                    composer.V(1052105197)
                    val windowInfo = composer.n(LocalWindowInfo) as WindowInfo
                    // The window value is truncated to Int and converted from pixels to dp with
                    // the supplied density before h and both offsets are subtracted.
                    val windowHeight = with(density) {
                        windowInfo.a().toInt().toDp()
                    }
                    val spacerH = windowHeight - h - topOffset - bottomOffset
                    composer.P()
                    SpacerKt.a(
                        SizeKt.i(Modifier.Z7, spacerH),
                        composer,
                        0,
                    )
                } else {
                    composer.V(1052421614)
                    val configuration =
                        composer.n(LocalConfiguration) as Configuration
                    // Below API 35, only screenHeightDp is used and topOffset and bottomOffset are
                    // not subtracted; a negative result is passed to SizeKt.i unchanged.
                    val spacerH = configuration.screenHeightDp.dp - h
                    composer.P()
                    SpacerKt.a(
                        SizeKt.i(Modifier.Z7, spacerH),
                        composer,
                        0,
                    )
                }
                composer.P()
            } else {
                // 다른 항목은 간격이 필요 없으므로 Spacer를 추가하지 않음
                composer.V(1029276394)
                composer.P()
            }

            composer.P()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.L()
        }
    }
}
