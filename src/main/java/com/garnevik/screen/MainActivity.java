/*
 * Runs the app's main screen: a bottom tab bar that swaps four content panes, plus two casting
 * flows. On create it binds views, shows a banner and starts a WebSocket server on port 7878,
 * whose status callback sets socketIsStarted. The send button asks for screen capture only once
 * that flag is true. A granted capture goes to ScreenShotHelper, which reports frames through
 * onShotFinish, and a picked image takes the same path, so every bitmap is turned into bytes and
 * handed to the server. The receive button instead asks for a host address and opens PlayActivity
 * with it, and onDestroy stops the server.
 */
package com.garnevik.screen;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevik.screen.activity.PlayActivity;
import com.garnevik.screen.activity.yjfk;
import com.garnevik.screen.noteworkservices.MWebSocketServer;
import com.garnevik.screen.utils.BitmapUtils;
import com.garnevik.screen.utils.IPUtils;
import com.garnevik.screen.utils.LogWrapper;
import com.garnevik.screen.utils.ScreenShotHelper;
import com.garnevik.screen.utils.SpUtil;
import com.garnevik.sdk.sdk.BannerAd;
import com.garnevik.sdk.sdk.RewardVideoAd;
import com.garnevik.sdk.sdk.VideoInsert;
import com.garnevik.sdk.utils.AdsId;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.FileNotFoundException;

public class MainActivity extends AppCompatActivity implements ScreenShotHelper.OnScreenShotListener {
    /**
     * Request code for the system screen-capture consent; onActivityResult matches it, so it must
     * stay distinct from PICK_CODE (0) and from the 1 used by the storage request and the media
     * pickers.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 100;
    private final String TAG = "touping";
    private static final int REQUEST_PICTURE = 101;
    private static final int REQUEST_MUSIC = 102;
    /**
     * Request code for the image picker; onActivityResult decodes the returned content into a
     * Bitmap only for this code.
     */
    private static final int PICK_CODE = 0;
    public static String reward = "0";
    private MWebSocketServer mWebSocketServer;
    /**
     * Set only by the server's status callback and read by the send button. It starts false, so
     * casting is refused until the server reports that it started.
     */
    private boolean socketIsStarted = false;

