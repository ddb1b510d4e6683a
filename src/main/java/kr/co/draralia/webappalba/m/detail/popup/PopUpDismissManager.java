/*
 * Keeps at most one popup dismiss listener in a static slot, so registering a new popup first
 * closes the previous one.
 */
package kr.co.draralia.webappalba.m.detail.popup;

public class PopUpDismissManager {

    private static PopUpDismissListener listener = null;

    public static PopUpDismissListener getListener() {
        return listener;
    }

    public static void setListener(PopUpDismissListener listener) {
        // The old listener is dismissed and cleared before the new one is stored, so two popups
        // are never tracked at once.
        dismissListener();
        PopUpDismissManager.listener = listener;
    }

    public static void dismissListener(){
        if(listener != null){
            listener.dismiss();
            listener = null;
        }
    }

    public interface PopUpDismissListener{
        public void dismiss();
    }
}
