/*
 * Form screen for adding or editing a store: name, address picked on a map with coordinates,
 * record type NORMAL or STRONG with a QR validity term, and an alarm flag. A non-empty store_code
 * extra puts it in edit mode: it requests the store info and fills the form when the response
 * arrives. Listeners keep recordType, qrValidTerm and alarmYn current. View updates for type
 * selection, the picked address and loaded info run through handler message codes 100, 200, 3000
 * and 2000. Submitting validates the form and sends a register or modify request. A success dialog
 * then sets RESULT_OK and finishes, and the caller reloads its page.
 */
package kr.co.draralia.webappalba.m.manager.employer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnono.android.library.core.provider.HttpProvider;
import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.security.SeedSecurity;
import com.pelnono.android.library.core.utils.DataUtil;
import com.pelnono.android.library.core.utils.UIUtil;
import com.pelnono.android.library.core.weak.WeakReferenceHandler;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.BaseActivity;
import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.activities.LabelWindowFragmentActivity;
import kr.co.draralia.webappalba.m.net.HttpHandlers;
import kr.co.draralia.webappalba.m.net.HttpParams;
import kr.co.draralia.webappalba.m.response.ResponseManagerStoreInfoData;
import kr.co.draralia.webappalba.m.response.ResponseManagerStoreRegOrModify;
import kr.co.draralia.webappalba.m.tracker.AlbaTracker;
import kr.co.draralia.webappalba.m.utils.AppUtils;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class StoreRegActivity extends BaseActivity implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    private EditText storeNameInput;
    private TextView addressText;

    private CheckBox alarmCheckBox;

    /**
     * Comes from the intent extra. Null or empty means a new registration; otherwise it is an
     * edit. It also selects the request handler and the success message.
     */
    private String storeCode;

    /**
     * Kept as strings, set from the map result or from loaded store info. They stay null if
     * neither has happened.
     */
    private String longitude;
    private String latitude;
    private String address;

    private LinearLayout normalTypeLayout, strongTypeLayout;

    private LinearLayout normalPanel, strongPanel;
    private RadioGroup validTermGroup;

    /**
     * Holds NORMAL or STRONG. Case 2000 normalizes any other loaded value to NORMAL.
     */
    private String recordType = "NORMAL";
    /**
     * "0" for NORMAL, "1" for a QR that expires today, "7" for one that lasts a week.
     */
    private String qrValidTerm = "0";
    private String alarmYn = "N";

    private WeakReferenceHandler handler;

    private TextView titleText;

    /**
     * Set in success just before message 2000 is posted; case 2000 reads it, so that message must
     * not arrive before it is set.
     */
    ResponseManagerStoreInfoData storeInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_store_reg;
    }

    private void initViews() {
        // Sets the default new-store title and hides the right header button, which this screen
        // does not use.
        setStatusBarColor(0);

        titleText = UIUtil.findView(this, R.id.store_reg_title);
        titleText.setText(R.string.text_store_new_info);
        View rightBtn = UIUtil.findView(this, R.id.btn_right);
        rightBtn.setVisibility(View.INVISIBLE);
        ImageView leftBtn = UIUtil.findView(this, R.id.btn_left);
        leftBtn.setOnClickListener(this);

        storeNameInput = UIUtil.findView(this, R.id.store_reg_store_name_input);

        storeNameInput.setFilters(AppUtils.INSTANCE.getInputFilters());

        TextView btn_mapview = UIUtil.findView(this, R.id.btn_mapview);
        btn_mapview.setOnClickListener(this);

        addressText = UIUtil.findView(this, R.id.store_reg_store_address_text);
        normalTypeLayout = UIUtil.findView(this, R.id.store_reg_nomal_type_layout);
        strongTypeLayout = UIUtil.findView(this, R.id.store_reg_strong_type_layout);
        alarmCheckBox = UIUtil.findView(this, R.id.store_reg_alarm_check);
        alarmCheckBox.setOnCheckedChangeListener(this);

        View storeRegBtn = UIUtil.findView(this, R.id.reg_store_btn);
        storeRegBtn.setOnClickListener(this);

        normalPanel = UIUtil.findView(this, R.id.store_reg_nomal_setting_layout);
        strongPanel = UIUtil.findView(this, R.id.store_reg_strong_setting_layout);
        validTermGroup = UIUtil.findView(this, R.id.valid_term_group);

        normalTypeLayout.setOnClickListener(this);
        strongTypeLayout.setOnClickListener(this);
        validTermGroup.setOnCheckedChangeListener(this);

        leftBtn.setOnClickListener(this);
    }

    private void loadStoreInfoOnStart() {
        requestStoreInfo(storeCode);
    }

    private void onSuccessDialogConfirmed(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds request parameters field by field. An empty name or address shows a toast and returns
     * before send, so no request goes out.
     */
    private void submitStore() {
        String managerId = Sign.INSTANCE.getSignedInfo().getUid();

        // An empty uid is sent as-is, not encrypted.
        if (!managerId.isEmpty()) {
            managerId = SeedSecurity.getInstance().encrypt(managerId);
        }

        // Called before getInstance, as in requestStoreInfo, so each request starts from cleared
        // parameters.
        HttpParams.clear();
        HttpParams httpParams = HttpParams.getInstance(getApplicationContext(), new Bundle());
        DataUtil.setPublicFieldValue(httpParams, "cuserid", managerId);

        String storeName = storeNameInput.getText().toString();
        if (storeName.isEmpty()) {
            AppToast.showShortToastRes(getApplicationContext(), R.string.high_test_input_store_name_enter);
            storeNameInput.requestFocus();
            return;
        }
        DataUtil.setPublicFieldValue(httpParams, "storenm", storeName);

        // The address is re-read from the text view, so what the user sees is what gets sent.
        address = addressText.getText().toString();
        if (address.isEmpty()) {
            AppToast.showShortToastRes(this, R.string.high_test_input_store_address_enter);
            return;
        }
        DataUtil.setPublicFieldValue(httpParams, "storeaddr", address);


        if (!address.isEmpty()) {

            DataUtil.setPublicFieldValue(httpParams, "storelngx", longitude);
            DataUtil.setPublicFieldValue(httpParams, "storelaty", latitude);
        }

        DataUtil.setPublicFieldValue(httpParams, "recordtype", recordType);

        // NORMAL always sends "0". For STRONG, the today radio gives "1", and any other state,
        // including no selection (-1), gives "7".
        if ("NORMAL".equalsIgnoreCase(recordType)) {
            qrValidTerm = "0";
        } else {
            if ("STRONG".equalsIgnoreCase(recordType)) {
                int checkedValidTerm = validTermGroup.getCheckedRadioButtonId();

                switch (checkedValidTerm) {
                    case R.id.store_reg_expire_today_radio:
                        qrValidTerm = "1";
                        break;
                    default:
                        qrValidTerm = "7";
                        break;
                }
            }
        }
        DataUtil.setPublicFieldValue(httpParams, "qrvalidterm", qrValidTerm);
        DataUtil.setPublicFieldValue(httpParams, "alarmyn", alarmYn);

        HttpProvider httpProvider;
        // A new store goes to the register handler without storecd; an edit adds storecd and goes
        // to the modify handler.
        if (TextUtils.isEmpty(storeCode)) {
            httpProvider = new HttpProvider(HttpHandlers.StoreRegProc.class.getName(), httpParams);
        } else {
            DataUtil.setPublicFieldValue(httpParams, "storecd", storeCode);
            httpProvider = new HttpProvider(HttpHandlers.StoreModProc.class.getName(), httpParams);
        }
        send(httpProvider);
    }

    /**
     * The response comes back through success as ResponseManagerStoreInfoData, which posts message
     * 2000 to fill the form.
     */
    private void requestStoreInfo(String storeCode) {
        String managerId = Sign.INSTANCE.getSignedInfo().getUid();

        if (!managerId.isEmpty()) {
            managerId = SeedSecurity.getInstance().encrypt(managerId);
        }

        HttpParams.clear();
        HttpParams httpParams = HttpParams.getInstance(getApplicationContext(), new Bundle());
        DataUtil.setPublicFieldValue(httpParams, "cuserid", managerId);
        DataUtil.setPublicFieldValue(httpParams, "storecd", storeCode);
        HttpProvider httpProvider = new HttpProvider(HttpHandlers.StoreInfoDataLoader.class.getName(), httpParams);
        send(httpProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 핸들러 생성
        handler = new WeakReferenceHandler<>(this);
        AlbaTracker.getInstance().trackObjectType(this);
        initViews();

        // Read after initViews because the title set below overrides the default title set there.
        storeCode = getIntent().getStringExtra("store_code");

        if (!TextUtils.isEmpty(storeCode)) {
            titleText.setText("매장편집");
            // post defers the info request until after onCreate returns, on the UI thread.
            storeNameInput.post(() -> loadStoreInfoOnStart());
        } else {
            titleText.setText("신규매장등록");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also fires when case 2000 calls setChecked, so alarmYn follows the loaded value.
        if (isChecked) {
            alarmYn = "Y";
        } else {
            alarmYn = "N";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mapview:
                //지도 화면 호출
                Intent intent = new Intent(StoreRegActivity.this, LabelWindowFragmentActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("link", "/albamgr/storeLocation.asp");
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                bundle.putString("workcomnm", getString(R.string.workcomnm));
                bundle.putString("addr", address);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10000);

                break;
            case R.id.reg_store_btn:
                submitStore();
                break;

            case R.id.btn_left:
                finish();
                break;

            case R.id.store_reg_nomal_type_layout:

                // The type tiles post message codes, and handleMessage applies the selection.
                handler.sendEmptyMessage(100);
                break;

            case R.id.store_reg_strong_type_layout:
                handler.sendEmptyMessage(200);
                break;
        }
    }

    /**
     * Applies the message codes posted to handler: 100 selects NORMAL, 200 selects STRONG, 3000
     * sets the picked address, and 2000 fills the form from storeInfo.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // 화면설정 메시지
                recordType = "NORMAL";
                normalTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_red_bg);
                strongTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_bg);

                normalTypeLayout.setSelected(true);
                strongTypeLayout.setSelected(false);

                UIUtil.setVisibility(normalPanel, View.VISIBLE);
                UIUtil.setVisibility(strongPanel, View.GONE);

                break;

            case 200:
                // 화면설정 메시지
                recordType = "STRONG";
                normalTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_bg);
                strongTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_red_bg);


                normalTypeLayout.setSelected(false);
                strongTypeLayout.setSelected(true);

                UIUtil.setVisibility(strongPanel, View.VISIBLE);
                break;

            case 3000:
                // Both the label and the address field are updated, because submitStore sends the
                // label text and the map button sends the field.
                String address = (String) msg.obj;
                addressText.setText(address);
                this.address = (String) msg.obj;
                break;

            // Fills the form in edit mode. For example, recordtype "strong" with qrvalidterm 1
            // becomes STRONG with the today radio checked, and the radio listener then sets
            // qrValidTerm to "1".
            case 2000:
                storeNameInput.setText(storeInfo.storenm);
                latitude = storeInfo.storelaty;
                longitude = storeInfo.storelngx;

                this.address = this.storeInfo.storeaddr;

                addressText.setText(this.address);

                // The loaded term is converted to a string so it can be compared with "1" below.
                qrValidTerm = String.valueOf(storeInfo.qrvalidterm);

                recordType = this.storeInfo.recordtype;

                if ("STRONG".equalsIgnoreCase(recordType)) {
                    recordType = "STRONG";
                    normalTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_bg);
                    strongTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_red_bg);

                    UIUtil.setVisibility(strongPanel, View.VISIBLE);
                    // Any term other than "1" checks the week radio, which sets qrValidTerm to "7"
                    // through the radio listener.
                    if ("1".equalsIgnoreCase(qrValidTerm)) {
                        validTermGroup.check(R.id.store_reg_expire_today_radio);
                    } else {
                        validTermGroup.check(R.id.store_reg_expire_week_radio);
                    }

                    normalTypeLayout.setSelected(false);
                    strongTypeLayout.setSelected(true);

                } else {
                    recordType = "NORMAL";
                    normalTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_red_bg);
                    strongTypeLayout.setBackgroundResource(R.drawable.item_bg_rect_round_bg);

                    UIUtil.setVisibility(normalPanel, View.VISIBLE);
                    UIUtil.setVisibility(strongPanel, View.GONE);
                    normalTypeLayout.setSelected(true);
                    strongTypeLayout.setSelected(false);

                }

                if ("Y".equalsIgnoreCase(storeInfo.alarmyn)) {
                    alarmCheckBox.setChecked(true);
                } else {
                    alarmCheckBox.setChecked(false);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map result is handled only when it is OK and carries request code 10000.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            Bundle bundle = data.getExtras();

            if (bundle != null) {
                String address = bundle.getString("data");
                // Missing coordinate extras default to 0, so the stored strings become "0.0". The
                // coordinates update even when no address comes back.
                latitude = String.valueOf(data.getDoubleExtra("latitude", 0));
                longitude = String.valueOf(data.getDoubleExtra("longitude", 0));
                // The address goes through message 3000 only when present; otherwise the previous
                // address stays.
                if (address != null) {
                    Message msg = Message.obtain();
                    msg.what = 3000;
                    msg.obj = address;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    protected void success(Response response) {
        if (response instanceof ResponseManagerStoreRegOrModify) {
            ResponseManagerStoreRegOrModify args = (ResponseManagerStoreRegOrModify) response;
            // Only result code 1 counts as success. The dialog is skipped if the activity is
            // already finishing.
            if (args.resultcode == 1 && !isFinishing()) {
                //성공적으로 등록됨
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // The message differs for a new registration and an edit, again decided by
                // storeCode.
                alertDialog.setMessage(TextUtils.isEmpty(storeCode) ? R.string.result_a219 : R.string.result_a210);
                alertDialog.setPositiveButton(kr.co.draralia.webappalba.m.R.string.ok, (dialog, which) -> onSuccessDialogConfirmed(dialog, which));
                AlertDialog alert = alertDialog.create();
                alert.show();
            }
        } else if (response instanceof ResponseManagerStoreInfoData) {

            this.storeInfo = (ResponseManagerStoreInfoData) response;
            handler.sendEmptyMessage(2000);
        }
    }

    protected void fail(Response response) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known radio ids change qrValidTerm; any other id leaves it as it was.
        switch (checkedId) {
            case R.id.store_reg_expire_today_radio:
                qrValidTerm = "1";
                break;
            case R.id.store_reg_expire_week_radio:
                qrValidTerm = "7";
                break;
        }
    }
}
