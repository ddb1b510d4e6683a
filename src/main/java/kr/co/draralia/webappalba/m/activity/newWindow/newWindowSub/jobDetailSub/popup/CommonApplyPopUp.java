/*
 * Shows the list of ways to apply for a job inside a job-detail dialog and handles the tap on each
 * one. setData splits the job's comma-separated apply codes, keeps those found in a fixed table
 * and can add a phone entry, then feeds them to a grid adapter. Each tile's click handler
 * dismisses the dialog and, by code, dials, opens a URL, shows a popup or toast, posts an apply
 * page, or starts the chat bridge. success() appends a newly recorded apply type to the job's
 * appliedcd, which isApplyCheck reads to decide whether follow-up popups appear. setData must run
 * before any click, since it assigns every field the handlers read.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.UiUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity;
import kr.co.draralia.webappalba.m.common.CommonGridView;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo;
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.tracker.Analytics;
import kr.co.draralia.webappalba.m.tracker.DwTracker;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.utils.UiHelperKt;
import kr.co.draralia.webappalba.m.widget.AppToast;

/**
 * ApplyPopUpManager hands this object its view, data and dialog through setData, and the bottom
 * button runs the closing animation through the same manager.
 */
public class CommonApplyPopUp implements ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener {

  /**
   * Applied-type codes sent to DwTracker and matched against the comma-separated entries of
   * appliedcd by isApplyCheck.
   */
  public static final String APPLYED_CODE_SMS_FREE = "SMSFREE";
  public static final String APPLYED_CODE_ONLINE = "ONLINE";
  public static final String APPLYED_CODE_HOMEPAGE = "HOMEPAGE";
  public static final String APPLYED_CODE_CALL = "CALL";
  private Activity mActivity;
  private ResponseJobDetailInfo mResponseJobDetailInfo;
  private Dialog mDialog;
  private ApplyPopUpManager mApplyPopUpManager;
  private LinearLayout mBottomContainer;
  /**
   * Only compared with 0 in setData; zero suppresses the added phone tile.
   */
  private final int mApplyType;
  /**
   * Empty until the chat tile (code 13) is tapped; no code path resets it afterward, so later taps
   * on web-apply tiles also reach the chat-bridge checks.
   */
  private String chatUrl = "";
  private TextView notResumeOnlineApply;

  CommonApplyPopUp(int applyType) {
    mApplyType = applyType;
  }

