/*
 * Adapts View clicks into one Listener call that carries the id this instance was built with, so
 * one Listener can handle many views.
 */
package kr.co.draralia.webappalba.m.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    public interface Listener {

        void _internalCallbackOnClick(int id, View view);
    }
    final Listener listener;
    final int id;

    public OnClickListener(Listener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        this.listener._internalCallbackOnClick(id, view);
    }
}
