/*
 * Filters text entering an editable view one code point at a time and drops each one isEmoji
 * flags. When nothing is dropped it returns null, which InputFilter takes as accepting the source
 * unchanged; otherwise it returns the kept text.
 */
package com.raldania.hymerapp.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (surrogate pairs and the symbol blocks) from typed or pasted text.
 */
public class EmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                // The builder is created only on the first match and seeded with everything before
                // it. For example, with 'a', an emoji, 'b': 'a' is skipped, the emoji seeds "a",
                // 'b' is appended, and "ab" is returned.
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        return kept;
    }

    private static boolean isEmoji(int cp) {
        // Every code point above U+FFFF counts, plus three BMP ranges and two single values.
        return Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }
}
