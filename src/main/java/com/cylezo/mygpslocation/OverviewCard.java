package com.cylezo.mygpslocation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;

import app.ui.binding.OverviewCardBinding;

import com.cylezo.mygpslocation.pro.R;

/**
 * One line of the Overview tab: a title set in the layout and a content text set in code.
 */
public class OverviewCard extends CardView {
    private final OverviewCardBinding binding;

    public OverviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = OverviewCardBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.OverviewCard);
        binding.title.setText(attributes.getText(R.styleable.OverviewCard_android_title));
        attributes.recycle();
    }

    public void setContent(CharSequence content) {
        binding.content.setText(content);
    }
}
