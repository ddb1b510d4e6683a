/*
 * Dialog that shows a message from a string resource id, with a cancel button that dismisses it
 * and a confirm button handled by the caller's listener. Confirming does not close the dialog
 * unless the listener does. msgCode must be a valid string resource id, because getString throws
 * otherwise.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;

public class TwoButtonManagerDialog extends Dialog  {

    /**
     * Assigned in populateView, which must run before setConfirmListener.
     */
    private View confirmView;

    public TwoButtonManagerDialog(Context context) {
        super(context, R.style.ManagerDialog);
    }

    private void populateView(Context context, int msgCode) {
        View view = LayoutInflater.from(context).inflate(R.layout.manager_employee_two_button_dialog, null);

        TextView txt_msg = (TextView) UIUtil.findChildView(view, R.id.two_button_message);
        confirmView = UIUtil.findChildView(view, R.id.two_button_confirm);

        txt_msg.setText(context.getString(msgCode));

        final View cancelView = UIUtil.findChildView(view, R.id.two_button_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        this.confirmView.setOnClickListener(onClickListener);
    }

    /**
     * Fills the view before attaching the listener, since confirmView exists only after
     * populateView.
     */
    public static TwoButtonManagerDialog show(Context context, int msgCode, View.OnClickListener listener) {
        TwoButtonManagerDialog dialog = new TwoButtonManagerDialog(context);
        dialog.populateView(context, msgCode);
        dialog.setConfirmListener(listener);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
