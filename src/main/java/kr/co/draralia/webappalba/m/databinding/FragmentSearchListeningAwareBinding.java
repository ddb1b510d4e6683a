/*
 * Declares two image views, a divider, a text view and a SearchViewModel slot for the
 * fragment_search_listening_aware layout, and inflates it. The three-argument inflate forwards
 * DataBindingUtil's default component to the four-argument one, which calls inflateInternal.
 * getViewModel returns whatever the subclass's setViewModel stored.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;
import kr.co.draralia.webappalba.m.search.SearchViewModel;

public abstract class FragmentSearchListeningAwareBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final View divider;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView6;
    protected SearchViewModel mViewModel;

    /**
     * Views are assigned by position, so the order must match the subclass's super call.
     */
    protected FragmentSearchListeningAwareBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, View divider, AppCompatTextView textView, AppCompatImageView imageView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.divider = divider;
        this.textView = textView;
        this.imageView6 = imageView6;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentSearchListeningAwareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSearchListeningAwareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentSearchListeningAwareBinding>inflateInternal(inflater, R.layout.fragment_search_listening_aware, root, attachToRoot, component);
    }
}
