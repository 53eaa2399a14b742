/*
 * Shows text in lowercase with a non-breaking space after every character except the last, and
 * scales those spaces with ScaleXSpan to simulate letter spacing. The raw text is kept in a field
 * and returned by getText, while only the spaced copy reaches TextView. Both setText and
 * setLetterSpacing rebuild that copy through applyLetterSpacing.
 */
package com.talrezo.creativecollege.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class LetterSpacingTextView extends TextView
{
    /**
     * The spans use (letterSpacing + 1) / 10 as the horizontal scale, so the default of 0.2 gives
     * 0.12 and a value of 9 gives a full-width space.
     */
    private float letterSpacing = 0.2f;
    // No initializer: TextView's constructor sets it through setText before initializers run.
    private CharSequence text;

    public LetterSpacingTextView(final Context context) {
        super(context);
    }

    public LetterSpacingTextView(final Context context,
                                 final AttributeSet attrs) {
        super(context, attrs);
        // During super(...), setText already applied spacing, but the field initializers had not
        // yet run, so letterSpacing was 0 and the spaces scaled to 0.1; this call redoes it with
        // 0.2.
        applyLetterSpacing();
        invalidate();
    }

    public LetterSpacingTextView(final Context context,
                                 final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applyLetterSpacing() {
        if (text == null)
            return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String currentChar =("" + text.charAt(i)).toLowerCase();
            builder.append(currentChar);
            if ((i + 1) < text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // The odd indices hold the inserted spaces: "Ab" becomes a, space, b, with length 3,
            // and only index 1 gets the span.
            for (int i = 1; i < builder.toString().length(); i += 2) {
                finalText.setSpan(new ScaleXSpan((letterSpacing + 1) / 10), i,
                        i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls the superclass directly, because the overridden setText would replace the stored
        // raw text with the spaced copy and rebuild it again.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    @Override
    public float getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public void setLetterSpacing(final float letterSpacing) {
        // The platform setLetterSpacing is not called, so the spacing comes only from the spans.
        this.letterSpacing = letterSpacing;
        applyLetterSpacing();
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        this.text = text;
        applyLetterSpacing();
    }
}
