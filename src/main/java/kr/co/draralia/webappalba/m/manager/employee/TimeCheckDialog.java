/*
 * Dialog for a check-in or check-out step, with a confirm button whose label and description
 * switch between PIN and QR wording. pinCode 100 selects the check-in texts and any other value
 * selects check-out. When inByQr is true the button and description use the PIN strings, otherwise
 * the QR strings. The button is only created in populateView, so the confirm listener can be
 * attached only afterwards, which is the order show() follows. The close control dismisses the
 * dialog.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;

public class TimeCheckDialog extends Dialog {

    /**
     * Null until populateView runs, so calling setConfirmListener earlier would throw.
     */
    private Button confirmButton;

    public TimeCheckDialog(Context context) {
        super(context, R.style.ManagerDialog);
    }

    private void populateView(Context context, int pinCode, boolean inByQr) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.manager_employee_qrcheck_dialog, null);

        TextView titleView = (TextView) UIUtil.findChildView(rootView, R.id.time_check_title);
        TextView descView = (TextView) UIUtil.findChildView(rootView, R.id.time_check_desc);
        confirmButton = (Button) UIUtil.findChildView(rootView, R.id.time_check_confirm);

        // Example: pinCode 100 with inByQr false gives the check-in title, the check-in QR button
        // text and the check-in description. pinCode 200 with inByQr true gives the check-out
        // title, the check-out PIN button text and the shared PIN description.
        if (pinCode == 100) {
            titleView.setText(context.getString(R.string.manager_time_check_in_title));
            if (inByQr) {
                confirmButton.setText(context.getString(R.string.manager_time_check_in_pin));
                descView.setText(context.getString(R.string.manager_time_check_pin_desc));
            } else {
                confirmButton.setText(context.getString(R.string.manager_time_check_in_qr));
                descView.setText(context.getString(R.string.manager_time_check_in_desc));
            }
        } else {
            titleView.setText(context.getString(R.string.manager_time_check_out_title));
            if (inByQr) {
                confirmButton.setText(context.getString(R.string.manager_time_check_out_pin));
                descView.setText(context.getString(R.string.manager_time_check_pin_desc));
            } else {
                confirmButton.setText(context.getString(R.string.manager_time_check_out_qr));
                descView.setText(context.getString(R.string.manager_time_check_out_desc));
            }
        }

        final View closeView = UIUtil.findChildView(rootView, R.id.manager_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        setContentView(rootView);
    }

    /**
     * Replaces any earlier listener. Confirming does not dismiss the dialog unless the listener
     * does.
     */
    public void setConfirmListener(View.OnClickListener clickListener) {
        this.confirmButton.setOnClickListener(clickListener);
    }

    public static TimeCheckDialog show(Context context, int pinCode, boolean inByQr, View.OnClickListener clickListener) {
        TimeCheckDialog dialog = new TimeCheckDialog(context);
        dialog.populateView(context, pinCode, inByQr);
        dialog.setConfirmListener(clickListener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
