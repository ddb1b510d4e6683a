/*
 * Base binding for the video call participant screen. It exposes nine views to screen code: seven
 * layouts and text views for name, audio, camera, speaking state, status, pin and more, plus the
 * label bar as a nested binding. The fields are final and are filled once, through the
 * constructor, by the Impl subclass.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoCallParticipantBinding extends ViewDataBinding {

  public final LinearLayout audioLayout;

  public final LinearLayout cameraLayout;

  public final LabelBarLayoutBinding labelBar;

  public final TextView nameText;

  public final LinearLayout participantsLayout;

  public final LinearLayout pinLayout;

  public final LinearLayout speakingLayout;

  public final TextView statusText;

  public final LinearLayout moreLayout;

  /**
   * The parameter order differs from the field order above: the participants layout comes first
   * and the label bar last. A subclass must pass views in this order.
   */
  protected ActivityVideoCallParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout participantsLayout, TextView nameText,
      LinearLayout audioLayout, LinearLayout cameraLayout, LinearLayout speakingLayout,
      TextView statusText, LinearLayout pinLayout, LinearLayout moreLayout,
      LabelBarLayoutBinding labelBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantsLayout = participantsLayout;
    this.nameText = nameText;
    this.audioLayout = audioLayout;
    this.cameraLayout = cameraLayout;
    this.speakingLayout = speakingLayout;
    this.statusText = statusText;
    this.pinLayout = pinLayout;
    this.moreLayout = moreLayout;
    this.labelBar = labelBar;
  }
}
