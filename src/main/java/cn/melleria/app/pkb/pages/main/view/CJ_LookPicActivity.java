/*
 * Shows one picture full screen and can let the caller delete it. onCreate reads the LookPicType
 * and LookPicReadOnly extras, then _initWithConfigLookPicView wires the close and delete buttons
 * and picks the image source from the type: 1 decodes a byte array, 2 and 3 load a remote path, 4
 * decodes a local file, and any other value shows a camera placeholder. Delete only finishes with
 * result code 1003, so the caller must do the removal.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_LookPicActivity extends AppCompatActivity {

    private ImageButton closeImageButton;
    private TextView deletePicButton;
    private ImageView lookPicImageView;
    private Bundle lookPicBundle;
    /**
     * Chooses both the image source and whether delete is offered; it defaults to 0 when the extra
     * is absent.
     */
    private int lookPicType;
    private boolean mLookPicReadOnly; //是否只有查看权限，别的啥都不能干

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookpic);

        lookPicBundle = getIntent().getExtras();
        lookPicType = lookPicBundle.getInt("LookPicType", 0);
        mLookPicReadOnly = lookPicBundle.getBoolean("LookPicReadOnly", false);
        _initWithConfigLookPicView();
    }

    private void _initWithConfigLookPicView() {
        closeImageButton = findViewById(R.id.imageBtn_lookPicClose);
        closeImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                //关闭
                finish();
            }
        });

        deletePicButton = findViewById(R.id.button_lookPicDelete);
        //如果是只读类型的照片，不允许删除
        if (lookPicType == 0 || lookPicType == 3 || mLookPicReadOnly ) {
            //隐藏
            deletePicButton.setVisibility(View.GONE);
        } else {
            //显示
            deletePicButton.setVisibility(View.VISIBLE);
        }
        deletePicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                //删除图片
                setResult(1003);
                finish();
            }
        });

        lookPicImageView = findViewById(R.id.imageview_lookPicCheck);
        if (lookPicType == 1) {
            byte[] picBytes = lookPicBundle.getByteArray("LookPicBytes");
            lookPicImageView.setImageBitmap(GeneralUtils.bytesToBimap(picBytes));
        } else if (lookPicType == 2 || lookPicType == 3) {
            String originPhotoPath = lookPicBundle.getString("LookPicPath");
            OKHttpUtil.setImageUrl(originPhotoPath, lookPicImageView);
        } else if (lookPicType == 4) {
            String picPath = lookPicBundle.getString("LookPicPath");
            // decodeFile returns null if the path is missing or cannot be decoded, which leaves
            // the view with no image.
            Bitmap bitmap = BitmapFactory.decodeFile(picPath);
            lookPicImageView.setImageBitmap(bitmap);
        } else {
            // The placeholder is set as the background rather than the image, so it is drawn
            // across the view's bounds.
            lookPicImageView.setBackgroundResource(R.mipmap.btn_camera_icon);
        }
    }
}
