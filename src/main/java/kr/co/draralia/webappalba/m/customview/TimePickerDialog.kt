/*
 * Shows a modal hour picker inside an Android Dialog and reports the chosen hour to a callback as
 * an "HH:00" string. show() stores the TimePickerData, builds the Dialog and a ComposeView layout,
 * and hosts renderPickerPanel in it. renderPickerPanel keeps the current selection in Compose
 * state and embeds a classic NumberPicker through renderLegacyPicker. Cancel and outside taps pass
 * -1000, while confirm passes the selected hour, and only values of zero or more reach the
 * callback. The composables read the timePickerData field, so show() must assign it before setting
 * the content, as it does.
 */
package kr.co.draralia.webappalba.m.customview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.NumberPickerLayoutBinding
import kr.co.draralia.webappalba.m.databinding.TimePickerLayoutBinding
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.ui.theme.multiWeightFontFamily
import kr.co.draralia.webappalba.m.ui.theme.secondaryFontFamily
import kr.co.draralia.webappalba.m.utils.inflateBinding

class TimePickerDialog : DialogInterface.OnKeyListener {

    /**
     * Settings for one picker session. minValue and maxValue set the inclusive NumberPicker range,
     * so the defaults give 25 rows from 00:00 to 24:00. currentValue must start with two digits,
     * because parseHour reads the initial hour from it.
     */
    data class TimePickerData(
        var title: String = "", // title
        var currentValue: String = "", // 기본 선택값(00:00)
        var minValue: Int = 0, // 최소 값
        var maxValue: Int = 24, // 최대 값
        var depth: Int = 1, // 선택 메뉴 깊이 값
        var selectWheel: Boolean = false // 휠 순환 여부
    )

    /**
     * Keeps the dialog from the last show() call so the next call can dismiss it before building a
     * new one.
     */
    @SuppressLint("StaticFieldLeak")
    private var dialog: Dialog? = null
    /**
     * Assigned in show() before any use; it holds the inflated time_picker_layout whose
     * composeView hosts the panel.
     */
    private lateinit var binding: TimePickerLayoutBinding
    /**
     * Only the value 1 turns on the translucent dark backdrop in renderPickerPanel; any other
     * value makes the backdrop fully transparent.
     */
    private var selectedMode = 1
    private var timePickerData = TimePickerData()

    /**
     * Everything runs inside runCatching, so an exception thrown during setup is swallowed and no
     * dialog appears. Nothing is done if the activity is no longer alive.
     */
    fun show(activity: Activity, timePickerData: TimePickerData, selectedNumber: (selectedValue: String) -> kotlin.Unit) {
        runCatching {
            if (CoreAppUtil.isActivityAlive(activity)) {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                // Stored in the field rather than passed down, because renderPickerPanel and
                // renderLegacyPicker both read it during composition.
                this.timePickerData = timePickerData
                DLog.d("TEST", "timePickerData : " + timePickerData)

                dialog = Dialog(activity, R.style.Theme_NoTitle_Dialog)
                binding = inflateBinding(activity, R.layout.time_picker_layout, null) as TimePickerLayoutBinding

                // 시간 선택 컴포즈 화면 띄우기
                binding.composeView.setContent {
                    // -1000 marks a cancel, so the callback is skipped. A real value such as 9 is
                    // sent as "09:00". In both cases the dialog is dismissed afterwards.
                    renderPickerPanel { selectedValue ->
                        if (selectedValue >= 0) {
                            selectedNumber.invoke(String.format("%02d:00", selectedValue))
                        }
                        dialog?.dismiss()
                    }
                }
                (activity as? AppCompatActivity)?.let { owner ->
                    binding.root.setViewTreeLifecycleOwner(owner)
                    binding.root.setViewTreeViewModelStoreOwner(owner)
                    binding.root.setViewTreeSavedStateRegistryOwner(owner)
                } ?: kotlin.run {
                    dialog?.dismiss()
                    dialog = null
                }

                dialog?.run {
                    // Registering this object routes key events from the dialog to onKey below.
                    setOnKeyListener(this@TimePickerDialog)
                    setContentView(binding.root)
                    show()
                }
            }
        }
    }

    /**
     * Reads the first two characters as the hour, so "07:00" gives 7. A shorter or non-numeric
     * string makes toInt or substring throw.
     */
    private fun parseHour(time: String) = time.substring(0, 2).toInt()

