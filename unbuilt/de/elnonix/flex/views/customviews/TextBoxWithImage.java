/*
 * Lays out a box of optional left image, title, centered title, content text, underlined link,
 * next arrow and checkbox, showing or hiding each part according to which styled attributes are
 * set in XML. The constructor inflates layout_text_box_with_image into this LinearLayout, passes
 * one TypedArray of TextBox attributes through five private setters in a fixed order and then
 * recycles it. Every child lookup goes through findCachedViewById, which memoizes findViewById per
 * id. Public setters change texts, dimming and listeners after inflation.
 */
package de.elnonix.flex.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.elnonix.flex.StyleableIds;

import g.t;
import g.z.c.l_2;
import g.z.d.p;

import java.util.HashMap;

public final class TextBoxWithImage
extends LinearLayout
{
    /**
     * Map from view id to the view found for it; stays null until the first lookup creates it.
     */
    private HashMap viewCache;

    /**
     * Attribute index 0 decides the path: if set, its drawable becomes the content_layout
     * background; if not, image_view is set to GONE (8). The constructor calls setLeftIcon after
     * this, so the left-icon attribute has the final say over image_view visibility.
     */
    private final void setBackground(TypedArray typedArray) {
        ImageView imageView2;
        if (typedArray.hasValue(0)) {
            Drawable drawable = typedArray.getDrawable(0);
            ConstraintLayout constraintLayout = (ConstraintLayout)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_layout);
            p.b((Object)constraintLayout, "content_layout");
            constraintLayout.setBackground(drawable);
        } else {
            imageView2 = (ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.image_view);
            p.b((Object)imageView2, "image_view");
            imageView2.setVisibility(8);
        }
    }

    /**
     * Index 3 holds the left icon: when present, image_view is made VISIBLE (0) and given the
     * drawable; otherwise it is set to GONE (8).
     */
    private final void setLeftIcon(TypedArray typedArray) {
        if (typedArray.hasValue(3)) {
            Drawable drawable = typedArray.getDrawable(3);
            ImageView imageView2 = (ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.image_view);
            p.b((Object)imageView2, "image_view");
            imageView2.setVisibility(0);
            ((ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.image_view)).setImageDrawable(drawable);
        } else {
            ImageView imageView2 = (ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.image_view);
            p.b((Object)imageView2, "image_view");
            imageView2.setVisibility(8);
        }
    }

    /**
     * Handles the right side as a priority chain: link text at index 4 wins, else the boolean at
     * index 6 shows or hides next_image, else next_image is hidden and index 5 decides the
     * checkbox. Only the branch taken touches its views, so with a link text set, next_image and
     * checkbox keep whatever visibility the inflated layout gave them.
     */
    private final void setRightIcon(TypedArray typedArray) {
        CheckBox checkBox;
        int visibility;
        if (typedArray.hasValue(4)) {
            String linkText = typedArray.getString(4);
            TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.link_text_view);
            p.b((Object)textView, "link_text_view");
            textView.setVisibility(0);
            TextView textView2 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.link_text_view);
            p.b((Object)textView2, "link_text_view");
            TextView textView3 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.link_text_view);
            p.b((Object)textView3, "link_text_view");
            // Adds paint flag 8, Paint.UNDERLINE_TEXT_FLAG, to the existing flags, underlining the
            // link without dropping other flags.
            textView2.setPaintFlags(8 | textView3.getPaintFlags());
            TextView textView4 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.link_text_view);
            p.b((Object)textView4, "link_text_view");
            textView4.setText((CharSequence)linkText);
        } else if (typedArray.hasValue(6)) {
            boolean showNext = typedArray.getBoolean(6, false);
            ImageView imageView = (ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.next_image);
            p.b((Object)imageView, "next_image");
            if (showNext) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            imageView.setVisibility(visibility);
        } else {
            ImageView imageView2 = (ImageView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.next_image);
            p.b((Object)imageView2, "next_image");
            imageView2.setVisibility(8);
            // With neither a link nor a next-arrow attribute, the checkbox is shown only when
            // index 5 is present and true; otherwise it is GONE.
            if (typedArray.hasValue(5)) {
                boolean showCheckbox = typedArray.getBoolean(5, false);
                checkBox = (CheckBox)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.checkbox);
                p.b((Object)checkBox, "checkbox");
                if (showCheckbox) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                checkBox.setVisibility(visibility);
            } else {
                checkBox = (CheckBox)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.checkbox);
                p.b((Object)checkBox, "checkbox");
                checkBox.setVisibility(8);
            }
        }
    }

    /**
     * Fills content_text_view from the string at index 7 and centers it (gravity 17,
     * Gravity.CENTER) when index 1 is present, whatever its value. With no text but a title at
     * index 8 the view is hidden; with neither, it is cleared to an empty string. Runs after
     * setTitle, so the appearance setTitle gave this view stays in place.
     */
    private final void setText(TypedArray typedArray) {
        if (typedArray.hasValue(7)) {
            TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
            p.b((Object)textView, "content_text_view");
            textView.setText((CharSequence)typedArray.getString(7));
            if (typedArray.hasValue(1)) {
                TextView textView2 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
                p.b((Object)textView2, "content_text_view");
                textView2.setGravity(17);
            }
        } else if (typedArray.hasValue(8)) {
            TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
            p.b((Object)textView, "content_text_view");
            textView.setVisibility(8);
        } else {
            TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
            p.b((Object)textView, "content_text_view");
            textView.setText((CharSequence)"");
        }
    }

    /**
     * Routes the title at index 8: with index 2 present it fills center_title_text_view and
     * title_text_view is hidden, otherwise the reverse. Without a title, content_text_view takes
     * the ListItemText appearance; then if text at index 7 exists both title views are hidden, and
     * if not, title_text_view is only emptied and the center title is left as inflated.
     */
    private final void setTitle(TypedArray typedArray) {
        TextView textView;
        if (typedArray.hasValue(8)) {
            if (typedArray.hasValue(2)) {
                TextView textView2 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
                p.b((Object)textView2, "center_title_text_view");
                textView2.setText((CharSequence)typedArray.getString(8));
                textView2 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
                p.b((Object)textView2, "center_title_text_view");
                textView2.setVisibility(0);
                textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
                p.b((Object)textView, "title_text_view");
            } else {
                TextView textView3 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
                p.b((Object)textView3, "title_text_view");
                textView3.setText((CharSequence)typedArray.getString(8));
                textView3 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
                p.b((Object)textView3, "title_text_view");
                textView3.setVisibility(0);
                textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
                p.b((Object)textView, "center_title_text_view");
            }
        } else {
            TextView textView4 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
            textView4.setTextAppearance(de.elnonix.flex.R.style.ListItemText);
            if (!typedArray.hasValue(7)) {
                TextView textView5 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
                p.b((Object)textView5, "title_text_view");
                textView5.setText((CharSequence)"");
                return;
            }
            textView4 = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
            p.b((Object)textView4, "title_text_view");
            textView4.setVisibility(8);
            textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
            p.b((Object)textView, "center_title_text_view");
        }
        // Shared last step of the first three branches, hiding whichever title view was picked
        // above; the branch with neither title nor text returns before reaching it.
        textView.setVisibility(8);
    }

    /**
     * The inflated children must exist before the setters run, since each looks them up by id.
     * setBackground precedes setLeftIcon so the latter decides image_view's final visibility, and
     * setTitle precedes setText. The finally block recycles the TypedArray whether or not a step
     * throws.
     */
    public TextBoxWithImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        p.f((Object)context, "context");
        p.f((Object)attributeSet, "attributeSet");
        // Default style attribute and default style resource are both 0, so values come only from
        // the XML attributes and the theme.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.TextBox, 0, 0);
        try {
            LayoutInflater.from((Context)context).inflate(de.elnonix.flex.R.layout.layout_text_box_with_image, (ViewGroup)((LinearLayout)this));
            p.b((Object)typedArray, "styledAttrs");
            ((TextBoxWithImage)this).setBackground(typedArray);
            ((TextBoxWithImage)this).setRightIcon(typedArray);
            ((TextBoxWithImage)this).setLeftIcon(typedArray);
            ((TextBoxWithImage)this).setTitle(typedArray);
            ((TextBoxWithImage)this).setText(typedArray);
            return;
        }
        finally {
            typedArray.recycle();
        }
    }

    /**
     * Runs findViewById on the first call for an id and stores the result for later calls. A null
     * result is stored too, but since get then returns null, the next call searches again. Ids are
     * boxed to Integer keys.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = ((View)this).findViewById(id);
            this.viewCache.put((Object)id, (Object)view);
        }
        return view;
    }

    /**
     * Only ever shows next_image; passing false leaves its current visibility unchanged.
     */
    public final void setNextIconVisible(boolean visible) {
        if (visible) {
            ImageView imageView = (ImageView)this.findCachedViewById(de.elnonix.flex.ViewIds.next_image);
            p.b((Object)imageView, "next_image");
            imageView.setVisibility(0);
        }
    }

    /**
     * Sets content_layout's alpha to 0.4 when inactive and back to 1.0 when active; only opacity
     * changes here, not enabled or clickable state.
     */
    public final void setActive(boolean active) {
        ConstraintLayout constraintLayout;
        float alpha;
        if (active) {
            constraintLayout = (ConstraintLayout)this.findCachedViewById(de.elnonix.flex.ViewIds.content_layout);
            p.b((Object)constraintLayout, "content_layout");
            alpha = 1.0f;
        } else {
            constraintLayout = (ConstraintLayout)this.findCachedViewById(de.elnonix.flex.ViewIds.content_layout);
            p.b((Object)constraintLayout, "content_layout");
            alpha = 0.4f;
        }
        constraintLayout.setAlpha(alpha);
    }

    /**
     * A null Spanned becomes an empty string; otherwise the spans survive because the value
     * reaches setText as a CharSequence.
     */
    public final void setCenterTitle(Spanned spanned) {
        TextView textView = (TextView)this.findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
        p.b((Object)textView, "center_title_text_view");
        CharSequence title = spanned;
        if (spanned == null) {
            title = "";
        }
        textView.setText((CharSequence)title);
    }

    /**
     * Plain-text counterpart of the Spanned overload; null becomes an empty string.
     */
    public final void setCenterTitle(String text) {
        TextView textView = (TextView)this.findCachedViewById(de.elnonix.flex.ViewIds.center_title_text_view);
        p.b((Object)textView, "center_title_text_view");
        String value = text;
        if (text == null) {
            value = "";
        }
        textView.setText((CharSequence)((Object)value));
    }

    /**
     * Replaces any earlier click listener on link_text_view; each click calls the listener's
     * invoke with no arguments.
     */
    public final void setLinkClickListener(g.z.c.a<t> listener) {
        p.f(listener, "listener");
        ((TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.link_text_view)).setOnClickListener((View.OnClickListener)new LinkClickListener(listener));
    }

    /**
     * Replaces any earlier checked-change listener on the checkbox; each change passes the new
     * flag to the listener's i method.
     */
    public final void setOnCheckedChangeListener(l_2<? super Boolean, t> listener) {
        p.f((Object)listener, "listener");
        ((CheckBox)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.checkbox)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new CheckedChangeListener((l_2)listener));
    }

    /**
     * Null becomes an empty string. Every call also sets the text color to colorSecondaryText,
     * overriding any color from the ListItemText appearance that setTitle may have applied.
     */
    public final void setText(String text) {
        TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view);
        p.b((Object)textView, "content_text_view");
        String value = text;
        if (text == null) {
            value = "";
        }
        textView.setText((CharSequence)((Object)value));
        ((TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.content_text_view)).setTextColor(((View)this).getContext().getColor(de.elnonix.flex.R.color.colorSecondaryText));
    }

    /**
     * Sets only the text and leaves visibility alone, so if the constructor hid title_text_view
     * (for example when index 2 routed the title to the centered view), text set here stays
     * invisible. Null becomes an empty string.
     */
    public final void setTitle(String text) {
        TextView textView = (TextView)((TextBoxWithImage)this).findCachedViewById(de.elnonix.flex.ViewIds.title_text_view);
        p.b((Object)textView, "title_text_view");
        String value = text;
        if (text == null) {
            value = "";
        }
        textView.setText((CharSequence)((Object)value));
    }
}
