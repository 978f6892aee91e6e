// Stand-in for Google Maps' SupportMapFragment: no map renderer here (it needs the device's Play
// services); its view is a plain placeholder and it hands out one GoogleMap that keeps what is set.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap mMap = new GoogleMap();
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        mPending.add(callback);
        deliverLater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        TextView label = new TextView(inflater.getContext());
        label.setText("Map");
        label.setTextColor(Color.rgb(0x1B, 0x5E, 0x20));
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliverLater();
    }

    // As with the real one, callbacks come later on the main thread, once the view exists.
    private void deliverLater() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getView() == null)
                    return;
                List<OnMapReadyCallback> ready = new ArrayList<>(mPending);
                mPending.clear();
                for (OnMapReadyCallback callback : ready)
                    callback.onMapReady(mMap);
            }
        });
    }
}