  /**
   * Precondition: info.applycd is non-null, since it is trimmed before splitting.
   */
  @Override
  public void setData(Activity activity, View view, ResponseJobDetailInfo info, Dialog dialog,
      ApplyPopUpManager manager) {
    mActivity = activity;
    mResponseJobDetailInfo = info;
    mDialog = dialog;
    mApplyPopUpManager = manager;
    CommonGridView gv = view.findViewById(R.id.gridview);
    mBottomContainer = view.findViewById(R.id.bottom_apply_container);
    view.findViewById(R.id.bottom_apply_btn).setOnClickListener(this);
    notResumeOnlineApply = view.findViewById(R.id.not_resume_online_apply);

    // Table of known apply codes with label and icon; any code in applycd that is not listed here
    // gets no tile.
    List<ApplyHowData> applyHowDatas = Arrays.asList(
        new ApplyHowData("01", mActivity.getString(R.string.apply_to_online), R.drawable.apply_online),
        new ApplyHowData("02", mActivity.getString(R.string.apply_to_email), R.drawable.apply_email),
        new ApplyHowData("07", mActivity.getString(R.string.homepage_apply), R.drawable.apply_home),
        new ApplyHowData("0701", mActivity.getString(R.string.shapmarnet_homepage_apply), R.drawable.apply_home),
        new ApplyHowData("10", mActivity.getString(R.string.apply_to_sms), R.drawable.apply_sms_pay),
        new ApplyHowData("11", mActivity.getString(R.string.simple_apply), R.drawable.apply_simple),
        new ApplyHowData("12", mActivity.getString(R.string.apply_to_sms_free), R.drawable.apply_sms_free),
        new ApplyHowData("2001", mActivity.getString(R.string.apply_findall), R.drawable.apply_pop_findall),
        new ApplyHowData("13", mActivity.getString(R.string.apply_chat), R.drawable.apply_chat),
        new ApplyHowData("03", mActivity.getString(R.string.apply_after_visit), R.drawable.apply_call),
        new ApplyHowData("04", mActivity.getString(R.string.apply_visit), R.drawable.apply_meet)
    );

    ArrayList<ApplyHowData> datas = new ArrayList<>(applyHowDatas);
    // Spaces are stripped from each piece before matching, so " 01, 13" yields "01" and "13";
    // trailing empty pieces are dropped by split.
    final String applyString = info.applycd.trim();
    String[] applys = applyString.split(",");

    final ArrayList<ApplyHowData> applydatas = new ArrayList<>();

    // Tiles follow the order of applycd, not of the table: "13,01" shows chat before online, and a
    // repeated code gives a repeated tile.
    for (String apply : applys) {
      for (ApplyHowData data : datas) {
        if (TextUtils.equals(apply.replace(" ", ""), data.applyCode)) {
          applydatas.add(new ApplyHowData(data.applyCode, data.title, data.iconRes));
        }
      }
    }

    // Phone tile "1001" is appended last only when mApplyType is non-zero, telyn is "Y" and "03"
    // (which already dials) is not in the raw string; this is a substring test, unlike the token
    // test used below.
    if (mApplyType != 0
        && !info.applycd.contains("03")
        && TextUtils.equals("Y", mResponseJobDetailInfo.telyn)) {
      applydatas.add(new ApplyHowData("1001", activity.getString(R.string.phone_open), R.drawable.apply_call));
    }

    // A lone tile takes the full width in a single column.
    if (applydatas.size() == 1) {
      gv.setNumColumns(1);
    }
    gv.setAdapter(new GridViewAdapter(activity, applydatas));

    // Opening animation on the bottom container; onClick runs the mirrored call with 0f, 1f and
    // true.
    mApplyPopUpManager.setApplyAnimation(mBottomContainer, 200L, 1f, 0f, false, mDialog);

    // The notice is for signed members of type "P" whose resume is not registered, and only when
    // "01" is an exact token of applycd; it appears after 500 ms.
    if (Sign.with(mActivity).loadInfo().isSigned() &&
        TextUtils.equals("P", Sign.with(mActivity).loadInfo().getSignedType())
        && Arrays.asList(applyString.replace(" ", "").split(",")).contains("01")
        && !TextUtils.equals(mResponseJobDetailInfo.resumeregistyn, "Y")) {
      notResumeOnlineApply.postDelayed(() -> {
        notResumeOnlineApply.setVisibility(View.VISIBLE);
      }, 500);
    }
  }

  /**
   * Returns the container found in setData, so it is null before setData runs.
   */
  LinearLayout getBottomContainer() {
    return mBottomContainer;
  }

  @Override
  public void onClick(View view) {
    // Only the bottom button is handled; it plays the reverse of the opening animation and passes
    // the dialog along.
    switch (view.getId()) {
      case R.id.bottom_apply_btn:
        mApplyPopUpManager.setApplyAnimation(mBottomContainer, 200L, 0f, 1f, true, mDialog);
        break;
    }
  }

  /**
   * Acts only on a ResponseSimpleApply whose result is 1. Example: appliedcd "" with "CALL"
   * becomes "CALL"; "ONLINE" becomes "ONLINE,CALL"; if "CALL" is already a token, nothing changes.
   */
  protected void success(Response response) {
    if (response instanceof ResponseSimpleApply) {
      ResponseSimpleApply result = (ResponseSimpleApply) response;
      if (result.result != 1) {
        return;
      }

      String applyType = (String) response.getExtraData("APPLY_FREE_POPUP");

      if (!TextUtils.isEmpty(applyType)) {
        if (TextUtils.isEmpty(mResponseJobDetailInfo.appliedcd)) {
          mResponseJobDetailInfo.appliedcd += applyType;
        } else {
          if (!isApplyCheck(applyType)) {
            mResponseJobDetailInfo.appliedcd += "," + applyType;
          }
        }
      }
    }
  }

  /**
   * Failures of the simple-apply request are only logged.
   */
  protected void fail(Response response) {
    if (response instanceof ResponseSimpleApply) {
      DLog.d("TEST", "response :" + response);
    }
  }

