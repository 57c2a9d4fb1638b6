package com.gx.tjsq.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.gx.tjsq.model.Article;
import com.gx.tjsq.view.imoji.EmojiManager;
import com.gx.tjsq.view.tjview.ClickableLinkSpan;
import com.tj.framework.util.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkifier {

	public static SpannableString linkify(String content, final Context context, final Article article)
	{
		// Null or empty content gives an empty spannable and skips emoji handling.
		if(StringUtils.isEmpty(content))
        {
            return new SpannableString("");
        }
		else
        {
            SpannableString ss = EmojiManager.getInstance().createSpannable(MyApplication.getInstance(), content);
            if (  content.contains("#") )
            {
                // Example: in "a #b# c" the match is "#b#". The lazy quantifier stops at the first
                // closing #, and no @ or # can sit inside a match.
                Pattern pattern = Pattern.compile("#[^@#]+?#");
                Matcher matcher = pattern.matcher(ss);
                while (matcher.find())
                {
                    int start = matcher.start();
                    int end = matcher.end();
                    ClickableLinkSpan ls = new ClickableLinkSpan(
                            new TopicLinkListener(context, article) , content.substring(start, end));
                    ss.setSpan(ls, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if(content.contains("@"))
            {
                // Allows letters, digits, underscore, hyphen and the common CJK ideograph range;
                // the match ends at the first other character, such as a space or punctuation.
                Pattern pattern2 = Pattern.compile("@[-_a-zA-Z0-9一-龥]+");
                Matcher matcher2 = pattern2.matcher(ss);
                while (matcher2.find())
                {
                    int start = matcher2.start();
                    int end = matcher2.end();
                    ClickableLinkSpan ls = new ClickableLinkSpan(
                            new MentionLinkListener(context, article), content.substring(start, end));
                    ss.setSpan(ls, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            if(content.contains("http"))
            {
                Pattern pattern1 = Pattern.compile("http://[&=?/\\.\\w]+");
                Matcher matcher1 = pattern1.matcher(ss);
                while (matcher1.find())
                {
                    int start = matcher1.start();
                    int end = matcher1.end();
                    ClickableLinkSpan ls = new ClickableLinkSpan(
                            new UrlLinkListener(context), content.substring(start, end));
                    ss.setSpan(ls, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#507daf")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            return ss;
        }
	}
}
