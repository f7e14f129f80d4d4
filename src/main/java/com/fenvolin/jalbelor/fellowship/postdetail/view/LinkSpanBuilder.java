package com.fenvolin.jalbelor.fellowship.postdetail.view;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Marks the links of a TextView (Linkify mask, e.g. 1 for web URLs) and hands a tap or a
 * long-press on one to the listeners.
 */
public class LinkSpanBuilder {
    private final TextView textView;
    private OnLinkClickListener clickListener;
    private OnLinkLongClickListener longClickListener;

    public interface OnLinkClickListener {
        boolean onLinkClick(TextView view, String url);
    }

    public interface OnLinkLongClickListener {
        boolean onLinkLongClick(TextView view, String url, int x);
    }

    public static LinkSpanBuilder create(int mask, TextView textView) {
        Linkify.addLinks(textView, mask);
        return new LinkSpanBuilder(textView);
    }

    private LinkSpanBuilder(final TextView textView) {
        this.textView = textView;
        final GestureDetector detector = new GestureDetector(textView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                String url = linkAt(e);
                return url != null && clickListener != null && clickListener.onLinkClick(textView, url);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                String url = linkAt(e);
                if (url != null && longClickListener != null) {
                    longClickListener.onLinkLongClick(textView, url, (int) e.getX());
                }
            }
        });
        // A touch on a link is taken here, so the text view's own link handling does not open it
        // a second time.
        textView.setOnTouchListener((v, event) -> detector.onTouchEvent(event) | linkAt(event) != null);
    }

    public LinkSpanBuilder setOnLinkClickListener(OnLinkClickListener listener) {
        clickListener = listener;
        return this;
    }

    public LinkSpanBuilder setOnLinkLongClickListener(OnLinkLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    /** The URL of the link under the touch, or null. */
    private String linkAt(MotionEvent e) {
        if (!(textView.getText() instanceof Spannable) || textView.getLayout() == null) {
            return null;
        }
        int x = (int) e.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) e.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = textView.getLayout().getLineForVertical(y);
        int offset = textView.getLayout().getOffsetForHorizontal(line, x);
        URLSpan[] links = ((Spannable) textView.getText()).getSpans(offset, offset, URLSpan.class);
        return links.length == 0 ? null : links[0].getURL();
    }
}
