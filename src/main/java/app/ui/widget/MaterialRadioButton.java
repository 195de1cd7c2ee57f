/*
 * Radio button that wraps its context in the Material theme overlay, reads useMaterialThemeColors
 * from its attributes, and applies a theme-derived four-state tint when it is attached, provided
 * the flag is set and no tint was given. The tint list is built once, cached in f and reused by
 * later calls.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bradevan.reginacaeli.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * A radio button that defaults to {@link R.attr#radioButtonStyle}. When useMaterialThemeColors is set and no button
 * tint is given, it tints itself from the theme's colorControlActivated, colorOnSurface and colorSurface.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Rows are matched in order and colors are indexed in parallel with them; a negated attribute
     * means that state must be absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // Enabled/Checked
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // Enabled/Unchecked
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // Disabled/Checked
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked} // Disabled/Unchecked
    };
    public boolean useMaterialThemeColors;

    /**
     * Cached tint list, null until first built.
     */
    public ColorStateList f;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before it reaches super, so the overlay theme applies both to the
        // view and to the attributes read on the next line.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(getContext(), attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit button tint, from XML or from code, is left in place.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        // Passing false clears the tint by setting a null tint list.
        ColorStateList tintList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
        setButtonTintList(tintList);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (f == null) {
            // Each color is resolved from the view's theme, and getColor throws if the attribute
            // is not defined there.
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // layer draws the second color over colorSurface at the given alpha: alpha 1 yields
            // colorControlActivated itself, while 0.54 and 0.38 blend colorOnSurface partly into
            // the surface color.
            int[] colors = new int[ENABLED_CHECKED_STATES.length];
            // Fully opaque.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
            // Enabled and unchecked.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            // Disabled and checked.
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            // Disabled and unchecked.
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            // Once f is set, later calls return it without reading the theme again.
            f = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return f;
    }
}