    @BindView(R.id.set_title)
    TextView setTitle;
    @BindView(R.id.tips_title)
    TextView tipsTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_thisIp)
    TextView tvThisIp;
    @BindView(R.id.btn_jieshoutoupin)
    LinearLayout btnJieshoutoupin;
    @BindView(R.id.btn_faqitoupin)
    LinearLayout btnFaqitoupin;
    @BindView(R.id.scrollView_home)
    ScrollView scrollViewHome;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rcl_airType)
    RecyclerView rclAirType;
    @BindView(R.id.ib_more)
    ImageButton ibMore;
    @BindView(R.id.lly_touPicture)
    LinearLayout llyTouPicture;
    @BindView(R.id.lly_touVideo)
    LinearLayout llyTouVideo;
    @BindView(R.id.lly_touMusic)
    LinearLayout llyTouMusic;
    @BindView(R.id.img_addAir)
    ImageView imgAddAir;
    @BindView(R.id.lly_video)
    LinearLayout llyVideo;
    @BindView(R.id.lly_left)
    LinearLayout llyLeft;
    @BindView(R.id.lly_home)
    LinearLayout llyHome;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.img_yk)
    ImageView imgYk;
    @BindView(R.id.tv_yk)
    TextView tvYk;
    @BindView(R.id.lly_set)
    LinearLayout llySet;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.lly_yk)
    LinearLayout llyYk;
    @BindView(R.id.lly_bottom)
    LinearLayout llyBottom;
    @BindView(R.id.lly_lay_set)
    RelativeLayout llyLaySet;
    @BindView(R.id.lly_right)
    LinearLayout llyRight;
    @BindView(R.id.Line_xigua)
    LinearLayout LineXigua;
    @BindView(R.id.Line_mangguo)
    LinearLayout LineMangguo;
    @BindView(R.id.Line_souhu)
    LinearLayout LineSouhu;
    @BindView(R.id.Line_youku)
    LinearLayout LineYouku;
    @BindView(R.id.yszc)
    LinearLayout yszc;
    @BindView(R.id.yhxy)
    LinearLayout yhxy;
    @BindView(R.id.yjfk)
    LinearLayout yjfk;

    /**
     * Reused by several click cases, so it holds whichever intent was built last; no case relies
     * on an earlier value.
     */
    private Intent intent;
    private Handler mHandler;
    private String userAgreement = "";
    private LayoutInflater inflater;
    private AlertDialog.Builder builder;
    private EditText etIp;
    private Button tvNo;
    private Button tvYes;
    private View layout;
    /**
     * Shared by showEditDialog and showtipsDialog, and each call overwrites it. The button
     * listeners read the field when clicked, so they dismiss the dialog created most recently.
     */
    private AlertDialog ipDialog;
    private JCVideoPlayerStandard video;
    private AlertDialog videoDialog;
    private TextView tvCloseVideo;
    private FrameLayout banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind resolves every @BindView
        // field and @OnClick id in the inflated content; binding first would find no views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);


        // The banner container is not a bound field, so it is looked up by hand and handed to
        // BannerAd along with this activity.
        banner = findViewById(R.id.banner);
        //创建BannerAd对象
        new BannerAd(this, banner, this);

        // The callback copies the server's start result into socketIsStarted; that flag is the
        // only gate the send button checks.
        mWebSocketServer = new MWebSocketServer(7878, new MWebSocketServer.CallBack() {
            @Override
            public void onServerStatus(boolean status) {
                socketIsStarted = status;
                Log.e(TAG, "onServerStatus: -------------------->"+socketIsStarted);
            }
        });

        // The server is started right after it is built, but its status arrives later through the
        // callback, so socketIsStarted can still be false for a short time after onCreate.
        mWebSocketServer.start();

        // Runs after the server start, so the first-run tips dialog does not delay it.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rewritten on every resume so the shown address follows network changes made while the
        // screen was hidden.
        tvThisIp.setText(String.format("当前IP：%s", IPUtils.getIpAddressString()));
    }




    private void initView() {
        // First-run check: an empty stored string means the tips have not been shown yet. Any
        // non-empty marker written next makes later launches skip the dialog, since only the
        // length is tested.
        if (SpUtil.getString(MainActivity.this, "showEditDialog").length() == 0) {
            showtipsDialog();
            SpUtil.putString(MainActivity.this, "showEditDialog", "123456");
        }
    }

    /**
     * Builds and shows the address dialog first, then looks up its buttons in the same inflated
     * layout and wires them, so the listeners attach to the view that is already on screen.
     */
    private void showEditDialog() {
        builder = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.edit_dialog, null);
        builder.setView(layout);
        ipDialog = builder.create();
        ipDialog.show();
        etIp = layout.findViewById(R.id.et_ip);
        tvNo = layout.findViewById(R.id.tv_no);
        tvYes = layout.findViewById(R.id.tv_yes);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ipDialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etIp.getText().toString())) {
                    Intent intent = new Intent(MainActivity.this, PlayActivity.class);
                    intent.putExtra("host", etIp.getText().toString());
                    startActivity(intent);
                    // The dialog closes only on the success path, after PlayActivity has been
                    // launched.
                    ipDialog.dismiss();
                } else {
                    Toast.makeText(MainActivity.this, "请输入投屏端（手机）的IP地址", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the tips layout through the same shared builder, inflater, layout and ipDialog fields;
     * its single button just dismisses the dialog.
     */
    private void showtipsDialog() {
        builder = new AlertDialog.Builder(this);
        inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.alert_tips, null);
        builder.setView(layout);
        ipDialog = builder.create();
        ipDialog.show();
        Button tips_yes = layout.findViewById(R.id.tips_yes);
        tips_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ipDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The capture branch needs non-null data. On OK the result code and data go to
        // ScreenShotHelper, which starts capturing, and the return skips the pick branch. On
        // cancel it only logs; with null data nothing matches, since 100 is not PICK_CODE.
        if (requestCode == REQUEST_MEDIA_PROJECTION && null != data) {
            if (RESULT_OK == resultCode) {
                new ScreenShotHelper(this, resultCode, data, this)
                        .startScreenShot();
                return;
            }
            if (RESULT_CANCELED == resultCode) {
                LogWrapper.d(TAG, "用户取消");
            }
        }
        // The picked Uri's stream is decoded into a Bitmap and fed to onShotFinish, so a single
        // image goes out exactly like a capture frame. A stream that cannot be opened is only
        // logged.
        if (requestCode == PICK_CODE && RESULT_OK == resultCode && null != data) {
            try {
                onShotFinish(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
            } catch (FileNotFoundException e) {
                LogWrapper.d(TAG, "图片打开失败");
            }
        }
    }

    /**
     * Launches the system consent screen. When the service is unavailable it returns silently with
     * no message, and the answer comes back to onActivityResult under REQUEST_MEDIA_PROJECTION.
     */
    private void tryStartScreenShot() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager)
                getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (null == mediaProjectionManager) {
            return;
        }
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public void onShotFinish(Bitmap bitmap) {
        // Called both by ScreenShotHelper for each frame and by the pick branch, and it
        // dereferences the bitmap, so it needs a non-null one.
        LogWrapper.d(TAG, "bitmap:" + bitmap.getWidth());
        // The bitmap is converted by BitmapUtils.getByteBitmap and the resulting byte array is
        // handed to the server's sendBytes, so no frame is kept here.
        byte[] bt = BitmapUtils.getByteBitmap(bitmap);
        mWebSocketServer.sendBytes(bt);
    }

    //WiFi名称
    private String getConnectWifiSsid() {
        // On API 27 exactly, the name comes from the active network's extra info, and only when
        // that network is connected and reports one. Every other case, including a failed check on
        // 27, falls through to WifiManager.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            ConnectivityManager conn = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conn.getActiveNetworkInfo();
            if (wifi != null && wifi.isConnected() && wifi.getExtraInfo() != null)
                return wifi.getExtraInfo().replace("\"", "");
        }

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The platform wraps the SSID in double quotes, so they are stripped; for example
        // "\"HomeNet\"" becomes HomeNet.
        return wifiManager.getConnectionInfo().getSSID().replace("\"", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer instance so playback stops whenever the activity leaves the
        // foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // stop can throw InterruptedException; it is caught and printed, so the activity still
            // finishes tearing down.
            mWebSocketServer.stop();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from the player means it consumed the press, for example by leaving full
        // screen, so the activity is not closed.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * ButterKnife routes clicks from every listed id to this one method, so a new clickable view
     * needs both its id here and a matching case below.
     */
    @OnClick({R.id.yhxy, R.id.lly_set, R.id.btn_jieshoutoupin, R.id.btn_faqitoupin, R.id.lly_touMusic, R.id.lly_video,
            R.id.lly_touPicture, R.id.lly_touVideo, R.id.tips_title, R.id.Line_xigua, R.id.Line_mangguo,
            R.id.Line_souhu, R.id.Line_youku, R.id.lly_yk, R.id.lly_home, R.id.yszc, R.id.yjfk,
            R.id.ib_more, R.id.img_addAir})
    public void onClick(View view) {
        switch (view.getId()) {
            // The four tab cases each set the same five visibilities and four icon/color pairs, so
            // exactly one pane is shown and one tab is highlighted; ibMore appears only on the
            // home tab. Changing one tab means editing all four cases.
            case R.id.lly_home:
                ibMore.setVisibility(View.VISIBLE);
                scrollViewHome.setVisibility(View.VISIBLE);
                llyRight.setVisibility(View.GONE);
                rlCenter.setVisibility(View.GONE);
                llyLaySet.setVisibility(View.GONE);
                imgHome.setBackgroundResource(R.mipmap.toupingselect);
                tvHome.setTextColor(getResources().getColor(R.color.select_blue));
                imgVideo.setBackgroundResource(R.mipmap.shipinunselect);
                tvVideo.setTextColor(getResources().getColor(R.color.unselect));
                imgSet.setBackgroundResource(R.mipmap.setunselect);
                tvSet.setTextColor(getResources().getColor(R.color.unselect));
                imgYk.setImageResource(R.mipmap.unykq);
                tvYk.setTextColor(getResources().getColor(R.color.unselect));
                break;
            case R.id.lly_video:
                ibMore.setVisibility(View.GONE);
                scrollViewHome.setVisibility(View.GONE);
                llyRight.setVisibility(View.VISIBLE);
                rlCenter.setVisibility(View.GONE);
                llyLaySet.setVisibility(View.GONE);
                imgHome.setBackgroundResource(R.mipmap.toupingunselect);
                tvHome.setTextColor(getResources().getColor(R.color.unselect));
                imgVideo.setBackgroundResource(R.mipmap.shipinselect);
                tvVideo.setTextColor(getResources().getColor(R.color.select_blue));
                imgSet.setBackgroundResource(R.mipmap.setunselect);
                tvSet.setTextColor(getResources().getColor(R.color.unselect));
                imgYk.setImageResource(R.mipmap.unykq);
                tvYk.setTextColor(getResources().getColor(R.color.unselect));
                //创建VideoInsert对象
                new VideoInsert(this, AdsId.newCsjId().getIns(),this);
                break;
            case R.id.lly_yk:
                ibMore.setVisibility(View.GONE);
                scrollViewHome.setVisibility(View.GONE);
                llyRight.setVisibility(View.GONE);
                rlCenter.setVisibility(View.VISIBLE);
                llyLaySet.setVisibility(View.GONE);
                imgHome.setBackgroundResource(R.mipmap.toupingunselect);
                tvHome.setTextColor(getResources().getColor(R.color.unselect));
                imgVideo.setBackgroundResource(R.mipmap.shipinunselect);
                tvVideo.setTextColor(getResources().getColor(R.color.unselect));
                imgSet.setBackgroundResource(R.mipmap.setunselect);
                tvSet.setTextColor(getResources().getColor(R.color.unselect));
                imgYk.setImageResource(R.mipmap.ykq);
                tvYk.setTextColor(getResources().getColor(R.color.select_blue));

                break;
            case R.id.lly_set:
                ibMore.setVisibility(View.GONE);
                scrollViewHome.setVisibility(View.GONE);
                llyRight.setVisibility(View.GONE);
                rlCenter.setVisibility(View.GONE);
                llyLaySet.setVisibility(View.VISIBLE);
                imgHome.setBackgroundResource(R.mipmap.toupingunselect);
                tvHome.setTextColor(getResources().getColor(R.color.unselect));
                imgVideo.setBackgroundResource(R.mipmap.shipinunselect);
                tvVideo.setTextColor(getResources().getColor(R.color.unselect));
                imgSet.setBackgroundResource(R.mipmap.setselect);
                tvSet.setTextColor(getResources().getColor(R.color.select_blue));
                imgYk.setImageResource(R.mipmap.unykq);
                tvYk.setTextColor(getResources().getColor(R.color.unselect));
                break;
            case R.id.btn_jieshoutoupin: {//接收投屏
                // The reward ad is created first, and the network hint and address dialog follow
                // at once, so the dialog appears whatever the ad does.
                new RewardVideoAd(this, this);

                Toast.makeText(MainActivity.this, "请确保接收端（手机）和投屏端（电视）在同一网络（WiFi）下", Toast.LENGTH_SHORT).show();
                showEditDialog();
                break;
            }
            case R.id.btn_faqitoupin://发起投屏
                Log.e(TAG, "onClick: ======================================>" + socketIsStarted);
                // Capture starts only after the server has reported success; otherwise a toast
                // asks the user to restart the app.
                if (socketIsStarted) {
                    tryStartScreenShot();
                } else {
                    Toast.makeText(this,"socket服务异常，请重启应用。",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.lly_touPicture:
                //创建VideoInsert对象
                new VideoInsert(this, AdsId.newCsjId().getIns(),this);

                // When storage permission is missing, the permission is requested with code 1 and
                // nothing else happens, so the picker opens only on a tap made after the grant.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Opens the system image picker, and the chosen item returns to
                    // onActivityResult under PICK_CODE.
                    intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_CODE);
                }
                break;
            case R.id.lly_touVideo:
                //创建VideoInsert对象
                new VideoInsert(this, AdsId.newCsjId().getIns(),this);

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Opens a content chooser limited to video files, with request code 1.
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    startActivityForResult(intent, 1);
                }
                break;
            // Lets the user reopen the first-run tips dialog on demand, without touching the
            // stored first-run marker.
            case R.id.tips_title:
                showtipsDialog();
                break;
            case R.id.lly_touMusic:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Same permission gate as the picture and video cases, but without an ad; it
                    // opens a content chooser limited to audio files, with request code 1.
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.Line_xigua:
                // Each site entry opens its page through ACTION_VIEW with FLAG_ACTIVITY_NEW_TASK,
                // so an external browser handles it in its own task.
                Uri uri = Uri.parse("https://www.ixigua.com");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.Line_mangguo:
                uri = Uri.parse("https://www.mgtv.com/lib/?");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.Line_souhu:
                uri = Uri.parse("https://tv.sohu.com");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.Line_youku:
                uri = Uri.parse("https://www.youku.com");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.yszc:
                // yszc and yhxy open their web pages through the same ACTION_VIEW pattern as the
                // site entries.
                uri = Uri.parse("http://203.0.113.10:8888/app/agreement/v1/privacy?an=sOzUvcD6st7BseXbsd79st3f");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.yhxy:
                uri = Uri.parse("http://203.0.113.10:8888/app/agreement/v1/user");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.yjfk:
                // Opens the yjfk activity inside this app rather than an external page.
                intent = new Intent(MainActivity.this,yjfk.class);
                startActivity(intent);
                break;
        }
    }


}
