/*
 * Declares the typed view fields of the match-ratio info layout, together with static factories
 * that inflate or bind it. A concrete subclass fills every field once through the protected
 * constructor, and the fields are final afterwards. The `inflate` overloads end in
 * `ViewDataBinding.inflateInternal` with `R.layout.detail_match_ratio_info`, and the `bind`
 * overloads end in `ViewDataBinding.bind`. The result is whatever binding the data binding library
 * creates for that layout, cast to this type. The non-deprecated overloads supply
 * `DataBindingUtil.getDefaultComponent()` as the component.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.marcinmoskala.arcseekbar.ArcSeekBar;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.widget.CharacterWrapTextView;

public abstract class DetailMatchRatioInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyMent;

  @NonNull
  public final ConstraintLayout guideContainer;

  /**
   * A `CharacterWrapTextView` rather than a plain `TextView`, so it must be cast to or assigned as
   * that type.
   */
  @NonNull
  public final CharacterWrapTextView guideMsg;

  @NonNull
  public final TextView guideTitle;

  /**
   * A plain `View` with no widget behavior is exposed for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView matchRatio;

  @NonNull
  public final ConstraintLayout matchRatioContainer;

  @NonNull
  public final LinearLayout matchRatioGuideClose;

  @NonNull
  public final AppCompatImageView matchRatioResumeModify;

  @NonNull
  public final TextView matchRatioText;

  @NonNull
  public final TextView matchUsername;

  @NonNull
  public final LinearLayout ratioTextContainer;

  /**
   * An `ArcSeekBar` from the arcseekbar library.
   */
  @NonNull
  public final ArcSeekBar seekArc2;

  @NonNull
  public final TextView title;

  /**
   * Parameter order fixes the order in which a subclass must pass its views. `_localFieldCount` is
   * the number of observable fields the subclass tracks.
   */
  protected DetailMatchRatioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyMent, ConstraintLayout guideContainer, CharacterWrapTextView guideMsg,
      TextView guideTitle, View line, TextView matchRatio, ConstraintLayout matchRatioContainer,
      LinearLayout matchRatioGuideClose, AppCompatImageView matchRatioResumeModify,
      TextView matchRatioText, TextView matchUsername, LinearLayout ratioTextContainer,
      ArcSeekBar seekArc2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyMent = applyMent;
    this.guideContainer = guideContainer;
    this.guideMsg = guideMsg;
    this.guideTitle = guideTitle;
    this.line = line;
    this.matchRatio = matchRatio;
    this.matchRatioContainer = matchRatioContainer;
    this.matchRatioGuideClose = matchRatioGuideClose;
    this.matchRatioResumeModify = matchRatioResumeModify;
    this.matchRatioText = matchRatioText;
    this.matchUsername = matchUsername;
    this.ratioTextContainer = ratioTextContainer;
    this.seekArc2 = seekArc2;
    this.title = title;
  }

  @NonNull
  public static DetailMatchRatioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's choice of `root` and
    // `attachToRoot`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMatchRatioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout under `root`, attaching it only if `attachToRoot` is
    // true, and returns the binding the library creates for it.
    return ViewDataBinding.<DetailMatchRatioInfoBinding>inflateInternal(inflater, R.layout.detail_match_ratio_info, root, attachToRoot, component);
  }

  @NonNull
  public static DetailMatchRatioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailMatchRatioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the view detached. The caller must add `getRoot()` to a
    // parent itself.
    return ViewDataBinding.<DetailMatchRatioInfoBinding>inflateInternal(inflater, R.layout.detail_match_ratio_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It binds it rather than inflating a new one.
   */
  public static DetailMatchRatioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMatchRatioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when `view` was inflated from `detail_match_ratio_info`, since that
    // layout id is passed to the library lookup.
    return (DetailMatchRatioInfoBinding)bind(component, view, R.layout.detail_match_ratio_info);
  }
}
