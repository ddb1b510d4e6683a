/*
 * Shows a dialog that cannot be cancelled and asks the user to agree or not. It sends the choice
 * to the server and reports the outcome back. builder must run first: it creates the Dialog,
 * inflates the layout into mView, wires both buttons and sizes the window, and every setter, show
 * and dismiss depend on those objects. A button tap sends "Y" or "N" through PushServiceManager,
 * which calls back onSuccess or onFail on this object. On success the result goes to
 * OnDialogListener when one is set; otherwise the dialog closes itself.
 */
package kr.co.draralia.webappalba.m.notification;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnono.android.library.core.response.Response;
import com.pelnono.android.library.core.utils.UIUtil;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.response.ResponseSimple;
import kr.co.draralia.webappalba.m.widget.AppToast;

public class EventDialog implements PushServiceManager.OnRequest{

    private Dialog mDialog;
    private View mView;
    private PushServiceManager mManage;

    private OnDialogListener mListener;

    public void setOnListener(OnDialogListener listener){
        this.mListener = listener;
    }


    /**
     * Inflates a new layout and makes it the content, replacing any earlier view. The title and
     * message setters write into whichever view was set last.
     */
    public EventDialog setView(int layoutId){
        mView = mDialog.getLayoutInflater().inflate(layoutId, null ,false);
        mDialog.setContentView(mView);
        return this;
    }
    public EventDialog setTitle(String message){
        setText(R.id.title, message);
        return this;
    }
    /**
     * Reads the string through mView's resources, so setView (through builder) must already have
     * run.
     */
    public EventDialog setTitle(int messageId){
        setText(R.id.title, mView.getResources().getString(messageId));
        return this;
    }
    public EventDialog setMessage(int messageId){
        return setMessage(mDialog.getContext().getResources().getString(messageId));
    }
    public EventDialog setMessage(String message){
        setText(R.id.msg ,message);
        return this;
    }

    public EventDialog setMessage(Spanned message){
        setText(R.id.msg ,message);
        return this;
    }

    private void setText(int id, Spanned message){
        ((TextView)UIUtil.getView(mView, id)).setText(message);
    }
    private void setText(int id, String message){
        ((TextView)UIUtil.getView(mView, id)).setText(message);
    }



    /**
     * -1 tells the two-argument builder to use the default agreement layout.
     */
    public EventDialog builder(Context context){
        return builder(context, -1);
    }

    public EventDialog builder(Context context, int layoutId){

         // A new PushServiceManager is created on every builder call, even when the existing
         // Dialog is reused.
         mManage = new PushServiceManager(context);
          // The Dialog is created once and reused on later builder calls. Touching outside and the
          // back key cannot close it, so only the buttons or dismiss end it.
          if (mDialog == null) {
              mDialog = new Dialog(context, R.style.Theme_TransparentBackground);
              mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
              mDialog.setCanceledOnTouchOutside(false);
              mDialog.setCancelable(false);
          }
          setView(layoutId == -1 ? R.layout.dialog_event_aggrement: layoutId);

        // Any layout passed in must contain views with the ids left and right. Otherwise
        // UIUtil.getView finds nothing to set text on.
        TextView left = (TextView) UIUtil.getView(mView, R.id.left);
        TextView right = (TextView) UIUtil.getView(mView, R.id.right);

        left.setText(R.string.label_not_allow);
        right.setText(R.string.label_confirm);

        left.setOnClickListener(mInternalListener);
        right.setOnClickListener(mInternalListener);

        // Makes the window three quarters of the screen width with integer maths. For example,
        // 1080 px gives 1080 - 270 = 810, and 1081 px gives 1081 - 270 = 811. The height wraps the
        // content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = mDialog.getWindow();
        if(window != null){
            params.copyFrom(mDialog.getWindow().getAttributes());
            int width = mDialog.getContext().getResources().getDisplayMetrics().widthPixels;
            params.width  = width - (width / 4);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
          return this;
      }

    /**
     * Left sends "N" and right sends "Y". Taps on other views do nothing.
     */
    private View.OnClickListener mInternalListener = view -> {
        int id = view.getId();
        if (id == R.id.left) {
            requestEvent("N");
        } else if (id == R.id.right) {
            requestEvent("Y");
        }
    };

    /**
     * Sets this object as the listener before each request, so the response returns to onSuccess
     * or onFail here.
     */
    private void requestEvent(String stat){
        mManage.setOnRequestListener(this);
        mManage.requestSetEvent(stat);
    }

    @Override
    public void onSuccess(Response response) {
        // Acts only when the response is a ResponseSimple whose result equals "true", ignoring
        // case. Any other response leaves the dialog open with no feedback.
        if(response instanceof ResponseSimple){
            if("true".equalsIgnoreCase(((ResponseSimple) response).result)){
                // 이벤트 동의 여부에 관계없이 가져오고있는
                new PushServiceManager(mDialog.getContext()).requestPushSetInquery(true);
                // 동의 여부 요청후 결과
                if(mListener != null){
                    // The cast needs agree_stat to be a String or null, or it throws
                    // ClassCastException.
                    String stat = (String)response.getExtraData("agree_stat");
                    Object obj = response.getExtraData("agree_date");
                    String date;
                    // If the server gives no agree_date, the current time in yyyy-MM-dd HH:mm:ss
                    // format is used.
                    if( obj != null){
                        date = (String)obj;
                    } else{
                        date = UIUtil.getToday("yyyy-MM-dd HH:mm:ss");
                    }

                    // Only "Y", ignoring case, goes to onRight. "N", null or any other value goes
                    // to onLeft. When a listener is set, this method does not dismiss the dialog,
                    // so the listener must dismiss it.
                    if("Y".equalsIgnoreCase(stat)) {
                        mListener.onRight(mDialog, date);
                    }else{
                        mListener.onLeft(mDialog, date);
                    }
                }else{
                    // With no listener, a successful reply simply closes the dialog.
                    mDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onFail(Response response) {
        // Shows a toast and leaves the dialog open, so the user can tap a button again to retry.
        AppToast.show(mDialog.getContext(), R.string.msg_fail_connect_server);
    }


    public void show(){
        mDialog.show();
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    /**
     * result carries the agreement date string, not the Y/N choice. Which method is called tells
     * the choice.
     */
    public interface OnDialogListener{
        void onLeft(Dialog dlg, String result);
        void onRight(Dialog dlg, String result);
    }

}
