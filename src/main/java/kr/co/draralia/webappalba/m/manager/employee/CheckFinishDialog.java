/*
 * Shows a dialog in one of two states, finished or unfinished, with the image, title and
 * description chosen by a flag. The close control dismisses it. The static helpers construct, fill
 * and show the dialog in one call.
 */
package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;

public class CheckFinishDialog extends Dialog {

    public CheckFinishDialog(Context context) {
        super(context, R.style.ManagerDialog);
    }

    /**
     * Must run before show(), because the content is only attached by the final setContentView.
     */
    private void populateView(Context context, boolean finishCheck) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.manager_employee_check_finish_dialog, null);

        ImageView imageView = (ImageView) UIUtil.findChildView(rootView, R.id.check_finish_image);
        TextView titleView = (TextView) UIUtil.findChildView(rootView, R.id.check_finish_title);
        TextView descView = (TextView) UIUtil.findChildView(rootView, R.id.check_finish_desc);

        // true selects the finished image and texts, and false selects the unfinished ones;
        // nothing else differs between the two states.
        if (finishCheck) {
            imageView.setBackgroundResource(R.drawable.img_check_finished);
            titleView.setText(R.string.manager_finished_title);
            descView.setText(R.string.manager_finished_desc);
        } else {
            imageView.setBackgroundResource(R.drawable.img_check_unfinished);
            titleView.setText(R.string.manager_unfinished_title);
            descView.setText(R.string.manager_unfinished_desc);
        }

        final View closeView = UIUtil.findChildView(rootView, R.id.check_finish_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(rootView);
    }

    public static void showUnfinished(Context context, boolean isManager) {
        CheckFinishDialog dialog = new CheckFinishDialog(context);
        dialog.populateView(context, false);
        // The back key is turned off here, while a touch outside the dialog is allowed to cancel
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showFinished(Context context, boolean isManager) {
        CheckFinishDialog dialog = new CheckFinishDialog(context);
        // Identical to showUnfinished apart from passing true.
        dialog.populateView(context, true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
