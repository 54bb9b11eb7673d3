// Stand-in for MPAndroidChart's ComponentBase (not available from the registries here): settings shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset = 5f;
    protected float yOffset = 5f;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    /** Text size in dp, as in the real library. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { this.textSize = size; }

    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { this.textColor = color; }
}
