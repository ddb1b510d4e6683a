/*
 * Settings dialog with two checkboxes, a PIN or sub option and a sound option, that reports
 * toggles to a caller's listener. The PIN or sub box is set from the pin grade and either the
 * checking-pin flag or shared preferences. The sound box is set from shared preferences. hasSub
 * decides which row and checkbox are used. The dialog only forwards changes and writes nothing to
 * preferences itself.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref;

public class CommuteSetupDialog extends Dialog {

    /**
     * onPrimaryChanged is for the PIN checkbox, onSecondaryChanged for the sub checkbox, and
     * onGlobalChanged for the sound checkbox.
     */
    public interface CommuteSetupCheckListener {
        void onPrimaryChanged(boolean check);
        void onSecondaryChanged(boolean check);
        void onGlobalChanged(boolean check);
    }

    private CommuteSetupCheckListener checkListener;

    public CommuteSetupDialog(Context context) {
        super(context, R.style.ManagerDialog);
    }

    private void populateView(Context context, String pinMethodGrade, final String checkingPin, boolean hasSub) {
        View view = LayoutInflater.from(context).inflate(R.layout.manager_employee_commute_setup_dialog, null);

        int customViewResId = R.id.commute_setup_pin_layout;

        View customView = UIUtil.findChildView(view, customViewResId);
        CheckBox linkCheckBox = (CheckBox) UIUtil.findChildView(view, R.id.commute_setup_sound_check);

        CheckBox customCheckBox;
        // hasSub switches both the row whose visibility is set and the checkbox that gets state
        // and listener.
        if (hasSub) {
            customViewResId = R.id.commute_setup_sub_layout;
            customCheckBox = (CheckBox) UIUtil.findChildView(view, R.id.commute_setup_sub_check);
        } else {
            customCheckBox = (CheckBox) UIUtil.findChildView(view, R.id.commute_setup_pin_check);
        }

        // NORMAL shows the row and sets its initial state, and STRONG hides it. Any other grade,
        // including null, leaves the layout's default visibility and check state unchanged.
        if ("NORMAL".equalsIgnoreCase(pinMethodGrade)) {
            UIUtil.setChildViewVisibility(view, customViewResId, View.VISIBLE);
            if (hasSub) {
                customCheckBox.setChecked(AlbaSharedPref.obtain(context).isManagerPincodeUsed());
            } else {
                // checkingPin must be non-null on this path, or toUpperCase throws.
                if ("Y".equalsIgnoreCase(checkingPin.toUpperCase())) {
                    customCheckBox.setChecked(true);
                } else {
                    customCheckBox.setChecked(false);
                }
            }
        } else if ("STRONG".equalsIgnoreCase(pinMethodGrade)) {
            UIUtil.setChildViewVisibility(view, customViewResId, View.GONE);
        }
        linkCheckBox.setChecked(AlbaSharedPref.obtain(context).isManagerSoundUsed());

        // The listener is attached after the initial setChecked calls, so the starting values are
        // not reported as changes.
        customCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        linkCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        final View closeView = UIUtil.findChildView(view, R.id.manager_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    public void setCheckListener(CommuteSetupCheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * Needs checkListener to be set before the user toggles a box. show() sets it before
     * displaying the dialog.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.commute_setup_sub_check:
                    checkListener.onSecondaryChanged(isChecked);
                    break;
                case R.id.commute_setup_pin_check:
                    checkListener.onPrimaryChanged(isChecked);
                    break;
                case R.id.commute_setup_sound_check:
                    checkListener.onGlobalChanged(isChecked);
            }
        }
    };

    public static CommuteSetupDialog show(Context context, String pinMethodGrade, String checkingPin, boolean hasSub, CommuteSetupCheckListener listener) {
        CommuteSetupDialog dialog = new CommuteSetupDialog(context);
        dialog.populateView(context, pinMethodGrade, checkingPin, hasSub);
        dialog.setCheckListener(listener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
