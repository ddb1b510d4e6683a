/*
 * Opens a web sign-in or sign-out screen (WebSignActivity) at a URL built from mDomain plus a
 * path, then relays that screen's results back to the listeners held on this object. The first
 * call to with builds one shared instance, and every call passes its uri to parsingUrl. The intent
 * carries static relay listeners instead of the caller's own. Each relay posts a message code and
 * its bundle to the static mCallbackHandler, and handleMessage turns each code into the matching
 * listener call or a follow-up sync request.
 */
package kr.co.draralia.m.sso.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.pelnono.android.library.core.weak.WeakReferenceHandler;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.m.sso.annotation.RequestTo;
import kr.co.draralia.m.sso.ui.WebSignActivity;

@RequestTo("web")
public final class RequestWebLoader extends AbsRequestCreator {

	/**
	 * Each code is a distinct bit: MSG_SUCCESS is 1 << 1 = 2 and MSG_GET_BRAND is 1 << 7 = 128.
	 * MSG_BASE (1) only serves as the shift base, and handleMessage has no case for it.
	 */
	private static final int MSG_BASE           =   0x00000001;
	private static final int MSG_SUCCESS        =   MSG_BASE << 1;
	private static final int MSG_FAIL           =   MSG_BASE << 2;
	private static final int MSG_SYNC           =   MSG_BASE << 3;
	private static final int MSG_CLOSE          =   MSG_BASE << 4;
    private static final int MSG_BYPASS         =   MSG_BASE << 5;
	private static final int MSG_GET_USER       =   MSG_BASE << 6;
	private static final int MSG_GET_BRAND      =   MSG_BASE << 7;

	private static RequestWebLoader mSingleTon;

	/**
	 * Static so that the static relay listeners below can post to it; the constructor sets it, and
	 * with one shared instance that happens once.
	 */
	private static WeakReferenceHandler<RequestWebLoader> mCallbackHandler;

	private RequestWebLoader( Sign parent, String uri ) {
		super( parent, uri );
		mCallbackHandler = new WeakReferenceHandler<>( this );
	}

	/**
	 * Only the first call uses parent, whose context builds the instance; later calls ignore
	 * parent and return the same instance.
	 */
	public static RequestWebLoader with( Sign parent, String uri ) {
		if ( mSingleTon == null ) {
			synchronized ( RequestWebLoader.class ) {
				mSingleTon = new Builder( parent.mContext ).build( parent, uri );
			}
		}
		mSingleTon.parsingUrl( uri );
		return mSingleTon;
	}

	private static class Builder {

		/**
		 * Only checks that context is non-null and throws IllegalArgumentException if it is not;
		 * the context itself is not kept.
		 */
		Builder( Context context ) {
			if ( context == null ) throw new IllegalArgumentException( "Context must not be null." );
		}

		public RequestWebLoader build( Sign parent, String uri ) {
			return new RequestWebLoader( parent, uri );
		}
	}


    @Override
	public RequestWebLoader signOn( Bundle bundle ) {
        // The path comes from the bundle's "sso$path" first, then mPath, then "/login/Login.asp".
        // For example, with both empty the URL is mDomain + "/login/Login.asp".
        String path = bundle.getString( "sso$path" );
        if ( TextUtils.isEmpty( path ) ) {
            path = TextUtils.isEmpty( mPath )
                    ? "/login/Login.asp"
                    : mPath;
        }
        signOnWebView( bundle, mDomain + path );
		return this;
	}

    @Override
    public RequestWebLoader signOut( Bundle bundle ) {
        // Unlike signOn, the bundle's path is not consulted; only mPath or "/login/LogoutS.asp" is
        // used.
        String path = TextUtils.isEmpty( mPath )
                ? "/login/LogoutS.asp"
                : mPath;
        signOnWebView( bundle, mDomain + path );
        return this;
    }

