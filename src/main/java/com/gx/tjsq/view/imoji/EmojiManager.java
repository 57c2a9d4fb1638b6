package com.gx.tjsq.view.imoji;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji set offered by FaceRelativeLayout: the Unicode emoticons U+1F600 to U+1F64F. They are
 * plain characters drawn by the system font, so text needs no replacement to show them.
 */
public class EmojiManager {

    private static EmojiManager instance;
    private final List<String> emojis = new ArrayList<String>();

    public static synchronized EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    public void init(Application application) {
        if (emojis.isEmpty()) {
            for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
                emojis.add(new String(Character.toChars(cp)));
            }
        }
    }

    List<String> getEmojis() {
        init(null);
        return emojis;
    }

    /**
     * The text as a SpannableString with the same length and character positions, ready for
     * link spans; its emoji show as they are.
     */
    public SpannableString createSpannable(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
