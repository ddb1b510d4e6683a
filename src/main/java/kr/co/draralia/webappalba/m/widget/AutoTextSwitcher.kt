/*
 * Rotates text lines in a TextSwitcher on a timer. setValue stores a list and a field name. start
 * schedules a Timer that advances position and posts each item to uIHandler. handleMessage shows
 * the item's named field and keeps the item in tag. start does nothing until setAutoEnable(true),
 * and start and pause are synchronized on the view.
 */
package kr.co.draralia.webappalba.m.widget

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView

import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.weak.WeakReferenceHandler

import java.util.Timer
import java.util.TimerTask

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R

class AutoTextSwitcher : TextSwitcher, AutoSwitcher {
    private val autoList: MutableList<Any> = ArrayList()
    private var autoKey: String? = null
    private var autoTimer: Timer? = null
    /**
     * Checked at start and on every tick, so disabling stops updates without cancelling the timer.
     */
    private var isAutoEnabled = false
    /**
     * Index of the item last posted; neither setValue nor start resets it.
     */
    private var position = 0
    /**
     * Tick period in ms, read only when start schedules the timer.
     */
    private var period: Long = 3000

    private val uIHandler: WeakReferenceHandler<AutoTextSwitcher> =
        WeakReferenceHandler(this)

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initView()
    }

    fun setAutoEnabled(isAutoEnabled: Boolean) {
        this.isAutoEnabled = isAutoEnabled
    }

    fun initView() {
        try {
            // A load failure is ignored and text then changes without animation.
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.drawer_notice_slide_in)
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.drawer_notice_slide_out)
        } catch (ex: Exception) {
            // ignore
        }
        setFactory {
            val t = TextView(context)
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // Colour is fixed when each child view is made: user types C and B get white text, all
            // others black.
            val signedType = Sign.signedInfo.userType
            val isBiz = (signedType == "C" || signedType == "B")
            t.setTextColor(
                if (isBiz) {
                    Color.parseColor("#ffffff")
                } else {
                    Color.parseColor("#000000")
                },
            )
            t.setLines(1)
            t.setLetterSpacing(-0.04f)
            t.setGravity(Gravity.CENTER_VERTICAL)
            t.setEllipsize(TextUtils.TruncateAt.END)
            t.setText(R.string.drawer_loading)
            t
        }
    }

    private fun handleMessage(msg: Message) {
        // Reads the String field named autoKey from the posted item; a null result shows empty
        // text.
        val text = DataUtil.getFieldValue(msg.obj, String::class.java, autoKey) as? String
        this@AutoTextSwitcher.setText(text ?: "")
        this@AutoTextSwitcher.tag = msg.obj
    }

    override fun setDuration(duration: Long) {
        this@AutoTextSwitcher.period = duration
    }

    override fun setValue(
        list: List<Any>,
        key: String,
    ) {
        // Replaces the list under its lock so getValue never sees it half filled; position is
        // kept, so on a shorter list the next tick wraps to 0.
        synchronized(autoList) {
            autoList.clear()
            autoList.addAll(list)
            autoKey = key
        }
    }

    override fun getValue(index: Int): Any? =
        synchronized(autoList) {
            // Indices past the end give null instead of throwing.
            if (index < autoList.size) autoList[index] else null
        }

    @Synchronized
    override fun start() {
        if (isAutoEnabled) {
            // Any running timer is cancelled first so two timers never post at once.
            if (autoTimer != null) {
                pause()
            }
            autoTimer = Timer()
            // Delay 0 fires the first tick at once; position grows before posting, so three items
            // show as 1, 2, 0, 1 and so on.
            autoTimer?.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        if (isAutoEnabled) {
                            position++
                            if (position >= autoList.size) {
                                position = 0
                            }
                            this@AutoTextSwitcher.uIHandler.apply {
                                // The Timer thread does not touch the view; it sends the item as
                                // the message obj with what 0.
                                sendMessage(obtainMessage(0, this@AutoTextSwitcher.getValue(position)))
                            }
                        }
                    }
                },
                0,
                period,
            )
        }
    }

    @Synchronized
    override fun pause() {
        // With no timer this does nothing; start later builds a new Timer, since a cancelled one
        // cannot be reused.
        if (autoTimer != null) {
            autoTimer?.cancel()
            autoTimer = null
        }
    }

    override fun setAutoEnable(enable: Boolean) {
        setAutoEnabled(enable)
    }

    override fun isAutoEnabled(): Boolean = isAutoEnabled
}