    private void signOnWebView( Bundle bundle, String path ) {
        // A null bundle is replaced so the extras below have a holder; the same bundle is stored
        // in mBundle once the activity is started.
        if ( bundle == null ) bundle = new Bundle();

        Intent intent = new Intent( mSign.mContext, WebSignActivity.class );

        if ( !TextUtils.isEmpty( path ) ) {
            bundle.putString( "sso_url", path );
        }

        if ( !TextUtils.isEmpty( mDomain ) ) {
            bundle.putString( "sso_domain", mDomain );
        }

        if ( !TextUtils.isEmpty( mParams ) ) {
            bundle.putString( "sso$params", mParams );
        }

        // The check tests the caller's listener, but the value put is the static relay, so the
        // caller receives results only through the handler.
        if ( mSignListener != null ) {
            bundle.putSerializable( "sso_callback", mCallBackListener );
        }

        if ( mSyncSignedInfoListener != null ) {
            bundle.putSerializable( "sso_sync_callback", mSyncSignedInfoListener );
        }

        if ( mSignCloseListener != null ) {
            bundle.putSerializable( "sso_close", mCallBackCloseWindowListener );
        }

        if ( mSignWebViewListener != null ) {
            bundle.putSerializable( "sso_listener", mCallBackWebViewListener );
        }

        intent.putExtras( bundle );
        // Needed because mSign.mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        mSign.mContext.startActivity( intent );

		mBundle = bundle;
	}

    @Override
    public synchronized RequestWebLoader syncSignedInfoWithCookie() {
        // All three sync variants call the same endpoint and differ only in the trailing flags
        // passed to syncSigned.
        syncSigned( mDomain + "/rsc/lib/getLoginInfo.asp", false, true, true );

        return this;
    }

    @Override
    public synchronized RequestWebLoader syncSignedInfoWithSignature() {
        syncSigned( mDomain + "/rsc/lib/getLoginInfo.asp", false, true );

        return this;
    }

    @Override
    public synchronized RequestWebLoader syncSignedInfo() {
        syncSigned( mDomain + "/rsc/lib/getLoginInfo.asp", false );

        return this;
    }

	/*
	 * Response Callback Listeners
	 *
	 */
	private static final SignedInfo.SyncSignedInfoListener mSyncSignedInfoListener
			= new SignedInfo.SyncSignedInfoListener() {
		@Override
		public void syncSignedInfoListener( Bundle bundle ) {
            // A missing bundle counts as user type "". Only "B" is routed to brand info; any other
            // value goes to MSG_GET_USER.
            String job = bundle != null
                    ? bundle.getString( "usertype", "" )
                    : "";

			mCallbackHandler.sendMessage(
					mCallbackHandler.obtainMessage( "B".equals( job )
							? MSG_GET_BRAND
							: MSG_GET_USER, bundle )
			);
		}
	};

	/**
	 * Each callback is queued as a message carrying its bundle instead of calling the caller's
	 * listener directly.
	 */
	private static final Sign.OnSSOListener mCallBackListener = new Sign.OnSSOListener() {

		@Override
		public void success( Bundle bundle ) {
			mCallbackHandler.sendMessage( mCallbackHandler.obtainMessage( MSG_SUCCESS, bundle ) );
        }

		@Override
		public void fail( Bundle bundle ) {
			mCallbackHandler.sendMessage( mCallbackHandler.obtainMessage( MSG_FAIL, bundle ) );
		}

		@Override
		public void completedSync( Bundle bundle ) {
			mCallbackHandler.sendMessage( mCallbackHandler.obtainMessage( MSG_SYNC, bundle ) );
		}
	};

	private static final Sign.OnCloseListener mCallBackCloseWindowListener = new Sign.OnCloseListener() {

		@Override
		public void closeWindow() {
			mCallbackHandler.sendMessage( mCallbackHandler.obtainMessage( MSG_CLOSE ) );
		}
	};


	private static final Sign.OnWebViewListener mCallBackWebViewListener = new Sign.OnWebViewListener() {
		@Override
		public void onReceived( Bundle bundle ) {
			mCallbackHandler.sendMessage( mCallbackHandler.obtainMessage( MSG_BYPASS, bundle ) );
		}
	};

	private void handleMessage( Message msg ) {

		// Messages without a Bundle, such as MSG_CLOSE, get an empty one; codes with no case fall
		// through and are ignored.
		Bundle bundle = (msg.obj instanceof Bundle)
				? (Bundle)msg.obj
				: new Bundle();

		switch ( msg.what ) {
			case MSG_SUCCESS:
				mSignListener.success( bundle );
				break;
			case MSG_FAIL:
				mSignListener.fail( bundle );
				break;
			case MSG_SYNC:
				mSignListener.completedSync( bundle );
				break;
			case MSG_CLOSE:
				mSignCloseListener.closeWindow();
				break;
            case MSG_BYPASS:
                mSignWebViewListener.onReceived( bundle );
                break;
            case MSG_GET_USER:
				syncSignedInfo();
				break;
			case MSG_GET_BRAND:
				syncBrandInfo( bundle );
				break;
		}
	}


}
