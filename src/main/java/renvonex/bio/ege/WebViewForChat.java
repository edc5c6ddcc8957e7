/*
 * Hosts a web chat in a WebView and ties Firebase topic "8" to the user's login state and a menu
 * toggle. onCreate loads the chat URL from the private "settings" preferences.
 * LoadingWebViewClient then watches finished page URLs to record "logIn", and the options menu
 * records "notificationEnable". Both paths call updateNotificationSubscription, which reads the
 * two keys back. File uploads requested by the page go through FileChooserChromeClient, which
 * keeps the WebView callback and launches a chooser with request code 1. onActivityResult later
 * answers that callback with the picked or captured image.
 */
package renvonex.bio.ege;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.base.BaseActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewForChat extends BaseActivity {
    public static final String TAG = MainActivity.class.getSimpleName();

    public WebView webView;
    public WebSettings webSettings;
    /**
     * Holds the WebView upload callback from the moment onShowFileChooser stores it until
     * onActivityResult answers it and sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Holds the "file:"-prefixed path of the temp file the camera writes to. It is used when the
     * result comes back without a data intent.
     */
    public String cameraPhotoPath;
    public Uri pendingImageUri = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
            // Only the chooser result (request code 1) with a callback still waiting is handled
            // here. Any other result goes to the superclass.
            if(requestCode==1 && filePathCallback != null)
            {
                if(resultCode == RESULT_OK)
                {
                    if(null == data)
                    {
                        // If there is not data, then we may have taken a photo
                        if(cameraPhotoPath !=null )
                        {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    }

                    else
                    {
                        // A picked image comes back as the intent's data string. If that string is
                        // null, results stays null.
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // The callback is always answered, with null on cancel, on a non-OK result or when
                // no URI was found. Clearing it afterwards keeps the next onShowFileChooser from
                // cancelling an already-finished request.
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_chat);
        setTitle(R.string.your_title);

        webView = findViewById(R.id.webView);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode (true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient());

        final int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // API 11 and above use a hardware layer for the WebView; older versions fall back to a
        // software layer.
        if(currentApiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else{
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The chat address can be overridden through the "chatUrl" key in the settings
        // preferences; otherwise the built-in default is loaded.
        webView.loadUrl(getSettingsPrefs().getString("chatUrl", "http://203.0.113.10/access/8"));

        // При создании канала только в версии Oreo и выше
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            // Создание канала (Oreo и выше)
            String id = getString(R.string.default_notification_channel_id);
            String name = "8";
            NotificationManager manager = getSystemService(NotificationManager.class);
            // From Oreo on, notifications need a channel. Creating one again with an existing id
            // does not add a duplicate.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case R.id.action_notification_enable:{
                // Flips the current state. For example, a checked item gives enable = false, the
                // "off" icon and a stored false.
                boolean enable = !item.isChecked();
                item.setChecked(enable);
                item.setIcon(enable ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off);

                // Запоминаем его значение в настройках
                SharedPreferences.Editor editor = getSettingsPrefs().edit();
                editor.putBoolean("notificationEnable", enable);
                editor.apply();

                // Recomputes the subscription from the new toggle value and the stored login flag.
                updateNotificationSubscription();

                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Запрашиваем значения из настроек
        MenuItem it = menu.findItem(R.id.action_notification_enable);
        // The default true matches the default in updateNotificationSubscription, so the checkbox
        // and the subscription agree before the key is ever written.
        it.setChecked(getSettingsPrefs().getBoolean("notificationEnable", true));
        it.setIcon(it.isChecked() ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off);
        return true;
    }

    public class FileChooserChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Double check that we don't have any existing callbacks
            if (WebViewForChat.this.filePathCallback != null) {
                // Answering the earlier callback with null cancels that request, so the page is
                // not left waiting on it before the new callback replaces it.
                WebViewForChat.this.filePathCallback.onReceiveValue(null);
            }
            WebViewForChat.this.filePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only when some app can handle image capture.
            if (takePictureIntent.resolveActivity(WebViewForChat.this.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The "file:" prefix lets Uri.parse in onActivityResult turn this string back
                    // into a file URI.
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    // When the temp file could not be created, only the image picker is offered.
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[] { takePictureIntent };
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            // EXTRA_INITIAL_INTENTS lists the camera intent next to the picker targets. The array
            // is empty when there is no camera option.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // Request code 1 must match the check in onActivityResult, or the stored callback is
            // never answered.
            WebViewForChat.this.startActivityForResult(chooserIntent, 1);

            // Returning true tells the WebView that the chooser is handled and the callback will
            // be called later.
            return true;
        }

    }

    /**
     * The file name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and "_", then a unique suffix
     * added by createTempFile and ".jpg". The file goes in the public Pictures directory. An
     * IOException here makes the chooser drop the camera option.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return imageFile;
    }

    public class LoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links containing "mailto:" go to an external app. Every other URL loads inside this
            // same WebView, and returning true keeps the default handling out in both cases.
            if (url.contains("mailto:")){
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse(url));
                view.getContext().startActivity(sendIntent);
                return true;
            }

            view.loadUrl(url);
            return true;
        }

        public ProgressDialog loadingDialog;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The null check shows only one dialog per load, even when onPageStarted fires again
            // for redirects.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(WebViewForChat.this);
                loadingDialog.setMessage("Loading...");
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Dismissing and clearing the field lets the next onPageStarted create a fresh
                // dialog. Any exception here is printed rather than thrown, so the login check
                // below still runs.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }catch(Exception exception){
                exception.printStackTrace();
            }

            // Login state is read from the URL. "/room/8" stores true, while "/banned" or "/login"
            // store false. For example, landing on ".../login" after logging out stores false and
            // unsubscribes. Any other URL leaves the stored flag unchanged.
            boolean login = url.contains("/room/8");
            if (login || url.contains("/banned") || url.contains("/login")){
                // Только если успешный вход, запоминаем это в настройках
                // Если вышли, то обновляем подписку
                SharedPreferences.Editor editor = getSettingsPrefs().edit();
                editor.putBoolean("logIn", login);
                editor.apply();

                updateNotificationSubscription();
            }
        }
    }

    public final SharedPreferences getSettingsPrefs(){
        // All state lives in one private "settings" file, shared by the activity, the menu and
        // both inner clients.
        return getSharedPreferences("settings", MODE_PRIVATE);
    }

    public final void updateNotificationSubscription(){
        SharedPreferences sp = getSettingsPrefs();

        boolean enable = sp.getBoolean("notificationEnable", true);
        boolean login = sp.getBoolean("logIn", false);

        // The topic is subscribed only when notifications are enabled (default true) and the user
        // is logged in (default false). On a fresh install, login is false, so the topic is
        // unsubscribed.
        if (enable && login){
            FirebaseMessaging.getInstance().subscribeToTopic("8");
        }else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("8");
        }
    }
}
