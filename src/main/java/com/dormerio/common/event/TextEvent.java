/*
 * Carries one text string, given at construction and replaceable through its setter.
 */
package com.dormerio.common.event;

public class TextEvent {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public TextEvent(String text) {
        this.text = text;
    }
}
