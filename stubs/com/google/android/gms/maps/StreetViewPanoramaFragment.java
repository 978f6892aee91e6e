// Stand-in for Google Maps' StreetViewPanoramaFragment (a framework Fragment): no panorama renderer
// here; its view is a plain placeholder and it hands out one StreetViewPanorama that keeps its position.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StreetViewPanoramaFragment extends Fragment {
    private final StreetViewPanorama mPanorama = new StreetViewPanorama();
    private final List<OnStreetViewPanoramaReadyCallback> mPending = new ArrayList<>();

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        mPending.add(callback);
        deliverLater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(Color.rgb(0x9E, 0x9E, 0x9E));
        TextView label = new TextView(inflater.getContext());
        label.setText("Street View");
        label.setTextColor(Color.BLACK);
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
                List<OnStreetViewPanoramaReadyCallback> ready = new ArrayList<>(mPending);
                mPending.clear();
                for (OnStreetViewPanoramaReadyCallback callback : ready)
                    callback.onStreetViewPanoramaReady(mPanorama);
            }
        });
    }
}
