package mivador.teward.ui;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;

/**
 * 查看大图：extra "image_url"，点击关闭
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {
        ImageView imageView = findViewById(R.id.photo_iv);
        // A missing extra gives a null url; default_img shows while loading and on failure.
        Glide.with(this).load(getIntent().getStringExtra("image_url"))
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img)
                .into(imageView);
        // A tap anywhere on the image closes the screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
