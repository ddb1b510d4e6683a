/*
 * Builds the right-drawer header for a signed-in person or a guest, and routes taps on its views
 * to the hosting screen. create stores the activity, loads the cached drawer menu from shared
 * preferences, works out the profile size, takes the binding and wires every clickable view to
 * onClick. init then toggles the signed-in and guest sections and fills the menu grid. Later,
 * userState and setUserPhoto are called with server responses to update the resume message, level
 * badge and masked profile photo. All of these use the lateinit binding, so create must run before
 * any of them.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelnono.android.library.core.utils.DPIUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.RightDrawerPersonHeaderBinding
import kr.co.draralia.webappalba.m.response.ResponsePersonInfoDataLoader
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.response.ResponseUserInfoPhoto
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.utils.equalWithCase
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toPx

/**
 * One instance is the single click listener for all seven header views, and onClick tells them
 * apart by view id.
 */
class RightDrawerHeader : RightDrawerLifecycle, View.OnClickListener {

    private lateinit var binding: RightDrawerPersonHeaderBinding
    private var rightMenu: ResponseRightDrawerList? = null
    private var rightPersonActivity: RightPersonActivity? = null
    private var activity: Activity? = null

    /**
     * Side in pixels of the square masked photo. It stays 0 if create gets a null activity;
     * createBitmap then throws inside maskingProcess and the photo is not replaced.
     */
    private var profileSize: Int = 0

    /**
     * Exposes the menu RecyclerView. Reading it before create fails, because binding is not yet
     * assigned.
     */
    val gridView: RecyclerView
        get() = binding.personMenuList

    // Analytics
    private val analyticsMap: Map<Int, String> = mapOf(
            R.id.buttonJoin to "회원가입",
            R.id.buttonLogin to "로그인",
            R.id.settingImg to "회원정보수정"
    )

    // 이력서 등록여부
    private var isResumeState: String = ""

    override fun create(activity: Activity?, viewBinding: ViewDataBinding) {
        this.activity = activity
        this.rightPersonActivity = if ((activity is RightPersonActivity)) activity else null

        // The cached JSON is stored under the simple class name of ResponseRightDrawerList and
        // parsed back into that type.
        this.rightMenu = if(activity != null) {
            AlbaSharedPref.getPref(activity).run {
                get(ResponseRightDrawerList::class.java.simpleName).fromJson(ResponseRightDrawerList::class.java)
            }
        } else {
            null
        }

        if (activity != null) {
            // 66dp turned into pixels; at a density of 3 this gives 198.
            profileSize = DPIUtil.dp2px(66f).toInt()
        }
        // The cast throws ClassCastException if any other binding type is passed.
        this.binding = viewBinding as RightDrawerPersonHeaderBinding
        initView()
    }

    private fun initView() {
        binding.run {
            buttonJoin.setOnClickListener(this@RightDrawerHeader)
            buttonLogin.setOnClickListener(this@RightDrawerHeader)
            settingImg.setOnClickListener(this@RightDrawerHeader)
            userImg.setOnClickListener(this@RightDrawerHeader)
            photoImg.setOnClickListener(this@RightDrawerHeader)
            resumeState.setOnClickListener(this@RightDrawerHeader)
            levelContainer.setOnClickListener(this@RightDrawerHeader)
        }
    }

    /**
     * Lifecycle hook kept apart from create, so visibility and menus are set up only after the
     * binding and listeners exist.
     */
    override fun init() {
        setUI()
    }

    private fun setUI() {
        activity?.let {
            binding.userName.text = Sign.signedInfo.userName
        }

        if (activity != null) {
            // Only user type "P" gets the profile and menu layout; every other type, "C" included,
            // sees the guest prompts.
            if (Sign.signedInfo.userType == "P") {
                rightMenu?.let {
                    // Every menu cell gets 8dp above it and 20dp to its left.
                    binding.personMenuList.addItemDecoration(SpaceItemDecoration((DPIUtil.dp2px(8f).toInt()), DPIUtil.dp2px(20f).toInt()))
                    // The grid shows the menus of the first pSigned entry, cast to
                    // RightDrawerItem.
                    binding.personMenuList.adapter = (PersonHeaderMenuAdapter(activity!!, (it.pSigned[0] as ResponseRightDrawerList.RightDrawerItem).menus))
                }

                // Profile, menu and shadow are shown and the guest prompts hidden; the else branch
                // is the exact inverse.
                binding.profileContainer.visibility = View.VISIBLE
                binding.personMenuContainer.visibility = View.VISIBLE
                binding.notLoginMsgContainer.visibility = View.GONE
                binding.notLoginBtnContainer.visibility = View.GONE
                binding.shadow.visibility = View.VISIBLE

            } else {
                binding.profileContainer.visibility = View.GONE
                binding.personMenuContainer.visibility = View.GONE
                binding.notLoginMsgContainer.visibility = View.VISIBLE
                binding.notLoginBtnContainer.visibility = View.VISIBLE
                binding.shadow.visibility = View.GONE
            }
        }
    }

