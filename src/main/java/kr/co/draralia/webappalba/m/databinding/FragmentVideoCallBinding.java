/*
 * Abstract data-binding base that only exposes nineteen views of the video-call layout as public
 * final fields. It declares no variables and no inflate factories. FragmentVideoCallBindingImpl
 * looks the views up by id in the inflated tree and passes them to the constructor, and from then
 * on callers reach every view through these fields.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.triggertrap.seekarc.SeekArc;

public abstract class FragmentVideoCallBinding extends ViewDataBinding {


    public final TextView timerText;

    public final TextView nameText;

    public final FrameLayout muteLayout;

    public final TextView speakerText;

    public final FrameLayout speakerLayout;

    public final TextView cameraText;

    public final FrameLayout cameraLayout;

    public final TextView endText;

    public final LinearLayout topLayout;

    public final TextView statusText;

    public final LinearLayout bottomLayout;

    public final FrameLayout holdLayout;

    public final LinearLayout keypadLayout;

    public final FrameLayout addLayout;

    public final TextView timeText;

    public final FrameLayout avatarLayout;

    /**
     * Arc widget from the com.triggertrap.seekarc library, found by the R.id.seek_arc id.
     */
    public final SeekArc seekArc;

    /**
     * The layout's root, mapped from slot 0 rather than looked up by id.
     */
    public final FrameLayout videoLayout;

    public final FrameLayout interViewLayout;

    /**
     * The seven TextViews and eight FrameLayouts are interchangeable by type, so swapped arguments
     * still compile; the order here must match the subclass's casts exactly.
     */
    protected FragmentVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timerText, TextView nameText, FrameLayout muteLayout, TextView speakerText, FrameLayout speakerLayout, TextView cameraText, FrameLayout cameraLayout, TextView endText, LinearLayout topLayout, TextView statusText, LinearLayout bottomLayout, FrameLayout holdLayout, LinearLayout keypadLayout, FrameLayout addLayout, TextView timeText, FrameLayout avatarLayout, SeekArc seekArc, FrameLayout videoLayout, FrameLayout interViewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timerText = timerText;
        this.nameText = nameText;
        this.muteLayout = muteLayout;
        this.speakerText = speakerText;
        this.speakerLayout = speakerLayout;
        this.cameraText = cameraText;
        this.cameraLayout = cameraLayout;
        this.endText = endText;
        this.topLayout = topLayout;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.holdLayout = holdLayout;
        this.keypadLayout = keypadLayout;
        this.addLayout = addLayout;
        this.timeText = timeText;
        this.avatarLayout = avatarLayout;
        this.seekArc = seekArc;
        this.videoLayout = videoLayout;
        this.interViewLayout = interViewLayout;
    }
}
