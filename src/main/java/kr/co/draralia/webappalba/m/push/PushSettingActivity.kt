/*
 * A push notification settings screen that shows server-provided toggle rows and lets the user
 * change them. onCreate closes the screen unless a push token exists and system notifications are
 * enabled; otherwise it collects pushService.observeMessages() and calls fetchPushSettingInfo
 * once. Each emission either rebuilds the header and footer rows or switches to the retry panel.
 * Toggles, receive-time picks and smart-card taps each make one service call. A false result or a
 * failed call triggers a refetch so the rows are rebuilt from server state, and some successes
 * send a reload broadcast instead.
 */
package kr.co.draralia.webappalba.m.push

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TimePickerDialog
import kr.co.draralia.webappalba.m.databinding.ActivityPushSetLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PushSetItemLayoutBinding
import kr.co.draralia.webappalba.m.databinding.PushSetSmartItemLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponsePushSettingDataInfo
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.isTrue
import kr.co.draralia.webappalba.m.utils.isYes
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.toYesNo

/**
 * Hilt injects the three fields below during super.onCreate, so they can be used from the first
 * statement after it.
 */
@AndroidEntryPoint
class PushSettingActivity: Hilt_PushSettingActivity<ActivityPushSetLayoutBinding>(R.layout.activity_push_set_layout) {
    @Inject
    lateinit var signService: SignService
    @Inject
    lateinit var appTracker: AppTrackingUseCase
    @Inject
    lateinit var pushService: PushService

    /**
     * Rendering never happens here; a failure only switches to the retry panel, while a success
     * leaves visibility to the collector in onCreate.
     */
    private fun fetchPushSettingInfo(){
        lifecycleScope.launch {
            // the settings themselves arrive through the service's shared flow
            pushService.logout().onFailure {
                setContentVisible(false)
            }
        }
    }

    /**
     * The checkbox has already flipped locally when this runs, so a false result or a failed call
     * refetches and rebuilds the rows from server state. Tracking runs only when both tracking
     * strings are non-empty, which is why the receive-time save passes two empty strings.
     * "postdata" comes from the server's returned setValue, not from the requested value.
     */
    private fun fetchSubItemStateProc(code:String, value:String, trackingAction:String, trackingName:String){
        lifecycleScope.launch {
            pushService.saveSetting(code,value).onSuccess {
                if(it.result.isTrue()){
                    if(trackingAction.isNotEmpty() && trackingName.isNotEmpty()) {
                        val mapData = HashMap<String, String>().apply {
                            put("postdata", if(it.setValue.isYes()) "on" else "off")
                            put("category1", trackingName)
                            put("category2", trackingAction)
                        }
                        // The coroutine's own scope is passed to the tracker.
                        appTracker.trackObjectData(this@launch, mapData)
                    }
                    if(code == "smart_stat")
                        sendReloadBroadcast()
                }else{
                    fetchPushSettingInfo()
                }
            }.onFailure {
                fetchPushSettingInfo()
            }
        }
    }

    /**
     * The current typeface family is kept and only its style changes; for example, selected gives
     * bold text, a #3396fe border and #2e89e5 text, and unselected gives a #e1e7f0 border.
     */
    private fun applySelectedStyle(view:TextView, isSelected:Boolean){
        view.setTypeface(view.typeface, if(isSelected) Typeface.BOLD else Typeface.NORMAL )
        AppUtils.setPairedCornerBackground(6f,6f,"#ffffff",if(isSelected) "#3396fe" else "#e1e7f0",1f,view)
        view.setTextColor(Color.parseColor(if(isSelected) "#2e89e5" else "#4d5260"))
    }

    /**
     * The retry button toggles along with its parent, so it is shown exactly when the content is
     * hidden.
     */
    private fun setContentVisible(state:Boolean){
        binding.scrollView.visibility = if(state) View.VISIBLE else View.GONE
        binding.refreshLayout.root.visibility = if(state) View.GONE else View.VISIBLE
        binding.refreshLayout.retryButton.visibility = if(!state) View.VISIBLE else View.GONE
    }
    /**
     * The tapped card is not restyled here; on a true result only the reload broadcast is sent,
     * and any other outcome refetches.
     */
    private fun smartMatchMainUpdate(sort:String, idx:String){
        lifecycleScope.launch {
            pushService.deleteItem(sort,idx).onSuccess {
                if(it.result.isTrue())
                    sendReloadBroadcast()
                else
                    fetchPushSettingInfo()
            }.onFailure {
                fetchPushSettingInfo()
            }
        }
    }

    private fun sendReloadBroadcast(){
        Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(this@PushSettingActivity)
    }

    /**
     * The footer is cleared before rows are added, so repeated emissions replace rows instead of
     * appending duplicates.
     */
    private fun renderEtcItems(response: ResponsePushSettingDataInfo) {
        val items = response.push.common.items
        val parent = binding.pushSetLayout.footerLayout
        parent.removeAllViews()
        for (item in items) {
            parent.addView(parent.createItemView(item))
        }
    }

    /**
     * The separator is hidden when there are no user items, and only the row with code
     * "smart_stat" gets the expandable smart layout.
     */
    private fun renderUserItems(response: ResponsePushSettingDataInfo) {
        val items = response.push.user.items
        val parent = binding.pushSetLayout.headerLayout
        binding.pushSetLayout.separatorView.visibility = if(items.isEmpty()) View.GONE else View.VISIBLE
        parent.removeAllViews()
        for (item in items) {
            parent.addView(if(item.code == "smart_stat") parent.createSmartItemView(item) else parent.createItemView(item))
        }
    }