  /**
   * One tile per ApplyHowData; every bind attaches a fresh click listener that captures that row's
   * position.
   */
  private class GridViewAdapter extends BaseAdapter {

    private final ArrayList<ApplyHowData> mData;
    private final Context mContext;

    GridViewAdapter(Context context, ArrayList<ApplyHowData> data) {
      mData = data;
      mContext = context;
    }

    @Override
    public int getCount() {
      return mData.size();
    }

    @Override
    public Object getItem(int i) {
      return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      ApplyHowData row = mData.get(position);
      GridViewChildHolder holder;
      View view;
      view = convertView;
      // Standard holder reuse: a new view is inflated and tagged once, and recycled views give
      // back their holder through the tag.
      if (view == null) {
        view = LayoutInflater.from(mContext).inflate(R.layout.jobdetail_popup_apply_item_layout, parent, false);
        holder = new GridViewChildHolder(view);
        view.setTag(holder);
      } else {
        holder = (GridViewChildHolder) view.getTag();
      }

      holder.mApplyIcon.setBackgroundResource(row.iconRes);
      holder.mApplyText.setText(row.title);

      // With two or more tiles the container wraps its content and centers vertically; a single
      // tile keeps the params from the layout file.
      if (mData.size() > 1) {
        LinearLayout.LayoutParams applyContainer = (LinearLayout.LayoutParams) holder.mApplyContainer.getLayoutParams();
        applyContainer.gravity = Gravity.CENTER_VERTICAL;
        applyContainer.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        applyContainer.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        holder.mApplyContainer.setLayoutParams(applyContainer);
      }

      // The dialog is closed first. difftimes is the current time; comparing it with a time stored
      // in AlbaSharedPref decides whether an unsigned user is shown a popup instead of the action.
      holder.mApplyContainer.setOnClickListener(v -> {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        final long difftimes = System.currentTimeMillis();
        boolean isSigned = Sign.with(mActivity).loadInfo().isSigned();
        String signedType = Sign.with(mActivity).loadInfo().getSignedType();

        // Phone codes: the four trackers fire on every tap. An unsigned user past the stored time
        // gets popup 8 and no dial. Otherwise a "P" member gets a CALL apply recorded, plus popup
        // 13 if CALL is not yet in appliedcd, and the dialer opens for every signed user and for
        // unsigned users before that time.
        if (TextUtils.equals(mData.get(position).applyCode, "1001")
            || TextUtils.equals(mData.get(position).applyCode, "03")) { // 전화
          ExternalSolutionTracker.sendTracker(mActivity, "jobinfo_apply_call", mResponseJobDetailInfo.adLinkData);
          AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_call", mResponseJobDetailInfo.adLinkData);
          DwTracker.sendApplyTracker(HttpHandlers.PhoneCallDwStaticsDataLoader.class, mActivity, APPLYED_CODE_CALL, mResponseJobDetailInfo, CommonApplyPopUp.this);
          Analytics.sendFA("jobinfo_apply_call", "call");
          long callApplyTime = AlbaSharedPref.getPref(mActivity).getSimpleApplyPopUpTime("SIMPLE_APPLY_CALL_POPUP_TIME");
          if (!isSigned && difftimes > callApplyTime) {
            JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 8);
          } else {
            if (TextUtils.equals("P", signedType)) {
              DwTracker.sendApplyTracker(HttpHandlers.SimpleApplyProcDataLoader.class, mActivity, APPLYED_CODE_CALL, mResponseJobDetailInfo, CommonApplyPopUp.this);
              if (!isApplyCheck(APPLYED_CODE_CALL)) {
                JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 13);
              }
            }
            goActionDial();
          }
        } else if (TextUtils.equals(mData.get(position).applyCode, "07") ||
            TextUtils.equals(mData.get(position).applyCode, "0701")) { //홈페이지
          // Same pattern as the phone branch with popup 9, but only code "07" records a HOMEPAGE
          // apply for "P" members, and tracking fires only after the page is opened.
          if (!isSigned && difftimes > AlbaSharedPref.getPref(mActivity).getSimpleApplyPopUpTime("SIMPLE_APPLY_HOMEPAGE_POPUP_TIME")) {
            JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 9);
          } else {
            if (TextUtils.equals("P", signedType) && TextUtils.equals(mData.get(position).applyCode, "07")) {
              DwTracker.sendApplyTracker(HttpHandlers.SimpleApplyProcDataLoader.class, mActivity, APPLYED_CODE_HOMEPAGE, mResponseJobDetailInfo, CommonApplyPopUp.this);
              if (!isApplyCheck(APPLYED_CODE_HOMEPAGE)) {
                JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 14);
              }
            }
            // Stored URLs carry escaped ampersands, e.g. "a?x=1&amp;y=2" becomes "a?x=1&y=2".
            String homepageUrl = mResponseJobDetailInfo.homeapplyurl.replace("&amp;", "&");
            UiHelperKt.startActivity(mActivity, AppUtils.getUrlIntent(homepageUrl), R.string.job_info_no_page);
            ExternalSolutionTracker.sendTracker(mActivity, "jobinfo_apply_homepage", mResponseJobDetailInfo.adLinkData);
            AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_homepage", mResponseJobDetailInfo.adLinkData);
            Analytics.sendFA("jobinfo_apply_homepage", "homepage");
          }
        } else if (TextUtils.equals(mData.get(position).applyCode, "2001")) {
          // Opens the external ad page for findalladid with no sign-in check and no tracking.
          UiHelperKt.startActivity(mActivity, AppUtils.getUrlIntent("http://m.jobpartner.example/AdDetail/AdDetail?LineADNO=" + mResponseJobDetailInfo.findalladid), R.string.job_info_no_page);

        } else if (TextUtils.equals(mData.get(position).applyCode, "04")) {//방문
          // A visit-only job shows just a toast.
          AppToast.show(mActivity, R.string.visit_possible_job);
        } else {
          // Web-based codes build an apply URL through getApplyUrl; any other code reaching here
          // gets an empty URL.
          String url;
          if (TextUtils.equals(mData.get(position).applyCode, "01")) {//온라인
            url = getApplyUrl("/person/OnlineApply.asp?adid=" + mResponseJobDetailInfo.adid);
          } else if (TextUtils.equals(mData.get(position).applyCode, "02")) {//이메일
            url = getApplyUrl("/person/EmailApply.asp?adid=" + mResponseJobDetailInfo.adid);
          } else if (TextUtils.equals(mData.get(position).applyCode, "10")) {//SMS 과금
            url = getApplyUrl("/person/SmsApply.asp?adid=" + mResponseJobDetailInfo.adid + "&inflowtype=SMS");
          } else if (TextUtils.equals(mData.get(position).applyCode, "11")) {//심플지원
            url = getApplyUrl("/person/simpleApply.asp?adid=" + mResponseJobDetailInfo.adid);
          } else if (TextUtils.equals(mData.get(position).applyCode, "12")) {//문의하기(TalkApply) 무료
            url = getApplyUrl("/person/TalkApply.asp?adid=" + mResponseJobDetailInfo.adid);
          } else if (TextUtils.equals(mData.get(position).applyCode, "13")) {//채팅으로 지원
            // The chat scheme gets no host prefix from getApplyUrl, and it is remembered in
            // chatUrl for the chat-bridge checks below.
            url = getApplyUrl("app://chat/chat.asp?adid=" + mResponseJobDetailInfo.adid);
            chatUrl = url;
          } else {
            url = "";
          }

          // Signed members open the page as NEW_WINDOW, and signed types "C" and "B" are stopped
          // with a toast. Unsigned users of code 11 past the stored time get popup 10 and an empty
          // action, so nothing is posted. Other unsigned taps either go to the chat bridge or post
          // with LOGIN_NEWWINDOW.
          String action = "NEW_WINDOW";
          if (isSigned) {
            String userType = Sign.with(mContext).loadInfo().getSignedType();
            if ("C".equals(userType)
                || "B".equals(userType)
            ) {
              AppToast.show(mActivity, mActivity.getString(R.string.person_login_access));
              return;
            }
            // once a chat url is set, apply through the chat bridge
            if (chatUrl.contains("app://chat/chat.asp")) {
              goChatBridge();
              return;
            }
          } else if (TextUtils.equals(mData.get(position).applyCode, "11")) {
            long simpleApplyTime = AlbaSharedPref.getPref(mActivity).getSimpleApplyPopUpTime("SIMPLE_APPLY_POPUP_TIME");

            if (difftimes > simpleApplyTime) {
              JobDetailPopUpFactory.createPopUp(mActivity, mResponseJobDetailInfo, 10);
              action = "";
            } else {
              String urlParam = "/person/simpleApply.asp?adid=" + mResponseJobDetailInfo.adid;
              // Rebuilds the same simple-apply URL that was set above for code 11.
              url = getApplyUrl(urlParam);
            }
          } else {
            if (chatUrl.contains("app://chat/chat.asp")) {
              goChatBridge();
              return;
            }
            action = "LOGIN_NEWWINDOW";
          }

          DLog.d("TEST", "action :" + action);
          // An empty action means a popup was shown instead, so no page is posted.
          if (!TextUtils.isEmpty(action)) {
            UiHelperKt.postScript(mActivity, "", url, action);
          }
        }

      });

      return view;
    }

    /**
     * Every urlParam already contains "?adid=", so listmenucd is appended with "&"; e.g.
     * "/person/EmailApply.asp?adid=5" becomes host + "/person/EmailApply.asp?adid=5&listmenucd=" +
     * listmenucd.
     */
    private String getApplyUrl(String urlParam) {
      String host = "https://m.jobportal.example";
      if (urlParam.contains("app://chat/chat.asp")) {
        host = "";
      }

      return host + urlParam + "&listmenucd=" + mResponseJobDetailInfo.listmenucd;
    }

    private void goActionDial() {
      // htel is used when present, else tel. ACTION_DIAL only fills the dialer, and any exception
      // from starting it is swallowed.
      final Uri phoneuri = Uri.parse("tel:" + (TextUtils.isEmpty(mResponseJobDetailInfo.htel) ? mResponseJobDetailInfo.tel : mResponseJobDetailInfo.htel));
      final Intent intent = new Intent(Intent.ACTION_DIAL, phoneuri);
      try {
        mActivity.startActivity(intent);
      } catch (Exception e) {
      }
    }

    /**
     * Caches the three views of a tile so recycled views skip the id lookups.
     */
    private class GridViewChildHolder {

      LinearLayout mApplyContainer;
      AppCompatImageView mApplyIcon;
      TextView mApplyText;

      GridViewChildHolder(View view) {
        mApplyContainer = UiUtilities.getView(view, R.id.apply_container);
        mApplyIcon = UiUtilities.getView(view, R.id.apply_icon);
        mApplyText = UiUtilities.getView(view, R.id.apply_text);
      }
    }

  }

  /**
   * Sends the chat apply tracking, then hands chatUrl to ChatBridgeActivity under the key "URL",
   * with the transition animation turned off.
   */
  private void goChatBridge() {
    AlbaTracker.getInstance().sendApplyEvent("jobinfo_apply_chat", mResponseJobDetailInfo.adLinkData);
    Analytics.sendFA("jobinfo_apply_chat", "chat");
    Intent intent = new Intent(mActivity, ChatBridgeActivity.class);
    DLog.d("TEST", "chatUrl : " + chatUrl);
    intent.putExtra("url".toUpperCase(Locale.ROOT), chatUrl);
    mActivity.startActivity(intent);
    mActivity.overridePendingTransition(0, 0);
  }

  /**
   * Exact token match after stripping spaces: appliedcd "ONLINE, CALL" with "CALL" gives true,
   * while "CALLX" does not match "CALL". Precondition: appliedcd is non-null.
   */
  private boolean isApplyCheck(String type) {
    boolean isFreeChecked = false;
    final String applyString = mResponseJobDetailInfo.appliedcd.trim();
    String[] applys = applyString.split(",");
    for (String apply : applys) {
      if (TextUtils.equals(type, apply.replace(" ", ""))) {
        isFreeChecked = true;
        break;
      }
    }
    return isFreeChecked;
  }

  /**
   * Immutable tile data: code, label text and icon resource; the private constructor is reachable
   * only from the enclosing class.
   */
  static class ApplyHowData {

    private final String applyCode;
    private final String title;
    private final int iconRes;

    private ApplyHowData(String applyCode, String title, int iconRes) {
      this.applyCode = applyCode;
      this.title = title;
      this.iconRes = iconRes;
    }
  }

}
