/*
 * Holds one statistics filler and forwards setData to it, so the fragment can drive any of the
 * four chart kinds through one call. setJobDetailStaticsObj must be called first; otherwise
 * setData dereferences a null listener.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.staticsSub;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;

public class JobDetailStaticsDataManager {

    /**
     * Each implementation fills one inflated statistics layout from the job detail response; none
     * of SexStatics, AgeStatics, CareerStatics or EduCationLevelStatics reads the fragment
     * manager.
     */
    public interface JobDetailStaticsDataListener{
        void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo);
    }

    private JobDetailStaticsDataListener mJobDetailStaticsDataListener;


    public JobDetailStaticsDataManager(){
    }

    public void setJobDetailStaticsObj(JobDetailStaticsDataListener jobDetailStaticsDataListener){
        mJobDetailStaticsDataListener = jobDetailStaticsDataListener;
    }

    public void setData(FragmentManager fragmentManager, Activity activity, View root, ResponseJobDetailInfo responseJobDetailInfo){

        mJobDetailStaticsDataListener.setData(fragmentManager, activity, root, responseJobDetailInfo);
    }

}
