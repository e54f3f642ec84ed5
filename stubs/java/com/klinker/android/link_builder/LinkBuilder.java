// Stand-in for link_builder (com.klinker.android.link_builder), not served by any registry: only the members this app calls.
package com.klinker.android.link_builder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Turns every occurrence of each link's text in a TextView's text into a styled, clickable span. */
public class LinkBuilder {
    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLink(Link link) {
        links.add(link);
        return this;
    }

    /** Sets the linked text on the TextView (which then handles the taps) and returns it. */
    public CharSequence build() {
        CharSequence source = textView.getText() == null ? "" : textView.getText();
        SpannableString text = new SpannableString(source);
        for (Link link : links) {
            String linkText = link.getText();
            if (TextUtils.isEmpty(linkText)) {
                continue;
            }
            for (int start = source.toString().indexOf(linkText); start >= 0;
                    start = source.toString().indexOf(linkText, start + linkText.length())) {
                text.setSpan(new LinkSpan(link), start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return text;
    }

    private static final class LinkSpan extends ClickableSpan {
        private final Link link;

        LinkSpan(Link link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            if (link.getClickListener() != null) {
                link.getClickListener().onClick(link.getText());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(link.getTextColor() != 0 ? link.getTextColor() : ds.linkColor);
            ds.setUnderlineText(link.isUnderlined());
            ds.setFakeBoldText(link.isBold());
        }
    }
}
