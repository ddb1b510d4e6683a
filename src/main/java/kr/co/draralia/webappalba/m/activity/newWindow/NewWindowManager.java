/*
 * Forwards window creation to whichever NewWindowDataListener was last given to
 * setNewWindowChildObj, so a listener must be set before create is called.
 */
package kr.co.draralia.webappalba.m.activity.newWindow;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

public class NewWindowManager {
    public interface NewWindowDataListener {
        void create(Activity activity, FragmentManager fragmentManager, ViewDataBinding viewDataBinding, String newWindowUrl);
        void setUrl(String url);
        String getUrl();
    }

    private NewWindowDataListener newWindowDataListener;

    public void setNewWindowChildObj(NewWindowDataListener newWindowDataListener) {
        this.newWindowDataListener = newWindowDataListener;
    }

    /**
     * Passes all four arguments through unchanged; without a listener set, the call fails on the
     * null field.
     */
    public void create(Activity activity, FragmentManager fragmentManager, ViewDataBinding viewDataBinding, String newWindowUrl) {
        newWindowDataListener.create(activity, fragmentManager, viewDataBinding, newWindowUrl);
    }
}
