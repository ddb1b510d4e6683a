/*
 * Screen for the notification center. On create it sets up the title bar and click targets and
 * requests the menu from the server. A successful result replaces fl_container with a
 * PushCenterFragment built from the response, while a false result or a failure shows the retry
 * layout. The retry button repeats the same request.
 */
package kr.co.draralia.webappalba.m.push

import android.os.Bundle
import android.view.View
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DataUtil
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.ActivityPushCenterBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponsePushCenterMenu

@AndroidEntryPoint
class PushCenterActivity : Hilt_PushCenterActivity<ActivityPushCenterBinding>(R.layout.activity_push_center), View.OnClickListener
{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.windowLabel.labelText.text = "알림센터"
        binding.windowLabel.iconView.setOnClickListener(this)
        binding.frameLayout.setOnClickListener(this)
        binding.refreshLayout.retryButton.setOnClickListener(this)

        requestMenu()
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.windowLabel.iconView -> { finish() }
            binding.frameLayout -> {
                runScript("알림설정", "app://push_setting", "PUSH_SETTING")
            }
            binding.refreshLayout.retryButton -> { requestMenu() }
        }

    }

    private fun success(response : Response) {
        when(response) {
            is ResponsePushCenterMenu -> if(response.result) {
                binding.refreshLayout.root.visibility = View.GONE
                // replace drops any fragment already in the container, so repeated successful
                // retries do not stack fragments. The tag is the activity class name.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, PushCenterFragment.newInstance(response), PushCenterActivity::class.java.name)
                    .commit()
            } else binding.refreshLayout.root.visibility = View.VISIBLE
        }
    }

    private fun fail(response : Response) {
        when(response) {
            is ResponsePushCenterMenu -> binding.refreshLayout.root.visibility = View.VISIBLE
        }
    }

    private fun requestMenu() {
        // HttpParams is reset before getInstance builds this request's parameters.
        HttpParams.clear()
        // The request is identified by the handler class's name rather than by a URL string.
        val url = HttpHandlers.PushCenterMenu::class.java.name
        val params = HttpParams.getInstance(this, Bundle())
        Sign.signedInfo.apply {
            val userId = this.providerCode
            val accessToken = this.storeCode

            // Only user type "B" with both codes present adds "userid", set to the SEED-encrypted
            // "providerCode_storeCode". For example, "abc" and "x1" give encrypt("abc_x1"). Other
            // users send no userid.
            if(this.userType == "B" && accessToken.isNotEmpty() && userId.isNotEmpty()) {
                SeedSecurity.init()
                DataUtil.setPublicFieldValue(
                    params,
                    "userid",
                    SeedSecurity.encrypt(userId+"_"+ accessToken)
                )
            }
        }

        this.send(HttpProvider(url, params))
    }
}
