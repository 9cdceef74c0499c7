/*
 * Runs a QR scanning screen that reads codes either from the camera or from an image picked from
 * the gallery, and turns a recognised ticket-check link into a network lookup. Camera results
 * reach handleDecode, and gallery picks go through onActivityResult, handleAlbumPic and
 * scanningImage. Both paths apply the same URL check before calling getTicketInfo. The camera
 * opens only once a preview surface exists: onResumeInfo either opens it directly or waits for
 * surfaceCreated, and onPauseInfo stops the decode handler before closing the driver.
 */
package zhx.application.zxing.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.VerifyTicketResultActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.verifyticket.VerifyTicketResultModel;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;
import zhx.application.util.BitMapUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.CustomDialog;
import zhx.application.zxing.camera.CameraManager;
import zhx.application.zxing.decoding.CaptureActivityHandler;
import zhx.application.zxing.decoding.InactivityTimer;
import zhx.application.zxing.decoding.RGBLuminanceSource;
import zhx.application.zxing.view.ViewfinderView;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only after the preview surface exists;
 * hasSurface records whether that has happened.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback{

	/**
	 * Created in initCamera after the driver opens and cleared in onPauseInfo, so getHandler
	 * returns null while the camera is closed.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	/**
	 * Beep volume for the left and right channels, on MediaPlayer's 0 to 1 scale.
	 */
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	private ImageButton back;
	private ImageView btn_flashPic, btn_mapsPic;
	private SurfaceView surfaceView;
	/**
	 * Local torch state; it starts false and is not reset on pause.
	 */
	private boolean mIsFlash;
	/**
	 * Matched in onActivityResult to route a picked image to handleAlbumPic.
	 */
	private static final int REQUEST_CODE_SCAN_GALLERY = 100;
	private ProgressDialog mProgress;
	private Bitmap scanBitmap;
	private RelativeLayout titleBar;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// CameraManager must be initialised here before CameraManager.get() is used by the flash
		// toggle, initCamera or onPauseInfo.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_content);

		back = (ImageButton) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btn_flashPic = (ImageView) findViewById(R.id.btn_flashPic);
		btn_mapsPic = (ImageView) findViewById(R.id.btn_mapsPic);
		btn_mapsPic.setOnClickListener(albumOnClick);
		
		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);

		surfaceView = (SurfaceView) findViewById(R.id.scanner_view);

		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
		layoutParams.topMargin = AppUtil.getStatusBarHeight();
		titleBar.setLayoutParams(layoutParams);
		
		btn_flashPic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CameraManager manager = CameraManager.get();
				// Flips the torch and the flag together so that the next tap does the opposite.
				if (mIsFlash) {
					manager.setFlashLight(false);
					mIsFlash = false;
				} else {
					manager.setFlashLight(true);
					mIsFlash = true;
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks are ignored; only a successful result carrying the gallery request code
		// is decoded.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_SCAN_GALLERY:
				handleAlbumPic(data);
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private View.OnClickListener albumOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
			innerIntent.setType("image/*");
			CaptureActivity.this.startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
		}
	};

	private void handleAlbumPic(Intent data) {
		// A null Uri makes scanningImage return null, which ends in the invalid-code dialog.
		Uri uri = data.getData();
		mProgress = new ProgressDialog(CaptureActivity.this);
		// The dialog cannot be cancelled by the user, so it stays up until the decode below
		// dismisses it.
		mProgress.setCancelable(false);
		mProgress.show();
		// runOnUiThread called from the main thread runs the Runnable at once, so decoding happens
		// synchronously on the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Result result = scanningImage(uri);
				mProgress.dismiss();
				if (result == null) {
					noticeDialog("无效的二维码");
					return;
				}
				String resultString = result.getText();
				if (TextUtils.isEmpty(resultString)) {
					noticeDialog("无效的二维码");
					return;
				}
				// Accepts only text that begins with the server URL plus a slash and contains the
				// ticket-scan path, for example SERVER_URL()/ws/v1/gpeleticketscan?a=1. Any other
				// readable QR text is rejected.
				if (resultString.startsWith(GlobalConstants.SERVER_URL() + "/") && resultString.contains("ws/v1/gpeleticketscan?")){
					getTicketInfo(resultString);
				} else {
					noticeDialog("无效的二维码");
				}
			}
		});
	}
	
	/**
	 * 扫描二维图片的方法
	 */
	public Result scanningImage(Uri uri) {
		if(uri == null) {
			return null ;
		}
		Hashtable<DecodeHintType, String> hints = new Hashtable<>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

		scanBitmap = BitMapUtil.decodeUri(this, uri, 500, 500);
		RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
		// HybridBinarizer turns the luminance values into the black-and-white matrix that the QR
		// reader works on.
		BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		try {
			// Only the QR format is tried. Not-found, checksum and format failures are logged and
			// fall through to return null.
			return reader.decode(bBitmap, hints);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeInfo();
	}

	private void onResumeInfo() {
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived from earlier lets the camera open now; otherwise surfaceCreated
		// opens it once the surface is ready.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep is turned off in silent or vibrate ringer modes, while vibration stays enabled
		// either way.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseInfo();
	}

	private void onPauseInfo() {
		if (handler != null) {
			// The decode handler is stopped before the driver closes, then nulled so that
			// initCamera builds a fresh one on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * 二维码扫描后的处理结果
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		// Beep and vibration happen before validation, so invalid codes also give feedback.
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		if (obj == null) {
			noticeDialog("无效的二维码");
			return;
		}
		String resultString = obj.getText();
		if (TextUtils.isEmpty(resultString)) {
			noticeDialog("无效的二维码");
			return;
		}
		if (resultString.startsWith(GlobalConstants.SERVER_URL() + "/") && resultString.contains("ws/v1/gpeleticketscan?")){
			getTicketInfo(resultString);
		} else {
			noticeDialog("无效的二维码");
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// If opening fails, no handler is created, so nothing is decoded until the next
			// resume.
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// An existing handler is kept, so repeated calls do not start a second decode loop.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard stops a repeated surfaceCreated from reopening the camera.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next onResumeInfo waits for a new surface instead of using the
		// destroyed one.
		hasSurface = false;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// The player is built once and reused. If the ringer was not normal on an earlier resume,
		// creation is left to a later resume where the beep is enabled.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// After a load failure the player is dropped, so playBeepSoundAndVibrate skips the
				// sound.
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinds so that the next start() plays the beep from the beginning.
			mediaPlayer.seekTo(0);
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_scanner;
	}

	private void getTicketInfo(final String url) {
		String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		// Only a token of exactly 32 characters counts as valid; null or any other length ends the
		// screen with a dialog.
		final boolean isReInitApp = deviceToken == null || (deviceToken != null && deviceToken.length() != 32);

		if (isReInitApp) {
			finishDialog("应用初始化失败，请连接网络后，再重新启动！！");
			return;
		}

		showCancelLoading(url);

		// The scanned URL is requested exactly as read, with the device token sent as a header,
		// and the callback is typed to VerifyTicketResultModel.
		OkHttpUtils.get().url(url)
				.addHeader("DeviceToken", deviceToken)
				.build()
				.execute(new BeanCallBack<VerifyTicketResultModel>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						dismissLoadingDialog();
						try {
							// The exception message is parsed as JSON into ErrorMessage; a null
							// result or a parse failure falls back to the generic retry message.
							String json = e.getMessage();
							Gson gson = new Gson();
							ErrorMessage errorMessage = gson.fromJson(json, ErrorMessage.class);
							if (errorMessage != null) {
								finishDialog(errorMessage.getMessage());
							} else {
								finishDialog( "机票查验单查询失败，请重试");
							}
						} catch (Exception e1) {
							finishDialog( "机票查验单查询失败，请重试");
						}
					}

					@Override
					public void onResponse(VerifyTicketResultModel response, int id) {
						dismissLoadingDialog();
						// A null model only closes the loading dialog and leaves the scanner open.
						if (response == null)
							return;
						VerifyTicketResultActivity.start(CaptureActivity.this, response);
					}
				});
	}

	/**
	 * 通知弹窗
	 */
	private void noticeDialog(String msg){
		final CustomDialog dialog = new CustomDialog(this, 0, 8);
		dialog.setTitle("温馨提示");
		dialog.setMessage(msg);
		dialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
			@Override
			public void onLeftClick() {
				dialog.dismiss();
				// Pausing and then resuming closes the camera and reopens it with a fresh handler,
				// so scanning continues after an invalid code.
				onPauseInfo();
				onResumeInfo();
			}
		});
		dialog.show();
	}

	/**
	 * 通知弹窗
	 */
	private void finishDialog(String msg){
		final CustomDialog dialog = new CustomDialog(this, 0, 8);
		dialog.setTitle("温馨提示");
		dialog.setMessage(msg);
		dialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
			@Override
			public void onLeftClick() {
				dialog.dismiss();
				// Unlike noticeDialog, confirming here closes the scanner instead of restarting
				// it.
				CaptureActivity.this.finish();
			}
		});
		dialog.show();
	}
}
