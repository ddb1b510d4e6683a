/*
 * Screen that collects a typed number and returns it to the caller as the "number" extra with
 * RESULT_OK. It returns when the keyboard's done action or Enter is pressed, and empty input is
 * ignored. The back icon finishes without setting a result, so the caller receives the default
 * cancelled result.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.BaseActivity;

public class NumberCheckActivity extends BaseActivity implements View.OnClickListener {

    EditText numberField;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_number_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(Color.TRANSPARENT);

        initViews();
    }

    private void initViews() {
        TextView pageTitle = (TextView) UIUtil.findActivityView(this, R.id.titleText_11);
        pageTitle.setText(R.string.manager_number_check_title);

        View backView = UIUtil.findActivityView(this, R.id.icon_view);
        backView.setOnClickListener(this);

        View saveView = UIUtil.findActivityView(this, R.id.closeIcon);
        // The close icon from the shared title bar is not used on this screen.
        saveView.setVisibility(View.GONE);

        numberField = (EditText) UIUtil.findActivityView(this, R.id.number_input);
        numberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers the soft keyboard's done action and a hardware Enter key. event is null
                // for plain editor actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(numberField.getText().toString())) {
                        // The key is consumed but the screen stays open, so nothing is returned
                        // for empty input.
                        return true;
                    }
                    // Reuses the launching intent, so its original extras also go back with the
                    // result.
                    Intent intent = getIntent();
                    intent.putExtra("number", numberField.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_view:
                finish();
                break;
        }
    }
}
