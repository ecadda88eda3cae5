/*
 * getSelling walks the string one char at a time. ASCII below 0x80 is copied as is; any other char
 * is encoded as GB2312 and, if that gives two bytes, mapped to a letter by finding which CODES
 * interval holds its code.
 */
package com.obsalor.xdpx.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（用于 A-Z 索引排序）。GB2312 一级汉字按拼音排列，由其区位码所在区间得到首字母；
 * 其他字符原样保留。如 "张三" 得到 "zs"，"Tom" 得到 "Tom"。
 */
public class CharacterParser {

    /**
     * 各首字母第一个汉字的 GB2312 编码（高字节*256+低字节），最后一项为一级汉字的末尾
     */
    private static final int[] CODES = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4,
            0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * 23 letters, with no i, u or v; the letter at index n covers codes from CODES[n] up to but
     * not including CODES[n+1], so CODES holds exactly one more entry.
     */
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        for (char c : chs.toCharArray()) {
            builder.append(c < 0x80 ? c : getFirstLetter(c));
        }
        return builder.toString();
    }

    private char getFirstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // E.g. bytes 0xB0 and 0xA1 give 0xB0A1, which lies in the first interval and yields
            // 'a'.
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < LETTERS.length(); i++) {
                if (code >= CODES[i] && code < CODES[i + 1]) {
                    return LETTERS.charAt(i);
                }
            }
        }
        // Chars GB2312 cannot encode as two bytes, or whose code falls outside every interval,
        // come back unchanged.
        return c;
    }
}
