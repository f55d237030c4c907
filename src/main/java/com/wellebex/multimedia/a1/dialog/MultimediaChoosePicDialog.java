/*
 * Shows a themed dialog with two buttons for taking a photo or picking an existing picture. A
 * click maps the button id to a MultimediaChoosePicEnum value and passes it to the listener given
 * at construction. The dialog then dismisses itself in every case.
 */
package com.wellebex.multimedia.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * 提供给聊天页面和续方页面使用的图片方式的选择框
 */
public class MultimediaChoosePicDialog extends AlertDialog implements View.OnClickListener {
	public enum MultimediaChoosePicEnum {
		TAKE_PHOTO,
		CHOOSE_PHOTO;
	}

	private IChoosePicListener choosePicListener;

	static {
		fixHelper.fixfunc(new int[]{11670, 11671});
	}

	public MultimediaChoosePicDialog(Context context,IChoosePicListener choosePicListener){
		super(context,R.style.WellebexStyleAlertDialog);
		this.choosePicListener = choosePicListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multimedia_dialog_choose_pic);
		Button takePhotoBtn = (Button)findViewById(R.id.take_photo_btn);
		Button choosePicBtn = (Button)findViewById(R.id.choose_pic_btn);
		takePhotoBtn.setOnClickListener(this);
		choosePicBtn.setOnClickListener(this);
	}

	/**
	 * Receives exactly one choice for each button click.
	 */
	public interface IChoosePicListener{
		void onChoosePicMethod(MultimediaChoosePicEnum choice);
	}

	@Override
	public void onClick(View v) {
		// Stays null for any view other than the two buttons. In that case the listener is skipped
		// but the dialog still closes.
		MultimediaChoosePicEnum choice = null;
		switch (v.getId()){
			case R.id.take_photo_btn:
				choice = MultimediaChoosePicEnum.TAKE_PHOTO;
				break;
			case R.id.choose_pic_btn:
				choice = MultimediaChoosePicEnum.CHOOSE_PHOTO;
				break;
		}
		if(choice != null){
			choosePicListener.onChoosePicMethod(choice);
		}
		// Runs after the listener, so the listener sees the dialog still open.
		this.dismiss();
	}
}
