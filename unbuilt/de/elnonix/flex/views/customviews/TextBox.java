/*
 * Builds a compound list row that inflates its layout through a view binding. It sets up title,
 * content text, left icon, background and one right-hand item (link, next arrow or checkbox) from
 * XML attributes. The constructor applies the attributes in a fixed order, and later steps can
 * override visibility set by earlier ones. Public setters change the shown text, opacity and
 * listeners at runtime; the title and text fields only track values passed to those setters.
 */
package de.elnonix.flex.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.elnonix.flex.R;
import de.elnonix.flex.StyleableIds;
import de.elnonix.flex.databinding.LayoutTextBoxBinding;

import g.t;
import g.z.c.l_2;

import java.util.HashMap;

public final class TextBox extends LinearLayout {

    /**
     * Created lazily by findCachedView.
     */
    private HashMap<Integer, View> cache;
    private String title = "";
    private String text = "";
    private LayoutTextBoxBinding binding;

    public TextBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.TextBox, 0, 0);
        try {
            // Inflated and attached first, since every attribute step writes into the binding.
            binding = LayoutTextBoxBinding.inflate(LayoutInflater.from(context), this, true);

            // Order matters: setLeftIcon runs after setBackground and decides the final visibility
            // of imageView, and setText runs after setTitle.
            setBackground(styledAttrs);
            setRightIcon(styledAttrs);
            setLeftIcon(styledAttrs);
            setTitle(styledAttrs);
            setText(styledAttrs);
        } finally {
            styledAttrs.recycle();
        }
    }

    public final LayoutTextBoxBinding getBinding() {
        return binding;
    }

    public final void setBinding(LayoutTextBoxBinding binding) {
        this.binding = binding;
    }

    /**
     * Returns the value last passed to setTitle(String), or empty; a title from XML attributes is
     * not stored here.
     */
    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    private void setBackground(TypedArray array) {
        // Without a background attribute the left icon is hidden here, though setLeftIcon then
        // sets its final visibility.
        if (array.hasValue(0)) {
            binding.contentLayout.setBackground(array.getDrawable(0));
        } else {
            binding.imageView.setVisibility(GONE);
        }
    }

    private void setLeftIcon(TypedArray array) {
        if (array.hasValue(3)) {
            Drawable drawable = array.getDrawable(3);
            binding.imageView.setVisibility(VISIBLE);
            binding.imageView.setImageDrawable(drawable);
        } else {
            binding.imageView.setVisibility(GONE);
        }
    }

    private void setRightIcon(TypedArray array) {
        // Priority: link text at index 4 wins, then the next-arrow flag at index 6, then the
        // checkbox flag at index 5; the link and next branches leave the other items at their
        // inflated visibility.
        if (array.hasValue(4)) {
            String text = array.getString(4);
            binding.linkTextView.setVisibility(VISIBLE);
            // Adds the underline to the existing paint flags without clearing the others.
            binding.linkTextView.setPaintFlags(binding.linkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.linkTextView.setText(text);
        } else {
            if (array.hasValue(6)) {
                boolean show = array.getBoolean(6, false);
                binding.nextImage.setVisibility(show ? VISIBLE : GONE);
            } else {
                binding.nextImage.setVisibility(GONE);

                if (array.hasValue(5)) {
                    boolean show = array.getBoolean(5, false);
                    binding.checkbox.setVisibility(show ? VISIBLE : GONE);
                } else {
                    binding.checkbox.setVisibility(GONE);
                }
            }
        }
    }

    private void setText(TypedArray array) {
        // Index 7 supplies the content text and index 1 centers it; with no text but a title the
        // content view is hidden, and with neither it is cleared.
        if (array.hasValue(7)) {
            binding.contentTextView.setVisibility(VISIBLE);
            binding.contentTextView.setText(array.getString(7));
            if (array.hasValue(1)) {
                binding.contentTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
        } else if (array.hasValue(8)) {
            binding.contentTextView.setVisibility(GONE);
        } else {
            binding.contentTextView.setText("");
        }
    }

    private void setTitle(TypedArray array) {
        // Index 8 is the title text, and index 2 chooses the centered title view and hides the
        // plain one.
        if (array.hasValue(8)) {
            if (array.hasValue(2)) {
                binding.centerTitleTextView.setText(array.getString(8));
                binding.centerTitleTextView.setVisibility(VISIBLE);
                binding.titleTextView.setVisibility(GONE);
            } else {
                binding.titleTextView.setText(array.getString(8));
                binding.titleTextView.setVisibility(VISIBLE);
                binding.centerTitleTextView.setVisibility(GONE);
            }
        } else {
            // Without a title the content text takes list-item styling; if content text is set
            // both title views are hidden, otherwise the plain title is only cleared.
            binding.contentTextView.setTextAppearance(R.style.ListItemText);

            if (array.hasValue(7)) {
                binding.titleTextView.setVisibility(GONE);
                binding.centerTitleTextView.setVisibility(GONE);
            } else {
                binding.titleTextView.setText("");
            }
        }
    }

    /**
     * Wraps the listener so each checkbox change passes on the new checked state.
     */
    public final void setOnCheckedChangeListener(l_2<? super Boolean, t> listener) {
        binding.checkbox.setOnCheckedChangeListener(new CheckedChangeListener(listener));
    }

    public final void setLinkClickListener(g.z.c.a<t> listener) {
        binding.linkTextView.setOnClickListener(new LinkClickListener(listener));
    }

    public final void setActive(boolean active) {
        if (active) {
            binding.contentLayout.setAlpha(1f);
        } else {
            // Inactive rows are dimmed to 40 percent opacity; only opacity changes.
            binding.contentLayout.setAlpha(0.4f);
        }
    }

    public final void setCenterTitle(Spanned text) {
        // Null is shown as empty text.
        binding.centerTitleTextView.setText(text == null ? "" : text);
    }

    public final void setCenterTitle(String center) {
        binding.centerTitleTextView.setText(center == null ? "" : center);
    }

    /**
     * Shows the content view and applies the secondary text colour over any colour set from
     * attributes, then records the text for getText.
     */
    public final void setText(String text) {
        binding.contentTextView.setVisibility(VISIBLE);
        binding.contentTextView.setText(text);
        binding.contentTextView.setTextColor(getContext().getColor(R.color.colorSecondaryText));
        this.text = text;
    }

    public final void setTitle(String title) {
        binding.titleTextView.setText(title);
        this.title = title;
    }

    /**
     * The map is created on first use; a missing id is stored as null, so it is looked up again on
     * each call.
     */
    public View findCachedView(int id) {
        if (cache == null) {
            cache = new HashMap<>();
        }
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            cache.put(id, view);
        }
        return view;
    }
}
