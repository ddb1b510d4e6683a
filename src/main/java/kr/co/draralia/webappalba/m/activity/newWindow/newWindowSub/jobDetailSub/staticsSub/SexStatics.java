/*
 * Fills the gender statistics page. Two percentages from the first gender stats entry are shown as
 * text and as the clip level of two bar images, and both bars then slide up into place. Each
 * percentage is kept in a field and updated only when its string is non-empty.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelnono.android.library.core.utils.UiUtilities;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class SexStatics implements JobDetailStaticsDataManager.JobDetailStaticsDataListener {
    /**
     * Both start at 0 and are never reset, so a missing value shows 0 on the first call and the
     * last parsed value on later calls on the same instance.
     */
    private int mGenderBoy;
    private int mGenderGirl;

    @Override
    public void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo) {
        if(responseJobDetailInfo == null) {
            return;
        }

        //성별에 따라 기본 차트 데이터를 처리
        if(responseJobDetailInfo.stats_gender != null && !TextUtils.isEmpty(responseJobDetailInfo.stats_gender.get(0).statsGender_boy)) mGenderBoy = Integer.parseInt(responseJobDetailInfo.stats_gender.get(0).statsGender_boy);
        // Same rule as the boy value: only the first entry is read, and a non-numeric string
        // throws NumberFormatException.
        if(responseJobDetailInfo.stats_gender != null && !TextUtils.isEmpty(responseJobDetailInfo.stats_gender.get(0).statsGender_girl)) mGenderGirl = Integer.parseInt(responseJobDetailInfo.stats_gender.get(0).statsGender_girl);

        TextView maleText = (TextView) UiUtilities.getView(root, R.id.man_view_percent);
        // The resource string is formatted with the integer percentage and then converted to
        // styled text.
        maleText.setText(UiUtilities.toSpanned(activity.getString(R.string.gender_statics_percent, mGenderBoy)));

        TextView femaleText = (TextView) UiUtilities.getView(root, R.id.woman_view_percent);
        femaleText.setText(UiUtilities.toSpanned(activity.getString(R.string.gender_statics_percent, mGenderGirl)));

        ImageView maleBar = (ImageView) UiUtilities.getView(root, R.id.man_chart_view);
        ClipDrawable maleLevelDrawable = ((ClipDrawable)maleBar.getDrawable());
        if(maleLevelDrawable != null) {
            // ClipDrawable levels run from 0 to 10000, so a percentage of 45 becomes level 4500
            // and shows 45 percent of the bar. The cast requires the image's drawable to be a
            // ClipDrawable.
            maleLevelDrawable.setLevel(mGenderBoy * 100);
        }


        ImageView femaleBar = (ImageView) UiUtilities.getView(root, R.id.woman_chart_view);
        ClipDrawable femaleLevelDrawable = ((ClipDrawable)femaleBar.getDrawable());
        if(femaleLevelDrawable != null){
            femaleLevelDrawable.setLevel(mGenderGirl * 100);
        }

        // Starts one full own height below and moves to the rest position, so each bar rises into
        // place.
        TranslateAnimation translateBoyAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        TranslateAnimation translateGirlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,  Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateBoyAnimation.setDuration(300);
        translateGirlAnimation.setDuration(300);
        // fillAfter keeps the bars at their end position once the 300 ms animation finishes.
        translateBoyAnimation.setFillAfter(true);
        translateGirlAnimation.setFillAfter(true);
        maleBar.startAnimation(translateBoyAnimation);
        femaleBar.startAnimation(translateGirlAnimation);
    }
}
