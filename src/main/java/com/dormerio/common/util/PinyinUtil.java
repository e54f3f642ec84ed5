/*
 * Turns Chinese text into lowercase pinyin without tones, either as full syllables or as first
 * letters, using pinyin4j. Each char becomes one space-separated token. parseCandidates splits
 * each token into a map of comma-separated candidates, and combinePolyphones joins one candidate
 * per position into every combination, returned as a comma-separated string. Only the first
 * reading of each character is used, so a token normally has a single candidate.
 */
package com.dormerio.common.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音处理
 */
public class PinyinUtil {

	/**
	 * 获取拼音缩写 中文转化成拼音简写
	 */
	public static String getPinyinInitials(String fname) {
		// Chars above 0x80 contribute the first letter of their first reading and other chars are
		// kept as they are, so "中国" builds "z g " and returns "zg". Any exception inside turns the
		// whole result into "".
		try {
			StringBuffer sb = new StringBuffer();
			char[] chars = fname.toCharArray();
			HanyuPinyinOutputFormat hpf = new HanyuPinyinOutputFormat();
			hpf.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			hpf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] > 0x80) {
					try {
						String[] pinyinArrays = PinyinHelper.toHanyuPinyinStringArray(chars[i], hpf);
						sb.append(pinyinArrays[0].charAt(0));
					} catch (BadHanyuPinyinOutputFormatCombination e) {
						e.printStackTrace();
					}
				} else {
					sb.append(chars[i]);
				}
				sb.append(" ");
			}
			return combinePolyphones(parseCandidates(sb.toString()));
		} catch (Exception e) {
			return "";
		}
	}

	private static String combinePolyphones(List<Map<String, Integer>> l) {
		Map<String, Integer> rst = null;
		String tmp;
		// Builds the Cartesian product one position at a time: [{a}, {b, c}] gives {ab, ac}. A
		// position whose map is empty leaves the product unchanged. The output order follows
		// Hashtable iteration and is not fixed.
		for (int i = 0; i < l.size(); i++) {
			Map<String, Integer> t = new Hashtable<String, Integer>();
			if (rst != null) {
				for (String s : rst.keySet()) {
					for (String s1 : l.get(i).keySet()) {
						tmp = s + s1;
						t.put(tmp, 1);
					}
				}
				if (t != null && t.size() > 0) {
					rst.clear();
				}
			} else {
				for (String s : l.get(i).keySet()) {
					t.put(s, 1);
				}
			}
			if (t != null && t.size() > 0) {
				rst = t;
			}
		}
		String r = "";
		if (rst != null) {
			for (String s : rst.keySet()) {
				r += (s + ",");
			}
		}
		if (r.length() > 0) {
			r = r.substring(0, r.length() - 1);
		}
		return r;
	}

	private static List<Map<String, Integer>> parseCandidates(String str) {
		List<Map<String, Integer>> l = new ArrayList<Map<String, Integer>>();
		// A space in the input yields an empty token, which becomes an empty-string key and adds
		// nothing when concatenated. The values count repeats of a candidate, but
		// combinePolyphones reads only the keys.
		String arr[] = str.split(" ");
		for (String s : arr) {
			Map<String, Integer> t = new Hashtable<String, Integer>();
			String r[] = s.split(",");
			for (String ss : r) {
				Integer i = t.get(ss);
				if (i == null) {
					t.put(ss, new Integer(1));
				} else {
					t.remove(ss);
					t.put(ss, i.intValue() + 1);
				}
			}
			l.add(t);
		}
		return l;
	}

	/**
	 * Works like getPinyinInitials but appends the whole first reading, so "中国" gives "zhongguo".
	 */
	public static String getPinyin(String inputString) {
		try {
			StringBuffer sb = new StringBuffer();
			char[] chars = inputString.toCharArray();
			HanyuPinyinOutputFormat hpf = new HanyuPinyinOutputFormat();
			hpf.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			hpf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			for (int i = 0; i < chars.length; i++) {
				if (chars[i] > 0x80) {
					try {
						String[] pinyinArrays = PinyinHelper.toHanyuPinyinStringArray(chars[i], hpf);
						sb.append(pinyinArrays[0]);
					} catch (BadHanyuPinyinOutputFormatCombination e) {
						e.printStackTrace();
					}
				} else {
					sb.append(chars[i]);
				}
				sb.append(" ");
			}
			return combinePolyphones(parseCandidates(sb.toString()));
		} catch (Exception e) {

		}

		return "";
	}

}
