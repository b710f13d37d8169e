/*
 * Title bar built from an inflated layout with a left image button, a title, right-hand text and a
 * right-hand image. Callers configure it through setters, and the click wiring wraps this class's
 * own no-argument OnClickListener so the left button and right text report taps without passing
 * the view. Only the XML constructor inflates the layout and looks up the children, and every
 * setter uses them.
 */
package com.syvavel.ttzlzq.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavel.ttzlzq.R;
import com.syvavel.ttzlzq.view.elastic.ElasticImageView;

public class CommonTitleView extends RelativeLayout {
    private Context mContext;
    private ImageView mLeftBtn;
    private TextView mTitle;
    private TextView mRightText;

    private ViewGroup mRoot;

    public interface OnClickListener {
        void onCLick();
    }

    /**
     * Read when a click happens, so the wrappers installed by setCLickListener call whatever
     * listener is stored at that moment.
     */
    private OnClickListener mLeftListener;
    private OnClickListener mRightListener;
    private ElasticImageView mRightImage;

    public CommonTitleView(Context context) {
        super(context);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        init();
    }

    private void init() {
        // Passing this as root attaches the layout's children directly to this RelativeLayout.
        LayoutInflater.from(mContext).inflate(R.layout.view_common_title, this);
        mLeftBtn = findViewById(R.id.leftBtn);
        mRoot = findViewById(R.id.root);
        mRightText = findViewById(R.id.rightText);
        mTitle = findViewById(R.id.title);
        mRightImage = findViewById(R.id.rightImage);

        ViewGroup container2 = findViewById(R.id.container2);

    }

    /**
     * False leaves the existing background as it is rather than restoring anything.
     */
    public void setTranslateBg(boolean bAttachPhoto) {
        if (bAttachPhoto) {
            mRoot.setBackgroundColor(mContext.getResources().getColor(R.color.translate_color));
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftResource(int res) {
        mLeftBtn.setImageResource(res);
        mLeftBtn.setBackgroundResource(R.drawable.black_round_btn_selector);
    }


    /**
     * Takes a color resource id, not an ARGB value; setRightTextColor follows the same rule.
     */
    public void setTitleColor(int color) {
        mTitle.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * Setting a listener or an image also makes the right image visible.
     */
    public void setRightImageClickListener(View.OnClickListener listener) {
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setOnClickListener(listener);
    }

    public void setRightImage(int res) {
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setImageResource(res);
    }

    public void hideLeft() {
        // INVISIBLE keeps the button's space so the rest of the bar does not shift, unlike GONE.
        mLeftBtn.setVisibility(INVISIBLE);
    }

    public void hideRightText() {
        mRightText.setVisibility(GONE);
    }

    public void setRightText(String text) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(text);
    }

    public void setRightTextColor(int res) {
        mRightText.setTextColor(mContext.getResources().getColor(res));
    }


    /**
     * A null left listener removes the left button with GONE, while the right text stays as it
     * was. setRightTextListener and this method each replace the right text's click handler, so
     * whichever is called last wins.
     */
    public void setCLickListener(OnClickListener leftListener, OnClickListener rightListener) {

        mLeftListener = leftListener;
        mRightListener = rightListener;
        if (leftListener == null) {
            mLeftBtn.setVisibility(GONE);
        }
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLeftListener != null) {
                    mLeftListener.onCLick();
                }
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRightListener != null) {
                    mRightListener.onCLick();
                }
            }
        });
    }

    public void setRightTextListener(OnClickListener listener) {
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCLick();
                }
            }
        });
    }

    public ImageView getRightImageView() {
        return mRightImage;
    }
}
