/*
 * Displays one table. The launching Intent supplies a "name" string, shown as the title, and an
 * "image" drawable resource id, shown in a zoomable image view; a toast then hints that a double
 * tap zooms.
 */
package renvonex.bio.ege;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.base.BaseActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Tables_sh extends BaseActivity {

    public ImageView tableImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tables_sh);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        String name = getIntent().getStringExtra("name");
        TextView tv = findViewById(R.id.textView);
        tv.setText(name);

        // getExtras() is used without a null check, so the launching Intent must carry extras; if
        // the "image" key is absent, getInt gives 0 as the id.
        int Image_cell = getIntent().getExtras().getInt("image");
        tableImage = findViewById(R.id.imageView);
        tableImage.setImageResource(Image_cell); //Установка изображения из ресурсов
        // The attacher adds pinch and double-tap zoom gestures to the image view.
        new PhotoViewAttacher(tableImage);

        Toast.makeText(getApplicationContext(), "Двойной клик по таблице увеличит ее =)", Toast.LENGTH_SHORT).show();
    }
}
