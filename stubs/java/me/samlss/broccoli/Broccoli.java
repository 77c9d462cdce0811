// Stand-in for Broccoli (me.samlss.broccoli), not served here.
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Placeholders for views: {@link #show} puts each view's placeholder drawable in as its background
 * and hides its text or image; removing or clearing a placeholder puts the view back as it was.
 */
public class Broccoli {
    private final Map<View, PlaceholderParameter> placeholders = new LinkedHashMap<>();
    private final Map<View, Saved> shown = new LinkedHashMap<>();

    /** What a view looked like before its placeholder was shown. */
    private static class Saved {
        Drawable background;
        ColorStateList textColors;
        ColorStateList hintColors;
        int imageAlpha;
    }

    /** Registers a placeholder; a second one for the same view replaces the first. */
    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.getView() != null) {
            placeholders.put(parameter.getView(), parameter);
        }
        return this;
    }

    /** Shows every registered placeholder that is not shown yet. */
    public void show() {
        for (PlaceholderParameter parameter : placeholders.values()) {
            View view = parameter.getView();
            if (shown.containsKey(view)) {
                continue;
            }
            Saved saved = new Saved();
            saved.background = view.getBackground();
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                saved.textColors = text.getTextColors();
                saved.hintColors = text.getHintTextColors();
                text.setTextColor(Color.TRANSPARENT);
                text.setHintTextColor(Color.TRANSPARENT);
            }
            if (view instanceof ImageView) {
                ImageView image = (ImageView) view;
                saved.imageAlpha = image.getImageAlpha();
                image.setImageAlpha(0);
            }
            Drawable drawable = parameter.getDrawable();
            view.setBackground(drawable);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
            shown.put(view, saved);
        }
    }

    /** Puts the view back as it was and forgets its placeholder. */
    public void removePlaceholder(View view) {
        restore(view);
        placeholders.remove(view);
    }

    /** Puts every view back as it was and forgets all placeholders. */
    public void removeAllPlaceholders() {
        clearAllPlaceholders();
        placeholders.clear();
    }

    /** Puts every view back as it was; the placeholders stay registered for the next show. */
    public void clearAllPlaceholders() {
        for (View view : shown.keySet().toArray(new View[0])) {
            restore(view);
        }
    }

    private void restore(View view) {
        Saved saved = shown.remove(view);
        if (saved == null) {
            return;
        }
        Drawable drawable = view.getBackground();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        view.setBackground(saved.background);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(saved.textColors);
            text.setHintTextColor(saved.hintColors);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageAlpha(saved.imageAlpha);
        }
    }
}
