/*
 * Opens a road-view web page for one ad. onCreate reads the adid and workcomnm extras, puts them
 * into the page URL and shows the company name in the label bar, whose close button ends the
 * activity.
 */
package kr.co.draralia.webappalba.m.map.albamap

import android.os.Bundle
import android.view.View
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityDaumRoadViewBinding
import kr.co.draralia.webappalba.m.utils.getIntentExtraOrDefault
import kr.co.draralia.webappalba.m.utils.urlEncode

/**
 * 로드뷰 화면
 */
class RoadViewActivity : BindingBaseActivity<ActivityDaumRoadViewBinding>(R.layout.activity_daum_road_view),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // URL이동
        intent?.apply {
            binding.run {
                // Missing extras fall back to an empty string. Only workcomnm is URL-encoded here,
                // while the label below shows it as given.
                roadWebView.loadUrl("https://m.jobboard.example/job/JobDetailRoadView.asp?adid=${getIntentExtraOrDefault("adid", "")}&workcomnm=${getIntentExtraOrDefault("workcomnm", "").urlEncode()}")
                labelBar.windowLabel.labelText.text = getIntentExtraOrDefault("workcomnm", "")
                labelBar.closeImage.setOnClickListener(this@RoadViewActivity)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_image -> finish()
        }
    }
}
