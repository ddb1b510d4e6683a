/*
 * Fills a share sheet layout. setData stores the activity, job data, dialog and manager, and makes
 * this object the click handler of five buttons. A tap reads the button's tag: "cancel" animates
 * the sheet away, while any other tag builds the job URL and asks ShareUtils.setFireBaseShortUrl
 * for a short URL, passing the tag along. The answer arrives in setShareApp, which sends the short
 * URL to the target named by the tag and then closes the sheet. setData must run before any click
 * or callback, since both use the fields it sets.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnono.android.library.core.utils.DLog;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;
import kr.co.draralia.webappalba.m.utils.ShareUtils;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class SharePopup implements ApplyPopUpManager.ApplyPopUpDataListener
        , View.OnClickListener
        , ShareUtils.FirebaseShortUrlListener
{
    private ApplyPopUpManager mApplyPopUpManager;
    private Dialog mDialog;
    private Activity mActivity;
    private ResponseJobDetailInfo mResponseJobDetailInfo;





    /**
     * Found in setData; this is the view animated when the sheet closes.
     */
    private LinearLayout mShareContainer;

    @Override
    public void setData(Activity activity
            , View shareLayout
            , ResponseJobDetailInfo responseJobDetailInfo
            , Dialog dialog
            , ApplyPopUpManager applyPopUpManager)
    {
        mActivity = activity;
        mResponseJobDetailInfo = responseJobDetailInfo;
        mApplyPopUpManager = applyPopUpManager;
        mDialog = dialog;

        mShareContainer = (LinearLayout) shareLayout.findViewById(R.id.share_container);
        shareLayout.findViewById(R.id.share_kakao).setOnClickListener(this);
        shareLayout.findViewById(R.id.share_facebook).setOnClickListener(this);
        shareLayout.findViewById(R.id.share_twitter).setOnClickListener(this);
        shareLayout.findViewById(R.id.share_url).setOnClickListener(this);
        shareLayout.findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    LinearLayout getShareContainer()
    {
        return  mShareContainer;
    }

    @Override
    public void onClick(View v)
    {
        // Each button's tag must be a String; a button with no tag or an empty tag is ignored.
        String type = (String)v.getTag();
        if(TextUtils.isEmpty(type))
        {
            return;
        }

        if(TextUtils.equals("cancel", type))
        {
            mApplyPopUpManager.setApplyAnimation(mShareContainer, 200L, 0.0f, 2.0f, true, mDialog);
        }
        else
        {
            String sns_send_type = "";
            // The tag becomes the refermedium value: CP gives urlcopy, F facebook, T twitter, K
            // kakaotalk. Any other tag leaves it empty but still requests a short URL, and
            // setShareApp then only closes the sheet.
            switch(type)
            {
                case "CP":
                    sns_send_type = "urlcopy";
                    break;
                case "F":
                    sns_send_type = "facebook";
                    break;
                case "T":
                    sns_send_type = "twitter";
                    break;
                case "K":
                    sns_send_type = "kakaotalk";
                    break;
            }

            String url = "";
            // For K only the bare adid link is shortened, and the referral parameters go
            // separately to shareKakao as pcUrl and logLink. Other tags shorten the adid link with
            // the referral parameters added; T, for example, gives refermedium=twitter.
            if(TextUtils.equals(type,"K"))
            {
                url = "https://m.jobboard.example/job/JobDetail.asp?adid=" + mResponseJobDetailInfo.adid;
            }
            else
            {
                url = "https://m.jobboard.example/job/JobDetail.asp?adid=" + mResponseJobDetailInfo.adid + "&refertype=ORG&refersrc=SNSSHARE&refermedium=" + sns_send_type + "&refercontent=aos&referterm=job&menunm=&action=NEW_WINDOW";
            }

            // The tag travels with the request and comes back as shareType, which is how
            // setShareApp picks the target.
            ShareUtils.setFireBaseShortUrl(mActivity, url, this, type);
        }
    }

    /**
     * CP copies the short URL and shows a toast only when the copy reports success. F shares the
     * URL with empty text. T and K add share_sns_message formatted with comnm, title and paystr
     * from the job data.
     */
    @Override
    public void setShareApp(String shortUrl, String shareType, String subId)
    {
        DLog.d("TEST","shortURL : " + shortUrl );
        switch(shareType)
        {
            case "CP":
                if(ShareUtils.copyToClipboard(mActivity, "url_copy", shortUrl))
                {
                    AppToast.show(mActivity,mActivity.getString(R.string.share_url_message));
                }

                break;
            case "F":
                ShareUtils.shareFacebook(mActivity, shortUrl, "");
                break;
            case "T":
                String string3 = mActivity.getString(R.string.share_sns_message, mResponseJobDetailInfo.comnm, mResponseJobDetailInfo.title, mResponseJobDetailInfo.paystr);
                ShareUtils.shareTwitter(mActivity, shortUrl, string3);
                break;
            case "K":
                String string = mActivity.getString(R.string.share_sns_message, mResponseJobDetailInfo.comnm, mResponseJobDetailInfo.title, mResponseJobDetailInfo.paystr);
                String pcUrl = "/job/JobDetail.asp?adid=" + mResponseJobDetailInfo.adid + "&refertype=ORG&refersrc=SNSSHARE&refermedium=kakaotalk&refercontent=aos&referterm=job&menunm=&action=NEW_WINDOW";
                String logLink = mResponseJobDetailInfo.adid + "&refertype=ORG&refersrc=SNSSHARE&refermedium=kakaotalk&refercontent=aos&referterm=job&menunm=&action=NEW_WINDOW";
                ShareUtils.shareKakao(mActivity, shortUrl, pcUrl, logLink, string);
                break;
        }

        // Runs for every shareType, matched or not, and closes the sheet with the same arguments
        // as the cancel button.
        mApplyPopUpManager.setApplyAnimation(getShareContainer(), 200L, 0.0f, 2.0f, true, mDialog);
    }
}
