/*
 * Declares the three views of the layout: a LinearLayout container, a TabLayout and a ViewPager2.
 * The subclass constructor fills them from its mapped views, and because the layout has no
 * variables there is no setter.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPushCenterLayoutBinding extends ViewDataBinding {
  public final LinearLayout containerLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected FragmentPushCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
