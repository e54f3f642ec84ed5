/*
 * Detects, counts or filters characters by Unicode value ranges, working on the UTF-16 chars of a
 * string rather than on code points. countEmojis and containsEmoji run the same tests. A high
 * surrogate is joined with the next char into a supplementary code point and checked against one
 * range. Any other char is checked against several BMP ranges and single values, plus a lookahead
 * for a following U+20E3. keepAlphanumeric filters chars instead of testing them, and no method
 * keeps state between calls.
 */
package com.dormerio.common.util;

/**
 * 表情处理
 */
public class EmojiUtil {

    /**
     * 计算Emoji表情的个数
     */
    public static int countEmojis(String text) {
        // Each char or pair that passes a test adds one, so the result is a count of hits rather
        // than of visible glyphs; a null text throws on length().
        int count = 0;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char hs = text.charAt(i);
            if (0xd800 <= hs && hs <= 0xdbff) {
                if (i + 1 < len) {
                    char ls = text.charAt(i + 1);
                    // This is standard UTF-16 decoding: for the pair D83D DE00, (0x3D * 0x400) +
                    // 0x200 + 0x10000 gives 0x1F600, which lies in the counted range. i is not
                    // moved past the pair, so the low surrogate is visited next on its own; it
                    // lies in 0xDC00–0xDFFF, which no BMP test matches, so it adds nothing.
                    int uc = ((hs - 0xd800) * 0x400) + (ls - 0xdc00) + 0x10000;
                    if (0x1d000 <= uc && uc <= 0x1f77f) {
                        count++;
                    }
                }
            } else {
                if (0x2100 <= hs && hs <= 0x27ff && hs != '\u263b') {
                    count++;
                } else if (0x2B05 <= hs && hs <= 0x2b07) {
                    count++;
                } else if (0x2934 <= hs && hs <= 0x2935) {
                    count++;
                } else if (0x3297 <= hs && hs <= 0x3299) {
                    count++;
                } else if (hs == '\u00a9' || hs == '\u00ae' || hs == '\u303d' || hs == '\u3030'
                        || hs == '\u2b55' || hs == '\u2b1c' || hs == '\u2b1b' || hs == '\u2b50'
                        || hs == '\u231a') {
                    count++;
                }
                // For a keycap such as "1" followed by U+20E3, one is added while visiting the
                // digit. U+20E3 is below 0x2100, so it adds nothing when visited itself. If the
                // char before U+20E3 also matched a range above, that position counts twice.
                if (text.length() > 1 && i < text.length() - 1) {
                    char ls = text.charAt(i + 1);
                    if (ls == '\u20e3') {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 判断是否有emoji表情
     */
    public static boolean containsEmoji(String text) {
        // Runs the same tests as countEmojis but returns at the first hit, so an empty string
        // gives false.
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char hs = text.charAt(i);
            if (0xd800 <= hs && hs <= 0xdbff) {
                if (i + 1 < len) {
                    char ls = text.charAt(i + 1);
                    int uc = ((hs - 0xd800) * 0x400) + (ls - 0xdc00) + 0x10000;
                    if (0x1d000 <= uc && uc <= 0x1f77f) {
                        return true;
                    }
                }
            } else {
                // non surrogate
                if (0x2100 <= hs && hs <= 0x27ff && hs != '\u263b') {
                    return true;
                } else if (0x2B05 <= hs && hs <= 0x2b07) {
                    return true;
                } else if (0x2934 <= hs && hs <= 0x2935) {
                    return true;
                } else if (0x3297 <= hs && hs <= 0x3299) {
                    return true;
                } else if (hs == '\u00a9' || hs == '\u00ae' || hs == '\u303d' || hs == '\u3030'
                        || hs == '\u2b55' || hs == '\u2b1c' || hs == '\u2b1b' || hs == '\u2b50'
                        || hs == '\u231a') {
                    return true;
                }
                if (text.length() > 1 && i < text.length() - 1) {
                    char ls = text.charAt(i + 1);
                    if (ls == '\u20e3') {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 保留数字、大小写、中文
     */
    public static String keepAlphanumeric(String text) {
        // Keeps only chars in 0x4E00–0x9FA5 and ASCII digits and letters, in their order, so
        // "a-1中!" becomes "a1中". Both halves of a surrogate pair are dropped because they fall
        // outside every kept range.
        StringBuilder sb = new StringBuilder();
        int size = text.length();

        for (int i = 0; i < size; i++) {
            char c = text.charAt(i);
            if ((c >= '\u4E00' && c <= '\u9FA5') || (c >= '0' && c <= '9')
                    || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * 检查是否合法字符
     */
    private static boolean isValidXmlChar(char ch) {
        if (ch == 0x00 || ch == 0x09 || ch == 0x0a || ch == 0x0d
                || (ch >= 0x20 && ch <= 0xd7ff)
                || (ch >= 0xe000 && ch <= 0xfffd)
                || (ch >= 0x10000 && ch <= 0x10ffff)) {
            return true;
        }
        return false;
    }

}
