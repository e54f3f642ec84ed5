/*
 * InputFilter that tests each incoming character on its own against a compiled regex and drops the
 * ones that fail.
 */
package com.base.input.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps only the typed characters that match the regex; the others are dropped.
 */
public class RegexInputFilter implements InputFilter {
    private final Pattern pattern;

    public RegexInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            String c = String.valueOf(source.charAt(i));
            // Each character is matched alone, so the regex has to describe one character; with
            // "[0-9]", pasting "a1b2" keeps "12".
            if (pattern.matcher(c).matches()) {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null tells the framework to accept the source unchanged, which keeps its
        // spans; a changed result is a plain String without spans.
        return changed ? kept.toString() : null;
    }
}
