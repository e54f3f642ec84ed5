// Stand-in for link_builder (com.klinker.android.link_builder), not served by any registry: only the members this app calls.
package com.klinker.android.link_builder;

/** A piece of text to turn into a link wherever it occurs, with its look and click action. */
public class Link {
    public interface OnClickListener {
        void onClick(String clickedText);
    }

    private final String text;
    private int textColor;
    private boolean underlined = true;
    private boolean bold;
    private OnClickListener clickListener;

    public Link(String text) {
        this.text = text;
    }

    String getText() {
        return text;
    }

    /** 0 (the default) keeps the TextView's link color. */
    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    int getTextColor() {
        return textColor;
    }

    /** Underlined by default. */
    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    boolean isUnderlined() {
        return underlined;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    boolean isBold() {
        return bold;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    OnClickListener getClickListener() {
        return clickListener;
    }
}
