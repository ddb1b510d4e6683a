package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

/**
 * This dialog confirms a time check. Its texts depend on pinCode and inByQr.
 */
public class TimeCheckDialog extends Dialog {

    private Button confirmButton;

    public TimeCheckDialog(Context context) {
        super(context, 2132017651);
    }

    /**
     * A pinCode of exactly 100 selects one title set, and any other value selects the other.
     * inByQr chooses the button and description.
     */
    private void populateView(Context context, int pinCode, boolean inByQr) {
        View rootView = LayoutInflater.from(context).inflate(2131558658, null);

        TextView titleView = (TextView) UIUtil.findChildView(rootView, 2131363541);
        TextView descView = (TextView) UIUtil.findChildView(rootView, 2131363555);
        confirmButton = (Button) UIUtil.findChildView(rootView, 2131362058);

        if (pinCode == 100) {
            titleView.setText(context.getString(2131952167));
            if (inByQr) {
                confirmButton.setText(context.getString(2131952163));
                descView.setText(context.getString(2131952172));
            } else {
                confirmButton.setText(context.getString(2131952175));
                descView.setText(context.getString(2131952173));
            }
        } else {
            titleView.setText(context.getString(2131952153));
            if (inByQr) {
                confirmButton.setText(context.getString(2131952162));
                descView.setText(context.getString(2131952172));
            } else {
                confirmButton.setText(context.getString(2131952174));
                descView.setText(context.getString(2131952171));
            }
        }

        // Close only dismisses and never runs the confirm listener.
        final View closeView = UIUtil.findChildView(rootView, 2131362622);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        setContentView(rootView);
    }

    /**
     * Must run after populateView, which assigns confirmButton. show keeps that order.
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
