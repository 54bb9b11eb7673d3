// Stand-in for MPAndroidChart's Legend (not served by the registries here): the legend settings the app makes, as plain fields.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * These layout settings are only stored, since the chart in this stub draws no legend, unlike
     * MPAndroidChart.
     */
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean wordWrapEnabled, drawInside;
    private float yEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }
    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
}
