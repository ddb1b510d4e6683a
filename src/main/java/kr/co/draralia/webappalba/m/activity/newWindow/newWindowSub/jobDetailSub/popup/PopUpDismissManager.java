/*
 * Keeps at most one open popup in a static slot. Registering a new popup first dismisses and
 * clears the old one, and dismiss() closes the current one and empties the slot, so a second call
 * does nothing.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup;

public class PopUpDismissManager
{
    private static PopUpDismissListener mPopUpDismissListener;

    public static void setPopUpDismissListener(PopUpDismissListener popUpDismissListener)
    {
        PopUpDismissManager.dismiss();

        mPopUpDismissListener = popUpDismissListener;
    }

    public static PopUpDismissListener getmPopUpDismissListener()
    {
        return mPopUpDismissListener;
    }

    public static void dismiss()
    {
        if(mPopUpDismissListener != null)
        {
            mPopUpDismissListener.dismiss();
            mPopUpDismissListener = null;
        }
    }


    public interface PopUpDismissListener
    {
        void dismiss();
    }
}