    /**
     * Both steps write into the binding, so this must be called after create.
     */
    fun userState(response: ResponsePersonInfoDataLoader) {
        emitResume(response)
        emitState(response.level)
    }

    fun setUserPhoto(response: ResponseUserInfoPhoto) {
        activity?.let {
            // Skips the whole update when the activity is no longer running.
            if (!isRunning(it)) {
                return
            }
            if (response.result == "SUCCESS") {
                // The small photo badge shows the edit icon when mainphotoyn equals "Y" by
                // equalWithCase, and the plain picture icon otherwise.
                binding.photoImg.setImageResource(if (equalWithCase("Y", response.mainphotoyn)) R.drawable.icon_profile_edit_picture else R.drawable.icon_profile_picture)
                // The photo loads into glideImg. The listener also takes the decoded drawable and
                // passes its bitmap to maskingProcess, which puts a shaped copy into userImg.
                var builder = Glide.with(binding.glideImg).load(response.profileurl).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        resource.run {
                            if (this is BitmapDrawable) {
                                bitmap?.run {
                                    maskingProcess(this)
                                }
                            }
                        }
                        // Returning false lets Glide still set the drawable on glideImg as usual.
                        return false
                    }
                })
                builder.into(binding.glideImg)
            } else {
                // Any non-SUCCESS result shows the bundled default image in userImg.
                var builder = Glide.with(binding.userImg).load(R.drawable.profile_default_img)
                builder.into(binding.userImg)
            }
        }
    }

    private fun emitResume(responsePersonInfoDataLoader: ResponsePersonInfoDataLoader) {
        val resumeopenenddt = responsePersonInfoDataLoader.resumeopenenddt
        val resume_basisyn = responsePersonInfoDataLoader.resume_basisyn
        // The resume count is kept as a string, and onClick later uses it to choose the resume
        // page.
        isResumeState = responsePersonInfoDataLoader.resumecount // 이력서 개수확인

        // A count of "0" gives the register prompt and leaves resumeIcon untouched. Any other
        // count shows resumeIcon only when resume_basisyn is "Y". The text is the open-resume hint
        // when resumeopenenddt is empty, and resume_title otherwise.
        val message = if (isResumeState == "0") "이력서 등록이 필요합니다." else {
            binding.resumeIcon.visibility = if (resume_basisyn == "Y") View.VISIBLE else View.GONE

            if (resumeopenenddt.isEmpty()) "이력서 공개 시, 알바 제의를 받을 확률이 UP!" else responsePersonInfoDataLoader.resume_title
        }
        binding.resumeMessage.text = (message)
    }

    private fun emitState(level: Int) {
        // The triple holds the container width in dp, the label width in dp and the badge
        // background. For example, level 15 gives 70, 25 and icon_level_20; exactly 10 gives
        // icon_level_10; 5 or any negative value gives 65, 20 and icon_level_1; 45 gives
        // icon_level_50.
        val (first, second, third) = when {
            level < 10 -> Triple(65f, 20f, R.drawable.icon_level_1)
            level == 10 -> Triple(70f, 25f, R.drawable.icon_level_10)
            level <= 20 -> Triple(70f, 25f, R.drawable.icon_level_20)
            level <= 30 -> Triple(70f, 25f, R.drawable.icon_level_30)
            level <= 40 -> Triple(70f, 25f, R.drawable.icon_level_40)
            else -> Triple(70f, 25f, R.drawable.icon_level_50)
        }

        binding.levelContainer.layoutParams.width = toPx(first).toInt()
        binding.level.layoutParams.width = toPx(second).toInt()

        binding.levelContainer.setBackgroundResource(third)
        binding.level.text = level.toString()
    }

    /**
     * Scales the photo and the mask resource to profileSize squares and paints them onto one
     * ARGB_8888 bitmap, so the mask's alpha shapes the photo.
     */
    private fun maskingProcess(bitmap: Bitmap) {
        try {
            activity?.let {
                // 마스킹 리소스
                val mask = BitmapFactory.decodeResource(it.resources, R.drawable.squarecle_bg);

                val output = Bitmap.createBitmap(profileSize, profileSize, Bitmap.Config.ARGB_8888);

                // 원본 이미지와 마스크를 프로필 크기로 리사이즈
                val scaleBitmap = Bitmap.createScaledBitmap(bitmap, profileSize, profileSize, true);
                val scaleMask = Bitmap.createScaledBitmap(mask, profileSize, profileSize, true);

                // 캔버스 생성
                var canvas = Canvas(output);

                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }

                // With a null paint the scaled photo is drawn as it is and becomes the destination
                // for the mask.
                canvas.drawBitmap(scaleBitmap, 0f, 0f, null);

                // 마스킹
                canvas.drawBitmap(scaleMask, 0f, 0f, paint);
                paint.xfermode = null;
                paint.style = Paint.Style.STROKE;

                // The masked result goes into userImg, not into glideImg, which Glide filled.
                binding.userImg.setImageBitmap(output)
            }
        } catch (e: Exception) {
        }
    }

    override fun destroy() {
    }

    override fun onClick(v: View?) {
        // Analytics events are sent only for join, login and settings; any other id finds no entry
        // and sends nothing.
        analyticsMap[v?.id]?.let { Analytics.sendFA("alba_event_right_drawer", it) }

        activity?.let {
            // Page tracking covers five ids and runs only when the host is a RightPersonActivity.
            trackingMap[v?.id]?.let { item ->
                if (it is RightPersonActivity) {
                    it.sendEventTracking(item.first, item.second)
                }
            }
        }

        // Navigation runs after analytics and tracking, and every branch does nothing when the
        // host is not a RightPersonActivity.
        when (v?.id) {
            R.id.buttonLogin -> {
                (activity as? RightPersonActivity)?.sign()
            }

            R.id.buttonJoin -> {
                (activity as? RightPersonActivity)?.runScript("회원가입", "https://sign.jobsite.example/user/join/?site=MOBILE", "JOIN_NEWWINDOW")
            }

            R.id.settingImg -> {
                val signedType = Sign.signedInfo.userType
                // The member-info page opens only for user types "P" and "C".
                if (signedType == "P" || signedType == "C") {
                    (activity as? RightPersonActivity)?.runScript("회원정보수정", "https://sign.jobsite.example/user/change/MemberInfo.asp?site=MOBILE&usertype", "MEMBER_INFO")
                }
            }

            // Tapping either the photo or its badge opens the same photo-edit page.
            R.id.userImg, R.id.photoImg -> {
                (activity as? RightPersonActivity)?.runScript("", "/person/photoEdit.asp", "NEW_WINDOW")
            }

            // Data binding turns the resume_state id into the resumeState field. A count of "0"
            // opens the registration form in a new window; any other value opens the resume list
            // with a back title.
            R.id.resume_state -> {
                (activity as? RightPersonActivity)?.runScript("이력서관리",
                        if (isResumeState == "0") "/person/resume/Regist.asp?formtype=NORMAL" else "/person/MyResumeList.asp",
                        if (isResumeState == "0") "NEW_WINDOW" else "NEW_WINDOW_TITLE_BACK")
            }

            R.id.level_container -> {
                (activity as? RightPersonActivity)?.runScript("나의 알바천국 활동레벨", "/person/personLevelDetail.asp", "NEW_WINDOW_TITLE_BACK")
            }
        }
    }

    /**
     * Property initializers run in declaration order at construction, so this map is ready before
     * any click reaches onClick, even though it is declared below it.
     */
    private val trackingMap: Map<Int, Pair<String, String>> = mapOf(
            R.id.buttonJoin to Pair("회원가입", "/aside/right/regist"), 
            R.id.buttonLogin to Pair("로그인", "/aside/right/login"), 
            R.id.settingImg to Pair("회원정보 수정", "/aside/right/modfy"),
            R.id.userImg to Pair("유저 프로필", "/person/photoEdit.asp"),
            R.id.photoImg to Pair("유저 프로필", "/person/photoEdit.asp")
    )

    // 항목의 위쪽, 왼쪽 여백 적용
    class SpaceItemDecoration(private val verticalSpaceHeight: Int, private val horizontalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
        // Every item, the first included, gets the same top and left offsets, and right and bottom
        // stay at zero.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = verticalSpaceHeight
            outRect.left = horizontalSpaceHeight
        }
    }
}
