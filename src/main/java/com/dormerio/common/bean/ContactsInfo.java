/*
 * Holds one contact's name, phone and index strings, and orders contacts by the first character of
 * letter, ignoring case. A blank letter sorts first and '#' sorts after every other character.
 * Sorting a list therefore gives blank entries, then other characters, then '#'.
 */
package com.dormerio.common.bean;

import android.text.TextUtils;

import lombok.NonNull;

public class ContactsInfo implements Comparable<ContactsInfo> {

    //姓名
    private String name;
    //手机号码
    private String phone;
    //拼音首字母
    private String letter;
    //缩写
    private String suoxie;
    //pinyin
    private String pinyin;

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSuoxie(String suoxie) {
        this.suoxie = suoxie;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getLetter() {
        return letter;
    }

    public String getSuoxie() {
        return suoxie;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(@NonNull ContactsInfo another) {

        // A null argument ends in NullPointerException rather than being ordered.
        if (another == null) {
            throw new NullPointerException("another");
        }

        // Two blank letters compare equal; the two checks that follow put a single blank side
        // first.
        if (isBlank(letter) && isBlank(another.getLetter())) {
            return 0;
        }

        if (isBlank(letter)) {
            return -1;
        }

        if (isBlank(another.getLetter())) {
            return 1;
        }

        // Lowercasing makes 'B' and 'b' equal, and trimming lets charAt(0) read the first visible
        // character. isBlank has already ruled out empty or all-whitespace input, so charAt(0)
        // cannot fail.
        String lhsLetter = letter.toLowerCase().trim();
        String rhsLetter = another.getLetter().toLowerCase().trim();

        //A 65  a 97
        char lhsChar = lhsLetter.charAt(0);
        char rhsChar = rhsLetter.charAt(0);

        // Only the first character counts, so "ab" and "ac" compare equal. For 'z' against '#',
        // lhs > rhs and rhs is '#', so the result is -1 and z goes first; '#' against 'z' gives 1.
        if (lhsChar > rhsChar) {
            return (rhsChar == '#') ? -1 : 1;
        } else if (lhsChar < rhsChar) {
            return (lhsChar == '#') ? 1 : -1;
        } else {
            return 0;
        }
    }

    /**
     * True for null, empty or whitespace-only text; TextUtils.isEmpty treats null as empty.
     */
    private static boolean isBlank(String s) {
        return TextUtils.isEmpty(s) || TextUtils.getTrimmedLength(s) == 0;
    }
}
