/*
 * Adapts CompoundButton check-state changes into one Listener call that also carries the integer
 * it was built with. One Listener can then serve many buttons and tell them apart by that number.
 */
package kr.co.draralia.webappalba.m.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface Listener {

        void notifyCheckedChanged(int ruleNum, CompoundButton compoundButton, boolean booleanState);
    }
    final Listener listener;
    /**
     * Fixed at construction and passed unchanged as the first argument of every
     * notifyCheckedChanged call.
     */
    final int position;

    public OnCheckedChangeListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean booleanState) {
        this.listener.notifyCheckedChanged(position, compoundButton, booleanState);
    }
}
