/*
 * Shows who is in an interview room, based on the "roomData" extra. The interviewee section gives
 * the count and a row for the first interviewee. The interviewer section always shows one fixed
 * entry. The back icon closes the screen.
 */
package kr.co.draralia.webappalba.m.videocall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityVideoCallParticipantBinding
import kr.co.draralia.webappalba.m.response.ResponseRoomDataLoader
import kr.co.draralia.webappalba.m.utils.getSerializableExtraCompat
import kr.co.draralia.webappalba.m.utils.setTextColorHex

class VideoCallparticipantActivity : BindingBaseActivity<ActivityVideoCallParticipantBinding>(R.layout.activity_video_call_participant), View.OnClickListener {

    private var roomData: ResponseRoomDataLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomData = intent.getSerializableExtraCompat("roomData", ResponseRoomDataLoader::class.java)
        setupViews()
    }

    private fun setupViews() {
        // 헤더 설정 및 클릭 리스너 할당
        binding.labelBar.backImage.setOnClickListener(this)
        binding.labelBar.windowLabel.labelText.apply {
            text = "면접방 참여자"
            setTextColorHex("#000000")
        }

        showIntervieweeInfo()
        bindInterviewerInfo()
    }

    private fun showIntervieweeInfo() {
        roomData?.let {
            // The section is shown only for a non-empty list and hidden when the list is empty. If
            // roomData is null, the section is left as the layout defines it.
            if (!it.interviewees.isNullOrEmpty()) {
                binding.audioLayout.visibility = View.VISIBLE
                binding.nameText.text = "면접자 ${roomData?.interviewees?.size}명"
                val intervieweeItemView = LayoutInflater.from(this).inflate(R.layout.layout_participant_interviewee_item, null)
                // The header counts every interviewee, but only the first one's name gets a row;
                // for example, three interviewees give "3명" with one row.
                intervieweeItemView.findViewById<AppCompatTextView>(R.id.text_name)!!.text = roomData?.interviewees?.get(0)?.intervieweenm.toString()
                binding.participantsLayout.addView(intervieweeItemView)
            } else {
                // 면접자가 없을 때 처리
                binding.audioLayout.visibility = View.GONE
            }
        }
    }

    private fun bindInterviewerInfo() {
        // Does not depend on roomData: it always shows the fixed "1명" label and one row with the
        // caption hidden.
        binding.pinLayout.visibility = View.VISIBLE
        binding.statusText.text = "면접관 1명"
        val interviewerItemView = LayoutInflater.from(this).inflate(R.layout.layout_participant_interviewee_item, null)
        interviewerItemView.findViewById<AppCompatTextView>(R.id.text_name)!!.apply {
            text = "면접관"
        }
        interviewerItemView.findViewById<AppCompatTextView>(R.id.text_caption)!!.visibility = View.GONE
        binding.speakingLayout.addView(interviewerItemView)
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.labelBar.backImage.id) {
            finish()
        }
    }
}
