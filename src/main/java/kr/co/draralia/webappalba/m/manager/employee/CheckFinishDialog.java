package kr.co.draralia.webappalba.m.manager.employee;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnono.android.library.core.utils.UIUtil;

/**
 * This dialog shows either the finished or the unfinished variant, chosen by a single flag.
 */
public class CheckFinishDialog extends Dialog {

    public CheckFinishDialog(Context context) {
        super(context, 2132017651);
    }

    /**
     * finishCheck picks the image, title and description together. The view is inflated with no
     * parent, so the root's XML layout params are not applied.
     */
    private void populateView(Context context, boolean finishCheck) {
        View rootView = LayoutInflater.from(context).inflate(2131558654, null);

        ImageView imageView = (ImageView) UIUtil.findChildView(rootView, 2131362620);
        TextView titleView = (TextView) UIUtil.findChildView(rootView, 2131363534);
        TextView descView = (TextView) UIUtil.findChildView(rootView, 2131363533);

        if (finishCheck) {
            imageView.setBackgroundResource(2131231266);
            titleView.setText(2131952152);
            descView.setText(2131952151);
        } else {
            imageView.setBackgroundResource(2131231263);
            titleView.setText(2131952150);
            descView.setText(2131952149);
        }

        // This is the only button, and it just dismisses.
        final View closeView = UIUtil.findChildView(rootView, 2131363225);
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
        // Content must be set before show.
        dialog.populateView(context, false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showFinished(Context context, boolean isManager) {
        CheckFinishDialog dialog = new CheckFinishDialog(context);
        dialog.populateView(context, true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
