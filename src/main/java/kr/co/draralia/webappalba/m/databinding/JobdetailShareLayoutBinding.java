/*
 * Gives typed access to the views of the jobdetail_share_layout layout. It holds four share
 * targets (facebook, kakao, twitter and url), each with its own layout, icon and text, plus a
 * share container and a cancel text. The inflate overloads build the tree and pass its root to
 * bind. bind first takes the root as popupContainer and then finds every other child in a fixed
 * order before calling the private constructor. A missing child makes bind throw a
 * NullPointerException with that child's ID.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

// 구인글 상세화면의 공유 팝업
public final class JobdetailShareLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the same object as popupContainer, because bind passes the
     * root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout popupContainer;

    @NonNull
    public final TextView shareCancel;

    @NonNull
    public final LinearLayout shareContainer;

    /**
     * The four share targets share the ConstraintLayout type, and the icon and text fields below
     * likewise share types. Nothing but argument position tells them apart when the binding is
     * built.
     */
    @NonNull
    public final ConstraintLayout shareFacebook;

    @NonNull
    public final ConstraintLayout shareKakao;

    @NonNull
    public final ConstraintLayout shareTwitter;

    @NonNull
    public final ConstraintLayout shareUrl;

    @NonNull
    public final ImageView snsFacebookIcon;

    @NonNull
    public final ImageView snsKakaoIcon;

    @NonNull
    public final ImageView snsTwitterIcon;

    @NonNull
    public final ImageView snsUrlIcon;

    @NonNull
    public final TextView tvFacebook;

    @NonNull
    public final TextView tvKakao;

    @NonNull
    public final TextView tvTwitter;

    @NonNull
    public final TextView tvUrl;

    /**
     * Private. bind is the only caller, and it passes views only after every lookup has succeeded.
     */
    private JobdetailShareLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout popupContainer, @NonNull TextView shareCancel,
            @NonNull LinearLayout shareContainer, @NonNull ConstraintLayout shareFacebook,
            @NonNull ConstraintLayout shareKakao, @NonNull ConstraintLayout shareTwitter,
            @NonNull ConstraintLayout shareUrl, @NonNull ImageView snsFacebookIcon,
            @NonNull ImageView snsKakaoIcon, @NonNull ImageView snsTwitterIcon,
            @NonNull ImageView snsUrlIcon, @NonNull TextView tvFacebook,
            @NonNull TextView tvKakao, @NonNull TextView tvTwitter, @NonNull TextView tvUrl) {
        this.rootView = rootView;
        this.popupContainer = popupContainer;
        this.shareCancel = shareCancel;
        this.shareContainer = shareContainer;
        this.shareFacebook = shareFacebook;
        this.shareKakao = shareKakao;
        this.shareTwitter = shareTwitter;
        this.shareUrl = shareUrl;
        this.snsFacebookIcon = snsFacebookIcon;
        this.snsKakaoIcon = snsKakaoIcon;
        this.snsTwitterIcon = snsTwitterIcon;
        this.snsUrlIcon = snsUrlIcon;
        this.tvFacebook = tvFacebook;
        this.tvKakao = tvKakao;
        this.tvTwitter = tvTwitter;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobdetailShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobdetailShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jobdetail_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobdetailShareLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Done before any lookup, with id not yet set. A root that is not a LinearLayout fails
            // here with ClassCastException, and no missing-ID error is produced.
            LinearLayout popupContainer = (LinearLayout) rootView;

            id = R.id.share_cancel;
            TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
            if (shareCancel == null) {
                break missingId;
            }

            id = R.id.share_container;
            LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) {
                break missingId;
            }

            id = R.id.share_facebook;
            // The lookup is generic, so a view under this ID that is not a ConstraintLayout fails
            // with ClassCastException at this assignment instead of the missing-view path.
            ConstraintLayout shareFacebook = ViewBindings.findChildViewById(rootView, id);
            if (shareFacebook == null) {
                break missingId;
            }

            id = R.id.share_kakao;
            ConstraintLayout shareKakao = ViewBindings.findChildViewById(rootView, id);
            if (shareKakao == null) {
                break missingId;
            }

            id = R.id.share_twitter;
            ConstraintLayout shareTwitter = ViewBindings.findChildViewById(rootView, id);
            if (shareTwitter == null) {
                break missingId;
            }

            id = R.id.share_url;
            ConstraintLayout shareUrl = ViewBindings.findChildViewById(rootView, id);
            if (shareUrl == null) {
                break missingId;
            }

            id = R.id.sns_facebook_icon;
            ImageView snsFacebookIcon = ViewBindings.findChildViewById(rootView, id);
            if (snsFacebookIcon == null) {
                break missingId;
            }

            id = R.id.sns_kakao_icon;
            ImageView snsKakaoIcon = ViewBindings.findChildViewById(rootView, id);
            if (snsKakaoIcon == null) {
                break missingId;
            }

            id = R.id.sns_twitter_icon;
            ImageView snsTwitterIcon = ViewBindings.findChildViewById(rootView, id);
            if (snsTwitterIcon == null) {
                break missingId;
            }

            id = R.id.sns_url_icon;
            ImageView snsUrlIcon = ViewBindings.findChildViewById(rootView, id);
            if (snsUrlIcon == null) {
                break missingId;
            }

            id = R.id.tv_facebook;
            TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvFacebook == null) {
                break missingId;
            }

            id = R.id.tv_kakao;
            TextView tvKakao = ViewBindings.findChildViewById(rootView, id);
            if (tvKakao == null) {
                break missingId;
            }

            id = R.id.tv_twitter;
            TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
            if (tvTwitter == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            // The order is positional and must follow the constructor's parameters. Swapping
            // same-typed arguments, such as shareKakao and shareTwitter, or tvUrl and tvFacebook,
            // would compile but connect the wrong views.
            return new JobdetailShareLayoutBinding((LinearLayout) rootView, popupContainer,
                    shareCancel, shareContainer, shareFacebook, shareKakao, shareTwitter, shareUrl,
                    snsFacebookIcon, snsKakaoIcon, snsTwitterIcon, snsUrlIcon, tvFacebook, tvKakao,
                    tvTwitter, tvUrl);
        }
        // Reached only through a break. id holds the view that was not found. Example: if
        // sns_url_icon is absent, every earlier check has passed and the message names
        // sns_url_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
