/*
 * Exposes the image-upload fragment layout's LinearLayout root, title and description TextViews
 * and upload LinearLayout as final fields, and offers static factories that inflate or bind
 * fragment_img_upload_file_layout. Overloads lacking a component fill in DataBindingUtil's default
 * component and delegate to the deprecated versions, which call inflateInternal or bind with that
 * layout id. FragmentImgUploadFileLayoutBindingImpl passes the four views to the protected
 * constructor.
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
 * Binding for fragment_img_upload_file_layout.xml, written by hand in the pattern of the generated bindings.
 */
public abstract class FragmentImgUploadFileLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.LinearLayout uploadLayout;

    /**
     * The four views match slots 0 to 3 of the mapped array in order and are set exactly once.
     */
    protected FragmentImgUploadFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView descriptionText
            , android.widget.LinearLayout uploadLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.uploadLayout = uploadLayout;
    }

    @NonNull
    public static FragmentImgUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImgUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root, when not null, only lends layout parameters; with true,
        // the view is added under root.
        return ViewDataBinding.<FragmentImgUploadFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_img_upload_file_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentImgUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImgUploadFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null parent and no attach, so the caller adds the
        // root view itself.
        return ViewDataBinding.<FragmentImgUploadFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_img_upload_file_layout, null, false, component);
    }

    public static FragmentImgUploadFileLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentImgUploadFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of this layout as this type.
        return (FragmentImgUploadFileLayoutBinding) bind(component, view, R.layout.fragment_img_upload_file_layout);
    }
}
