/*
 * Placeholder banner whose background and icon are recolored to match the active reading page
 * style. setBg reads the style index from ReadSettingManager on each call. The colors therefore
 * change only when setBg runs, and between calls the view keeps the colors from the last call.
 */
package com.pelsavo.novel.customview.book.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image2.BitmapUtils;

import com.pelsavo.novel.R;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.view.PageStyle;

public class ReadBannerDeafaultView extends FrameLayout {

    public Context context;

    public ImageView deafultIv;

    public FrameLayout layout;

    public ReadBannerDeafaultView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public ReadBannerDeafaultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public ReadBannerDeafaultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }


    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_banner_deafault_view_layout, this);
        deafultIv = findViewById(R.id.read_banner_iv);
        layout=findViewById(R.id.banner_deafault_lay);
    }


    public void setBg() {
        if (deafultIv != null) {
            //换肤逻辑
            PageStyle instance = PageStyle.getInstance(ReadSettingManager.getInstance().getPageStyleIndex());

            // Both the background and the icon tint come from the same PageStyle instance: the
            // background uses the progress-bar color and the icon uses the style's other color.
            layout.setBackgroundColor(instance.getProssBarColor());

            Bitmap bitmap = BitmapUtils.tintVectorToBitmap(context, instance.getOtherColor(), R.drawable.ic_icon_text);

            // If tinting produces no bitmap, the untinted drawable is shown instead, so the icon
            // still appears but in its default color.
            if (bitmap != null) {
                deafultIv.setImageBitmap(bitmap);
            } else {
                deafultIv.setImageResource(R.drawable.ic_icon_text);
            }
        }
    }
}
