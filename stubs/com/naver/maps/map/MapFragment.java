// Stand-in for the map SDK's MapFragment (com.naver.maps.map), which no registry serves: a fragment whose view is
// the map view (an empty FrameLayout; nothing is rendered) and which owns the NaverMap of that view. getMapAsync
// hands the map to the callback on the main thread once the view exists; callbacks given earlier wait for it.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
  private NaverMap map;

  @NonNull
  public static MapFragment newInstance() {
    return new MapFragment();
  }

  public void getMapAsync(@NonNull OnMapReadyCallback callback) {
    if (map != null) {
      NaverMap ready = map;
      mainHandler.post(() -> callback.onMapReady(ready));
    } else {
      pendingCallbacks.add(callback);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    FrameLayout mapView = new FrameLayout(inflater.getContext());
    mapView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    map = new NaverMap(mapView);
    return mapView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
    pendingCallbacks.clear();
    for (OnMapReadyCallback callback : callbacks) {
      getMapAsync(callback);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    map = null;
  }
}
