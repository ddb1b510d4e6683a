/*
 * Runs a map place-search dialog. The constructor builds the content view, adds two sub-panels
 * (relation results and recommended keywords) to one parent and hands each to the shared
 * ZoneSearchManager, then asks for recommendations around the center location and shows the dialog
 * 50 ms later. Typing switches between the panels: empty text shows recommendations, and non-empty
 * text shows relation results and requests them for the current text. A selection made in a panel
 * comes back through the manager and is passed on to the LocationDataListener. Closing clears
 * mDialog, so later close or show attempts do nothing.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnono.android.library.core.utils.DLog;
import com.pelnono.android.library.core.utils.UIUtil;
import com.naver.maps.geometry.LatLng;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.common.InPutSizeCheck;
import kr.co.draralia.webappalba.m.detail.popup.PopUpDismissManager;
import kr.co.draralia.webappalba.m.response.ResponseZoneRelationSearch;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;

public class ZoneSearch implements View.OnClickListener,
        ZoneSearchManager.ZoneLocDataListener,
        ZoneSearchManager.KeyboardHideListerner,
        PopUpDismissManager.PopUpDismissListener {
    private Activity mActivity;
    private Dialog mDialog;
    private LinearLayout mSearchParent;
    private EditText mSearchInput;
    private LocationDataListener mLocationDataListener;
    private LatLng mCenterLocation;
    /**
     * Index i here pairs with mSearchSubObj[i], and each index is also the child position used by
     * setSearchState. Index 0 matches RELATION_SEARCH_VIEW and index 1 matches RECOM_SEARCH_VIEW,
     * so both arrays must keep the same order.
     */
    private int[] resId = {R.layout.zone_search_relation_layout, R.layout.recommend_zone_search_list_layout};
    private final SearchRelationInfo mSearchRelationInfo = new SearchRelationInfo();
    private final SearchRecomInfo mSearchRecominfo = new SearchRecomInfo();
    private ZoneSearchManager.SearchDataListener[] mSearchSubObj = {mSearchRelationInfo, mSearchRecominfo};
    private ZoneSearchManager mSearchManager;
    private LayoutInflater mLayoutInflater;
    private final View mcontentView;
    private final AppCompatImageView mSearchBtn;
    private final AppCompatImageView kewordDel;
    private ConstraintLayout inputContainer;

    /**
     * Forwards to the host listener without a null check, so setmZoneLocDataListener must be
     * called before a result can be chosen.
     */
    private void setSearchKeyWordLocationData(String keyWord) {
        mLocationDataListener.setSearchKeyWordLocationData(keyWord);
    }

    private void goAlbaRoadFromSearch(ResponseZoneRelationSearch.SearchResultItem searchResultItem) {
        mLocationDataListener.goAlbaRoadRecomInfo(searchResultItem);
    }

    public interface LocationDataListener {
        void setSearchKeyWordLocationData(String keyWord);

        void goAlbaRoadRecomInfo(ResponseZoneRelationSearch.SearchResultItem searchResultItem);
    }

    /**
     * Registers the host that receives chosen keywords and items. Nothing is sent to it until a
     * sub-panel reports a selection.
     */
    public void setmZoneLocDataListener(LocationDataListener locationDataListener) {
        mLocationDataListener = locationDataListener;
    }

    public ZoneSearch(Activity activity, LatLng centerLocation) {
        mActivity = activity;
        mCenterLocation = centerLocation;
        mDialog = new Dialog(mActivity, R.style.AlbaMap_Zone_Dialog_Theme);
        if(mDialog.getWindow() != null) {
            mDialog.getWindow().setStatusBarColor(UIUtil.getColor(mActivity, R.color.statusbar_color));
        }

        mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mcontentView = mLayoutInflater.inflate(R.layout.zone_search_main_layout, null);

        mSearchBtn = mcontentView.findViewById(R.id.search_btn);
        kewordDel = mcontentView.findViewById(R.id.keword_del);
        inputContainer = mcontentView.findViewById(R.id.input_container);
        AppUtils.setMaterialShapeDrawable(6, 6, "#ffffff", "#d3dae6", 1, inputContainer);

        kewordDel.setOnClickListener(this);
        kewordDel.setVisibility(View.GONE);
        mcontentView.findViewById(R.id.iv_back).setOnClickListener(this);
        AlbaTracker.getInstance().sendTypeView(this);
        setView(mcontentView);
        setSearchSubLayout();
        setSearchState(ZoneSearchManager.RECOM_SEARCH_VIEW);
        // Longitude is passed before latitude, as the request methods expect. With no center
        // location, the recommendation panel gets no request.
        if (mCenterLocation != null) {
            mSearchRecominfo.requestRecomKeyWord(String.valueOf(mCenterLocation.longitude), String.valueOf(mCenterLocation.latitude));
        }

        // Showing is deferred. The check makes sure a dialog closed in the meantime, or a
        // finishing activity, is never shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mDialog != null && !mDialog.isShowing() && mcontentView != null && !mActivity.isFinishing()) {
                    mDialog.setContentView(mcontentView);
                    mDialog.show();
                }
            }
        }, 50);


        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Resets the input border to its idle colour and closes the dialog. Returning
                // false leaves the key event to default handling, which finds the dialog already
                // dismissed.
                if (keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (mcontentView != null) {
                        AppUtils.setMaterialShapeDrawable(6, 6, "#ffffff", "#d3dae6", 1, inputContainer);

                        closeDialog();

                        DLog.d("TEST", "hideKeyBoard()");
                    }
                }
                return false;
            }
        });

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AlbaTracker.getInstance().sendReferURL();

            }
        });


    }

    /**
     * startY and endY are fractions of the view's own height, so 0.0f to 1.0f slides it down by
     * its full height. setFillAfter keeps the end position, and needToClose closes the dialog once
     * the slide ends.
     */
    private void setRecommendListAnimation(final View view, long duration, float startY, float endY, final boolean needToClose) {
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, startY,
                Animation.RELATIVE_TO_SELF, endY);
        ta.setFillAfter(true);
        ta.setDuration(duration);

        view.startAnimation(ta);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (needToClose) {
                    ZoneSearch.this.closeDialog();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void setView(View view) {
        mSearchParent = view.findViewById(R.id.search_parent_layout);

        mSearchInput = view.findViewById(R.id.search_input);
        // Touching an empty field brings back the recommendation panel and gives the border its
        // focused colour. Returning false lets the EditText still take focus and place the cursor.
        new InPutSizeCheck().setInputSize(30, mSearchInput);

        mSearchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mSearchInput.getText().toString().trim())) {
                        setSearchState(ZoneSearchManager.RECOM_SEARCH_VIEW);
                        AppUtils.setMaterialShapeDrawable(6, 6, "#ffffff", "#3396fe", 1, inputContainer);

                    }
                }
                return false;
            }
        });

        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so typing "abc" sends three relation requests, for "a", "ab"
                // and "abc". No request is sent when the center location is null, though the
                // panels still switch.
                if (s.length() == 0) {
                    kewordDel.setVisibility(View.GONE);
                    mSearchBtn.setVisibility(View.VISIBLE);

                    setSearchState(ZoneSearchManager.RECOM_SEARCH_VIEW);

                } else {
                    kewordDel.setVisibility(View.VISIBLE);
                    mSearchBtn.setVisibility(View.GONE);
                    setSearchState(ZoneSearchManager.RELATION_SEARCH_VIEW);
                    if (mCenterLocation != null) {
                        mSearchRelationInfo.requestRelationKeyWord(s.toString(), String.valueOf(mCenterLocation.longitude), String.valueOf(mCenterLocation.latitude));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Any editor action, including the enter key, only hides the keyboard. Returning
                // true consumes it, so no default IME action runs.
                hideKeyBoard();

                return true;
            }
        });
    }

    @Override
    public void hideKeyBoard() {
        InPutSizeCheck.hideKeyBoard(mActivity, mSearchInput);
    }

    /**
     * For each index, setSearchObj must come before setData, because setData calls the object most
     * recently set. addView then appends the panels in resId order, which is the order
     * setSearchState depends on. After the loop this instance is registered for selections and
     * keyboard hiding, replacing any earlier host in the singleton.
     */
    private void setSearchSubLayout() {
        mSearchManager = ZoneSearchManager.getInstance();
        for (int i = 0; i < resId.length; i++) {
            View subSearchLayout = mLayoutInflater.inflate(resId[i], mSearchParent, false);
            mSearchManager.setSearchObj(mSearchSubObj[i]);
            mSearchManager.setData(mActivity, mSearchParent, subSearchLayout);
            mSearchParent.addView(subSearchLayout);
        }
        mSearchManager.setmZoneLocDataListener(this);
        mSearchManager.setHideKeyBoardListener(this);
    }

    /**
     * Shows the child at index searchState and hides the other resId.length children.
     */
    private void setSearchState(int searchState) {
        mSearchManager.setSearchViewState(mSearchParent, resId.length, searchState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeDialog();
                break;
            case R.id.keword_del:
                if (!mSearchInput.getText().toString().isEmpty()) {
                    // Clearing the text triggers onTextChanged with an empty string, which hides
                    // the delete icon and switches back to recommendations.
                    mSearchInput.setText("");
                }
                break;
        }
    }

    /**
     * Nulling the field makes repeated calls no-ops and stops the delayed show from ever
     * displaying this dialog.
     */
    private void closeDialog() {
        if(mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void setZoneLocation(String keyWord) {
        setSearchKeyWordLocationData(keyWord);
        closeDialog();
    }

    @Override
    public void goAlbaRoad(ResponseZoneRelationSearch.SearchResultItem searchResultItem) {
        goAlbaRoadFromSearch(searchResultItem);
    }

    @Override
    public void dismiss() {
        if(mDialog != null) {
            try {
                mDialog.dismiss();
            }catch (IllegalArgumentException e){

            }

            mDialog = null;
        }


    }
}
