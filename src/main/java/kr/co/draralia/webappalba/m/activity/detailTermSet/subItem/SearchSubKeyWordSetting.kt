/*
 * Binds the include and exclude keyword fields of a detail search popup to a shared DetailSetData
 * object, and asks for matching jobs to be counted again as the user types. setData finds the
 * views, copies the stored keywords into them and attaches text watchers. Each edit toggles that
 * field's clear button and writes the cleaned keywords back through getIncludeKeyword and
 * getExcludeKeyword. It then posts a delayed message on a handler built around this object, and
 * handleMessage sends a JOB_COUNT_REFRESH broadcast. setData must run first, because activity,
 * detailSetData and uiHandler are lateinit and every later method reads them.
 */
package kr.co.draralia.webappalba.m.activity.detailTermSet.subItem

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.pelnono.android.library.core.weak.WeakReferenceHandler

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.detailTermSet.DetailTermSettingPopupManager
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class SearchSubKeyWordSetting : DetailTermSettingPopupManager.DetailTermDataListener {

    private var includeKeyword: EditText? = null
    private var excludeKeyword: EditText? = null
    private var clearIncludeKeyword: View? = null
    private var clearExcludeKeyword: View? = null

    private var mecuCD: String? = ""

    fun setMenuCD(mecuCD: String) {
        this.mecuCD = mecuCD
    }

    private lateinit var activity: Activity

    private lateinit var detailSetData: DetailSetData

    override fun setData(
        activity: Activity,
        v: View,
        data: DetailSetData
    ) {

        this.activity = activity

        detailSetData = data

        // This must exist before the text watchers below can fire, because countRefresh reads it.
        uiHandler = WeakReferenceHandler(this)

        includeKeyword = v.findViewById<EditText>(R.id.includeKeyword)
        // The stored text is set before the watchers are attached at the end, so filling the
        // fields here triggers no countRefresh and no broadcast.
        includeKeyword?.setText(data.includeKeyword)

        excludeKeyword = v.findViewById<EditText>(R.id.excludeKeyword)
        excludeKeyword?.setText(data.excludeKeyword)

        clearIncludeKeyword = v.findViewById<View>(R.id.clearIncludeKeyword)
        // Each clear button starts hidden or shown to match the restored text; after this, only
        // onTextChanged keeps it in step.
        clearIncludeKeyWordVisible()
        clearIncludeKeyword?.setOnClickListener {
            // Clearing goes through setText, so the watcher fires, hides the button and updates
            // detailSetData just as typed input would.
            includeKeyword?.setText("")
        }

        // Tooltip UI 적용
        val layoutTip = v.findViewById<LinearLayout>(R.id.keyword_tip)
        AppUtils.setMaterialShapeDrawable(8f, 8f, "#f7f8fa", "#00000000", 0f, layoutTip!!)

        clearExcludeKeyword = v.findViewById<View>(R.id.clearExcludeKeyword)
        clearExcludeKeyWordVisible()
        clearExcludeKeyword?.setOnClickListener {
            excludeKeyword?.setText("")
        }

        val tvTitle = v.findViewById<TextView>(R.id.title)
        tvTitle?.text = "키워드"


        includeKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                clearIncludeKeyWordVisible()

                countRefresh()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        excludeKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                clearExcludeKeyWordVisible()

                countRefresh()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun clearIncludeKeyWordVisible() {
        clearIncludeKeyword?.visibility =
            if (includeKeyword?.text.toString()
                    .isEmpty()
            ) View.GONE else View.VISIBLE
    }

    private fun clearExcludeKeyWordVisible() {
        clearExcludeKeyword?.visibility =
            if (excludeKeyword?.text.toString()
                    .isEmpty()
            ) View.GONE else View.VISIBLE
    }

    private fun countRefresh() {
        // Only cleaned, trimmed text is stored, so detailSetData never holds the raw field
        // content.
        detailSetData.includeKeyword = getIncludeKeyword()
        detailSetData.excludeKeyword = getExcludeKeyword()

        // Debounce the job count refresh while typing
        uiHandler.removeMessages(100)
        // Pending message 100 is removed first, so a broadcast follows only an edit with 300 ms of
        // quiet after it: five quick keystrokes give one refresh.
        uiHandler.sendEmptyMessageDelayed(100, 300L)
    }

    private lateinit var uiHandler: WeakReferenceHandler<SearchSubKeyWordSetting>

    fun handleMessage(msg: Message) {
        // Because of the 300 ms delay, a message can arrive after the screen is gone, and this
        // check stops the broadcast then; the message content is never read.
        if (!activity.isDestroyed) {
            val intent = Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH")
            intent.sendBroadcast(activity)
        }
    }

    fun initData() {
        includeKeyword?.clearFocus()
        excludeKeyword?.clearFocus()
        // setText fires the watchers, which also schedule a refresh broadcast after the reset.
        includeKeyword?.setText("")
        excludeKeyword?.setText("")
        detailSetData.includeKeyword = ""
        detailSetData.excludeKeyword = ""
    }

    fun hideKeyBoard() {
        InPutSizeCheck.hideKeyBoard(activity, includeKeyword)
        InPutSizeCheck.hideKeyBoard(activity, excludeKeyword)
    }

    fun getIncludeKeyword(): String {
        // Example: "Seoul > Gangnam" has its prefix up to ">" cut in strValid, becomes " Gangnam",
        // and trims to "Gangnam".
        return strValid(includeKeyword?.text.toString()).trim()
    }

    fun getExcludeKeyword(): String {
        return strValid(excludeKeyword?.text.toString()).trim()
    }

    private fun strValid(query: String = ""): String {
        var query: String = query
        // Only a ">" after the first character counts; a ">" at index 0 leaves the text unchanged.
        // The literal regex removes that prefix, including the ">", and every later copy of the
        // same prefix text.
        if (query.indexOf(">") > 0) {
            var subQuery: String
            subQuery = try {
                query.substring(0, query.indexOf(">") + 1)
            } catch (e: IndexOutOfBoundsException) {
                query.substring(0, query.indexOf(">"))
            }
            query = Regex.fromLiteral(subQuery).replace(query, "")
        }
        return valCheck(query)
    }

    private fun valCheck(txt: String): String {
        // Each character in the class (comma, slash, pipe, newline, bullet, question mark,
        // backslash and several other marks) becomes one space, so "a,b/c" gives "a b c"; trimming
        // happens later in the getters.
        val temp = Regex("[,/[|]\n[\u2022][?][\\\\]\u318d\u119e\u318d\u00b7]")
        return temp.replace(txt, " ")
    }

    override fun destoryObj() {
    }
}
