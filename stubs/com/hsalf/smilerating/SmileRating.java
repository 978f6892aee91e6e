// Stand-in for the SmileRating view: a row of five plain faces (coloured rounded boxes with a word);
// a tap on face N (0..4) selects it and tells the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private static final int[] COLORS = {0xFFEF5350, 0xFFFFA726, 0xFFFFEE58, 0xFF9CCC65, 0xFF43A047};
    private OnSmileySelectionListener mListener;
    private int mSelected = -1;

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public SmileRating(Context context) {
        super(context);
        init();
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NAMES.length; i++) {
            final int smiley = i;
            TextView face = new TextView(getContext());
            face.setText(NAMES[i]);
            face.setTextColor(Color.BLACK);
            face.setGravity(Gravity.CENTER);
            face.setPadding(0, pad, 0, pad);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean reselected = smiley == mSelected;
                    mSelected = smiley;
                    showSelection();
                    if (mListener != null)
                        mListener.onSmileySelected(smiley, reselected);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            addView(face, params);
        }
        showSelection();
    }

    // The selected face gets a dark border.
    private void showSelection() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(COLORS[i]);
            shape.setCornerRadius(12 * density);
            if (i == mSelected)
                shape.setStroke((int) (3 * density), 0xFF212121);
            getChildAt(i).setBackground(shape);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        mListener = listener;
    }
}
