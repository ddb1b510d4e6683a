/*
 * Declares the typed views of the recruit-content detail layout and the static factories that
 * inflate or bind it. The concrete subclass supplies every view once through the protected
 * constructor, including the root as `recruitContainer`. Each `inflate` path reaches
 * `ViewDataBinding.inflateInternal` with `R.layout.detail_recruit_content_layout`, and each `bind`
 * path reaches `ViewDataBinding.bind` with the same layout id. The non-deprecated overloads pass
 * `DataBindingUtil.getDefaultComponent()`, and the returned object is cast to this type.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.customview.CTextView;

public abstract class DetailRecruitContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout etcContainer;

  /**
   * Typed as `CTextView` rather than `TextView`, so callers get that class's members directly.
   */
  @NonNull
  public final CTextView jobkind;

  @NonNull
  public final LinearLayout jobkindContainer;

  /**
   * `line1` and `line2` are plain `View`s with no widget type beyond `View`.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * The layout's root view. The subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout recruitContainer;

  @NonNull
  public final TextView recruitEmployeeNum;

  @NonNull
  public final LinearLayout recruitEmployeeNumContainer;

  @NonNull
  public final TextView recruitEtcTerm;

  @NonNull
  public final LinearLayout recruitEtcTermContainer;

  @NonNull
  public final LinearLayout recruitFieldContainer;

  @NonNull
  public final TextView recruitFieldContent;

  @NonNull
  public final TextView recruitKind;

  @NonNull
  public final LinearLayout recruitKindContainer;

  @NonNull
  public final TextView recruitSpecialTerm;

  @NonNull
  public final LinearLayout recruitSpecialTermContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView welfare;

  @NonNull
  public final LinearLayout welfareContainer;

  /**
   * The subclass must pass views in exactly this parameter order. `_localFieldCount` gives how
   * many observable fields it tracks.
   */
  protected DetailRecruitContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout etcContainer, CTextView jobkind,
      LinearLayout jobkindContainer, View line1, View line2, ConstraintLayout recruitContainer,
      TextView recruitEmployeeNum, LinearLayout recruitEmployeeNumContainer,
      TextView recruitEtcTerm, LinearLayout recruitEtcTermContainer,
      LinearLayout recruitFieldContainer, TextView recruitFieldContent, TextView recruitKind,
      LinearLayout recruitKindContainer, TextView recruitSpecialTerm,
      LinearLayout recruitSpecialTermContainer, TextView title, TextView welfare,
      LinearLayout welfareContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etcContainer = etcContainer;
    this.jobkind = jobkind;
    this.jobkindContainer = jobkindContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.recruitContainer = recruitContainer;
    this.recruitEmployeeNum = recruitEmployeeNum;
    this.recruitEmployeeNumContainer = recruitEmployeeNumContainer;
    this.recruitEtcTerm = recruitEtcTerm;
    this.recruitEtcTermContainer = recruitEtcTermContainer;
    this.recruitFieldContainer = recruitFieldContainer;
    this.recruitFieldContent = recruitFieldContent;
    this.recruitKind = recruitKind;
    this.recruitKindContainer = recruitKindContainer;
    this.recruitSpecialTerm = recruitSpecialTerm;
    this.recruitSpecialTermContainer = recruitSpecialTermContainer;
    this.title = title;
    this.welfare = welfare;
    this.welfareContainer = welfareContainer;
  }

  @NonNull
  public static DetailRecruitContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRecruitContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under `root`, attaching only if `attachToRoot` is true, and returns the
    // binding the library builds for it, cast to this type.
    return ViewDataBinding.<DetailRecruitContentLayoutBinding>inflateInternal(inflater, R.layout.detail_recruit_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailRecruitContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailRecruitContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached, and the caller is
    // responsible for adding it to a view group.
    return ViewDataBinding.<DetailRecruitContentLayoutBinding>inflateInternal(inflater, R.layout.detail_recruit_content_layout, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one. The view must have been inflated
   * from this layout.
   */
  public static DetailRecruitContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailRecruitContentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can build the matching binding. The cast fails if
    // `view` came from a different layout.
    return (DetailRecruitContentLayoutBinding)bind(component, view, R.layout.detail_recruit_content_layout);
  }
}
