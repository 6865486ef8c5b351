/*
 * Shows one image passed in as encoded bytes in the launching intent and offers two exits: close
 * finishes without setting a result, while delete finishes with result code 1005 so the caller can
 * act on it. The bytes are decoded once during creation, and a helper draws text onto a fixed-size
 * transparent bitmap.
 */
package cn.melleria.app.pkb.pages.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_LookPicActivity extends AppCompatActivity {

    private ImageButton closeImageButton;//- 按钮:关闭
    private TextView deletePicButton;//- 按钮:删除图片
    private ImageView lookPicImageView;//- ImageView控件:查看图片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookpic);

        _initWithConfigLookPicView();
    }

    /**
     * 初始化:总界面
     */
    private void _initWithConfigLookPicView() {
        closeImageButton = (ImageButton)findViewById(R.id.imageBtn_lookPicClose);
        // The close button finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        closeImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();//关闭本视图
            }
        });
        
        deletePicButton = (TextView)findViewById(R.id.button_lookPicDelete);
        deletePicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                setResult(1005);
                finish();//回退到上一个页面
            }
        });
        
        // The extras must hold a byte array under "LookPicBytes"; an empty array gives a null
        // bitmap, so the ImageView shows no image.
        Bundle bundle = getIntent().getExtras();
        byte[] bis = bundle.getByteArray("LookPicBytes");
        lookPicImageView = (ImageView)findViewById(R.id.imageview_lookPicCheck);
        lookPicImageView.setImageBitmap(bytesToBimap(bis));
    }
    
    /**
     * Decodes the whole array as an encoded image. A zero-length array returns null without
     * calling the decoder, and bytes that cannot be decoded also give null.
     */
    public static Bitmap bytesToBimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }
    
    /**
     * Draws the text in red at size 30 on a 200x190 transparent bitmap, starting at x 0 with its
     * baseline 180 pixels from the top, so text wider than 200 pixels is cut off at the right
     * edge.
     */
    private Bitmap convertMessageToBitmap(String message) {
            int my_width=200;   // 位图宽度
            int my_height=190;  // 位图高度
            Bitmap bitmap = Bitmap.createBitmap(my_width, my_height, Bitmap.Config.ARGB_8888);;  // 依据宽度和高度 创建位图
            Canvas canvas = new Canvas(bitmap); //  创建画布
            canvas.drawColor(Color.TRANSPARENT); //画布背景全透明
            Paint p = new Paint();
            p.setColor(Color.RED);
            p.setTextSize(30f);
            canvas.drawText(message, 0, 180, p);  //  在图片上放置文本
            return bitmap;
    }
}