    /**
     * Each guard below returns early, so neither the listeners nor the collector are set up when
     * the screen is closing. The collector is launched before the first fetch call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appTracker.logPageView("설정")
        appTracker.trackClass(this)
        // Without a token, a toast is shown and the activity finishes immediately.
        if(pushService.token.isEmpty()) {
            showToast(this@PushSettingActivity.getString(R.string.alarm_set_login_info_miss))
            finish()
            return
        }
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The activity finishes only when the dialog invokes its callback.
            SystemPushDialog().show(this){
                finish()
            }
            return
        }
        binding.windowLabel.labelText.setText(R.string.push_notification)
        binding.windowLabel.iconView.setOnClickListener {
            finish()
        }
        binding.refreshLayout.retryButton.setOnClickListener {
            fetchPushSettingInfo()
        }
        lifecycleScope.launch {
            pushService.observeMessages().collect{info->
                setContentVisible(info.result.isTrue())
                // A false result leaves the previously rendered rows in place, but they stay
                // hidden behind the retry panel.
                if(!info.result.isTrue())return@collect
                renderUserItems(info)
                renderEtcItems(info)
            }
        }
        fetchPushSettingInfo()
    }

    /**
     * The receive time and smart cards are bound only when the item is on, so a collapsed row has
     * no handlers on those views. A click sends the new checked state, e.g. unchecking sends
     * isChecked.toYesNo() for false.
     */
    private fun ViewGroup.createSmartItemView(item: ResponsePushSettingDataInfo.Push.Common.Item): View {
        val binding = PushSetSmartItemLayoutBinding.inflate(LayoutInflater.from(this@PushSettingActivity),this,false).apply {
            setExpanded(item.codevalue.isYes())
            if(item.codevalue.isYes()) {
                bindReceiveTime(actionView, item)
                bindSmartCards(listOf(labelView,valueView,captionView),item)
            }
            checkBox.apply {
                isChecked = item.codevalue.isYes()
                setOnClickListener {
                    fetchSubItemStateProc(item.code,isChecked.toYesNo(),item.trackingaction,item.trackingname)
                }
            }
        }
        return  binding.root
    }
    private fun bindReceiveTime(textView: TextView, item: ResponsePushSettingDataInfo.Push.Common.Item){
        textView.text = item.receivetime.codevalue
        textView.setOnClickListener {
            showTimePicker(textView,item)
        }
    }
    /**
     * An empty stored time opens the picker at "09:00". The picked string replaces the label
     * before the save, and the save is tracked with no tracking action.
     */
    private fun showTimePicker(textView: TextView, item: ResponsePushSettingDataInfo.Push.Common.Item){
        val dialog = TimePickerDialog()
        val data = TimePickerDialog.TimePickerData()
        data.title = "수신시간 설정"
        data.currentValue = item.receivetime.codevalue.ifEmpty { "09:00" }
        data.minValue = 8
        data.maxValue = 20
        data.depth = 1
        dialog.show(this,data) {
            textView.text = it
            fetchSubItemStateProc(item.receivetime.code, it,"","")
        }
    }

    /**
     * A view is matched to the card whose sort equals the view's tag; if several match, lastOrNull
     * keeps the last one. setOnClickListener makes a view clickable, so isClickable is then set
     * explicitly, and unmatched views are made non-clickable and given a grey fill.
     */
    private fun bindSmartCards(list: List<TextView>, item: ResponsePushSettingDataInfo.Push.Common.Item){
        for(view in list) {
            val smartCard = item.smartCard.lastOrNull { it.sort == view.tag }
            if (smartCard != null) {
                view.text = smartCard.title
                applySelectedStyle(view, smartCard.main.isYes())
                view.setOnClickListener {
                    smartMatchMainUpdate(smartCard.sort, smartCard.idx)
                }
            }
            view.isClickable = smartCard != null
            if(!view.isClickable){
                AppUtils.setPairedCornerBackground(6f,6f,"#f3f4f7","#e1e7f0",1f,view)
            }
        }
    }
    private fun ViewGroup.createItemView(item: ResponsePushSettingDataInfo.Push.Common.Item): View {
        val binding = PushSetItemLayoutBinding.inflate(LayoutInflater.from(this@PushSettingActivity),this,false).apply {
            titleView.text = item.codename
            descriptionView.text = item.codedesc
            descriptionView.visibility = if(item.codedesc.isEmpty()) View.GONE else View.VISIBLE
            // hidden while the container has no rows yet, i.e. for the first row
            rootView.visibility = if(children.firstOrNull() == null) View.INVISIBLE else View.VISIBLE
            checkBox.apply {
                isChecked = item.codevalue.isYes()
                val signState =  signService.signStateFlow.value
                // The sign state is read once when the row is built, so a later change in
                // signStateFlow does not restyle existing rows until they are rebuilt.
                setButtonDrawable(if(signState == "P" || signState == "") R.drawable.select_check_box else R.drawable.custom_checkbox)
                setOnClickListener {
                    fetchSubItemStateProc(item.code,isChecked.toYesNo(),item.trackingaction,item.trackingname)
                }
            }
        }
        return  binding.root
    }


}
