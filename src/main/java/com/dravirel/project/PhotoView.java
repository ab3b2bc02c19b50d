/*
 * An activity that only launches one system intent, chosen by the type extra, and turns its result
 * into a PNG file. onCreate starts the camera or the gallery picker, or finishes at once for any
 * other type. onActivityResult takes the bitmap from the camera's data extra or decodes the picked
 * URI, then saveImage scales it and writes it using the remaining extras. Whatever the outcome,
 * including a cancel or an exception, the activity finishes after one result.
 */
package com.dravirel.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Takes a photo (takePhoto) or picks one from the gallery (choosePhoto), scales it to
 * imageWidth x imageHeight and writes it as PNG to imagePath/imageName, then finishes.
 */
public class PhotoView extends Activity {

	/**
	 * These request codes let onActivityResult tell the two results apart.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_CHOOSE_PHOTO = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String type = getIntent().getStringExtra("type");
		if ("takePhoto".equals(type)) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
		} else if ("choosePhoto".equals(type)) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CHOOSE_PHOTO);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (resultCode == RESULT_OK && data != null) {
				Bitmap bitmap = null;
				if (requestCode == REQUEST_TAKE_PHOTO) {
					// A capture intent with no output URI returns only a small thumbnail bitmap in
					// the data extra.
					bitmap = data.getParcelableExtra("data");
				} else if (requestCode == REQUEST_CHOOSE_PHOTO && data.getData() != null) {
					try (InputStream in = getContentResolver().openInputStream(data.getData())) {
						bitmap = BitmapFactory.decodeStream(in);
					}
				}
				if (bitmap != null) {
					saveImage(bitmap);
				}
			}
		} catch (Exception e) {
			Log.e("SDKDelegate", "PhotoView " + e);
		}
		finish();
	}

	private void saveImage(Bitmap bitmap) throws Exception {
		Intent intent = getIntent();
		int width = Integer.parseInt(intent.getStringExtra("imageWidth"));
		int height = Integer.parseInt(intent.getStringExtra("imageHeight"));
		File dir = new File(intent.getStringExtra("imagePath"));
		// mkdirs creates any missing parent directories, and does nothing when they already exist.
		dir.mkdirs();
		// Scaled to exactly the requested size, so the aspect ratio is not kept; true turns on
		// filtering to smooth the result.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		try (FileOutputStream out = new FileOutputStream(new File(dir, intent.getStringExtra("imageName")))) {
			// PNG is lossless, so the quality value 100 has no effect.
			scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