    @Composable
    fun renderPickerPanel(onDismiss: (Int) -> Unit) {
        val dim = CommonComponent
        // The selection starts at the hour parsed from currentValue. Picker changes update it, and
        // the confirm button sends its latest value.
        var selectVal by remember { mutableIntStateOf(parseHour(timePickerData.currentValue)) }

        val background =
            Modifier
                .fillMaxSize()
                .background(color = Color(color = if (selectedMode == 1) 0x66000000 else 0))
        // Tapping the backdrop outside the popup cancels the dialog with -1000.
        val rootPanel = CommonComponent.clickableModifier(mModifier = background, onClickEvent = { onDismiss(-1000) })

        Box(
            modifier = rootPanel,
            contentAlignment = Alignment.Center
        ) {
            val popupContainer =
                Modifier
                    .width(width = 320.dp)
                    .wrapContentHeight()
                    .background(color = Color.White, shape = RoundedCornerShape(size = 16.dp))

            // The popup gets its own click handler that does nothing, so taps inside the card are
            // taken there and do not reach the backdrop's cancel handler.
            Column(
                modifier = dim.clickableModifier(mModifier = popupContainer, onClickEvent = {}),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Title
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(47.dp),
                ) {
                    // The title is pinned to the bottom of the 47dp row and centred horizontally
                    // between the start and end edges.
                    val (textTitle) = createRefs()
                    Text(
                        timePickerData.title,
                        modifier = Modifier.constrainAs(textTitle) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = CommonComponent.dpToSp(17.dp),
                            fontFamily = secondaryFontFamily,
                        ),
                    )
                }
                // Built as an inclusive range; its first and last values become the picker's min
                // and max.
                val range = IntRange(timePickerData.minValue, timePickerData.maxValue)
                renderLegacyPicker(value = selectVal, range = range) { selectedVal ->
                    selectVal = selectedVal
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 1.dp)
                        .background(color = Color(color = 0xFFEAEEF3))
                ) {}

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                ) {
                    // Cancel button: passes -1000 just as an outside tap does.
                    Box(
                        modifier = dim.clickableModifier(
                            mModifier = Modifier
                                .weight(1f)
                                .height(height = 52.dp),
                            onClickEvent = {
                                onDismiss(-1000)
                            }
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "취소",
                            style = TextStyle(
                                color = Color(color = 0xFF777E8C),
                                fontSize = dim.dpToSp(15.dp),
                                fontFamily = multiWeightFontFamily,
                            )
                        )
                    }
                    Box(
                        modifier = Modifier
                            .width(width = 1.dp)
                            .height(height = 52.dp)
                            .background(color = Color(color = 0xFFEAEEF3))
                    ) {}
                    // Confirm button: passes the hour currently held in selectVal, which the
                    // show() callback formats.
                    Box(
                        modifier = dim.clickableModifier(
                            mModifier = Modifier
                                .weight(1f)
                                .height(52.dp),
                            onClickEvent = {
                                onDismiss(selectVal)
                            }
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "확인",
                            style = TextStyle(
                                color = Color(0xFF2E89E5),
                                fontSize = dim.dpToSp(15.dp),
                                fontFamily = multiWeightFontFamily,
                            ),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun renderLegacyPicker(
        value: Int,
        range: IntRange,
        onValueChange: (Int) -> Unit
    ) =
        Box {
            // The factory runs once to create the NumberPicker. Later recompositions go through
            // update, which writes the value only when it differs, so a value the wheel just
            // reported is not written back.
            AndroidView(
                factory = { context ->
                    val inflater = LayoutInflater.from(context)
                    val viewBinding = NumberPickerLayoutBinding.inflate(inflater, null, false)
                    val view: View = viewBinding.root
                    viewBinding.picker.run {
                        // Wrapping follows the selectWheel flag, so with false the wheel stops at
                        // the ends of the range.
                        setWrapSelectorWheel(timePickerData.selectWheel)
                        minValue = range.first
                        maxValue = range.last

                        // Each wheel change is passed up, which updates selectVal in the panel.
                        setOnValueChangedListener { numberPicker, oldValue, newValue ->
                            onValueChange(newValue)
                        }
                        setValue(value)
                        // Stops the picker's inner text field from taking focus, so the wheel can
                        // only be scrolled and not typed into.
                        descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                        // Builds one label per value from minValue to maxValue, for example 0..2
                        // gives "00:00", "01:00", "02:00". That count matches the range size,
                        // which displayedValues needs.
                        val usernames =
                            (minValue..maxValue).map {
                                String.format(
                                    "%02d:00",
                                    it
                                )
                            }.toTypedArray()
                        if (usernames.isNotEmpty()) displayedValues = usernames
                    }
                    viewBinding.picker
                },
                modifier = Modifier
                    .padding(start = 120.dp, top =  24.dp, end = 120.dp, bottom =  28.dp)
                    .fillMaxWidth()
                    .height(height = 144.dp)
                    .background(color = Color.White),
                update = { view -> if (view.value != value) view.value = value }
            )
            // This white strip and the bottom one are drawn after the picker and fill the same
            // 24dp and 28dp bands as its top and bottom padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .background(color = Color.White)
            ) {}
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
                    .align(Alignment.BottomCenter)
                    .background(color = Color.White)
            ) {}
        }

    /**
     * Returning true marks the key event as consumed. Here that happens for any key action other
     * than ACTION_DOWN and for a null event. Every ACTION_DOWN returns false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return event?.let {
            if (it.action == KeyEvent.ACTION_DOWN) {
                DLog.d("TEST", "keyCode :$keyCode")

                // The dialog parameter hides the field of the same name, so Back dismisses the
                // dialog that sent the event. Because false is still returned, the dialog's own
                // handling of the key can also run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog?.let {
                        it.dismiss()
                    }
                }
                return@let false
            } else {
                // 나머지 액션들은 무시합니다.
            }
            return@let true
        } ?: run {
            return@run true
        }
    }
}
