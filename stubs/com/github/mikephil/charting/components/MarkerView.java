// Stand-in for MPAndroidChart's MarkerView (not served by the registries here): a RelativeLayout holding its inflated layout, which a subclass fills in for the entry it is given.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Where the marker sits relative to its point. */
    public MPPointF getOffset() { return new MPPointF(0f, 0f); }

    /** Fills the marker in for the entry; subclasses call it last. */
    public void refreshContent(Entry e, Highlight highlight) { }
}
