package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignJoinMemberFragmentLayoutBinding

/**
 * The sign-up screen hosted by JoinMemberActivity: person and company join links and the social
 * buttons, bound to the shared SignViewModel.
 */
@AndroidEntryPoint
class JoinMemberFragment : Hilt_JoinMemberFragment<SignJoinMemberFragmentLayoutBinding>(R.layout.sign_join_member_fragment_layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(snsViewModel)
    }
}
