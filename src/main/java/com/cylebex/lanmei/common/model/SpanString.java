/*
 * Wraps a text string and lazily builds a Spannable copy in which EmojiconHandler adds emoji
 * images, caching that copy until the text changes. Constructors given a Context build the span at
 * once; the others leave it to getSpan. The static setText helpers choose an emoji size from the
 * TextView, and only the raw text crosses a Parcel.
 */
package com.cylebex.lanmei.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.rockerhieu.emojicon.EmojiconHandler;

public class SpanString implements Parcelable {

    private static final float SPAN_SIZE = 18f;

    private String content;
    private Spannable spanContent;

    public SpanString(String content) {
        this.content = content;
    }

    public SpanString(CharSequence content) {
        this.content = (content == null ? "" : content).toString();
    }

    /**
     * png 图片最好在18dp 大小的图
     */
    public SpanString(CharSequence content, Context context) {
        if (content == null) {
            content = "";
        }
        this.content = content.toString();
        // Without a Context the span is left null and is built on the first getSpan call.
        if (context != null) {
            spanContent = new SpannableStringBuilder(content);
            EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
        }
    }

    /**
     * png 图片最好在18dp 大小的图
     */
    public SpanString(String content, Context context) {
        this.content = content;
        if (context != null) {
            if (content == null) {
                content = "";
            }
            spanContent = new SpannableStringBuilder(content);
            EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
        }
    }

    public static void setText(TextView textView, SpanString spanString) {
        // The emoji size is 1.5 times the view's text size in pixels, truncated, so a 27px text
        // size gives 40px images; a null SpanString clears the view.
        textView.setText(spanString == null ? "" : spanString.getSpan(textView.getContext(),
                (int) (1.5 * textView.getTextSize())));
    }

    public static void setText(TextView textView, SpanString spanString, int width) {
        // width is taken as dp and converted, so passing 20 on a density-2 screen gives 40px
        // images.
        textView.setText(spanString.getSpan(textView.getContext(),
                DensityUtil.dip2px(textView.getContext(), width)));
    }

    public static boolean isEmpty(SpanString span) {
        // TextUtils.isEmpty is true for null or zero length, so whitespace-only text does not
        // count as empty.
        return span == null || TextUtils.isEmpty(span.content);
    }

    public void setText(String content) {
        this.content = content;
        // Dropping the cached span forces the next getSpan call to rebuild it from the new text.
        this.spanContent = null;
    }

    public Spannable getSpan(Context context) {
        // A span already built, whether by a constructor or by either getSpan overload, is
        // returned as it is, and the context passed now is ignored.
        if (spanContent == null) {
            if (content == null) {
                content = "";
            }
            spanContent = new SpannableStringBuilder(content);
            EmojiconHandler.addEmojis(context, spanContent, DensityUtil.dip2px(context, SPAN_SIZE), 1, 0);
        }

        return spanContent;
    }

    public Spannable getSpan(Context context, int width) {
        if (spanContent == null) {
            if (content == null) {
                content = "";
            }
            // This overload trims the text, so leading and trailing spaces are removed only when
            // this overload is the one that builds the cache.
            spanContent = new SpannableStringBuilder(content.trim());
            EmojiconHandler.addEmojis(context, spanContent, width, 1, DensityUtil.dip2px(
                    context, 20));
        }

        return spanContent;
    }

    @Override
    public String toString() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    // spanContent is rebuilt lazily from content, so only content is parcelled
    protected SpanString(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<SpanString> CREATOR = new Creator<SpanString>() {
        @Override
        public SpanString createFromParcel(Parcel source) {
            return new SpanString(source);
        }

        @Override
        public SpanString[] newArray(int size) {
            return new SpanString[size];
        }
    };
}
