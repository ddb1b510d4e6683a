/*
 * Builds the row of company-side action buttons at the bottom of a job detail and handles their
 * clicks. setData stores the activity and job info, turns each comma-separated code in strApplyBtn
 * that matches mButtonAllType into a tagged button, then restyles the row when it holds one or two
 * buttons. onClick switches on the tag. Closing a posting asks for confirmation and then calls
 * requestJobDetailLine, whose ResponseJobDeadLine success handles; other codes close the screen,
 * open a page, toast or show a popup.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.bottomApply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnono.android.library.core.http.HttpHandler;
import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.DPIUtil;
import com.pelnono.android.library.core.utils.DataUtils;
import com.pelnono.android.library.core.utils.UiUtilities;

import kotlin.Triple;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.JobDetailPopUpFactory;
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpRepParams;
import kr.co.draralia.webappalba.m.response.ResponseJobDeadLine;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class CompanyJobModify implements BottomApplyManager.BottomApplyDataListener, View.OnClickListener {
    private Activity mActivity;
    private ResponseJobDetailInfo mResponseJobDetailInfo;

    /**
     * Maps each server button code to its label; the three reregB_ codes share one label, which is
     * why the single-button styling tests the label with startsWith.
     */
    private final String[][] mButtonAllType = {
            {
                    "endA",
                    "마감하기"
            },
            {
                    "reregA",
                    "상품추가"
            },
            {
                    "reregB_1",
                    "재등록"
            },
            {
                    "reregB_2",
                    "재등록"
            },
            {
                    "reregB_3",
                    "재등록"
            },
            {
                    "mgmt",
                    "공고관리"
            }
    };

    @Override
    public void setData(Activity activity, View rootView, ResponseJobDetailInfo responseJobDetailInfo) {
        // Both fields are set before any button is built, because the auto-popup below clicks a
        // button from inside this method and onClick reads them.
        mActivity = activity;
        mResponseJobDetailInfo = responseJobDetailInfo;


        LinearLayout companyContainer = (LinearLayout) rootView.findViewById(R.id.company_container);
        LinearLayout bottomLinearContainer = UiUtilities.getView(rootView, R.id.company_bottom_container);

        // No codes means no buttons, so the whole company area is hidden.
        if (TextUtils.isEmpty(responseJobDetailInfo.strApplyBtn)) {
            companyContainer.setVisibility(View.GONE);
            return;
        }

        String[] strApplyBtn = responseJobDetailInfo.strApplyBtn.split(",");
        // Buttons follow the order of the codes, not of mButtonAllType; unknown codes are skipped
        // and a repeated code adds another button.
        for (String item : strApplyBtn) {
            for (String[] list : mButtonAllType) {
                if (TextUtils.equals(item, list[0])) {
                    View inflateView = LayoutInflater.from(mActivity).inflate(R.layout.jobdetail_bottom_apply_company_item_layout, bottomLinearContainer, false);
                    LinearLayout btnContainer = UiUtilities.getView(inflateView, R.id.btn_container);
                    // The code stored as the tag is the value onClick switches on.
                    btnContainer.setTag(list[0]);
                    btnContainer.setOnClickListener(this);

                    TextView btnText = UiUtilities.getView(inflateView, R.id.btn_text);
                    btnText.setText(list[1]);

                    bottomLinearContainer.addView(inflateView);

                    // When freeRegAutoPopUp is "Y", each reregB_ button is clicked as soon as it
                    // is added, opening its popup without a tap.
                    if (TextUtils.equals(responseJobDetailInfo.freeRegAutoPopUp, "Y") && list[0].startsWith("reregB_"))
                        btnContainer.performClick();
                }
            }
        }

        // Treats each row child as the button container with its label as first child. A lone
        // button gets full width through weight 100, a height of 54dp and white text. It takes the
        // radius3 background for the re-register and manage labels, and radius1 otherwise.
        if (bottomLinearContainer.getChildCount() == 1) {
            LinearLayout btnContainer = (LinearLayout) bottomLinearContainer.getChildAt(0);
            TextView btnTextView = (TextView) btnContainer.getChildAt(0);
            boolean isVisible = (btnTextView.getText().toString().startsWith("재등록") || TextUtils.equals("공고관리", btnTextView.getText().toString()));

            btnContainer.setBackgroundResource(isVisible ? R.drawable.jobdetail_apply_radius3 : R.drawable.jobdetail_apply_radius1);
            btnTextView.setTextColor(Color.WHITE);
            btnContainer.setLayoutParams(new LinearLayout.LayoutParams(0, (int) DPIUtil.with(activity).dp2px(54), 100));
        } else if (bottomLinearContainer.getChildCount() == 2) {
            // With two buttons only the second is restyled, with a 6dp gap on its left, the
            // radius3 background and white text; for example "endA,mgmt" styles the manage button
            // this way. Rows of three or more keep the layout's styling.
            LinearLayout btnContainer = (LinearLayout) bottomLinearContainer.getChildAt(1);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnContainer.getLayoutParams();
            layoutParams.leftMargin = (int) DPIUtil.with(mActivity).dp2px(6);
            btnContainer.setLayoutParams(layoutParams);
            TextView btnTextView = (TextView) btnContainer.getChildAt(0);
            btnContainer.setBackgroundResource(R.drawable.jobdetail_apply_radius3);
            btnTextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Asks the server to close this posting. The shared HttpRepParams is cleared, then a new
     * instance is filled with the posting's adid and section "1" and sent asynchronously through
     * the JobDeadLineLoader handler, with this object as the receiver.
     */
    private void requestJobDetailLine() {
        HttpRepParams.clear();
        HttpRepParams repParams = HttpRepParams.getInstance(mActivity, new Bundle());
        DataUtils.setFieldValue(repParams, "adid", mResponseJobDetailInfo.adid);
        DataUtils.setFieldValue(repParams, "section", "1");

        HttpProvider httpProvider = new HttpProvider(HttpHandlers.JobDeadLineLoader.class.getName(), repParams);
        httpProvider.setReceiver(this);
        HttpHandler.getInstance().sendAsyncHttp(httpProvider);
    }

    /**
     * Only a ResponseJobDeadLine is handled. A result of zero or more counts as success: a local
     * RELOAD broadcast goes out, a confirmation toast is shown and the activity finishes. A
     * negative result shows the server's errMsg instead.
     */
    private void success(Response response) {
        if (response instanceof ResponseJobDeadLine) {
            ResponseJobDeadLine responseJobDeadLine = (ResponseJobDeadLine) response;

            if (responseJobDeadLine.result >= 0) {
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("kr.co.draralia.webappalba.m.RELOAD"));
                AppToast.show(mActivity, mActivity.getString(R.string.job_deadline));
                mActivity.finish();

            } else {
                AppToast.show(mActivity, responseJobDeadLine.errMsg);
            }
        }
    }

    private void fail(Response response) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_container) {
                String tag = (String) v.getTag();

                DLog.d("TEST", "tag :" + tag);
                switch (tag) {
                    case "endA":
                        // The confirm dialog's message depends on whether orderstate is "0". Only
                        // the right button sends the close request; the left button and back do
                        // nothing more here.
                        new TwoButtonPopUp(mActivity,
                                new Triple<>(R.string.label_cancel, R.string.dead_line, "0".equals(mResponseJobDetailInfo.orderstate) ? R.string.job_deadline_alert1 : R.string.job_deadline_alert2),
                                "", "#2e89e5")
                                .setTwoButtonListener(new TwoButtonPopUp.TwoButtonListener() {
                                    @Override
                                    public void onBackPressed() {

                                    }

                                    @Override
                                    public void twoButtonLeftClick() {

                                    }

                                    @Override
                                    public void twoButtonRightClick() {
                                        requestJobDetailLine();
                                    }
                                });
                        break;
                    case "mgmt":
                        if (mActivity != null) {
                            mActivity.finish();
                        }
                        break;
                    case "reregA":
                        // Opens the extension selection page for this posting's adid in a new
                        // window.
                        UiHelperKt.postScript(mActivity, "", "https://m.draralia.co.kr/biz/ExtendJobSelect.asp?adid=" + mResponseJobDetailInfo.adid, "NEW_WINDOW");
                        break;
                    case "reregB_1":
                        // reregB_1 only shows a notice and opens no popup.
                        AppToast.show(mActivity, R.string.free_job_alert1);
                        break;
                    case "reregB_2":
                    case "reregB_3":
                        // A server message blocks re-registration unless salespermit is "Y". The
                        // dialog shows l_message and labels its left button by whether
                        // l_messagetype is "A". Confirm opens l_messagelink in a new window only
                        // for type "C" with a non-empty link.
                        if (!TextUtils.isEmpty(mResponseJobDetailInfo.l_message) && !TextUtils.equals(mResponseJobDetailInfo.salespermit, "Y")) {

                            int leftBtnLabel = mResponseJobDetailInfo.l_messagetype.equalsIgnoreCase("A") ?
                                    R.string.daialogleft_btn_remove : R.string.label_cancel;

                            TwoButtonPopUp dialogTwoButton = new TwoButtonPopUp(mActivity,
                                    new Triple<>(leftBtnLabel, R.string.label_confirm, 1),
                                    mResponseJobDetailInfo.l_message, "");

                            if (dialogTwoButton.getTitleTextView() != null)
                                dialogTwoButton.getTitleTextView().setGravity(Gravity.START);

                            dialogTwoButton.setTwoButtonListener(new TwoButtonPopUp.TwoButtonListener() {
                                @Override
                                public void onBackPressed() {

                                }

                                @Override
                                public void twoButtonLeftClick() {

                                }

                                @Override
                                public void twoButtonRightClick() {
                                    if (mResponseJobDetailInfo.l_messagetype.equalsIgnoreCase("C")
                                            && !TextUtils.isEmpty(mResponseJobDetailInfo.l_messagelink)) {
                                        UiHelperKt.postScript(mActivity, "", AppUtils.getHttpUrl(mResponseJobDetailInfo.l_messagelink), "NEW_WINDOW");
                                    }
                                }
                            });

                        } else if (!TextUtils.isEmpty(mResponseJobDetailInfo.badinfo)) {
                            // Without a blocking message, a non-empty badinfo takes precedence
                            // over the re-register popup.
                            JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 18);
                        } else {
                            // The pressed code is written into the shared info object before the
                            // popup is created, so the info passed to it carries which reregB_
                            // variant was chosen.
                            mResponseJobDetailInfo.freeRegStat = tag;
                            JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 2);
                        }
                        break;
                }
        }
    }
}
