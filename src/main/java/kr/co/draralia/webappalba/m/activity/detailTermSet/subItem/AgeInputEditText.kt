/*
 * Edit text for an age that checks its content when back is pressed with the keyboard up or when
 * an editor action fires. It reports an in-range value, or empty text, to an AgeValueListener.
 * Out-of-range or unparsable text instead builds a TwoButtonPopUp, whose right button or back
 * press clears focus and asks the listener to reset. If no listener is set, checks still run but
 * nothing is reported.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp

class AgeInputEditText : AppCompatEditText {
    /**
     * Stays null until setAgeValueListener is called; every callback goes through a safe call.
     */
    private var ageValueListener: AgeValueListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface AgeValueListener {
        fun setAge(age: String)
        fun initAgeData()
    }

    fun setAgeValueListener(ageValueListener: AgeValueListener) {
        this@AgeInputEditText.ageValueListener = ageValueListener
    }

    /**
     * Validates on back key-down only. Returning false leaves the event unconsumed, so the input
     * method still receives it.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                validAge()
            }
        }
        return false
    }

    /**
     * Super runs first so the normal editor action still happens, then the age is checked, for
     * example when Done is pressed.
     */
    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        validAge()
    }

    /**
     * Accepts 15 through 80 inclusive. Empty text clears the stored age. Non-numeric or
     * overflowing text makes toInt throw, and the catch treats it as out of range.
     */
    private fun validAge() {
        val mText = text
        if (mText != null) {
            try {
                // Focus is dropped before parsing, so it is gone even when the limit popup
                // follows.
                clearFocus()
                if (mText.isNotEmpty()) {
                    val mNumber1 = mText.toString().toInt()
                    if (!(15 <= mNumber1 && mNumber1 < 81)) {
                        ageLimitPopUp()
                    } else {
                        ageValueListener?.setAge(mText.toString())
                    }
                } else {
                    ageValueListener?.setAge("")
                }
            } catch (_: Exception) {
                ageLimitPopUp()
            }
        }
    }

    /**
     * The popup is only built when the view's context is an Activity; with any other context, bad
     * input just goes unreported.
     */
    private fun ageLimitPopUp() {
        (context as? Activity)?.let { activity ->
            TwoButtonPopUp(
                activity,
                Triple(
                    R.string.daialogleft_btn_remove,
                    R.string.label_confirm,
                    R.string.detail_term_age_limit
                )
            ).setTwoButtonListener(object :
                TwoButtonPopUp.TwoButtonListener {
                // The left button adds no behaviour of its own, so the typed text and the stored
                // age stay as they are.
                override fun twoButtonLeftClick() {
                }

                override fun twoButtonRightClick() {
                    initData()
                }

                override fun onBackPressed() {
                    initData()
                }
            })
        }

    }

    /**
     * Shared reset path for the popup's right button and back press.
     */
    private fun initData() {
        clearFocus()
        ageValueListener?.initAgeData()
    }
}
