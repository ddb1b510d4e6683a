/*
 * Wraps LocationManager to fetch one location fix for a caller. getInstance keeps a single shared
 * helper built on the application context. getMyLocation checks permission and the GPS provider,
 * stores the caller's listener, and registers one LocationListener with the GPS and network
 * providers. The first fix from either provider goes to the stored listener and unregisters that
 * LocationListener from both. mMyLatLng is a separate stored position changed only through
 * setMyLatLng.
 */
package kr.co.draralia.webappalba.m.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.pelnono.android.library.core.utils.DLog;
import com.google.gson.annotations.SerializedName;
import com.naver.maps.geometry.LatLng;

import kr.co.draralia.webappalba.m.widget.AppToast;

public class GpsHelper {
  public static class LastLocation {
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public LastLocation(double lat, double lng) {
      this.lat = lat;
      this.lng = lng;
    }
  }

  private final Context mContext;
  private final LocationManager mLocationManager;
  private static GpsHelper gpsHelper;

  // 내 현재 위치
  private LatLng mMyLatLng;


  public void setMyLatLng(LatLng latlng) {
    mMyLatLng = latlng;
  }

  public LatLng getMyLatLng() {
    return mMyLatLng;
  }

  public GpsHelper(Context context) {
    mContext = context.getApplicationContext();
    mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /**
   * Not synchronized; the first context given fixes the instance and later contexts are ignored,
   * though the public constructor can still make separate helpers.
   */
  public static GpsHelper getInstance(Context context) {
    if (gpsHelper == null) {
      gpsHelper = new GpsHelper(context.getApplicationContext());
    }
    return gpsHelper;
  }

  /**
   * True when either GPS or network location is enabled, while getMyLocation additionally requires
   * GPS.
   */
  public boolean isGPSEnabled() {
    return  mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
          mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  public void getMyLocation(OnLocationChangedListener listener) {
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      DLog.d("debug", "No allow permission !!");
      return;
    }

    if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      AppToast.show(mContext, "Gps does not exist");
      return;
    }

    // Only one listener is kept, so a second call before a fix replaces the first caller's
    // listener.
    mOnLocationChangedListener = listener;
    if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      // Updates at most every 1000 ms and after 1 m of movement; the same listener object serves
      // both providers.
      mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1,
          gpsLocationListener);
    }

    if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1,
          gpsLocationListener);
    }
  }

  private final LocationListener gpsLocationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      double longitude = location.getLongitude();
      double latitude = location.getLatitude();

      LatLng latLng = new LatLng(latitude, longitude);
      mOnLocationChangedListener.myLocationChangeCallBack(latLng);

      // Removing this listener ends updates from both providers, so updates stop after the first
      // fix is handled.
      mLocationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
    }
  };

  private OnLocationChangedListener mOnLocationChangedListener;
  public interface OnLocationChangedListener {
    void myLocationChangeCallBack(LatLng latLng);
  }
}
