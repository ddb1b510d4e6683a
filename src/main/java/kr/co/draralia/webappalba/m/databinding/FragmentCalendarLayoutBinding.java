/*
 * Holds the calendar fragment layout's FrameLayout root and CalendarView as final fields, set once
 * by the protected constructor, and provides static inflate and bind factories for
 * fragment_calendar_layout. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads, which call inflateInternal or bind.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.draralia.webappalba.m.R;

/**
 * Binding for fragment_calendar_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class FragmentCalendarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.CalendarView calendarView;

    /**
     * Both views come from the subclass's mapped array and are stored as given; being final, they
     * stay fixed for the binding's life.
     */
    protected FragmentCalendarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout rootLayout
            , android.widget.CalendarView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
    }

    @NonNull
    public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false only borrows root's layout parameters,
        // and a null root gives none.
        return ViewDataBinding.<FragmentCalendarLayoutBinding>inflateInternal(inflater, R.layout.fragment_calendar_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached view tree, so the caller must place binding.getRoot() in a
        // container itself.
        return ViewDataBinding.<FragmentCalendarLayoutBinding>inflateInternal(inflater, R.layout.fragment_calendar_layout, null, false, component);
    }

    public static FragmentCalendarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCalendarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding found or created for this view to this type.
        return (FragmentCalendarLayoutBinding) bind(component, view, R.layout.fragment_calendar_layout);
    }
}
